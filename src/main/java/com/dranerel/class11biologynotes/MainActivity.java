package com.dranerel.class11biologynotes;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;

/**
 * Hosts the navigation drawer and swaps the content fragment. The chosen menu id survives
 * recreation through the "navItemId" saved-state key.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private DrawerLayout drawerLayout;
    NavigationView navigationView;
    private ActionBarDrawerToggle drawerToggle;
    boolean initialized = false;
    private int selectedItemId;
    // Delay drawer toggle to make sure the drawer is closed before
    // the actual selected action is started.
    private final Handler handler = new Handler();
    /**
     * Each fragment is created once per activity instance and reused on every later selection of
     * its menu item.
     */
    private final EssayListFragment essayFragment = new EssayListFragment();
    private final HomeFragment homeFragment = new HomeFragment();
    private final LetterFragment letterFragment = new LetterFragment();
    private final DefaultFragment firstFragment = new DefaultFragment();
    private final QuestionsFragment questionsFragment = new QuestionsFragment();
    FragmentManager fragmentManager = getSupportFragmentManager();
    boolean shouldReplaceFragment = true;
    // The last tap's switch while it waits; onStop cancels it and onStart posts it again.
    private Runnable pendingSelection;

    @Override
    public boolean onNavigationItemSelected(final MenuItem menuItem) {
        // The id is recorded right away, before the delayed switch. If the activity is recreated
        // during the delay, the new choice is still saved.
        // sub2 only opens the store page, so it is not recorded and recreation does not open the
        // store again.
        if (menuItem.getItemId() != R.id.sub2) {
            selectedItemId = menuItem.getItemId();
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        pendingSelection = new Runnable() {
            @Override
            public void run() {
                // Each tap posts its own runnable; onStop holds it back. Two quick taps within
                // 350 ms both run in order, and the last one wins.
                if (pendingSelection == this) {
                    pendingSelection = null;
                }
                selectItem(menuItem.getItemId());
            }
        };
        handler.postDelayed(pendingSelection, 350);
        // Returning true tells the NavigationView to show the tapped item as selected.
        return true;
    }

    /**
     * Ids not listed here change nothing. drawer_item_1 sets no title, so the previous title
     * stays. sub2 opens a store page and leaves the current fragment in place.
     */
    public void selectItem(int itemId) {
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        shouldReplaceFragment = true;
        if (itemId == R.id.drawer_item_1) {
            fragmentManager.beginTransaction().replace(R.id.content, firstFragment).commit();
        } else if (itemId == R.id.home) {
            fragmentManager.beginTransaction().replace(R.id.content, homeFragment).commit();
            getSupportActionBar().setTitle("Home");
        } else if (itemId == R.id.essay) {
            fragmentManager.beginTransaction().replace(R.id.content, essayFragment).commit();
            getSupportActionBar().setTitle("Essay");
        } else if (itemId == R.id.letter) {
            fragmentManager.beginTransaction().replace(R.id.content, letterFragment).commit();
            getSupportActionBar().setTitle("Letter");
        } else if (itemId == R.id.question) {
            fragmentManager.beginTransaction().replace(R.id.content, questionsFragment).commit();
            getSupportActionBar().setTitle("Questions");
        } else if (itemId == R.id.sub2) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.class11biologynotes")));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The drawer toggle must get configuration changes too, so its indicator matches the new
        // configuration.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // A fresh start defaults to drawer_item_1. After recreation, the id saved in
        // onSaveInstanceState is used.
        if (savedInstanceState == null) {
            selectedItemId = R.id.drawer_item_1;
        } else if (savedInstanceState != null) {
            selectedItemId = savedInstanceState.getInt("navItemId");
        }
        Log.d("MainActivityyy", "Refreshed token: " + savedInstanceState);
        //adding navigation view listeners, so it can respond to click events
        navigationView = (NavigationView) findViewById(R.id.navigation);
        navigationView.setNavigationItemSelectedListener(this);
        // The item must be marked checked here because nothing else checks it until a user tap.
        navigationView.getMenu().findItem(selectedItemId).setChecked(true);
        drawerToggle = new ActionBarDrawerToggle(
                this,
                drawerLayout,
                toolbar,
                R.string.open,
                R.string.close);
        drawerLayout.addDrawerListener(drawerToggle);
        // This runs after the toggle is attached, so the indicator reflects whether the drawer is
        // currently open.
        drawerToggle.syncState();
        // This runs on every creation, including after recreation, so the content always matches
        // the restored menu id.
        selectItem(selectedItemId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (pendingSelection != null) {
            handler.post(pendingSelection);
        }
    }

    @Override
    protected void onStop() {
        // A switch run after this point would commit after the state is saved, or on a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The value written here is the one onCreate reads back under the same key.
        super.onSaveInstanceState(outState);
        //custom code to save the current state of the menu
        outState.putInt("navItemId", selectedItemId);
    }
}
