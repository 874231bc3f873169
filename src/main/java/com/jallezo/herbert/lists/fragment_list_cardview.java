/*
 * Shows a list of thirteen icons, each with six text rows, built from drawables and string-array
 * resources, and retitles the host activity's toolbar with a title passed in through newInstance.
 * The title travels in the fragment's argument bundle; it is read in onCreate and applied in
 * onCreateView. The host activity must implement OnFragmentInteractionListener, which onAttach
 * checks; the reference is held until onDetach.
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
import android.widget.ListView;

import com.jallezo.herbert.R;
import com.jallezo.herbert.adapter.AdapterListCardview;

public class fragment_list_cardview extends Fragment {

    /**
     * Bundle key shared by newInstance and onCreate; both must use it for the title to arrive.
     */
    private static final String ARG_PARAM1_TITLE = "param1_title";
    private String mParam1_title;

    private OnFragmentInteractionListener mListener;

    public fragment_list_cardview() {
        // Required empty public constructor
    }

    /**
     * Use this factory rather than the constructor: storing the title in the arguments lets it be
     * read back when the framework recreates the fragment through the empty constructor.
     */
    public static fragment_list_cardview newInstance(String param1_Title) {
        fragment_list_cardview fragment = new fragment_list_cardview();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_TITLE, param1_Title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when the fragment is built with the plain constructor,
        // mParam1_title stays null.
        if (getArguments() != null) {
            mParam1_title = getArguments().getString(ARG_PARAM1_TITLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_list_cardview, container, false);

        //Nur Titel der Toolbar in MainActivity ändern.
        Toolbar thisToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_MainActivity);
        // The toolbar is looked up in the activity, not in this fragment's view, so the host
        // layout must contain toolbar_MainActivity; it is also made visible each time this view is
        // created.
        thisToolbar.setTitle(mParam1_title); //Setze übergebenen Namen als Titel.
        thisToolbar.setVisibility(View.VISIBLE);

        //Baue String Arrays um sich mittels eigenem Adapter zusammenzubasteln und in ListView auszugeben.
        final int [] iconID = new int[]{R.drawable.image_lists_iec60320_a, R.drawable.image_lists_iec60320_b, R.drawable.image_lists_iec60320_c, R.drawable.image_lists_iec60320_d, R.drawable.image_lists_iec60320_e, R.drawable.image_lists_iec60320_f, R.drawable.image_lists_iec60320_g, R.drawable.image_lists_iec60320_h, R.drawable.image_lists_iec60320_i, R.drawable.image_lists_iec60320_j, R.drawable.image_lists_iec60320_k, R.drawable.image_lists_iec60320_l, R.drawable.image_lists_iec60320_m};


        // Six string arrays, one per text row, are passed to the adapter together with the 13 icon
        // ids; their lengths come from resources, not from this code.
        String[] row1 = getResources().getStringArray(R.array.array_lists_iec_row1);
        String[] row2 = getResources().getStringArray(R.array.array_lists_iec_row2);
        String[] row3 = getResources().getStringArray(R.array.array_lists_iec_row3);
        String[] row4 = getResources().getStringArray(R.array.array_lists_iec_row4);
        String[] row5 = getResources().getStringArray(R.array.array_lists_iec_row5);
        String[] row6 = getResources().getStringArray(R.array.array_lists_iec_row6);

        AdapterListCardview adapterListCardview = new AdapterListCardview(getActivity(), iconID, row1, row2, row3, row4, row5, row6);
        ListView listViewCardview = (ListView) view.findViewById(R.id.listView_frag_list_cardview);
        listViewCardview.setAdapter(adapterListCardview);


        return view;
    }

    /**
     * Forwards a URI to the host activity; it does nothing while the fragment is detached and
     * mListener is null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the interface fails at once with a
        // RuntimeException, not later on first use.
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
        // Dropping the reference keeps the fragment from holding on to an activity it is no longer
        // attached to.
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
