/*
 * Shows the change log as a vertical list of cards. onCreateView inflates the layout, sets the
 * title of the activity's shared toolbar and makes it visible, reads three string arrays of
 * titles, descriptions and dates from resources, and hands them to AdapterCardViewChangeLog, which
 * is attached to a RecyclerView with a vertical LinearLayoutManager.
 */
package com.jallezo.herbert;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallezo.herbert.adapter.AdapterCardViewChangeLog;

public class fragment_change_log extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_change_log, container, false);
        // The toolbar belongs to the hosting activity's layout, not this fragment's, so it is
        // found through getActivity(); if the activity has no view with that id, setTitle throws a
        // NullPointerException.
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_MainActivity);
        toolbar.setTitle(getString(R.string.string_Change_Log));
        toolbar.setVisibility(View.VISIBLE);

        /**
         * Read strings from ressource and save to array
         */
        String[] title = getResources().getStringArray(R.array.changelog_title);
        String[] desc = getResources().getStringArray(R.array.changelog_desc);
        String[] date = getResources().getStringArray(R.array.changelog_date);

        /**
         * The RecyclerView shows the change log entries as cards in a vertical list
         */
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_frag_change_log);
        // Tells the RecyclerView that its own size does not depend on the adapter's content, so it
        // can skip measuring itself again when items change.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        /**
         * Set the array strings to view the hole document
         */
        AdapterCardViewChangeLog adapterLog = new AdapterCardViewChangeLog(title, desc, date);
        recyclerView.setAdapter(adapterLog);
        return view;
    }


}
