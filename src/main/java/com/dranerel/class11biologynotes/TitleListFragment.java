/*
 * Base class for the title lists. A subclass's no-argument constructor fixes the titles array, the
 * page class and the first key. onActivityCreated fills the list from that array. A row tap builds
 * the page with Fragment.instantiate, which attaches the key as arguments, and swaps the page into
 * R.id.content. For a first key of 22, row 2 gives key 24.
 */
package com.dranerel.class11biologynotes;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the titles of a string-array. A tap opens the page fragment with the argument "key",
 * the first key plus the tapped position, and puts it on the back stack.
 */
public abstract class TitleListFragment extends ListFragment {
    private final int titlesId;
    private final Class<? extends Fragment> pageClass;
    private final int firstKey;

    TitleListFragment(int titlesId, Class<? extends Fragment> pageClass, int firstKey) {
        this.titlesId = titlesId;
        this.pageClass = pageClass;
        this.firstKey = firstKey;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1,
                getResources().getStringArray(titlesId)));
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        Bundle args = new Bundle();
        args.putInt("key", firstKey + position);
        Fragment page = Fragment.instantiate(getActivity(), pageClass.getName(), args);
        // The back-stack entry lets Back pop the page and show this list again.
        getFragmentManager().beginTransaction().replace(R.id.content, page).addToBackStack(null).commit();
    }
}
