/*
 * Shows a searchable list of tool menu entries for one menu kind, which is passed in as a fragment
 * argument. newInstance stores the kind, onCreate reads it back, and onCreateView wires up the
 * toolbar, the RecyclerView, the search bar and the back area. populateArray turns the kind,
 * through getMenuType, into an icon array and a title array and also sets the toolbar title. Two
 * lists are kept: content is the full list and sort_items is what is currently shown. Each text
 * change rebuilds sort_items and swaps in a new adapter, and taps are looked up in sort_items so
 * the tapped row matches the shown entry.
 */
package com.jallezo.herbert;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jallezo.herbert.adapter.AdapterListToolsMenu;
import com.jallezo.herbert.helper.HelperMenuTools;
import com.jallezo.herbert.utils.ListItemMenu;
import com.jallezo.herbert.utils.ViewAnimation;
import com.jallezo.herbert.utils.ViewUI;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link fragment_menu_tools.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link fragment_menu_tools#newInstance} factory method to
 * create an instance of this fragment.
 */
public class fragment_menu_tools extends Fragment {
    /**
     * Bundle key under which newInstance stores the menu kind and onCreate reads it back.
     */
    private static final String ARG_PARAM1_TYPE = "param1_type";

    /**
     * Menu kind string; getMenuType switches on it, and the tap handler passes it on to
     * HelperMenuTools.openMenuType.
     */
    private String mParam1_type;

    private AdapterListToolsMenu mAdapter;

    /**
     * Full list in resource order; every filter pass starts again from this list.
     */
    private ArrayList<ListItemMenu> content;
    /**
     * List behind the adapter once filtering starts; row positions from the touch listener are
     * indexes into it.
     */
    private ArrayList<ListItemMenu> sort_items;

    // UI references.
    private RecyclerView          recyclerView;
    private EditText              editText_search_cardview_search_bar;
    private TextView              textView_frag_tools_menu;
    private ImageButton           bt_search_cardview_search_bar;
    private Toolbar               toolbar;

    /**
     * Host activity, set in onAttach and set back to null in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    public fragment_menu_tools() {
    }


    /**
     * Preferred way to create the fragment, so that the menu kind survives in the arguments
     * bundle.
     */
    public static fragment_menu_tools newInstance(String param1_type ) {
        fragment_menu_tools fragment = new fragment_menu_tools();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_TYPE, param1_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the bare constructor, and
        // mParam1_type then stays null.
        if (getArguments() != null) {
            mParam1_type = getArguments().getString(ARG_PARAM1_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_menu_tools, container, false);

        // Set the Toolbar
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_MainActivity);
        // Default title only; populateArray runs later and getMenuType replaces it for any known
        // kind, which is also why toolbar must be assigned before populateArray is called.
        toolbar.setTitle(getString(R.string.string_Lists));
        toolbar.setVisibility(View.VISIBLE);

        // get a reference to the recycleview
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_frag_tools_menu);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Lets RecyclerView skip relayout of itself when the adapter contents change.
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so that the list does not take part in nested scrolling
        // with its parents.
        recyclerView.setNestedScrollingEnabled(false);

        // get a reference before editText cardview_search_bar
        editText_search_cardview_search_bar = (EditText) view.findViewById(R.id.editText_search_cardview_search_bar);

        // get a reference before Textviews
        textView_frag_tools_menu = (TextView) view.findViewById(R.id.textView_frag_tools_menu);

        // get a reference before ImageButton search
        bt_search_cardview_search_bar = (ImageButton) view.findViewById(R.id.bt_search_cardview_search_bar);

        sort_items = new ArrayList<>();

        // get a list of ListItemMenu created in populateArray
        content = populateArray();

        // Create the adapter for the recyclerView
        mAdapter = new AdapterListToolsMenu(getContext(), content);

        // The first adapter shows content, not sort_items.
        recyclerView.setAdapter(mAdapter);
        // A second call builds a separate list with the same entries in the same order, so
        // positions match content before any filtering, and the later sort_items.clear() leaves
        // content untouched.
        sort_items = populateArray();

