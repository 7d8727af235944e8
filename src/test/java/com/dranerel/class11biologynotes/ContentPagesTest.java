/*
 * Robolectric tests that each list row loads the right asset page into the page fragment's
 * WebView. They also check that a physics page's ads go away when Back leaves it. A third test
 * checks that every key of each page class names its own existing asset, while keys just outside
 * the range load nothing. Each test gets a fresh MainActivity from launch. The helpers idle the
 * main looper after each step, so posted fragment commits and stub ad callbacks have run before
 * anything is checked.
 */
package com.dranerel.class11biologynotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContentPagesTest {
    private static final String ASSETS = "file:///android_asset/";
    private MainActivity main;

    @Before
    public void launch() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a page as a user does: a drawer screen, then a row of its list. */
    private Fragment open(int itemId, int position) {
        main.selectItem(itemId);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = main.findViewById(android.R.id.list);
        // TitleListFragment uses only the position, so no row view is passed.
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static String url(Fragment page) {
        return shadowOf((WebView) page.getView().findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void physicsPageShowsAdsThatLeavingDestroys() {
        // Row 21 gives key 21, which loads unit22.html.
        Fragment page = open(R.id.drawer_item_1, 21);
        assertEquals(ASSETS + "physics11/unit22.html", url(page));
        TextView banner = (TextView) ((ViewGroup) page.getView().findViewById(R.id.banner_container)).getChildAt(0);
        assertEquals("Ad", banner.getText().toString());
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial.isShowing());
        // Back pops the page; the banner check then needs the bar hidden, which the stub AdView
        // does in destroy.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(interstitial.isShowing());
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void englishPagesOpenFromHomeAndQuestions() {
        assertEquals(ASSETS + "english/index.html", url(open(R.id.home, 21)));
        // Question row 2 gives key 22 + 2 = 24 of EnglishFragment.
        assertEquals(ASSETS + "ilts/strategies.html", url(open(R.id.question, 2)));
    }

    @Test
    public void essayPageOpensFromEssayList() {
        assertEquals(ASSETS + "essay/penfriend.html", url(open(R.id.essay, 9)));
    }

    @Test
    public void quotesPageOpensFromLetterList() {
        assertEquals(ASSETS + "quotes/teresa.html", url(open(R.id.letter, 7)));
    }

    @Test
    public void everyKeyNamesItsOwnPageInAssets() throws IOException {
        Class<?>[] pages = {PhysicsFragment.class, EnglishFragment.class, EssayFragment.class, QuotesFragment.class};
        // Number of valid keys per class, so keys run from 0 to count-1; Physics has 22.
        int[] keyCounts = {22, 25, 12, 11};
        for (int i = 0; i < pages.length; i++) {
            Set<String> urls = new HashSet<>();
            // Runs from -1 to the count itself, probing one key past each end, where no URL must
            // be loaded.
            for (int key = -1; key <= keyCounts[i]; key++) {
                Bundle args = new Bundle();
                args.putInt("key", key);
                Fragment page = Fragment.instantiate(main, pages[i].getName(), args);
                // commitNow builds the view at once, so no looper idle is needed here.
                main.getSupportFragmentManager().beginTransaction().replace(R.id.content, page).commitNow();
                if (key < 0 || key == keyCounts[i]) {
                    assertNull(url(page));
                } else {
                    urls.add(url(page));
                    // Opening the asset path throws IOException if no such file exists, which
                    // fails the test.
                    main.getAssets().open(url(page).substring(ASSETS.length())).close();
                }
            }
            // As many distinct URLs as keys means no two keys share a page.
            assertEquals(keyCounts[i], urls.size());
        }
    }
}
