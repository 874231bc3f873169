/*
 * Hosts three wire-gauge tools in one shared calculator layout: wire characteristics for a chosen
 * AWG number, AWG-to-metric conversion, and voltage drop along a wire. Each Initiate method
 * rebuilds the input and result containers for its mode and records the mode in TAG_CALC. The
 * calculate button, the reset button, clearInputs and clearResults all switch on that tag to reach
 * the matching view and value arrays. Each calculate method checks its inputs, calls SolverAWG,
 * writes the result views, and only then builds the share text from those views. The arrays are
 * replaced on every mode switch, and their indices mean different things in each mode.
 */
package com.jallezo.herbert.calculators;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import com.jallezo.herbert.R;
import com.jallezo.herbert.fragment_menu_tools;
import com.jallezo.herbert.helper.HelperLanguage;
import com.jallezo.herbert.helper.HelperMenuTools;
import com.jallezo.herbert.helper.HelperSolver;
import com.jallezo.herbert.layouts.LayoutWebViewIntNav;
import com.jallezo.herbert.solver.SolverAWG;
import com.jallezo.herbert.solver.SolverMaths;
import com.jallezo.herbert.utils.ViewUI;

/**
 * Single fragment that swaps between the AWG modes at runtime rather than one fragment per mode.
 * The host activity must implement fragment_menu_tools.OnFragmentInteractionListener or onAttach
 * throws. The starting mode arrives through the newInstance arguments and is read in onCreate
 * before onCreateView builds the layout.
 */
public class fragment_calc_awg extends Fragment {

    // Define callback interface
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    // defines the argument put into this fragment
    private static final String ARG_PARAM1_TYPE = "param1_type";
    /**
     * Mode name read back from the arguments in onCreate. onCreateView matches it against
     * "Characteristics", "VoltageDrop" and "Conversion"; any other string builds no mode layout
     * and leaves TAG_CALC empty, so calculate and reset then match no case and do nothing.
     */
    private String mParam1_type;

    // Memorise the scrollview to scroll down
    private NestedScrollView nested_scroll_view_lyt_frag_calculator;

    // define viewgroup for dynamic layout
    private ViewGroup
            lyt_inputs_frag_calculator,
            lyt_results_frag_calculator;

    // define new helpers
    private final HelperLanguage HelperLanguage = new HelperLanguage();
    /**
     * Like the field above, this one reuses its class name. In Java a variable obscures a type of
     * the same name, so every later HelperSolver.x call in this class goes through this field. The
     * same holds for SolverMaths and SolverAWG below.
     */
    private final HelperSolver HelperSolver = new HelperSolver();
    // define new solvers
    private final SolverMaths SolverMaths = new SolverMaths();
    /**
     * SolverAWG computes the wire values for all three modes. SolverMaths only formats numbers for
     * display (rounding, notation strings, unit selection) and maps unit spinner positions to
     * factors.
     */
    private final SolverAWG SolverAWG = new SolverAWG();

    // define views for standard layout
    private ImageView imageViewCircuit;
    /**
     * Views shared by every mode; each Initiate method rewrites the title, the description and the
     * circuit image, so switching mode never leaves stale header text.
     */
    private TextView textViewTitle;
    private TextView textViewDescription;
    private TextView textViewToolbarTitle;

    // define arrays with views for dynamic layout
    private TextInputLayout[] textInputLayout_inputs;
    /**
     * Only InitiateVoltageDrop fills editText_inputs, textInputLayout_inputs, checkBox_inputs,
     * textView_inputs_sub and spinner_inputs. The other modes work purely from spinners held in
     * spinnerInputSelector.
     */
    private TextInputEditText[] editText_inputs;
    private CheckBox[] checkBox_inputs;
    private TextView[] textView_inputs_sub;
    private Spinner[] spinner_inputs;
    /**
     * spinnerInputSelector holds two spinners in Characteristics (index 0 AWG number, index 1
     * material) and one in Conversion (index 0 AWG number). It is reallocated by each of those
     * Initiate methods, so an index is only valid for the mode that built it.
     */
    private Spinner[] spinnerInputSelector;
    /**
     * Result view arrays are resized per mode: seven entries for Characteristics, two for
     * Conversion, five for VoltageDrop. spinner_results exists only in VoltageDrop, with four unit
     * spinners for the first four results; the percentage result has none.
     */
    private TextView[] textView_results_sub;
    private TextView[] textView_results_value;
    private Spinner[] spinner_results;

    // define array_values
    private Double[]
            double_inputs,
            double_results;
    /**
     * double_inputs, double_results and string_results are replaced per mode and per calculation.
     * string_results is used only by Conversion, where calculateConversion formats both values
     * with their units before displayResultsConversion shows them.
     */
    private String[] string_results;

    // define calculation type
    private String TAG_CALC = "";

    // results to share
    private String shareResult = "";

    /**
     * Set in onAttach and cleared in onDetach; onButtonPressed forwards to it only while it is
     * non-null, so calls after detaching are ignored.
     */
    private fragment_menu_tools.OnFragmentInteractionListener mListener;

    /**
     * The framework re-creates fragments through this no-argument constructor, which is why the
     * mode travels in the arguments bundle instead of a constructor parameter.
     */
    public fragment_calc_awg() {
        // Required empty public constructor
    }

