/*
 * Shows the English titles; row p opens EnglishFragment with key p.
 */
package com.dranerel.class11biologynotes;

/**
 * Lists the English units and the index, keys 0–21.
 */
public class HomeFragment extends TitleListFragment {
    public HomeFragment() {
        super(R.array.english_units, EnglishFragment.class, 0);
    }
}
