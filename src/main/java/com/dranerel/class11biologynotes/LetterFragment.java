/*
 * Shows the quote titles; row p opens QuotesFragment with key p.
 */
package com.dranerel.class11biologynotes;

/**
 * Lists the people whose quotes the app holds, keys 0–10.
 */
public class LetterFragment extends TitleListFragment {
    public LetterFragment() {
        super(R.array.quotes, QuotesFragment.class, 0);
    }
}