    /**
     * Stores the mode under ARG_PARAM1_TYPE in the fragment arguments. Arguments are kept across
     * re-creation, so onCreate can read the mode back even after a configuration change. Pass one
     * of the three mode names matched in onCreateView.
     */
    public static fragment_calc_awg newInstance(String param1) {
        fragment_calc_awg fragment = new fragment_calc_awg();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_TYPE, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the bare constructor; mParam1_type
        // is then left unset.
        if (getArguments() != null) {
            mParam1_type = getArguments().getString(ARG_PARAM1_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.layout_fragment_calculator, container, false);

        // region Find all standard views
        ((Toolbar) getActivity().findViewById(R.id.toolbar_MainActivity)).setVisibility(View.GONE);
        // The activity toolbar was hidden just before this, because this layout draws its own back
        // control, title and mode menu. The scroll view is kept so each display method can scroll
        // down to the results after a calculation.
        nested_scroll_view_lyt_frag_calculator = view.findViewById(R.id.nested_scroll_view_lyt_frag_calculator);

        // Back control in the fragment's own toolbar. With entries on the back stack it pops the
        // last transaction, such as returning from the theory page. Otherwise it hands the press
        // to the activity. If there is no fragment manager, nothing happens.
        view.findViewById(R.id.lyt_back_toolbar_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager!= null){
                    if(fragmentManager.getBackStackEntryCount() > 0){
                        fragmentManager.popBackStack();
                    }else getActivity().onBackPressed();
                }
            }
        });

        view.findViewById(R.id.fab_theory_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the whole main container with the theory web view. The page list, base
                // URL and language code come from resources and HelperLanguage, and 18 is passed
                // as the last argument. addToBackStack(null) lets the back control above pop this
                // transaction and return to the calculator.
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.activity_main_frag_container,
                        LayoutWebViewIntNav.newInstance(getResources().getStringArray(R.array.array_urls_theory),
                                getString(R.string.html_baseURL_theory),
                                HelperLanguage.getLangCode(getContext()),
                                18))
                        .addToBackStack(null).commit();
            }
        });

        // Empty containers that each Initiate method clears with removeAllViews and refills with
        // inflated input and result rows.
        lyt_inputs_frag_calculator = view.findViewById(R.id.lyt_inputs_frag_calculator);
        lyt_results_frag_calculator = view.findViewById(R.id.lyt_results_frag_calculator);
        imageViewCircuit = view.findViewById(R.id.imageView_circuit_lyt_frag_calculator);
        textViewTitle = view.findViewById(R.id.textView_title_lyt_frag_calculator);
        textViewDescription = view.findViewById(R.id.textView_description_lyt_frag_calculator);
        textViewToolbarTitle = view.findViewById(R.id.lyt_textView_toolbar_calculator);

        // The toolbar title stays the same across all three modes; only the body title and
        // description change per mode.
        textViewToolbarTitle.setText("AWG #");

        final View lyt_spinner_toolbar_calculator = view.findViewById(R.id.lyt_spinner_toolbar_calculator);
        // The popup is anchored to the toolbar's spinner area and its menu is inflated once here,
        // so every click reuses the same menu items.
        final PopupMenu popMenuSpinner = new PopupMenu(getActivity(), lyt_spinner_toolbar_calculator);
        popMenuSpinner.getMenuInflater().inflate(R.menu.menu_battery_sub_awg, popMenuSpinner.getMenu());

        lyt_spinner_toolbar_calculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item listener is assigned again on every click, replacing the previous one,
                // so only one handler is ever active.
                popMenuSpinner.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Three items rebuild this fragment's layout in place through their
                        // Initiate method, which also resets TAG_CALC. The two table items leave
                        // this fragment through HelperMenuTools.openMenuType, selecting the list
                        // with 10 or 9.
                        switch (item.getItemId()) {
                            case R.id.menu_calc_sub_awg_characteristics:
                                InitiateCharacteristics(getActivity());
                                break;
                            case R.id.menu_calc_sub_awg_voltage_drop:
                                InitiateVoltageDrop(getActivity());
                                break;
                            case R.id.menu_calc_sub_awg_conversion:
                                InitiateConversion(getActivity());
                                break;
                            case R.id.menu_calc_sub_awg_table_ampere:
                                HelperMenuTools.openMenuType((AppCompatActivity) getActivity(), "fragment_tools_menu_lists", 10);
                                break;
                            case R.id.menu_calc_sub_awg_table_size:
                                HelperMenuTools.openMenuType((AppCompatActivity) getActivity(), "fragment_tools_menu_lists", 9);
                                break;
                        }
                        // Returns true for every item, including ids outside the switch, so the
                        // click always counts as handled.
                        return true;
                    }
                });
                popMenuSpinner.show();
            }
        });
        // endregion

        switch (mParam1_type){
            // Builds the starting mode before the button listeners below are wired. TAG_CALC is
            // therefore already set when onResume calls clearInputs and clearResults right after
            // the view is created.
            case "Characteristics":
                InitiateCharacteristics(getActivity());
                break;
            case "VoltageDrop":
                InitiateVoltageDrop(getActivity());
                break;
            case "Conversion":
                InitiateConversion(getActivity());
                break;
        }

        view.findViewById(R.id.bt_calculate_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches on the mode currently shown, which the popup menu can change after
                // creation. With an empty TAG_CALC no case matches and the click does nothing.
                switch (TAG_CALC){
                    case "Characteristics":
                        calculateCharacteristics(getActivity());
                        break;
                    case "Conversion":
                        calculateConversion(getActivity());
                        break;
                    case "VoltageDrop":
                        calculateVoltageDrop(getActivity());
                        break;
                }
            }
        });

        view.findViewById(R.id.bt_reset_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inputs are cleared before results. Resetting a spinner selection fires its
                // listener, which calls clearResults, and the explicit clearResults that follows
                // still runs for the VoltageDrop text fields, which have no such listener.
                clearInputs();
                clearResults();
                shareResult = "";
            }
        });

        view.findViewById(R.id.bt_share_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever shareResult holds at this moment. It is filled only by a
                // successful calculation and emptied by every clearResults call, so sharing after
                // a reset or a rejected input passes an empty string.
                HelperSolver.shareResults(getActivity(), shareResult);
            }
        });

        return view;
    }

    /**
     * Forwards a URI to the host activity's listener while attached; does nothing after onDetach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time with a RuntimeException naming the context if the host does
        // not implement the fragment_menu_tools listener interface.
        if (context instanceof fragment_menu_tools.OnFragmentInteractionListener) {
            mListener = (fragment_menu_tools.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the detached fragment does not hold the activity.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume wipes the inputs and results, including a return from the theory page or a
        // table list. onCreateView has run by then, so TAG_CALC and the arrays are ready for the
        // switches in these methods.
        clearInputs();
        clearResults();
    }

    // region AWG CALCULATOR
    // region FRAGMENT CHARACTERISTICS
    private void InitiateCharacteristics(Activity activity){
        // Save calculation type
        TAG_CALC = "Characteristics";

        // region RESULT : Initiate
        double_results = new Double[7];
        // All seven slots start at zero so clearResults, which passes double_results to
        // HelperSolver.clearResults in this mode, has an array to work on before any calculation.
        // The order runs diameter in inches and mm, area in kcmil, in² and mm², then resistance
        // per kft and per km, matching the result rows built below.
        double_results[0] = 0.0; // Diameter
        double_results[1] = 0.0; // Diameter
        double_results[2] = 0.0; // Area
        double_results[3] = 0.0; // Area
        double_results[4] = 0.0; // Area
        double_results[5] = 0.0; // Resistance
        double_results[6] = 0.0; // Resistance
        // endregion

        // region STANDARD VIEWS :  Initiate
        textViewTitle.setText(getString(R.string.string_Characteristics));
        // The AWG circuit image is shared by all three modes; only the title and the instructions
        // differ.
        textViewDescription.setText(getString(R.string.instructions_AWGCharacteristics));
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_awg);
        // endregion

        // region DYNAMIC VIEWS : Initiate Layout

        // add type B inputs
        lyt_inputs_frag_calculator.removeAllViews();

        // Rows are inflated with attachToRoot false and then added explicitly. This applies the
        // container's layout params while keeping a handle on each row for the findViewById calls
        // below. Both rows use the same type_b layout, so their inner ids repeat and must be
        // looked up per row, never on the container.
        View lyt_inputs_type_awg_number = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_b,lyt_inputs_frag_calculator, false);
        View lyt_inputs_type_awg_material = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_b,lyt_inputs_frag_calculator, false);

        lyt_inputs_frag_calculator.addView(lyt_inputs_type_awg_number);
        lyt_inputs_frag_calculator.addView(lyt_inputs_type_awg_material);

        // optional : hide subtitle
        lyt_inputs_type_awg_number.findViewById(R.id.textView_calc_inputs_type_b).setVisibility(View.GONE);
        // With the subtitles hidden, each input row shows only its spinner.
        lyt_inputs_type_awg_material.findViewById(R.id.textView_calc_inputs_type_b).setVisibility(View.GONE);

        // prepare data
        String[] awg_material_type = new String[]{
                getResources().getStringArray(R.array.array_lists_resistivity_material)[2],
                getResources().getStringArray(R.array.array_lists_resistivity_material)[1],
                getResources().getStringArray(R.array.array_lists_resistivity_material)[3],
                getResources().getStringArray(R.array.array_lists_resistivity_material)[4]};

        // data adapters
        ArrayAdapter<CharSequence> spnr_adapter_awg_number = ArrayAdapter.createFromResource(activity, R.array.array_list_awg_number, android.R.layout.simple_spinner_item);
        // AWG number list from resources. Position 0 of this list is treated as no choice:
        // calculateCharacteristics and calculateConversion reject it.
        spnr_adapter_awg_number.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // The material list takes entries 2, 1, 3 and 4 of the resistivity material array, in that
        // order. Spinner positions 0 to 3 therefore map to those resource entries, and reordering
        // this array changes which material each position names.
        ArrayAdapter<String> spnr_adapter_awg_material = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, awg_material_type);
        spnr_adapter_awg_material.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // region : Initiate inputs views
        // declare spinners
        spinnerInputSelector = new Spinner[2];

        // Index 0 is the AWG number row and index 1 the material row. calculateCharacteristics
        // checks index 0, shareResultsCharacteristics reads both, and the whole array is handed to
        // SolverAWG.AWGCharacteristics.
        spinnerInputSelector[0] = lyt_inputs_type_awg_number.findViewById(R.id.spinner_calc_inputs_type_b);
        spinnerInputSelector[1] = lyt_inputs_type_awg_material.findViewById(R.id.spinner_calc_inputs_type_b);

        // attach adapter to spinner
        spinnerInputSelector[0].setAdapter(spnr_adapter_awg_number);
        spinnerInputSelector[1].setAdapter(spnr_adapter_awg_material);

        // endregion

        // region DYNAMIC VIEW : outputs
        lyt_results_frag_calculator.removeAllViews();
        // prepare dynamic content layouts
        final View lyt_results_type_awg_diameter_inches = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a,lyt_results_frag_calculator,false);
        // Seven result rows from one layout, one per double_results slot. Their order here must
        // match the indices that displayResultsCharacteristics and shareResultsCharacteristics
        // use.
        final View lyt_results_type_awg_diameter_mm = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a,lyt_results_frag_calculator, false);

        final View lyt_results_type_awg_area_kcmil = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a,lyt_results_frag_calculator,false);
        final View lyt_results_type_awg_area_in = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a,lyt_results_frag_calculator,false);
        final View lyt_results_type_awg_area_mm = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a,lyt_results_frag_calculator,false);

        final View lyt_results_type_awg_r_ft_t = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a,lyt_results_frag_calculator,false);
        final View lyt_results_type_awg_r_m_t = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a,lyt_results_frag_calculator,false);


        // The order of addView decides the on-screen order, and it mirrors the array indices 0 to
        // 6 filled below.
        lyt_results_frag_calculator.addView(lyt_results_type_awg_diameter_inches);
        lyt_results_frag_calculator.addView(lyt_results_type_awg_diameter_mm);

        lyt_results_frag_calculator.addView(lyt_results_type_awg_area_kcmil);
        lyt_results_frag_calculator.addView(lyt_results_type_awg_area_in);
        lyt_results_frag_calculator.addView(lyt_results_type_awg_area_mm);

        lyt_results_frag_calculator.addView(lyt_results_type_awg_r_ft_t);
        lyt_results_frag_calculator.addView(lyt_results_type_awg_r_m_t);

        // optional : hide unit spinner
        lyt_results_type_awg_diameter_inches.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);
        // Every row shows a fixed unit in its label or value text, so the unit spinner each row
        // layout carries is hidden for all seven.
        lyt_results_type_awg_diameter_mm.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);
        lyt_results_type_awg_area_kcmil.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);
        lyt_results_type_awg_area_in.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);
        lyt_results_type_awg_area_mm.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);
        lyt_results_type_awg_r_ft_t.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);
        lyt_results_type_awg_r_m_t.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);

        // region :: Initiate arrays
        textView_results_sub = new TextView[7];

        // Labels and value views are collected per row through that row's own view, since all
        // seven rows share the same ids.
        textView_results_sub[0] = lyt_results_type_awg_diameter_inches.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = lyt_results_type_awg_diameter_mm.findViewById(R.id.textView_sub_calc_results_type_a);

        textView_results_sub[2] = lyt_results_type_awg_area_kcmil.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[3] = lyt_results_type_awg_area_in.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[4] = lyt_results_type_awg_area_mm.findViewById(R.id.textView_sub_calc_results_type_a);

        textView_results_sub[5] = lyt_results_type_awg_r_ft_t.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[6] = lyt_results_type_awg_r_m_t.findViewById(R.id.textView_sub_calc_results_type_a);

        // set textView_results
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_diameter_inches)));
        // Html.fromHtml renders any markup in these label strings.
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_diameter_mm)));

        textView_results_sub[2].setText(Html.fromHtml(getString(R.string.string_area_kcmil)));
        textView_results_sub[3].setText(Html.fromHtml(getString(R.string.string_area_in)));
        textView_results_sub[4].setText(Html.fromHtml(getString(R.string.string_area_mm)));

        // Both resistance labels append the temperature note to the per-length label. The share
        // text below uses the per-length label alone.
        textView_results_sub[5].setText(Html.fromHtml(getString(R.string.string_r_ft) +" "+ getString(R.string.string_awg_at_temperature)));
        textView_results_sub[6].setText(Html.fromHtml(getString(R.string.string_r_m) +" "+ getString(R.string.string_awg_at_temperature)));

        textView_results_value = new TextView[7];

        // Value views at indices 0 to 6 receive the formatted results and are later read back as
        // text for sharing.
        textView_results_value[0] = lyt_results_type_awg_diameter_inches.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = lyt_results_type_awg_diameter_mm.findViewById(R.id.textView_value_calc_results_type_a);

        textView_results_value[2] = lyt_results_type_awg_area_kcmil.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[3] = lyt_results_type_awg_area_in.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[4] = lyt_results_type_awg_area_mm.findViewById(R.id.textView_value_calc_results_type_a);

        textView_results_value[5] = lyt_results_type_awg_r_ft_t.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[6] = lyt_results_type_awg_r_m_t.findViewById(R.id.textView_value_calc_results_type_a);

        // endregion

        // edit results layout
        textView_results_value[3].setLines(2);
        // The two area rows for in² and mm² get two text lines, in both this view and index 3
        // above.
        textView_results_value[4].setLines(2);

        // endregion

        // endregion

        // region :: Initiate listeners
        spinnerInputSelector[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Any change of AWG number blanks the old results and the share text, so a shown
                // result always belongs to the current selection. This also fires on the spinner's
                // first layout pass.
                clearResults();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerInputSelector[1].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Same rule for the material: a new material invalidates every displayed value.
                clearResults();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // endregion
    }

    /**
     * Only the AWG number is validated, because the material spinner always has a real entry
     * selected. On a position-0 AWG number the empty-input message shows and both spinners and all
     * results reset. Otherwise SolverAWG returns a fresh results array that replaces the zeroed
     * one, in the seven-slot order display expects.
     */
    private void calculateCharacteristics(Activity activity){

        // Check fields are correctly populated
        if (spinnerInputSelector[0].getSelectedItemPosition() == 0){
            HelperSolver.showEmptyInputMessage(activity);

            clearInputs();
            clearResults();
        }else {
            // Perform Calculation
            double_results = SolverAWG.AWGCharacteristics(spinnerInputSelector);

            // Display result
            displayResultsCharacteristics(activity);
        }
    }

    private void displayResultsCharacteristics(Activity activity){
        // Diameters and areas go through preciseRounding and are shown without a unit suffix; the
        // unit is in each row's label.
        textView_results_value[0].setText(SolverMaths.preciseRounding(double_results[0]));
        textView_results_value[1].setText(SolverMaths.preciseRounding(double_results[1]));

        textView_results_value[2].setText(SolverMaths.preciseRounding(double_results[2]));
        textView_results_value[3].setText(SolverMaths.preciseRounding(double_results[3]));
        textView_results_value[4].setText(SolverMaths.preciseRounding(double_results[4]));

        // Show resistance per length
        textView_results_value[5].setText(SolverMaths.resolveNotationString(double_results[5], "\u03a9/kft"));
        // Resistance values use notation formatting with the unit appended, per thousand feet for
        // index 5 and per kilometre for index 6.
        textView_results_value[6].setText(SolverMaths.resolveNotationString(double_results[6], "\u03a9/km"));

        // Hide keyboard and scroll down to see the result
        ViewUI.hideKeyboard(activity);
        // After hiding the keyboard, the page scrolls to the results held in the saved scroll
        // view.
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);

        // Save results to sharing string
        shareResultsCharacteristics();
    }

    /**
     * Builds the share text from the currently selected spinner items and the value views' text,
     * not from double_results. It must run after displayResultsCharacteristics has written those
     * views, or it would share stale or empty values. Each label is followed by " : " and its
     * value, one per line.
     */
    private void shareResultsCharacteristics(){
        // Method for saving the results for sharing
        // calculate_type
        shareResult = getString(R.string.string_AWG_number);
        shareResult += "\n"+getString(R.string.string_Characteristics)+"\n";

        // inputs
        shareResult += "\n"+getString(R.string.string_Inputs);

        shareResult += "\n"+getResources().getString(R.string.string_AWG_number)+" : ";
        // getSelectedItem gives the visible AWG entry for this spinner, which holds a
        // resource-array adapter.
        shareResult += spinnerInputSelector[0].getSelectedItem().toString();

        shareResult += "\n"+getResources().getString(R.string.string_Wire_Material)+" : ";
        shareResult += spinnerInputSelector[1].getSelectedItem().toString();

        shareResult += "\n"; // End of inputs

        // results
        shareResult += "\n"+getString(R.string.string_Results);

        shareResult += "\n"+getResources().getString(R.string.string_diameter_inches)+" : ";
        // The value text already contains the rounded, formatted result, so the shared text
        // matches the screen exactly.
        shareResult += textView_results_value[0].getText().toString();

        shareResult += "\n"+getResources().getString(R.string.string_diameter_mm)+" : ";
        shareResult += textView_results_value[1].getText().toString();

        shareResult += "\n"+getResources().getString(R.string.string_area_kcmil)+" : ";
        shareResult += textView_results_value[2].getText().toString();

        shareResult += "\n"+getResources().getString(R.string.string_area_in)+" : ";
        shareResult += textView_results_value[3].getText().toString();

        shareResult += "\n"+getResources().getString(R.string.string_area_mm)+" : ";
        shareResult += textView_results_value[4].getText().toString();

        // The resistance values already carry their units from resolveNotationString, so no unit
        // is appended here.
        shareResult += "\n"+getResources().getString(R.string.string_r_ft)+" : ";
        shareResult += textView_results_value[5].getText().toString();

        shareResult += "\n"+getResources().getString(R.string.string_r_m)+" : ";
        shareResult += textView_results_value[6].getText().toString();
    }
    // endregion

    // region FRAGMENT CONVERSION
    private void InitiateConversion(Activity activity){
        // Save calculation type
        TAG_CALC = "Conversion";

        // region STANDARD VIEWS :  Initiate
        textViewTitle.setText(getString(R.string.string_AWG_number));
        // Conversion uses the AWG number label as its title and shares the same circuit image.
        textViewDescription.setText(getString(R.string.instructions_ConverterAWG));
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_awg);
        // endregion

        // region DYNAMIC VIEWS : Initiate Layout

        // Initiate by inflating standard dynamic views
        lyt_inputs_frag_calculator.removeAllViews();

        // add one type B input
        View lyt_inputs_frag_typeB = LayoutInflater.from(getContext()).
                inflate(R.layout.layout_calc_inputs_type_b, lyt_inputs_frag_calculator, false);

        // A single type_b row with its subtitle hidden; the AWG number spinner is the only input
        // in this mode.
        lyt_inputs_frag_calculator.addView(lyt_inputs_frag_typeB);

        // optional : hide subtitle
        lyt_inputs_frag_typeB.findViewById(R.id.textView_calc_inputs_type_b).setVisibility(View.GONE);

        // region : Initiate inputs views
        // declare spinners
        spinnerInputSelector = new Spinner[1];

        // Reallocated with one slot, so index 1 from Characteristics no longer exists in this
        // mode.
        spinnerInputSelector[0] = lyt_inputs_frag_typeB.findViewById(R.id.spinner_calc_inputs_type_b);

        // data adapters
        ArrayAdapter<CharSequence> spnr_adapter_awg_number = ArrayAdapter.createFromResource(activity, R.array.array_list_awg_number, android.R.layout.simple_spinner_item);
        // The same AWG number resource as Characteristics, so position 0 again means no choice and
        // calculateConversion rejects it.
        spnr_adapter_awg_number.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attach adapter to spinner
        spinnerInputSelector[0].setAdapter(spnr_adapter_awg_number);

        // endregion

        // region DYNAMIC VIEW : outputs
        lyt_results_frag_calculator.removeAllViews();
        // prepare dynamic content layouts
        final View lyt_results_type_awg_diameter_mm = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a,lyt_results_frag_calculator, false);
        // Two result rows: diameter in mm and area in mm², at indices 0 and 1.
        final View lyt_results_type_awg_area_mm = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a,lyt_results_frag_calculator, false);

        lyt_results_frag_calculator.addView(lyt_results_type_awg_diameter_mm);
        lyt_results_frag_calculator.addView(lyt_results_type_awg_area_mm);

        // optional : hide unit spinner
        lyt_results_type_awg_diameter_mm.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);
        // The units are written into the value text by calculateConversion, so both unit spinners
        // are hidden.
        lyt_results_type_awg_area_mm.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);

        // region :: Initiate arrays
        textView_results_sub = new TextView[2];

        // Labels and values are collected per row because both rows share the same inner ids.
        textView_results_sub[0] = lyt_results_type_awg_diameter_mm.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = lyt_results_type_awg_area_mm.findViewById(R.id.textView_sub_calc_results_type_a);

        // set textView_results
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_diameter_mm)));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_area_mm)));

        textView_results_value = new TextView[2];

        // No double_results array is prepared here. clearResults in this mode clears only these
        // text views, and calculateConversion allocates its own arrays.
        textView_results_value[0] = lyt_results_type_awg_diameter_mm.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = lyt_results_type_awg_area_mm.findViewById(R.id.textView_value_calc_results_type_a);

        // endregion

        // edit results layout
        textView_results_value[1].setLines(2);

        // endregion

        // endregion

        // region :: Initiate listeners
        spinnerInputSelector[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // A new AWG number clears the shown conversion and the share text.
                clearResults();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // endregion
    }

    /**
     * Conversion takes only the spinner position, not the item text, so SolverAWG.converterAWG
     * must index its data in the same order as the AWG number resource list.
     */
    private void calculateConversion(Activity activity){
        // This fresh two-slot array is replaced by the solver's returned array on the success
        // path. On the rejected path it is left unused.
        double_results = new Double[2];

        string_results = new String[2];

        // Check fields are correctly populated
        if (spinnerInputSelector[0].getSelectedItemPosition() == 0){
            // Position 0 triggers the empty-input message, resets the spinner to 0 and blanks both
            // value views.
            HelperSolver.showEmptyInputMessage(activity);

            clearInputs();
            clearResults();
        }else {

            // Solve problem
            double_results = SolverAWG.converterAWG(spinnerInputSelector[0].getSelectedItemPosition());

            // region :: Prepare string result
            string_results[0] = String.format("%s %s", SolverMaths.preciseRounding(double_results[0]), getString(R.string.string_units_mm));

            // Each result is formatted as the rounded number, a space and a unit string. For
            // example, if preciseRounding gave "1.02", index 0 would read "1.02" followed by a
            // space and the mm unit text.
            string_results[1] = String.format("%s %s", SolverMaths.preciseRounding(double_results[1]), getString(R.string.string_units_mm2));
            // endregion

            // Display string results
            displayResultsConversion(activity);

        }

    }

    private void displayResultsConversion(Activity activity){
        // Html.fromHtml renders any markup in the unit strings, such as in the squared-millimetre
        // unit.
        textView_results_value[0].setText(Html.fromHtml(string_results[0]));
        textView_results_value[1].setText(Html.fromHtml(string_results[1]));

        // Hide keyboard and scroll down to see the result
        ViewUI.hideKeyboard(activity);
        // Keyboard hidden and results scrolled into view, as in the other modes.
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);

        // Save results to sharing string
        shareResultsConversion();
    }

    /**
     * Unlike the other modes, the first share line uses the Converters heading with the AWG number
     * label under it.
     */
    private void shareResultsConversion(){
        // Method for saving the results for sharing
        // calculate_type
        shareResult = getString(R.string.string_Converters);
        shareResult += "\n"+getString(R.string.string_AWG_number)+"\n";

        // inputs
        shareResult += "\n"+getString(R.string.string_Inputs);
        // The input line is the selected AWG number item; the values below are read back from the
        // value views, so this must run after displayResultsConversion.
        shareResult += "\n"+getString(R.string.string_AWG_number)+" : "+spinnerInputSelector[0].getSelectedItem().toString();

        shareResult += "\n"; // End of inputs

        // results
        shareResult += "\n"+getString(R.string.string_Results);

        // The value text already ends with its unit, so the share line reads as label, " : ",
        // number and unit.
        shareResult += "\n"+getResources().getString(R.string.string_diameter_mm)+" : ";
        shareResult += textView_results_value[0].getText().toString();

        shareResult += "\n"+getResources().getString(R.string.string_area_mm)+" : ";
        shareResult += textView_results_value[1].getText().toString();

    }
    // endregion

    // region FRAGMENT VOLTAGEDROP
    private void InitiateVoltageDrop(Activity activity){
        // Save calculation type
        TAG_CALC = "VoltageDrop";

        // region INPUT : Initiate
        double_inputs = new Double[4];
        // Zeroed so calculateVoltageDrop starts from known slots and HelperSolver.clearInputs has
        // an array to clear. Slot 0 is the diameter text, 1 the length, 2 the voltage and 3 the
        // current, matching editText_inputs 0 to 3.
        double_inputs[0] = 0.0; // Diameter
        double_inputs[1] = 0.0; // Length
        double_inputs[2] = 0.0; // Voltage
        double_inputs[3] = 0.0; // Current
        // endregion

        // region RESULT : Initiate
        double_results = new Double[5];
        // Five result slots start at zero because the result unit spinners below get listeners
        // that read these slots as soon as they report a selection, which can happen before any
        // calculation. Slots 0 to 3 are the wire voltage drop, end voltage, wire resistance and
        // dissipated power; slot 4 is the drop percentage.
        double_results[0] = 0.0;
        double_results[1] = 0.0;
        double_results[2] = 0.0;
        double_results[3] = 0.0;
        double_results[4] = 0.0;
        // endregion

        // region STANDARD VIEWS :  Initiate
        textViewTitle.setText(getString(R.string.string_Voltage_Drop));
        // The mode title and instructions switch to voltage drop while the image stays the shared
        // AWG one.
        textViewDescription.setText(getString(R.string.instructions_AWGVoltageDrop));
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_awg);
        // endregion

        // region DYNAMIC VIEWS : Initiate Layout
        lyt_inputs_frag_calculator.removeAllViews();

        // prepare dynamic content layouts
        final View lyt_inputs_type_awg_material = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_b, lyt_inputs_frag_calculator, false);
        // The type_e row carries two spinners and a text field: the AWG number spinner, the
        // size-measure spinner, and a diameter field shown only when the measure is inches or mm.
        final View lyt_inputs_type_awg_inch_mm = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_e, lyt_inputs_frag_calculator, false);
        // The length row keeps its text field and length-unit spinner; its title, subtitle and
        // checkbox are hidden below.
        final View lyt_inputs_type_awg_length = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        // The return-wire row reuses the type_a layout but keeps only its checkbox and two labels;
        // its text field and spinner are hidden below.
        final View lyt_inputs_type_awg_return_wire = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        // Circuit type uses a type_b spinner row whose title is set below from
        // textView_inputs_sub[4].
        final View lyt_inputs_type_awg_circuit = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_b, lyt_inputs_frag_calculator, false);

        final View lyt_inputs_type_voltage = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        final View lyt_inputs_type_current = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);

        // addView order sets the screen order: material, size, length, return wire, circuit type,
        // voltage, current.
        lyt_inputs_frag_calculator.addView(lyt_inputs_type_awg_material);
        lyt_inputs_frag_calculator.addView(lyt_inputs_type_awg_inch_mm);
        lyt_inputs_frag_calculator.addView(lyt_inputs_type_awg_length);
        lyt_inputs_frag_calculator.addView(lyt_inputs_type_awg_return_wire);
        lyt_inputs_frag_calculator.addView(lyt_inputs_type_awg_circuit);

        lyt_inputs_frag_calculator.addView(lyt_inputs_type_voltage);
        lyt_inputs_frag_calculator.addView(lyt_inputs_type_current);

        // optional : hide/show stuff in layout
        // hide textInputLayout
        lyt_inputs_type_awg_inch_mm.findViewById(R.id.textInputLayout_calc_inputs_type_e).setVisibility(View.GONE);

        // hide subtitle, checkbox and title
        lyt_inputs_type_awg_length.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        // The length row's hint, set below, is its only label, so its checkbox, title and subtitle
        // are hidden.
        lyt_inputs_type_awg_length.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        lyt_inputs_type_awg_length.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        // hide textInputLayout
        lyt_inputs_type_awg_return_wire.findViewById(R.id.textInputLayout_calc_inputs_type_a).setVisibility(View.GONE);
        // hide spinnerDimension
        lyt_inputs_type_awg_return_wire.findViewById(R.id.spinner_calc_inputs_type_a).setVisibility(View.GONE);

        // hide subtitle, checkbox and title
        lyt_inputs_type_voltage.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        // Voltage and current rows likewise keep only the text field, with its hint, and the unit
        // spinner.
        lyt_inputs_type_voltage.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        lyt_inputs_type_voltage.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        lyt_inputs_type_current.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        lyt_inputs_type_current.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        lyt_inputs_type_current.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        // region : Initiate inputs views
        // INIT ARRAY VIEW
        textInputLayout_inputs = new TextInputLayout[4];
        // Four text fields, one checkbox for the return wire, and five input labels. The spinner
        // array has seven slots, filled in the order listed in the next comment.
        editText_inputs = new TextInputEditText[4];
        checkBox_inputs = new CheckBox[1];
        textView_inputs_sub = new TextView[5];

        // spinner_inputs indices: 0 material, 1 AWG number, 2 size measure, 3 length unit, 4
        // circuit type, 5 voltage unit, 6 current unit. SolverAWG.VoltageDropCalc receives the
        // whole array, so these positions must stay fixed.
        spinner_inputs = new Spinner[7];

        // prepare data
        String[] awg_material_type = new String[]{
                getResources().getStringArray(R.array.array_lists_resistivity_material)[2],
                getResources().getStringArray(R.array.array_lists_resistivity_material)[1],
                getResources().getStringArray(R.array.array_lists_resistivity_material)[3],
                getResources().getStringArray(R.array.array_lists_resistivity_material)[4]};

        // Position 0 of the size measure means the wire is given by AWG number; positions 1 and 2
        // switch the input to a typed diameter. The size listener and calculateVoltageDrop both
        // branch on this position.
        String[] sizeMeasure_type = new String[]{"AWG", "in", "mm"};

        // Length units for spinner_inputs[3], with position 0 as the first entry shown.
        String[] units_length = new String[]{"m", "ft"};

        // data adapters
        ArrayAdapter<String> spnr_adapter_awg_material = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, awg_material_type);
        spnr_adapter_awg_material.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<CharSequence> spnr_adapter_awg_number = ArrayAdapter.createFromResource(activity, R.array.array_list_awg_number, android.R.layout.simple_spinner_item);
        spnr_adapter_awg_number.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<String> spnr_adapter_sizeMeasure = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, sizeMeasure_type);
        spnr_adapter_sizeMeasure.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<String> spnr_adapter_units_length = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, units_length);
        spnr_adapter_units_length.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // The four unit adapters are built once and shared: the voltage adapter serves the voltage
        // input and two result spinners, and the resistance and power adapters serve one result
        // spinner each.
        ArrayAdapter<CharSequence> spnr_adapter_circuit_type = ArrayAdapter.createFromResource(activity, R.array.array_spinner_phases, android.R.layout.simple_spinner_item);
        spnr_adapter_circuit_type.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<CharSequence> spnr_adapter_voltage_units = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_voltage, android.R.layout.simple_spinner_item);
        spnr_adapter_voltage_units.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<CharSequence> spnr_adapter_current_units = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_current, android.R.layout.simple_spinner_item);
        spnr_adapter_current_units.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<CharSequence> spnr_adapter_resistance_units = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_resistance, android.R.layout.simple_spinner_item);
        spnr_adapter_resistance_units.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<CharSequence> spnr_adapter_power_units = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_power, android.R.layout.simple_spinner_item);
        spnr_adapter_power_units.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // region :: Initiate arrays
        // declare spinners
        spinner_inputs[0] = lyt_inputs_type_awg_material.findViewById(R.id.spinner_calc_inputs_type_b);
        // The AWG number spinner and the size-measure spinner both live in the type_e row, under
        // separate ids.
        spinner_inputs[1] = lyt_inputs_type_awg_inch_mm.findViewById(R.id.spinner_calc_inputs_1_type_e);
        spinner_inputs[2] = lyt_inputs_type_awg_inch_mm.findViewById(R.id.spinner_calc_inputs_2_type_e);
        spinner_inputs[3] = lyt_inputs_type_awg_length.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[4] = lyt_inputs_type_awg_circuit.findViewById(R.id.spinner_calc_inputs_type_b);

        spinner_inputs[5] = lyt_inputs_type_voltage.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[6] = lyt_inputs_type_current.findViewById(R.id.spinner_calc_inputs_type_a);

        // attach adapter to spinner
        spinner_inputs[0].setAdapter(spnr_adapter_awg_material);
        spinner_inputs[1].setAdapter(spnr_adapter_awg_number);
        // Which adapter goes to which slot must match the index list above; VoltageDropCalc reads
        // these spinners by slot.
        spinner_inputs[2].setAdapter(spnr_adapter_sizeMeasure);
        spinner_inputs[3].setAdapter(spnr_adapter_units_length);
        spinner_inputs[4].setAdapter(spnr_adapter_circuit_type);
        spinner_inputs[5].setAdapter(spnr_adapter_voltage_units);
        spinner_inputs[6].setAdapter(spnr_adapter_current_units);

        // initialize selection for spinners
        spinner_inputs[0].setSelection(0);
        // The first five spinners start on their first entry. With measure position 0 the row
        // starts in AWG mode, which is why the diameter field is hidden below.
        spinner_inputs[1].setSelection(0);
        spinner_inputs[2].setSelection(0);
        spinner_inputs[3].setSelection(0);
        spinner_inputs[4].setSelection(0);

        // Voltage and current units start at position 2. calculateVoltageDrop turns the chosen
        // position into a scaling factor through SolverMaths.getNotationFactor.
        spinner_inputs[5].setSelection(2);
        spinner_inputs[6].setSelection(2);

        // attach array
        textView_inputs_sub[0] = lyt_inputs_type_awg_material.findViewById(R.id.textView_calc_inputs_type_b);

        // Labels: 0 material title, 1 AWG number subtitle in the size row, 2 and 3 the return-wire
        // subtitle and title, 4 the circuit-type title.
        textView_inputs_sub[1] = lyt_inputs_type_awg_inch_mm.findViewById(R.id.textView_sub_calc_inputs_type_e);
        textView_inputs_sub[2] = lyt_inputs_type_awg_return_wire.findViewById(R.id.textView_sub_calc_inputs_type_a);
        textView_inputs_sub[3] = lyt_inputs_type_awg_return_wire.findViewById(R.id.textView_calc_inputs_type_a);

        textView_inputs_sub[4] = lyt_inputs_type_awg_circuit.findViewById(R.id.textView_calc_inputs_type_b);

        // define text
        textView_inputs_sub[0].setText(getString(R.string.string_Wire_Material));
        textView_inputs_sub[1].setText(getString(R.string.string_AWG_number));
        // The return-wire row shows an explanatory line plus a title next to its checkbox.
        textView_inputs_sub[2].setText(getString(R.string.string_return_wire_info));
        textView_inputs_sub[3].setText(getString(R.string.string_return_wire));
        textView_inputs_sub[4].setText(getString(R.string.string_Circuit_Type));

        // editText_inputs
        editText_inputs[0] = lyt_inputs_type_awg_inch_mm.findViewById(R.id.editText_calc_inputs_type_e);
        // Text fields: 0 diameter, 1 length, 2 voltage, 3 current. These indices line up with
        // double_inputs.
        editText_inputs[1] = lyt_inputs_type_awg_length.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[2] = lyt_inputs_type_voltage.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[3] = lyt_inputs_type_current.findViewById(R.id.editText_calc_inputs_type_a);

        // inputType number decimal
        editText_inputs[0].setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // All four fields accept decimal numbers only, so text parsing in calculateVoltageDrop
        // sees digits and a decimal point.
        editText_inputs[1].setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[2].setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[3].setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // textInputLayout_inputs
        textInputLayout_inputs[0] = lyt_inputs_type_awg_inch_mm.findViewById(R.id.textInputLayout_calc_inputs_type_e);
        // Layouts are indexed like the fields, so hint and visibility changes on index 0 affect
        // the diameter field.
        textInputLayout_inputs[1] = lyt_inputs_type_awg_length.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[2] = lyt_inputs_type_voltage.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[3] = lyt_inputs_type_current.findViewById(R.id.textInputLayout_calc_inputs_type_a);

        // define hints
        textInputLayout_inputs[0].setHint(Html.fromHtml(getString(R.string.string_diameter)));
        // The length hint carries no unit because the unit comes from spinner_inputs[3]; voltage
        // and current append their symbol.
        textInputLayout_inputs[1].setHint(Html.fromHtml(getString(R.string.string_Length)));
        textInputLayout_inputs[2].setHint(Html.fromHtml(getString(R.string.string_Voltage) +" (V)"));
        textInputLayout_inputs[3].setHint(Html.fromHtml(getString(R.string.string_Current)+" (I)"));

        // hide textInputLayout
        textInputLayout_inputs[0].setVisibility(View.GONE);

        // The return-wire checkbox; calculateVoltageDrop passes its state to SolverAWG, and the
        // share text reports it as yes or no.
        checkBox_inputs[0] = lyt_inputs_type_awg_return_wire.findViewById(R.id.checkBox_sub_calc_inputs_type_a);

        // endregion

        // endregion

        // DYNAMIC VIEW : outputs
        lyt_results_frag_calculator.removeAllViews();

        // Five result rows, indexed like double_results: drop on the wire, voltage at the end,
        // wire resistance, power dissipated, drop percentage.
        final View lyt_result_type_awg_voltage_drop_wire = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a,lyt_results_frag_calculator,false);
        final View lyt_result_type_awg_voltage_end = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a,lyt_results_frag_calculator,false);
        final View lyt_result_type_awg_resistance_wire = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a,lyt_results_frag_calculator,false);
        final View lyt_result_type_awg_power_dissipated = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a,lyt_results_frag_calculator,false);
        final View lyt_result_type_awg_voltage_drop_percent = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a,lyt_results_frag_calculator,false);

        // addView order matches the index order used by display and share.
        lyt_results_frag_calculator.addView(lyt_result_type_awg_voltage_drop_wire);
        lyt_results_frag_calculator.addView(lyt_result_type_awg_voltage_end);
        lyt_results_frag_calculator.addView(lyt_result_type_awg_resistance_wire);
        lyt_results_frag_calculator.addView(lyt_result_type_awg_power_dissipated);
        lyt_results_frag_calculator.addView(lyt_result_type_awg_voltage_drop_percent);

        // optional : hide unit spinner
        lyt_result_type_awg_voltage_drop_percent.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);

        // region :: Initiate arrays
        spinner_results = new Spinner[4];
        // Only the first four results have unit spinners. The percentage row's spinner is hidden,
        // and its value gets a literal percent sign instead.
        spinner_results[0] = lyt_result_type_awg_voltage_drop_wire.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[1] = lyt_result_type_awg_voltage_end.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[2] = lyt_result_type_awg_resistance_wire.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[3] = lyt_result_type_awg_power_dissipated.findViewById(R.id.spinner_value_calc_results_type_a);

        // attach adapter
        spinner_results[0].setAdapter(spnr_adapter_voltage_units);
        // Both voltage results share the voltage adapter; resistance and power use their own.
        spinner_results[1].setAdapter(spnr_adapter_voltage_units);
        spinner_results[2].setAdapter(spnr_adapter_resistance_units);
        spinner_results[3].setAdapter(spnr_adapter_power_units);

        // Set selection
        spinner_results[0].setSelection(2);
        // All result spinners start at position 2, the same position clearResults passes to
        // HelperSolver when it resets them.
        spinner_results[1].setSelection(2);
        spinner_results[2].setSelection(2);
        spinner_results[3].setSelection(2);

        textView_results_sub = new TextView[5];

        // Labels and values are looked up per row because every result row shares the same ids.
        textView_results_sub[0] = lyt_result_type_awg_voltage_drop_wire.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = lyt_result_type_awg_voltage_end.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[2] = lyt_result_type_awg_resistance_wire.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[3] = lyt_result_type_awg_power_dissipated.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[4] = lyt_result_type_awg_voltage_drop_percent.findViewById(R.id.textView_sub_calc_results_type_a);

        // set textView_results
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_voltageDropWire)));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_voltageEnd)));
        textView_results_sub[2].setText(Html.fromHtml(getString(R.string.string_resistanceWire)));
        textView_results_sub[3].setText(Html.fromHtml(getString(R.string.string_power_dissipated)));
        textView_results_sub[4].setText(Html.fromHtml(getString(R.string.string_voltageDropPercentage)));

        textView_results_value = new TextView[5];

        // Value views 0 to 3 are written by SolverMaths.bestUnitSelection together with their
        // spinners; view 4 is written directly as a percentage.
        textView_results_value[0] = lyt_result_type_awg_voltage_drop_wire.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = lyt_result_type_awg_voltage_end.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[2] = lyt_result_type_awg_resistance_wire.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[3] = lyt_result_type_awg_power_dissipated.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[4] = lyt_result_type_awg_voltage_drop_percent.findViewById(R.id.textView_value_calc_results_type_a);

        // endregion

        // region :: Initiate listeners
        // switch between AWG number spinner and diameter input depending on the size measure
        spinner_inputs[2].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 (AWG) hides the diameter field and shows the AWG number spinner.
                // Positions 1 and 2 do the reverse. The entered text is kept while hidden, so
                // switching back restores it.
                switch (position){
                    // Whole-row visibility is toggled through the spinner's container id, not the
                    // spinner itself, so its label hides along with it.
                    case 0:
                        // hide text_lyt_
                        textInputLayout_inputs[0].setVisibility(View.GONE);

                        // show spinnerDimension
                        lyt_inputs_type_awg_inch_mm.findViewById(R.id.lyt_spinner_calc_inputs_1_type_e).setVisibility(View.VISIBLE);
                        break;
                    // Inches and mm share one layout state; only the measure spinner's position
                    // tells SolverAWG which unit the typed diameter is in.
                    case 1:
                    case 2:
                        // hide spinnerDimension
                        lyt_inputs_type_awg_inch_mm.findViewById(R.id.lyt_spinner_calc_inputs_1_type_e).setVisibility(View.GONE);
                        // show text_lyt_
                        textInputLayout_inputs[0].setVisibility(View.VISIBLE);
                        break;
                    // Only three entries exist, so other positions cannot occur.
                    default:

                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner_results[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // When the user picks another unit, the stored raw value is re-shown through
                // bestUnitSelection with first argument 1. displayResultsVoltageDrop passes 0
                // instead. The zeroed slots above keep this safe to call before a calculation.
                SolverMaths.bestUnitSelection(1, double_results[0], spinner_results[0], textView_results_value[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner_results[1].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                SolverMaths.bestUnitSelection(1, double_results[1], spinner_results[1], textView_results_value[1]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner_results[2].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                SolverMaths.bestUnitSelection(1, double_results[2], spinner_results[2], textView_results_value[2]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner_results[3].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                SolverMaths.bestUnitSelection(1, double_results[3], spinner_results[3], textView_results_value[3]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // endregion
    }

    /**
     * Parses all four text fields, checks them according to the size measure, and only then calls
     * SolverAWG.VoltageDropCalc with the full spinner array, the input values and the return-wire
     * flag. A rejected input shows a snackbar and clears the results but keeps the typed values.
     */
    private void calculateVoltageDrop(Activity activity){

        // region :: Prepare essential inputs
        // fetch value from inputs
        double_inputs[0] = HelperSolver.initiateDouble(editText_inputs[0], false);
        // Diameter and length are parsed with false as the second argument. Voltage and current
        // instead pass the factor that SolverMaths gives for their selected unit position, so
        // those two slots hold scaled values.
        double_inputs[1] = HelperSolver.initiateDouble(editText_inputs[1], false);
        double_inputs[2] = HelperSolver.initiateDouble(editText_inputs[2], SolverMaths.getNotationFactor(spinner_inputs[5].getSelectedItemPosition()));
        double_inputs[3] = HelperSolver.initiateDouble(editText_inputs[3], SolverMaths.getNotationFactor(spinner_inputs[6].getSelectedItemPosition()));
        // endregion

        // region :: Check fields are correctly populated
        if (spinner_inputs[2].getSelectedItemPosition() == 0){ // size given as AWG number

                // In AWG mode the diameter field is hidden, so slot 0 is not checked. The AWG
                // spinner must not be on position 0, and length, voltage and current must all be
                // non-zero. For example, AWG chosen with length 10, voltage 12 and current 0 is
                // rejected.
                if (double_inputs[1] == 0
                        || double_inputs[2] == 0
                        || double_inputs[3] == 0

                        || spinner_inputs[1].getSelectedItemPosition() == 0){
                    // Show error prompt and reset calc
                    Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
                    // The keyboard is hidden so the snackbar and the cleared result area are
                    // visible.
                    ViewUI.hideKeyboard(activity);
                    // On rejection only the results and share text are cleared; clearInputs is not
                    // called, so the user can correct a single field.
                    clearResults();
                }else{
                    // Perform Calculation
                    double_results = SolverAWG.VoltageDropCalc(spinner_inputs, double_inputs, checkBox_inputs[0].isChecked());

                    // Display results
                    displayResultsVoltageDrop(activity);
                }
        }else{
            // Check fields are correctly populated
            if (double_inputs[0] == 0
                    || double_inputs[1] == 0
                    || double_inputs[2] == 0
                    || double_inputs[3] == 0){
                // Show error prompt and reset calc
                Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
                // With inches or mm the typed diameter must also be non-zero. For example,
                // diameter 2.5, length 10, voltage 12 and current 0 still fails here.
                ViewUI.hideKeyboard(activity);
                clearResults();
            }else{
                // Perform Calculation
                double_results = SolverAWG.VoltageDropCalc(spinner_inputs, double_inputs, checkBox_inputs[0].isChecked());

                // Display results
                displayResultsVoltageDrop(activity);
            }
        }
        // endregion
    }

    private void displayResultsVoltageDrop(Activity activity){
        // Each of the first four results goes through bestUnitSelection with first argument 0,
        // which writes the value view and works with that row's unit spinner.
        SolverMaths.bestUnitSelection(0, double_results[0], spinner_results[0], textView_results_value[0]);
        SolverMaths.bestUnitSelection(0, double_results[1], spinner_results[1], textView_results_value[1]);
        SolverMaths.bestUnitSelection(0, double_results[2], spinner_results[2], textView_results_value[2]);
        SolverMaths.bestUnitSelection(0, double_results[3], spinner_results[3], textView_results_value[3]);

        // The percentage is rounded and followed by a space and a percent sign, so a rounded value
        // "3.2" is shown as "3.2 %". The doubled %% is String.format's escape for a literal
        // percent sign.
        textView_results_value[4].setText(String.format("%s %%", SolverMaths.preciseRounding(double_results[4])));

        // Hide keyboard and scroll down to see the result
        ViewUI.hideKeyboard(activity);
        // Keyboard hidden and view scrolled to the results, then the share text is rebuilt from
        // the updated views.
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);

        // Save results to sharing string
        shareResultsVoltageDrop();
    }

    /**
     * Lists every input as typed or selected and every result with its unit spinner's current
     * item. It reads the views, so it must follow displayResultsVoltageDrop.
     */
    private void shareResultsVoltageDrop(){
        // Method for saving the results for sharing
        // calculate_type
        shareResult = getString(R.string.string_AWG_number);
        shareResult += "\n"+getString(R.string.string_Voltage_Drop)+"\n";

        // inputs
        shareResult += "\n"+getString(R.string.string_Inputs);
        shareResult += "\n"+getResources().getString(R.string.string_Wire_Material)+" : ";
        // The material line reports the visible entry from the reordered material list.
        shareResult += spinner_inputs[0].getSelectedItem().toString();
        shareResult += "\n"+ getString(R.string.string_diameter) +" : ";
        // The diameter line always combines the selected AWG item, the typed diameter text and the
        // size-measure item, in that order, whichever input mode is active. For example, with
        // measure "mm" and text "2.5" the line ends in "2.5 mm".
        shareResult += spinner_inputs[1].getSelectedItem().toString() + " "+
                editText_inputs[0].getText().toString() + " "+
                spinner_inputs[2].getSelectedItem().toString();
        shareResult += "\n"+getResources().getString(R.string.string_Length)+" : ";
        // Length is reported as the raw text followed by the selected length unit.
        shareResult += editText_inputs[1].getText().toString() + " "+
                spinner_inputs[3].getSelectedItem().toString();
        shareResult += "\n"+getResources().getString(R.string.string_return_wire)+" : ";
        // The checkbox state becomes the localised yes or no string.
        String ifReturn = checkBox_inputs[0].isChecked() ? getResources().getString(R.string.string_Yes) : getResources().getString(R.string.string_No);
        shareResult += " "+ ifReturn;
        shareResult += "\n"+getResources().getString(R.string.string_Circuit_Type)+" : ";
        shareResult += spinner_inputs[4].getSelectedItem().toString();
        shareResult += "\n"+getResources().getString(R.string.string_Voltage)+" : ";
        shareResult += editText_inputs[2].getText().toString();
        shareResult += spinner_inputs[5].getSelectedItem().toString();
        shareResult += "\n"+getResources().getString(R.string.string_Current)+" : ";
        shareResult += editText_inputs[3].getText().toString();
        shareResult += spinner_inputs[6].getSelectedItem().toString();

        shareResult += "\n"; // End of inputs

        // results
        shareResult += "\n"+getString(R.string.string_Results);

        shareResult += "\n"+getResources().getString(R.string.string_voltageDropWire)+" ";
        // Each result line joins the value text and the unit spinner's selected item, as they
        // stand after bestUnitSelection has run.
        shareResult += textView_results_value[0].getText().toString() + " " + spinner_results[0].getSelectedItem().toString();

        shareResult += "\n"+ getResources().getString(R.string.string_voltageEnd)+" ";
        shareResult += textView_results_value[1].getText().toString() + " " + spinner_results[1].getSelectedItem().toString();

        shareResult += "\n"+getResources().getString(R.string.string_resistanceWire)+" ";
        shareResult += textView_results_value[2].getText().toString() + " " + spinner_results[2].getSelectedItem().toString();

        shareResult += "\n"+getResources().getString(R.string.string_power_dissipated)+" ";
        shareResult += textView_results_value[3].getText().toString() + " " + spinner_results[3].getSelectedItem().toString();

        shareResult += "\n"+getResources().getString(R.string.string_voltageDropPercentage)+" ";
        // The percentage text already ends with the percent sign from displayResultsVoltageDrop,
        // so no unit is appended.
        shareResult += textView_results_value[4].getText().toString();

    }
    // endregion
    // endregion

    private void clearInputs(){
        // Resets the inputs of the current mode only. Spinner-based modes move their spinners back
        // to position 0, which counts as no choice. Setting the spinner fires its listener, which
        // also clears the results. An empty TAG_CALC matches no case.
        switch (TAG_CALC){
            case "Characteristics":
                spinnerInputSelector[0].setSelection(0);
                spinnerInputSelector[1].setSelection(0);
                break;
            case "Conversion":
                spinnerInputSelector[0].setSelection(0);
                break;
            case "VoltageDrop":
                // VoltageDrop clears both the parsed values and the text fields. Its spinners keep
                // their current selections.
                HelperSolver.clearInputs(double_inputs);
                HelperSolver.clearInputs(editText_inputs);
                break;
        }
    }

    private void clearResults(){
        // The share text is emptied in every mode, even when TAG_CALC matches no case, so a stale
        // result can never be shared.
        shareResult = "";
        switch (TAG_CALC){
            case "Characteristics":
                // Characteristics clears its number slots as well as the views. Conversion clears
                // only the text, because it keeps no number array of its own between calculations.
                HelperSolver.clearResults(double_results);
                HelperSolver.clearResults(textView_results_value, "");
                break;
            case "Conversion":
                HelperSolver.clearResults(textView_results_value, "");
                break;
            case "VoltageDrop":
                HelperSolver.clearResults(double_results);
                // The result unit spinners are reset with position 2, matching their initial
                // selection in InitiateVoltageDrop.
                HelperSolver.clearResults(spinner_results, 2);

                HelperSolver.clearResults(textView_results_value, "");
                break;
        }
    }
}
