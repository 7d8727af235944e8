/*
 * Walks the launch path on Robolectric and prints what it finds. It prints the splash window's
 * texts, then follows the Start button's intent into MainActivity and prints its title, its drawer
 * menu and the rows of its list. It relies on the default connected network, since offline Start
 * starts nothing and next would be null.
 */
package com.dranerel.class11biologynotes;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app on Robolectric, its host here, the way the launcher does, and prints what each
 * screen shows: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== Splash screen");
        printTexts(splash.getWindow().getDecorView());

        System.out.println("== Pressing Start (network connected)");
        ArrayList<View> start = new ArrayList<>();
        splash.getWindow().getDecorView().findViewsWithText(start, "Start", View.FIND_VIEWS_WITH_TEXT);
        start.get(0).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Building MainActivity from the captured intent gives it whatever extras Start sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== Main screen: " + main.getSupportActionBar().getTitle());
        Menu menu = main.navigationView.getMenu();
        // Prints the top-level items and one level of submenu items, indented.
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("drawer: " + menu.getItem(i).getTitle());
            if (menu.getItem(i).hasSubMenu()) {
                Menu sub = menu.getItem(i).getSubMenu();
                for (int j = 0; j < sub.size(); j++) {
                    System.out.println("drawer:   " + sub.getItem(j).getTitle());
                }
            }
        }
        ListView list = main.findViewById(android.R.id.list);
        // The rows are the list fragment's adapter items, which are the physics unit titles at
        // first.
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println("list: " + list.getItemAtPosition(i));
        }
    }

    /**
     * Walks the views depth first. A TextView with text is printed with its class's simple name,
     * so buttons print too. A ViewGroup is walked child by child, and anything else is skipped.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
