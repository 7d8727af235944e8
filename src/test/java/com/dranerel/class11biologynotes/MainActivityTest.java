/*
 * Robolectric tests of MainActivity's drawer. A menu tap closes the drawer and, between 300 and
 * 350 ms later, swaps the content screen and the title. The last of several quick taps wins, and
 * the choice is kept across stop, restart and recreation. The tests also cover the Rate intent, a
 * configuration change reaching the drawer toggle, and list-to-page navigation with Back. The
 * helpers tap menu rows by their text and advance the paused main looper's clock, so timing is
 * checked at exact offsets.
 */
package com.dranerel.class11biologynotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(String item) {
        // Finds the menu item's text view and clicks its parent, the row that handles the tap.
        ArrayList<View> found = new ArrayList<>();
        main.navigationView.findViewsWithText(found, item, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
    }

    private void wait(int millis) {
        // Advances the looper's clock, running any posted work that falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private String title() {
        return main.getSupportActionBar().getTitle().toString();
    }

    @Test
    public void opensOnPhysicsList() {
        assertTrue(main.navigationView.getMenu().findItem(R.id.drawer_item_1).isChecked());
        assertEquals("Class 11 Notes", title());
        assertTrue(shown() instanceof DefaultFragment);
        // 22 rows: the physics units, keys 0 to 21.
        assertEquals(22, ((ListView) main.findViewById(android.R.id.list)).getCount());
    }

    @Test
    public void menuTapClosesDrawerThenShowsScreenAndTitle() {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        String[] items = {"Home", "Essay", "Letter", "Questions", "Physics"};
        Class<?>[] screens = {HomeFragment.class, EssayListFragment.class, LetterFragment.class,
                QuestionsFragment.class, DefaultFragment.class};
        // Physics leaves the title set by the previous item, which here is Questions.
        String[] titles = {"Home", "Essay", "Letter", "Questions", "Questions"};
        for (int i = 0; i < items.length; i++) {
            Fragment before = shown();
            drawer.openDrawer(GravityCompat.START, false);
            tap(items[i]);
            // At 300 ms after the tap the old screen still shows; at 350 ms the new one does.
            wait(300);
            assertEquals(before, shown());
            wait(50);
            assertEquals(screens[i], shown().getClass());
            assertEquals(titles[i], title());
            wait(300);
            drawer.computeScroll(); // the frame that ends the drawer's slide: Robolectric draws none
            wait(0);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void rateOpensStoreAndKeepsScreen() {
        tap("Essay");
        wait(350);
        tap("Rate");
        wait(350);
        // Rate starts a view intent on this store URI.
        assertEquals(Uri.parse("market://details?id=com.example.class11biologynotes"),
                shadowOf(main).getNextStartedActivity().getData());
        assertTrue(shown() instanceof EssayListFragment);
        assertEquals("Essay", title());
        main = controller.recreate().get();
        wait(0);
        // Recreation does not start the store again.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertTrue(shown() instanceof EssayListFragment);
    }

    @Test
    public void choiceMadeJustBeforeLeavingShowsOnReturn() {
        tap("Essay");
        // The activity stops before the screen-swap delay ends; the delay then passes while it is
        // stopped.
        controller.pause().stop();
        wait(350);
        controller.restart().resume();
        wait(0);
        assertTrue(shown() instanceof EssayListFragment);
        assertEquals("Essay", title());
    }

    @Test
    public void chosenItemSurvivesRecreation() {
        tap("Letter");
        wait(350);
        main = controller.recreate().get();
        wait(0);
        assertTrue(shown() instanceof LetterFragment);
        // Both the checked menu item and the title are restored.
        assertTrue(main.navigationView.getMenu().findItem(R.id.letter).isChecked());
        assertEquals("Letter", title());
    }

    @Test
    public void lastOfTwoQuickTapsWins() {
        tap("Home");
        // The second tap comes at 100 ms, before the first tap's delay ends.
        wait(100);
        tap("Essay");
        wait(350);
        assertTrue(shown() instanceof EssayListFragment);
        assertEquals("Essay", title());
    }

    @Test
    public void configurationChangeReachesDrawerToggle() {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Clearing the description first means the check below can pass only if the change reset
        // it.
        toolbar.setNavigationContentDescription(null);
        Configuration landscape = new Configuration(main.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // The same instance shows the activity was not recreated for this change.
        assertEquals(main, controller.get());
        assertEquals("Open", toolbar.getNavigationContentDescription());
    }

    @Test
    public void listTapOpensPageAndBackReturnsToList() {
        ListView list = main.findViewById(android.R.id.list);
        // Row 2 of DefaultFragment gives key 2.
        list.performItemClick(list.getChildAt(2), 2, 2);
        wait(0);
        assertTrue(shown() instanceof PhysicsFragment);
        assertEquals(2, shown().getArguments().getInt("key"));
        main.onBackPressed();
        wait(0);
        assertTrue(shown() instanceof DefaultFragment);
    }
}
