/*
 * Shows the essay titles; row p opens EssayFragment with key p.
 */
package com.dranerel.class11biologynotes;

/**
 * Lists the essays, keys 0–11.
 */
public class EssayListFragment extends TitleListFragment {
    public EssayListFragment() {
        super(R.array.essays, EssayFragment.class, 0);
    }
}