        // orientation of the recycleview "list terms for example"
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
        // Orientation 1 is LinearLayoutManager.VERTICAL; this manager replaces the one set above.
        recyclerView.setLayoutManager(layoutManager);

        // The touch listener resolves the row under the finger to its adapter position and hands
        // it to this callback.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // The entry is read from sort_items, and its own getPosition value is passed on
                // instead of the row index, so a filtered row still points to its entry in the
                // resource arrays.
                HelperMenuTools.openMenuType((AppCompatActivity) fragment_menu_tools.this.getActivity(), mParam1_type,
                        sort_items.get(position).getPosition());
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        editText_search_cardview_search_bar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The query is lowercased with the default locale, the same way titles are
                // lowercased below, so matching ignores case.
                String query = editText_search_cardview_search_bar.getText().toString().toLowerCase(Locale.getDefault());
                // Cleared in place and refilled below; content is a separate list and is not
                // affected.
                sort_items.clear();

                // An empty query shows everything again and turns the button back into a search
                // icon.
                if (query.length() ==0){
                    sort_items.addAll(content);
                    textView_frag_tools_menu.setText(getString(R.string.string_all_item));

                    // button search
                    ViewAnimation.showOut(bt_search_cardview_search_bar);
                    bt_search_cardview_search_bar.setImageDrawable(getResources().getDrawable(R.drawable.ic_search));
                    ViewAnimation.showIn(bt_search_cardview_search_bar);

                } else {

                    // button close
                    if (query.length() == 1 ){
                        ViewAnimation.showOut(bt_search_cardview_search_bar);
                        bt_search_cardview_search_bar.setImageDrawable(getResources().getDrawable(R.drawable.ic_close));
                        ViewAnimation.showIn(bt_search_cardview_search_bar);
                    }

                    textView_frag_tools_menu.setText(getString(R.string.string_search_results));
                    for (ListItemMenu items : content) {

                        // Plain substring test, so a query of "re" matches a title that lowercases
                        // to "resistor" as well as one that contains "core".
                        if (items.getTitle().toLowerCase(Locale.getDefault()).contains(query)) {
                            sort_items.add(items);
                        }
                    }
                }

                // A new adapter and layout manager are created on every text change instead of
                // notifying the old adapter of the change.
                mAdapter = new AdapterListToolsMenu(getContext(), sort_items);
                recyclerView.setAdapter(mAdapter);

