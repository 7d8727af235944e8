/*
 * Row p opens EnglishFragment with key 22+p, so row 2 gives 24.
 */
package com.dranerel.class11biologynotes;

/**
 * Lists the three IELTS pages, keys 22–24 of EnglishFragment.
 */
public class QuestionsFragment extends TitleListFragment {
    public QuestionsFragment() {
        super(R.array.questions, EnglishFragment.class, 22);
    }
}
