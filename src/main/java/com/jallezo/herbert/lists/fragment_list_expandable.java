/*
 * Shows an expandable list whose group headers and child entries come from five string-array
 * resources, and retitles the host activity's toolbar with a title passed in through newInstance.
 * onCreateView turns the first array into the header list and maps its first four entries to child
 * lists built from the other four arrays. It then hands both the header list and the map to the
 * adapter. The host activity must implement OnFragmentInteractionListener, which is enforced in
 * onAttach and cleared in onDetach.
 */
package com.jallezo.herbert.lists;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.jallezo.herbert.R;
import com.jallezo.herbert.adapter.AdapterListExpandable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class fragment_list_expandable extends Fragment {

    /**
     * Key for the title in the argument bundle, written by newInstance and read in onCreate.
     */
    private static final String ARG_PARAM1_TITLE = "param1_title";
    private String mParam1_title;

    private OnFragmentInteractionListener mListener;

    public fragment_list_expandable() {
        // Required empty public constructor
    }

    /**
     * Factory that stores the title in the fragment's arguments, so the title survives recreation
     * through the empty constructor.
     */
    public static fragment_list_expandable newInstance(String param1_Title) {
        fragment_list_expandable fragment = new fragment_list_expandable();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_TITLE, param1_Title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1_title = getArguments().getString(ARG_PARAM1_TITLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_list_expandable, container, false);

        //Nur Titel der Toolbar in MainActivity ändern.
        Toolbar thisToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_MainActivity);
        // Looks up the activity's toolbar, not one in this fragment's view, so the host layout
        // must contain toolbar_MainActivity.
        thisToolbar.setTitle(mParam1_title); //Setze übergebenen Namen als Titel.
        thisToolbar.setVisibility(View.VISIBLE);

        ExpandableListView expandableListView = (ExpandableListView) view.findViewById(R.id.expandableList_frag_list_expandable);

        //Baue eine Liste aus "Listen, welche eine Liste bilden"
        HashMap<String, ArrayList<String>> expandableListDetail = new HashMap<>();

        // Die Strings.xml Arrays werden als ArrayList benötigt, um sie per HashMap zusammenzufügen
        String[] siUnits_h0 = getResources().getStringArray(R.array.array_lists_siunits_h0);
        String[] siUnits_h1 = getResources().getStringArray(R.array.array_lists_siunits_h1);
        String[] siUnits_h2 = getResources().getStringArray(R.array.array_lists_siunits_h2);
        String[] siUnits_h3 = getResources().getStringArray(R.array.array_lists_siunits_h3);
        String[] siUnits_h4 = getResources().getStringArray(R.array.array_lists_siunits_h4);

        // Arrays.asList returns a fixed-size view, so each array is copied into an ArrayList, the
        // type the map's values require.
        List<String> listHeader = new ArrayList<String>(Arrays.asList(siUnits_h0));
        ArrayList<String> listTerms_h1 = new ArrayList<String>(Arrays.asList(siUnits_h1));
        ArrayList<String> listTerms_h2 = new ArrayList<String>(Arrays.asList(siUnits_h2));
        ArrayList<String> listTerms_h3 = new ArrayList<String>(Arrays.asList(siUnits_h3));
        ArrayList<String> listTerms_h4 = new ArrayList<String>(Arrays.asList(siUnits_h4));

        // The h0 array needs at least four entries, or get throws IndexOutOfBoundsException; group
        // i maps to array h(i+1). Headers must be distinct, because a repeated key overwrites the
        // earlier child list.
        expandableListDetail.put(listHeader.get(0), listTerms_h1);
        expandableListDetail.put(listHeader.get(1), listTerms_h2);
        expandableListDetail.put(listHeader.get(2), listTerms_h3);
        expandableListDetail.put(listHeader.get(3), listTerms_h4);

        // A HashMap keeps no order, so it cannot by itself give the group order; listHeader is
        // passed alongside it.
        AdapterListExpandable mMainListAdapterExpandable = new AdapterListExpandable(getContext(), listHeader, expandableListDetail);
        expandableListView.setAdapter(mMainListAdapterExpandable);

        return view;
    }

    /**
     * Forwards a URI to the host only while attached; mListener is null otherwise.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface makes attachment fail at once with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops the fragment from keeping a detached activity alive.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