                // vertical orientation of the filtered list
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
                recyclerView.setLayoutManager(layoutManager);

            }
        });

        bt_search_cardview_search_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty query the button only shows a hint toast; otherwise clearing the
                // text fires afterTextChanged, which restores the full list and the search icon.
                String query = editText_search_cardview_search_bar.getText().toString().toLowerCase(Locale.getDefault());

                if (query.length() == 0){
                    ViewUI.customToast(getActivity(), getString(R.string.message_search));
                } else {
                    editText_search_cardview_search_bar.setText("");
                }
            }
        });

        // get a reference before back action
        View lyt_back_cardview_search_bar = view.findViewById(R.id.lyt_back_cardview_search_bar);
        lyt_back_cardview_search_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Back first pops this fragment's back stack and falls back to the activity's own
                // back handling when the stack is empty.
                FragmentManager fm = getFragmentManager();

                if (fm != null) {
                    if (fm.getBackStackEntryCount() > 0) {
                        fm.popBackStack();
                    } else {
                        getActivity().onBackPressed();
                    }

                }
            }
        });
        return view;
    }


    /**
     * Build the menu items from the icon and title arrays of the menu type.
     */

    private ArrayList<ListItemMenu> populateArray(){

        // Element 0 is the icon array resource id and element 1 is the title array resource id.
        int[] menu_type = getMenuType(mParam1_type);
        ArrayList<ListItemMenu> list = new ArrayList<>();

        // get the icon and title arrays of the menu type
        TypedArray array_icon = getActivity().getResources().obtainTypedArray(menu_type[0]);
        // Titles are read by the icon index, so the title array must have at least as many entries
        // as the icon array.
        String[] array_list_title = getActivity().getResources().getStringArray(menu_type[1]);

        // populate the list with drawable icon and title description
        for (int i = 0; i < array_icon.length(); i++) {
            ListItemMenu item = new ListItemMenu();
            item.position = i;
            // -1 is returned when an entry is not a resource reference.
            item.iconID = array_icon.getResourceId(i,-1);
            item.title = array_list_title[i];
            // The drawable is loaded once here, so each item carries its icon ready for display.
            item.iconDrawable = getActivity().getResources().getDrawable(item.iconID);

            // add to list
            list.add(item);
        }
        // TypedArray must be recycled after use; it is released only after every icon id has been
        // read.
        array_icon.recycle();

        return list;
    }

    private int[] getMenuType(String str_menu_type){

        // Stays {0, 0} for an unknown kind, since no branch of the second switch matches -1.
        int[] array_type = {0, 0};
        // Every branch of the first switch assigns id, so this start value is always replaced.
        int id = 2;

        switch (str_menu_type) {
            case "fragment_tools_menu_converters":
                id = 0;
                break;
            case "fragment_tools_menu_lists":
                id = 1;
                break;
            case "fragment_tools_menu_pinouts":
                id = 2;
                break;
            case "fragment_tools_menu_theory":
                id = 3;
                break;
            case "fragment_tools_menu_guides":
                id = 4;
                break;
            default:
                // unknown type: no arrays and no title
                id = -1;
                break;
        }
        // Resources are looked up by name with getIdentifier, which returns 0 when no array of
        // that name exists; each case also sets the toolbar title, so toolbar must already be
        // assigned.
        switch (id) {
            case 0:
                array_type[0] = getResources().getIdentifier("array_tools_converters_list_icon", "array", getActivity().getPackageName());
                array_type[1] = getResources().getIdentifier("array_tools_converters_list_title", "array", getActivity().getPackageName());
                toolbar.setTitle(getString(R.string.string_Converters));
                break;
            case 1:
                array_type[0] = getResources().getIdentifier("array_tools_lists_list_icon", "array", getActivity().getPackageName());
                array_type[1] = getResources().getIdentifier("array_tools_lists_list_title", "array", getActivity().getPackageName());
                toolbar.setTitle(getString(R.string.string_Lists));
                break;
            case 2:
                array_type[0] = getResources().getIdentifier("array_tools_pinouts_list_icon", "array", getActivity().getPackageName());
                array_type[1] = getResources().getIdentifier("array_tools_pinouts_list_title", "array", getActivity().getPackageName());
                toolbar.setTitle(getString(R.string.string_Pinouts));
                break;
            case 3:
                array_type[0] = getResources().getIdentifier("array_tools_theory_list_icon", "array", getActivity().getPackageName());
                array_type[1] = getResources().getIdentifier("array_tools_theory_list_title", "array", getActivity().getPackageName());
                toolbar.setTitle(getString(R.string.string_Theory));
                break;
            case 4:
                array_type[0] = getResources().getIdentifier("array_tools_guides_list_icon", "array", getActivity().getPackageName());
                array_type[1] = getResources().getIdentifier("array_tools_guides_list_title", "array", getActivity().getPackageName());
                toolbar.setTitle(getString(R.string.string_Guides));
                break;
        }

        return array_type;

    }

    /**
     * Forwards the uri only while a host is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that lacks the listener interface fails immediately with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the text fires afterTextChanged, so the full list and the search icon are back
        // when the fragment returns.
        editText_search_cardview_search_bar.setText("");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Turns raw touches on the RecyclerView into tap and long-press callbacks for the row under
     * the finger.
     */
    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private final GestureDetector gestureDetector;
        private final ClickListener clickListener;

        RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {

            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes gestureDetector.onTouchEvent report true on the up
                    // event of a single tap, which is the moment onInterceptTouchEvent fires
                    // onClick.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // The row is found again from the press location, because the gesture listener
                    // gets only the event and not the row.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // Every event is fed to the detector, but onClick fires only when there is a row under
            // the event and the detector reports a completed tap.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Never intercepts, so child rows still receive every touch event.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    /**
     * Callback pair used by RecyclerTouchListener; the position is the adapter position of the
     * touched row.
     */
    interface ClickListener {
        void onClick(View view, int position);
        void onLongClick(View view, int position);
    }
}
