/*
 * Runs a capacitor calculator screen that swaps between five sub-calculators (standard values,
 * series, parallel, reactance and resonance) inside one shared input area and one shared results
 * area. Each Initiate method sets TAG_CALC, reallocates the shared arrays (double_inputs,
 * double_results, editText_inputs, spinner_inputs and the result view arrays) and inflates fresh
 * rows. The calculate, reset and share buttons wired in onCreateView then dispatch on TAG_CALC to
 * the matching calculate, clear and share code. A calculate method reads the fields into
 * double_inputs, computes the result inline or through SolverInductorsCapacitors, shows it, and
 * rebuilds the shareResult text. Later steps index arrays sized by the most recent Initiate call,
 * so an Initiate method has to run before any calculate or clear call.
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
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import com.jallezo.herbert.R;
import com.jallezo.herbert.fragment_menu_tools;
import com.jallezo.herbert.helper.HelperLanguage;
import com.jallezo.herbert.helper.HelperMenuTools;
import com.jallezo.herbert.helper.HelperSolver;
import com.jallezo.herbert.layouts.LayoutWebViewIntNav;
import com.jallezo.herbert.solver.SolverInductorsCapacitors;
import com.jallezo.herbert.solver.SolverMaths;
import com.jallezo.herbert.utils.ViewUI;

/**
 * Fragment whose working state lives in the fields below and is rebuilt by whichever Initiate
 * method ran last; the host activity has to implement
 * fragment_menu_tools.OnFragmentInteractionListener or onAttach throws.
 */
public class fragment_calc_capacitors extends Fragment {

    /**
     * Bundle key under which newInstance stores the sub-calculator name and onCreate reads it
     * back.
     */
    private static final String ARG_PARAM1_TYPE = "param1_type";

    /**
     * These four fields share their names with their classes, and in Java a variable name takes
     * precedence over a type name in an expression, so calls such as HelperSolver.initiateDouble
     * below go through these instances.
     */
    private final HelperLanguage HelperLanguage = new HelperLanguage();
    private final HelperSolver HelperSolver = new HelperSolver();
    private final SolverMaths SolverMaths = new SolverMaths();
    private final SolverInductorsCapacitors SolverInductorsCapacitors = new SolverInductorsCapacitors();

    /**
     * Name of the active sub-calculator, set by the Initiate methods to one of "StandardValues",
     * "Series", "Parallel", "Reactance" or "Resonance". The calculate, clearInputs and
     * clearResults switches match the same literals, so while it is still empty none of their
     * branches runs.
     */
    private String TAG_CALC = "";

    /**
     * Passed to ViewUI.scrollToResult after a successful calculation so the view moves to the
     * results area.
     */
    private NestedScrollView nested_scroll_view_lyt_frag_calculator;
    private ImageView imageViewCircuit;
    private TextView textViewTitle, textViewDescription, textViewToolbarTitle;
    /**
     * Containers that every Initiate method empties with removeAllViews and refills with that
     * sub-calculator's rows, which drops the previous rows together with whatever the user typed
     * into them.
     */
    private ViewGroup lyt_inputs_frag_calculator, lyt_results_frag_calculator;
    /**
     * lyt_inputs holds the five rows of the standard-values screen that the type buttons enable or
     * disable; lyt_spinner_inputs holds the resonance unit-spinner wrappers handed to HelperSolver
     * along with the other row parts.
     */
    private LinearLayout[] lyt_inputs, lyt_spinner_inputs;
    private TextInputEditText[] editText_inputs;
    private TextInputLayout[] textInputLayout_inputs;
    private TextView[] textView_inputs_sub, textView_results_sub, textView_results_value;
    private ImageButton[] imageButton_inputs;
    private Spinner spinnerInputSelector, spinner_results[];
    private Spinner spinner_inputs[];
    private CheckBox[] checkBox_inputs;

    /**
     * Sizes depend on the active sub-calculator: standard values 3 inputs and 3 results,
     * series/parallel 5 and 1, reactance 2 and 1, resonance 3 and 5. Entries start at 0.0 so that
     * unboxing them never hits a null Double before the first calculation.
     */
    private Double[] double_inputs, double_results;
    /**
     * Used by standard values alone: entry 0 is the tolerance text and entry 1 is the voltage-rate
     * text, shown in the last two result rows.
     */
    private String[] string_results;
    /**
     * Single slot holding the standard-values input type: 0 until one of the three image buttons
     * is pressed, then 1, 2 or 3.
     */
    private int[] input_item_selection;
    /**
     * Index of the resonance parameter to solve for; calculateResonance sets it to 99 before
     * scanning the checkboxes so that a stale index from an earlier run is not reused.
     */
    private int selector;
    /**
     * Text handed to the share action. It is rebuilt at the end of each successful display method
     * and emptied by clearResults and by the reset button, so sharing before a calculation sends
     * an empty string.
     */
    private String shareResult = "";
    /**
     * Count of checked resonance checkboxes, replaced by the value HelperSolver.checkBoxSelection
     * returns on each checkbox change; calculateResonance proceeds only when it equals 1.
     */
    private int numberOfCheckboxesChecked = 0;


    /**
     * Sub-calculator requested through newInstance. onCreateView switches on it to pick the first
     * screen; a value outside the five known names starts no sub-calculator and leaves TAG_CALC
     * empty.
     */
    private String mParam1_type;
    /**
     * Set in onAttach, cleared in onDetach, and read only by onButtonPressed.
     */
    private fragment_menu_tools.OnFragmentInteractionListener mListener;

    public fragment_calc_capacitors() {
        // Required empty public constructor
    }

    /**
     * Stores the requested sub-calculator in the arguments bundle rather than a field, so the
     * value survives when the framework re-creates the fragment through the empty constructor. For
     * example newInstance("Parallel") opens the parallel screen with selection 1.
     */
    public static fragment_calc_capacitors newInstance(String param1_type) {
        fragment_calc_capacitors fragment = new fragment_calc_capacitors();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_TYPE, param1_type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the requested sub-calculator; when the fragment was built without arguments,
     * mParam1_type stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1_type = getArguments().getString(ARG_PARAM1_TYPE);
        }
    }

    /**
     * Builds the shared calculator layout, wires the toolbar, popup menu and the three action
     * buttons, then starts the requested sub-calculator. The Initiate call has to come after the
     * title, description, image and container lookups, because every Initiate method writes into
     * those views. This method runs again when the fragment comes back from the back stack, so the
     * screen returns to the sub-calculator named by mParam1_type.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_fragment_calculator, container, false);
        // The main activity toolbar is hidden because this layout supplies its own back control
        // and title.
        getActivity().findViewById(R.id.toolbar_MainActivity).setVisibility(View.GONE);

        nested_scroll_view_lyt_frag_calculator = view.findViewById(R.id.nested_scroll_view_lyt_frag_calculator);

        // Back control: pops the fragment back stack when it has entries, otherwise hands the
        // press to the activity's own back handling.
        view.findViewById(R.id.lyt_back_toolbar_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null) {
                    if (fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStack();
                    } else {
                        getActivity().onBackPressed();
                    }
                }
            }
        });

        // Opens the theory pages by replacing activity_main_frag_container with a
        // LayoutWebViewIntNav built from the theory URL array, the theory base URL, the current
        // language code and 8; addToBackStack lets the back control return here.
        view.findViewById(R.id.fab_theory_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                LayoutWebViewIntNav newFragment = new LayoutWebViewIntNav();
                fragmentTransaction.replace(R.id.activity_main_frag_container, LayoutWebViewIntNav
                        .newInstance(getResources().getStringArray(R.array.array_urls_theory), getString(R.string.html_baseURL_theory), HelperLanguage.getLangCode(getContext()), 8))
                        .addToBackStack(null).commit();
            }
        });

        lyt_inputs_frag_calculator = view.findViewById(R.id.lyt_inputs_frag_calculator);
        lyt_results_frag_calculator = view.findViewById(R.id.lyt_results_frag_calculator);

        imageViewCircuit = view.findViewById(R.id.imageView_circuit_lyt_frag_calculator);
        textViewTitle = view.findViewById(R.id.textView_title_lyt_frag_calculator);
        textViewDescription = view.findViewById(R.id.textView_description_lyt_frag_calculator);
        textViewToolbarTitle = view.findViewById(R.id.lyt_textView_toolbar_calculator);

        // The toolbar title stays "Capacitors" for every sub-calculator; only the title and
        // description inside the page change per screen.
        textViewToolbarTitle.setText(getString(R.string.string_Capacitors));

        View spinnerSubCalcs = view.findViewById(R.id.lyt_spinner_toolbar_calculator);
        // The popup is anchored to the toolbar's sub-calculator view and inflated once; the click
        // below only attaches the item listener and shows it.
        final PopupMenu popMenuSpinner = new PopupMenu(getActivity(), spinnerSubCalcs);
        popMenuSpinner.getMenuInflater().inflate(R.menu.menu_capacitors_sub_calculator, popMenuSpinner.getMenu());
        spinnerSubCalcs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is reassigned on each click before show(), replacing the previous
                // one with an identical handler.
                popMenuSpinner.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Each calculator item re-runs an Initiate method, which rebuilds inputs
                        // and results from scratch, so values typed into the previous
                        // sub-calculator are discarded; the marking-code item instead hands
                        // navigation to HelperMenuTools.openMenuType with
                        // "fragment_tools_menu_lists" and 16.
                        switch (item.getItemId()) {
                            case R.id.menu_calc_sub_capacitors_markingcode:
                                HelperMenuTools.openMenuType(((AppCompatActivity) getActivity()), "fragment_tools_menu_lists", 16);
                                break;
                            case R.id.menu_calc_sub_capacitors_standardvalues:
                                InitiateStandardValues(getActivity());
                                break;
                            case R.id.menu_calc_sub_capacitors_series:
                                InitiateSeriesParallel(getActivity(), 0);
                                break;
                            case R.id.menu_calc_sub_capacitors_parallel:
                                InitiateSeriesParallel(getActivity(), 1);
                                break;
                            case R.id.menu_calc_sub_capacitors_reactance:
                                InitiateReactance(getActivity());
                                break;
                            case R.id.menu_calc_sub_capacitors_resonance:
                                InitiateResonance(getActivity());
                                break;
                        }
                        return true;
                    }
                });
                popMenuSpinner.show();
            }
        });

        // The five strings here have to match the TAG_CALC values set inside the Initiate methods,
        // because the calculate and clear switches test TAG_CALC using the same literals.
        switch (mParam1_type) {
            case "StandardValues":
                InitiateStandardValues(getActivity());
                break;
            case "Series":
                InitiateSeriesParallel(getActivity(), 0);
                break;
            case "Parallel":
                InitiateSeriesParallel(getActivity(), 1);
                break;
            case "Reactance":
                InitiateReactance(getActivity());
                break;
            case "Resonance":
                InitiateResonance(getActivity());
                break;
        }

        // Dispatches on TAG_CALC rather than mParam1_type, so after a popup choice the button runs
        // the calculator currently on screen.
        view.findViewById(R.id.bt_calculate_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (TAG_CALC) {
                    case "StandardValues":
                        calculateStandardValues(getActivity());
                        break;
                    case "Series":
                        calculateSeriesParallel(getActivity(), 0);
                        break;
                    case "Parallel":
                        calculateSeriesParallel(getActivity(), 1);
                        break;
                    case "Reactance":
                        calculateReactance(getActivity());
                        break;
                    case "Resonance":
                        calculateResonance(getActivity());
                        break;
                }
            }
        });

        // Empties the fields and results of the active sub-calculator; shareResult is also reset
        // so a later share cannot send text from before the reset.
        view.findViewById(R.id.bt_reset_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearInputs();
                clearResults();
                shareResult = "";
            }
        });

        // Shares whatever text the last successful calculation built, or an empty string after a
        // reset or before any calculation.
        view.findViewById(R.id.bt_share_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelperSolver.shareResults(getActivity(), shareResult);
            }
        });

        return view;
    }

    // ===========================================================================
    // STANDARD VALUES CAPACITOR

    private void InitiateStandardValues(Activity activity) {

        // Sets up the standard-values screen: one upper-case text field, three digit-only fields
        // and a tolerance spinner. All five rows start disabled until one of three image buttons
        // picks how many of them are used, and calculateStandardValues refuses to run until then.
        TAG_CALC = "StandardValues";

        // A fresh array holds 0, the "no type chosen" value that makes calculateStandardValues
        // show an error instead of computing.
        input_item_selection = new int[1];      // Selected input type (image buttons)

        // Zeros rather than null entries, because double_inputs and double_results are unboxed by
        // the display and clear paths.
        double_inputs = new Double[3];
        double_inputs[0] = 0.0;
        double_inputs[1] = 0.0;
        double_inputs[2] = 0.0;

        double_results = new Double[3];
        double_results[0] = 0.0;
        double_results[1] = 0.0;
        double_results[2] = 0.0;

        // Both texts start blank so the tolerance and voltage rows show nothing until a type that
        // produces them is calculated.
        string_results = new String[2];
        string_results[0] = "";
        string_results[1] = "";

        textViewTitle.setText(getString(R.string.string_Standard_Values));
        textViewDescription.setText(getString(R.string.instructions_CapacitorsStandardValues));
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_capacitor);

        // INPUT Layout Handling
        lyt_inputs_frag_calculator.removeAllViews();
        View calcstandardvalues_inputs = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_capacitors_standardvalues, lyt_inputs_frag_calculator, false);
        lyt_inputs_frag_calculator.addView(calcstandardvalues_inputs);

        // Three image buttons that select input type 1, 2 or 3; their listeners are set at the end
        // of this method.
        imageButton_inputs = new ImageButton[3];
        imageButton_inputs[0] = calcstandardvalues_inputs.findViewById(R.id.imageButton_input_type_1_capacitors_standardvalues);
        imageButton_inputs[1] = calcstandardvalues_inputs.findViewById(R.id.imageButton_input_type_2_capacitors_standardvalues);
        imageButton_inputs[2] = calcstandardvalues_inputs.findViewById(R.id.imageButton_input_type_3_capacitors_standardvalues);

        // Five input rows: rows 0 to 3 hold the edit texts and row 4 holds the tolerance spinner.
        // All are painted white before HelperSolver applies the disabled state.
        lyt_inputs = new LinearLayout[5];
        lyt_inputs[0] = calcstandardvalues_inputs.findViewById(R.id.lyt_input_1_capacitors_standardvalues);
        lyt_inputs[1] = calcstandardvalues_inputs.findViewById(R.id.lyt_input_2_capacitors_standardvalues);
        lyt_inputs[2] = calcstandardvalues_inputs.findViewById(R.id.lyt_input_3_capacitors_standardvalues);
        lyt_inputs[3] = calcstandardvalues_inputs.findViewById(R.id.lyt_input_4_capacitors_standardvalues);
        lyt_inputs[4] = calcstandardvalues_inputs.findViewById(R.id.lyt_input_5_capacitors_standardvalues);

        lyt_inputs[0].setBackgroundResource(R.color.white);
        lyt_inputs[1].setBackgroundResource(R.color.white);
        lyt_inputs[2].setBackgroundResource(R.color.white);
        lyt_inputs[3].setBackgroundResource(R.color.white);
        lyt_inputs[4].setBackgroundResource(R.color.white);

        // Thirteen tolerance options with "-" at position 0, which clearInputs restores.
        // getTolerance receives the selected position, not the text, so reordering this array
        // changes which tolerance a position yields.
        String[] toleranceItems = new String[]{"-", "B", "C", "D", "F", "G", "H", "J", "K", "M", "S", "Z", "P"};
        ArrayAdapter toleranceAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, toleranceItems);
        toleranceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_inputs = new Spinner[1];
        spinner_inputs[0] = calcstandardvalues_inputs.findViewById(R.id.spinner_input_5_capacitors_standardvalues);
        spinner_inputs[0].setAdapter(toleranceAdapter);

        // Field 0 is the upper-case field that getVoltageRate reads for type 3; fields 1 to 3
        // accept digits alone and are the ones parsed into double_inputs.
        editText_inputs = new TextInputEditText[4];
        editText_inputs[0] = calcstandardvalues_inputs.findViewById(R.id.editText_input_1_capacitors_standardvalues);
        editText_inputs[1] = calcstandardvalues_inputs.findViewById(R.id.editText_input_2_capacitors_standardvalues);
        editText_inputs[2] = calcstandardvalues_inputs.findViewById(R.id.editText_input_3_capacitors_standardvalues);
        editText_inputs[3] = calcstandardvalues_inputs.findViewById(R.id.editText_input_4_capacitors_standardvalues);
        // setFilters replaces the field's filter list, so any filter declared in the layout for
        // this field no longer applies.
        editText_inputs[0].setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        // DigitsKeyListener limits entry to 0-9, so no decimal point or sign can reach the number
        // parsing in calculateStandardValues.
        editText_inputs[1].setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        editText_inputs[2].setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        editText_inputs[3].setKeyListener(DigitsKeyListener.getInstance("0123456789"));

        // Every row starts disabled; each image-button listener below decides which rows to
        // enable.
        HelperSolver.setInputResources(getActivity(), "DISABLE", lyt_inputs[0], editText_inputs[0]);
        HelperSolver.setInputResources(getActivity(), "DISABLE", lyt_inputs[1], editText_inputs[1]);
        HelperSolver.setInputResources(getActivity(), "DISABLE", lyt_inputs[2], editText_inputs[2]);
        HelperSolver.setInputResources(getActivity(), "DISABLE", lyt_inputs[3], editText_inputs[3]);
        HelperSolver.setInputResources(getActivity(), "DISABLE", lyt_inputs[4], spinner_inputs[0]);

        // Results Layout Handling
        lyt_results_frag_calculator.removeAllViews();
        // Five result rows from one layout. Value rows 0 to 2 show the capacitance with pF, nF and
        // μF suffixes, row 3 the tolerance and row 4 the voltage rate. The unit spinners are
        // hidden in all rows because the units are fixed in the text.
        View capacitor_values = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        View capacitor_values_tolerance = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        View capacitor_values_voltage = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        View results_pico = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        View results_micro = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);

        lyt_results_frag_calculator.addView(capacitor_values);
        lyt_results_frag_calculator.addView(capacitor_values_tolerance);
        lyt_results_frag_calculator.addView(capacitor_values_voltage);
        lyt_results_frag_calculator.addView(results_pico);
        lyt_results_frag_calculator.addView(results_micro);

        capacitor_values.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);
        // The second and third capacitance rows hide their labels so they read as continuations of
        // the first Capacitance row.
        capacitor_values_tolerance.findViewById(R.id.textView_sub_calc_results_type_a).setVisibility(View.GONE);
        capacitor_values_tolerance.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);
        capacitor_values_voltage.findViewById(R.id.textView_sub_calc_results_type_a).setVisibility(View.GONE);
        capacitor_values_voltage.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);
        results_pico.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);
        results_micro.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);

        // Labels exist for three rows only: the first capacitance row and the rows held in
        // results_pico and results_micro, which carry the tolerance and voltage-rate labels.
        textView_results_sub = new TextView[3];
        textView_results_sub[0] = capacitor_values.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = results_pico.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[2] = results_micro.findViewById(R.id.textView_sub_calc_results_type_a);

        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Capacitance) + " (C)"));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_Tolerance) + " (+/-)"));
        textView_results_sub[2].setText(Html.fromHtml(getString(R.string.string_Voltage_Rate) + " (V)"));

        // Value views in row order: 0 to 2 capacitance, 3 tolerance, 4 voltage rate;
        // displayResultsStandardValues writes them by these indices.
        textView_results_value = new TextView[5];
        textView_results_value[0] = capacitor_values.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = capacitor_values_tolerance.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[2] = capacitor_values_voltage.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[3] = results_pico.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[4] = results_micro.findViewById(R.id.textView_value_calc_results_type_a);

        // CLICK Listener
        imageButton_inputs[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelperSolver.setInputResources(getActivity(), "DISABLE", lyt_inputs[0], editText_inputs[0]);
                HelperSolver.setInputResources(getActivity(), "ENABLE", lyt_inputs[1], editText_inputs[1]);
                HelperSolver.setInputResources(getActivity(), "ENABLE", lyt_inputs[2], editText_inputs[2]);
                HelperSolver.setInputResources(getActivity(), "ENABLE", lyt_inputs[3], editText_inputs[3]);
                HelperSolver.setInputResources(getActivity(), "DISABLE", lyt_inputs[4], spinner_inputs[0]);
                input_item_selection[0] = 1;

            }
        });
        // Type 2: same as type 1 plus the tolerance spinner, whose position
        // calculateStandardValues passes to getTolerance.
        imageButton_inputs[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelperSolver.setInputResources(getActivity(), "DISABLE", lyt_inputs[0], editText_inputs[0]);
                HelperSolver.setInputResources(getActivity(), "ENABLE", lyt_inputs[1], editText_inputs[1]);
                HelperSolver.setInputResources(getActivity(), "ENABLE", lyt_inputs[2], editText_inputs[2]);
                HelperSolver.setInputResources(getActivity(), "ENABLE", lyt_inputs[3], editText_inputs[3]);
                HelperSolver.setInputResources(getActivity(), "ENABLE", lyt_inputs[4], spinner_inputs[0]);
                input_item_selection[0] = 2;

            }
        });
        // Type 3: every row is enabled, including the upper-case field read by getVoltageRate.
        imageButton_inputs[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelperSolver.setInputResources(getActivity(), "ENABLE", lyt_inputs[0], editText_inputs[0]);
                HelperSolver.setInputResources(getActivity(), "ENABLE", lyt_inputs[1], editText_inputs[1]);
                HelperSolver.setInputResources(getActivity(), "ENABLE", lyt_inputs[2], editText_inputs[2]);
                HelperSolver.setInputResources(getActivity(), "ENABLE", lyt_inputs[3], editText_inputs[3]);
                HelperSolver.setInputResources(getActivity(), "ENABLE", lyt_inputs[4], spinner_inputs[0]);
                input_item_selection[0] = 3;

            }
        });
    }

    /**
     * Parses the three digit fields into double_inputs (the false argument stands in for a unit
     * factor, since these fields have no unit spinner), then all three types call
     * CapacitorStandardValueCalc with the fields and the numbers. The types differ only in which
     * text results are produced. The fields are parsed before the type check, so double_inputs
     * changes even on the error path.
     */
    private void calculateStandardValues(Activity activity) {

        double_inputs[0] = HelperSolver.initiateDouble(editText_inputs[1], false);
        double_inputs[1] = HelperSolver.initiateDouble(editText_inputs[2], false);
        double_inputs[2] = HelperSolver.initiateDouble(editText_inputs[3], false);

        // Type 0 means no image button has been pressed since the screen was built; the previous
        // results stay on screen and shareResult is left unchanged.
        if (input_item_selection[0] == 0) {
            Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_capacitance_standardvalue_select_type), Snackbar.LENGTH_LONG).show();
            ViewUI.hideKeyboard(activity);
            return;
        } else if (input_item_selection[0] == 1) {
            // Type 1 produces no text results, so both strings are blanked and rows 3 and 4 show
            // nothing.
            double_results = SolverInductorsCapacitors.CapacitorStandardValueCalc(activity, editText_inputs, double_inputs);
            string_results[0] = "";
            string_results[1] = "";
        } else if (input_item_selection[0] == 2) {
            // The returned array replaces double_results; displayResultsStandardValues reads
            // indices 0 to 2, so it needs at least three entries.
            double_results = SolverInductorsCapacitors.CapacitorStandardValueCalc(activity, editText_inputs, double_inputs);
            // For type 2 and above, the tolerance text is built from the spinner position together
            // with the capacitance in pF.
            string_results[0] = SolverInductorsCapacitors.getTolerance(activity, spinner_inputs[0].getSelectedItemPosition(), double_results[0]);
            string_results[1] = "";
        } else if (input_item_selection[0] == 3) {
            double_results = SolverInductorsCapacitors.CapacitorStandardValueCalc(activity, editText_inputs, double_inputs);
            // Type 3 adds the voltage rate, taken from the upper-case field 0.
            string_results[0] = SolverInductorsCapacitors.getTolerance(activity, spinner_inputs[0].getSelectedItemPosition(), double_results[0]);
            string_results[1] = SolverInductorsCapacitors.getVoltageRate(activity, editText_inputs[0]);
        }

        // Reached for types 1 to 3, the only values the image buttons write.
        displayResultsStandardValues(activity);

    }

    /**
     * Formats the three capacitance values with SolverMaths.preciseRounding and a fixed unit
     * suffix, then copies the two text results. The share text is built last because
     * shareResultsStandardValues reads these text views back.
     */
    private void displayResultsStandardValues(Activity activity) {

        textView_results_value[0].setText(String.format("%s %s", SolverMaths.preciseRounding(double_results[0]), "pF"));
        textView_results_value[1].setText(String.format("%s %s", SolverMaths.preciseRounding(double_results[1]), "nF"));
        textView_results_value[2].setText(String.format("%s %s", SolverMaths.preciseRounding(double_results[2]), "μF"));
        textView_results_value[3].setText(string_results[0]);
        textView_results_value[4].setText(string_results[1]);

        ViewUI.hideKeyboard(activity);
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);
        shareResultsStandardValues();
    }

    /**
     * Builds the share text as a header, one input line and five result lines. The input line
     * joins fields 0 to 3 and the tolerance item with single spaces whatever type was chosen, so
     * with field 0 empty, digits 1, 0, 4 and tolerance "-" it reads " 1 0 4 -".
     */
    private void shareResultsStandardValues() {

        shareResult = getString(R.string.string_Capacitors);
        shareResult += ("\n" + getString(R.string.string_Standard_Values) + "\n");

        shareResult += ("\n" + getString(R.string.string_Inputs));
        shareResult += ("\n" + editText_inputs[0].getText().toString() + " " + editText_inputs[1].getText().toString() + " " + editText_inputs[2].getText().toString() + " " + editText_inputs[3].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString());

        shareResult += ("\n\n" + getString(R.string.string_Results));
        shareResult += ("\n" + getString(R.string.string_Capacitance) + " : " + textView_results_value[0].getText().toString());
        shareResult += ("\n" + getString(R.string.string_Capacitance) + " : " + textView_results_value[1].getText().toString());
        shareResult += ("\n" + getString(R.string.string_Capacitance) + " : " + textView_results_value[2].getText().toString());
        shareResult += ("\n" + getString(R.string.string_Tolerance) + " : " + textView_results_value[3].getText().toString());
        shareResult += ("\n" + getString(R.string.string_Voltage_Rate) + " : " + textView_results_value[4].getText().toString());
    }

    // ===========================================================================
    // Capacitors Series / Parallel

    private void InitiateSeriesParallel(Activity activity, int selection) {
        // Sets up the series (selection 0) or parallel (selection 1) screen; both share one
        // layout, and only TAG_CALC, title, description and circuit image differ. Five inputs
        // cover the largest choice of five capacitors. Callers in this file pass 0 or 1 alone, and
        // any other value would leave TAG_CALC and the texts unchanged.
        double_inputs = new Double[5];
        double_inputs[0] = 0.0;
        double_inputs[1] = 0.0;
        double_inputs[2] = 0.0;
        double_inputs[3] = 0.0;
        double_inputs[4] = 0.0;

        double_results = new Double[1];
        double_results[0] = 0.0;

        switch (selection) {
            case 0:
                TAG_CALC = "Series";
                textViewTitle.setText(getString(R.string.string_Series));
                textViewDescription.setText(getString(R.string.instructions_CapacitorsSeries));
                imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_capacitorsseries);
                break;

            case 1:
                TAG_CALC = "Parallel";
                textViewTitle.setText(getString(R.string.string_Parallel));
                textViewDescription.setText(getString(R.string.instructions_CapacitorsParallel));
                imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_capacitorsparallel);
                break;
        }

        // INPUT Layout Handling
        lyt_inputs_frag_calculator.removeAllViews();
        // One quantity row (type b) and five capacitance rows (type a). Rows 3 to 5 start hidden
        // to match the quantity selector's first position, two capacitors.
        View spinnerlayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_b, lyt_inputs_frag_calculator, false);
        View inputs_capacitor_1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        View inputs_capacitor_2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        View inputs_capacitor_3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        View inputs_capacitor_4 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        View inputs_capacitor_5 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);

        lyt_inputs_frag_calculator.addView(spinnerlayout);
        lyt_inputs_frag_calculator.addView(inputs_capacitor_1);
        lyt_inputs_frag_calculator.addView(inputs_capacitor_2);
        lyt_inputs_frag_calculator.addView(inputs_capacitor_3);
        lyt_inputs_frag_calculator.addView(inputs_capacitor_4);
        lyt_inputs_frag_calculator.addView(inputs_capacitor_5);

        inputs_capacitor_3.setVisibility(View.GONE);
        inputs_capacitor_4.setVisibility(View.GONE);
        inputs_capacitor_5.setVisibility(View.GONE);

        //CHECKBOX
        inputs_capacitor_1.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        // Each capacitance row hides its checkbox and both text labels, leaving just the edit text
        // and its unit spinner; checkboxes are used by the resonance screen alone.
        inputs_capacitor_1.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputs_capacitor_1.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        inputs_capacitor_2.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputs_capacitor_2.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputs_capacitor_2.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        inputs_capacitor_3.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputs_capacitor_3.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputs_capacitor_3.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        inputs_capacitor_4.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputs_capacitor_4.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputs_capacitor_4.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        inputs_capacitor_5.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputs_capacitor_5.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputs_capacitor_5.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        // Four entries where position p means p + 2 capacitors; calculateSeriesParallel and
        // shareResultsSeriesParallel both switch on this position. For example position 2 is "4
        // Capacitors" and uses C1 to C4.
        String[] inductorLayoutSpinnerItems = new String[]{"2 " + getString(R.string.string_Capacitors), "3 " + getString(R.string.string_Capacitors), "4 " + getString(R.string.string_Capacitors), "5 " + getString(R.string.string_Capacitors)};
        spinnerInputSelector = spinnerlayout.findViewById(R.id.spinner_calc_inputs_type_b);
        ArrayAdapter inductorLayoutSpinneradapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, inductorLayoutSpinnerItems);
        inductorLayoutSpinneradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerInputSelector.setAdapter(inductorLayoutSpinneradapter);

        // One capacitance-unit adapter serves all five input spinners and the result spinner. Each
        // input spinner's position is turned into a scale factor by SolverMaths.getNotationFactor,
        // so different units per row are scaled before being combined.
        ArrayAdapter<CharSequence> capacitanceUnitsAdapter = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_capacitance, android.R.layout.simple_spinner_item);
        capacitanceUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_inputs = new Spinner[5];
        spinner_inputs[0] = inputs_capacitor_1.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[1] = inputs_capacitor_2.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[2] = inputs_capacitor_3.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[3] = inputs_capacitor_4.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[4] = inputs_capacitor_5.findViewById(R.id.spinner_calc_inputs_type_a);

        spinner_inputs[0].setAdapter(capacitanceUnitsAdapter);
        spinner_inputs[1].setAdapter(capacitanceUnitsAdapter);
        spinner_inputs[2].setAdapter(capacitanceUnitsAdapter);
        spinner_inputs[3].setAdapter(capacitanceUnitsAdapter);
        spinner_inputs[4].setAdapter(capacitanceUnitsAdapter);

        // Every input unit spinner starts at position 4.
        spinner_inputs[0].setSelection(4);
        spinner_inputs[1].setSelection(4);
        spinner_inputs[2].setSelection(4);
        spinner_inputs[3].setSelection(4);
        spinner_inputs[4].setSelection(4);

        editText_inputs = new TextInputEditText[5];
        editText_inputs[0] = inputs_capacitor_1.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[1] = inputs_capacitor_2.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[2] = inputs_capacitor_3.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[3] = inputs_capacitor_4.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[4] = inputs_capacitor_5.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[0].setInputType(8194);
        editText_inputs[1].setInputType(8194);
        editText_inputs[2].setInputType(8194);
        editText_inputs[3].setInputType(8194);
        editText_inputs[4].setInputType(8194);

        // Hints C1 to C5 match the labels used for the inputs in the share text.
        textInputLayout_inputs = new TextInputLayout[5];
        textInputLayout_inputs[0] = inputs_capacitor_1.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[1] = inputs_capacitor_2.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[2] = inputs_capacitor_3.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[3] = inputs_capacitor_4.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[4] = inputs_capacitor_5.findViewById(R.id.textInputLayout_calc_inputs_type_a);

        textInputLayout_inputs[0].setHint(getString(R.string.string_Capacitance) + " (C1)");
        textInputLayout_inputs[1].setHint(getString(R.string.string_Capacitance) + " (C2)");
        textInputLayout_inputs[2].setHint(getString(R.string.string_Capacitance) + " (C3)");
        textInputLayout_inputs[3].setHint(getString(R.string.string_Capacitance) + " (C4)");
        textInputLayout_inputs[4].setHint(getString(R.string.string_Capacitance) + " (C5)");

        textView_inputs_sub = new TextView[1];
        textView_inputs_sub[0] = spinnerlayout.findViewById(R.id.textView_calc_inputs_type_b);
        // Html.fromHtml is used so the label string can carry simple markup.
        textView_inputs_sub[0].setText(Html.fromHtml(getString(R.string.string_Quantity)));

        // Results Layout Handling
        lyt_results_frag_calculator.removeAllViews();
        View capacitor_results_layout = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        lyt_results_frag_calculator.addView(capacitor_results_layout);

        textView_results_sub = new TextView[1];
        textView_results_sub[0] = capacitor_results_layout.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Capacitance) + " (C)"));

        textView_results_value = new TextView[1];
        textView_results_value[0] = capacitor_results_layout.findViewById(R.id.textView_value_calc_results_type_a);

        // The result unit spinner starts at position 2, the same position clearResults restores
        // for this screen.
        spinner_results = new Spinner[1];
        spinner_results[0] = capacitor_results_layout.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[0].setAdapter(capacitanceUnitsAdapter);
        spinner_results[0].setSelection(2);

        // CLICK Listener
        spinnerInputSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                switch (index) {
                    case 1:
                        inputs_capacitor_3.setVisibility(View.VISIBLE);
                        inputs_capacitor_4.setVisibility(View.GONE);
                        inputs_capacitor_5.setVisibility(View.GONE);
                        break;
                    case 2:
                        inputs_capacitor_3.setVisibility(View.VISIBLE);
                        inputs_capacitor_4.setVisibility(View.VISIBLE);
                        inputs_capacitor_5.setVisibility(View.GONE);
                        break;
                    case 3:
                        inputs_capacitor_3.setVisibility(View.VISIBLE);
                        inputs_capacitor_4.setVisibility(View.VISIBLE);
                        inputs_capacitor_5.setVisibility(View.VISIBLE);
                        break;
                    default:
                        inputs_capacitor_3.setVisibility(View.GONE);
                        inputs_capacitor_4.setVisibility(View.GONE);
                        inputs_capacitor_5.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // When the user picks another result unit, the stored double_results[0] is handed back to
        // bestUnitSelection with mode 1 instead of the mode 0 used after a calculation.
        // shareResult is not rebuilt here, so shared text keeps the unit shown at calculation
        // time.
        spinner_results[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                SolverMaths.bestUnitSelection(1, double_results[0], spinner_results[0], textView_results_value[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }
    /**
     * Parses all five fields, each scaled by its own unit spinner's factor, then uses just the
     * first p + 2 values, where p is the quantity selector position. Any zero among the used
     * values counts as missing input: results are cleared and an error snackbar is shown.
     */
    private void calculateSeriesParallel(Activity activity, int selection) {

        double_inputs[0] = HelperSolver.initiateDouble(editText_inputs[0], SolverMaths.getNotationFactor(spinner_inputs[0].getSelectedItemPosition()));
        double_inputs[1] = HelperSolver.initiateDouble(editText_inputs[1], SolverMaths.getNotationFactor(spinner_inputs[1].getSelectedItemPosition()));
        double_inputs[2] = HelperSolver.initiateDouble(editText_inputs[2], SolverMaths.getNotationFactor(spinner_inputs[2].getSelectedItemPosition()));
        double_inputs[3] = HelperSolver.initiateDouble(editText_inputs[3], SolverMaths.getNotationFactor(spinner_inputs[3].getSelectedItemPosition()));
        double_inputs[4] = HelperSolver.initiateDouble(editText_inputs[4], SolverMaths.getNotationFactor(spinner_inputs[4].getSelectedItemPosition()));

        // The non-zero check runs before the formulas because a zero in the series reciprocal
        // would make 1.0 / 0.0 evaluate to Infinity rather than fail.
        switch (spinnerInputSelector.getSelectedItemPosition()) {
            case 0:
                if (double_inputs[0] != 0.0 && double_inputs[1] != 0.0) {
                    switch (selection) {
                        case 0:
                            // Series combines reciprocals and parallel adds directly: two 10-unit
                            // capacitors give 1 / (0.1 + 0.1) = 5 in series and 20 in parallel.
                            double_results[0] = (1.0 / ((1.0 / (double_inputs[0])) + (1.0 / (double_inputs[1]))));
                            break;
                        case 1:
                            double_results[0] = (double_inputs[0] + double_inputs[1]);
                            break;
                    }
                    displayResultsSeriesParallel(activity, double_results[0], selection);
                } else {
                    clearResults();
                    Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
                    ViewUI.hideKeyboard(activity);
                }
                break;
            case 1:
                if (double_inputs[0] != 0.0 && double_inputs[1] != 0.0 && double_inputs[2] != 0.0) {
                    switch (selection) {
                        case 0:
                            // Three capacitors of 30 each give 1 / (3 / 30) = 10 in series and 90
                            // in parallel.
                            double_results[0] = (1.0 / ((1.0 / (double_inputs[0])) + (1.0 / (double_inputs[1])) + (1.0 / (double_inputs[2]))));
                            break;
                        case 1:
                            double_results[0] = (double_inputs[0] + double_inputs[1] + double_inputs[2]);
                            break;
                    }
                    displayResultsSeriesParallel(activity, double_results[0], selection);
                } else {
                    clearResults();
                    Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
                    ViewUI.hideKeyboard(activity);
                }
                break;
            case 2:
                if (double_inputs[0] != 0.0 && double_inputs[1] != 0.0 && double_inputs[2] != 0.0 && double_inputs[3] != 0.0) {
                    switch (selection) {
                        case 0:
                            double_results[0] = (1.0 / ((1.0 / (double_inputs[0])) + (1.0 / (double_inputs[1])) + (1.0 / (double_inputs[2])) + (1.0 / (double_inputs[3]))));
                            break;
                        case 1:
                            double_results[0] = (double_inputs[0] + double_inputs[1] + double_inputs[2] + double_inputs[3]);
                            break;
                    }
                    displayResultsSeriesParallel(activity, double_results[0], selection);
                } else {
                    clearResults();
                    Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
                    ViewUI.hideKeyboard(activity);
                }
                break;
            case 3:
                if (double_inputs[0] != 0.0 && double_inputs[1] != 0.0 && double_inputs[2] != 0.0 && double_inputs[3] != 0.0 && double_inputs[4] != 0.0) {
                    switch (selection) {
                        case 0:
                            double_results[0] = (1.0 / ((1.0 / (double_inputs[0])) + (1.0 / (double_inputs[1])) + (1.0 / (double_inputs[2])) + (1.0 / (double_inputs[3])) + (1.0 / (double_inputs[4]))));
                            break;
                        case 1:
                            double_results[0] = (double_inputs[0] + double_inputs[1] + double_inputs[2] + double_inputs[3] + double_inputs[4]);
                            break;
                    }
                    displayResultsSeriesParallel(activity, double_results[0], selection);
                } else {
                    clearResults();
                    Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
                    ViewUI.hideKeyboard(activity);
                }
                break;
        }

    }
    /**
     * Passes the value, the result spinner and the value view to bestUnitSelection with mode 0,
     * the same helper the spinner listener calls with mode 1, then hides the keyboard, scrolls to
     * the result and rebuilds the share text.
     */
    private void displayResultsSeriesParallel(Activity activity, Double results, int selection) {

        SolverMaths.bestUnitSelection(0, results, spinner_results[0], textView_results_value[0]);

        ViewUI.hideKeyboard(activity);
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);
        shareResultsSeriesParallel(selection);
    }
    /**
     * Header names Series or Parallel by selection; C1 and C2 are always listed, and C3 to C5 are
     * added according to the quantity selector position, matching the rows the calculation used.
     */
    private void shareResultsSeriesParallel(int selection) {

        shareResult = getString(R.string.string_Capacitors);

        switch (selection) {
            case 0:
                shareResult += ("\n" + getString(R.string.string_Series) + "\n");
                break;
            case 1:
                shareResult += ("\n" + getString(R.string.string_Parallel) + "\n");
                break;
        }

        shareResult += ("\n" + getString(R.string.string_Inputs));
        shareResult += ("\nC1 : ");
        shareResult += (editText_inputs[0].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString());
        shareResult += ("\nC2 : ");
        shareResult += (editText_inputs[1].getText().toString() + " " + spinner_inputs[1].getSelectedItem().toString());

        switch (spinnerInputSelector.getSelectedItemPosition()) {
            case 1:
                shareResult += ("\nC3 : ");
                shareResult += (editText_inputs[2].getText().toString() + " " + spinner_inputs[2].getSelectedItem().toString());
                break;
            case 2:
                shareResult += ("\nC3 : ");
                shareResult += (editText_inputs[2].getText().toString() + " " + spinner_inputs[2].getSelectedItem().toString());
                shareResult += ("\nC4 : ");
                shareResult += (editText_inputs[3].getText().toString() + " " + spinner_inputs[3].getSelectedItem().toString());
                break;
            case 3:
                shareResult += ("\nC3 : ");
                shareResult += (editText_inputs[2].getText().toString() + " " + spinner_inputs[2].getSelectedItem().toString());
                shareResult += ("\nC4 : ");
                shareResult += (editText_inputs[3].getText().toString() + " " + spinner_inputs[3].getSelectedItem().toString());
                shareResult += ("\nC5 : ");
                shareResult += (editText_inputs[4].getText().toString() + " " + spinner_inputs[4].getSelectedItem().toString());
                break;
        }

        shareResult += ("\n\n" + getString(R.string.string_Results));
        // The result line combines the displayed value text with the result spinner's selected
        // unit as they stand when the text is built.
        shareResult += ("\n" + getString(R.string.string_Capacitance) + " " + textView_results_value[0].getText().toString() + " " + spinner_results[0].getSelectedItem().toString());

    }

    // ===========================================================================
    // CAPACITOR REACTANCE

    private void InitiateReactance(Activity activity) {
        // Sets up the reactance screen: a capacitance row and a frequency row feed a single Xc
        // result row.
        TAG_CALC = "Reactance";

        // CALC INPUTS
        double_inputs = new Double[2];
        double_inputs[0] = 0.0;
        double_inputs[1] = 0.0;

        // CALC RESULTS
        double_results = new Double[1];
        double_results[0] = 0.0;

        textViewTitle.setText(getString(R.string.string_Reactance));
        textViewDescription.setText(getString(R.string.instructions_CapacitorsReactance));
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_capacitor);

        // INPUT Layout Handling
        lyt_inputs_frag_calculator.removeAllViews();
        View input_capacitance = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        View input_frequency = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        lyt_inputs_frag_calculator.addView(input_capacitance);
        lyt_inputs_frag_calculator.addView(input_frequency);

        //CHECKBOX
        input_capacitance.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        input_capacitance.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        input_capacitance.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        input_frequency.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        input_frequency.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        input_frequency.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        // Three adapters: capacitance units for the C input, frequency units for the f input and
        // resistance units for the Xc result.
        ArrayAdapter<CharSequence> capacitanceUnitsAdapter = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_capacitance, android.R.layout.simple_spinner_item);
        capacitanceUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<CharSequence> reactanceUnitsAdapter = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_resistance, android.R.layout.simple_spinner_item);
        reactanceUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<CharSequence> frequencyAdapter = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_frequency, android.R.layout.simple_spinner_item);
        frequencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_inputs = new Spinner[2];
        spinner_inputs[0] = input_capacitance.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[1] = input_frequency.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[0].setAdapter(capacitanceUnitsAdapter);
        spinner_inputs[1].setAdapter(frequencyAdapter);
        // Initial unit positions 4 for capacitance and 2 for frequency, the same positions
        // clearInputs restores for this screen.
        spinner_inputs[0].setSelection(4);
        spinner_inputs[1].setSelection(2);

        editText_inputs = new TextInputEditText[2];
        editText_inputs[0] = input_capacitance.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[1] = input_frequency.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[0].setInputType(8194);
        editText_inputs[1].setInputType(8194);

        textInputLayout_inputs = new TextInputLayout[2];
        textInputLayout_inputs[0] = input_capacitance.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[1] = input_frequency.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        // Html.fromHtml lets the hint carry markup along with the symbol text.
        textInputLayout_inputs[0].setHint(Html.fromHtml(getString(R.string.string_Capacitance) + " (C)"));
        textInputLayout_inputs[1].setHint(Html.fromHtml(getString(R.string.string_Frequency) + " (ƒ)"));

        // Results Layout Handling
        lyt_results_frag_calculator.removeAllViews();
        View capacitor_reactance_layout = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        lyt_results_frag_calculator.addView(capacitor_reactance_layout);

        textView_results_sub = new TextView[1];
        textView_results_sub[0] = capacitor_reactance_layout.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Xc)));

        textView_results_value = new TextView[1];
        textView_results_value[0] = capacitor_reactance_layout.findViewById(R.id.textView_value_calc_results_type_a);

        spinner_results = new Spinner[1];
        spinner_results[0] = capacitor_reactance_layout.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[0].setAdapter(reactanceUnitsAdapter);
        // The Xc unit spinner starts at position 4.
        spinner_results[0].setSelection(4);

        // CLICK Listeners
        spinner_results[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                SolverMaths.bestUnitSelection(1, double_results[0], spinner_results[0], textView_results_value[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }
    /**
     * Parses capacitance and frequency, each scaled by its unit factor, and passes them with 2 to
     * ReactanceCalc once both are non-zero. The error path shows a snackbar and hides the keyboard
     * without touching the result views or shareResult.
     */
    private void calculateReactance(Activity activity) {

        // GET and CALC VALUES
        double_inputs[0] = HelperSolver.initiateDouble(editText_inputs[0], SolverMaths.getNotationFactor(spinner_inputs[0].getSelectedItemPosition()));
        double_inputs[1] = HelperSolver.initiateDouble(editText_inputs[1], SolverMaths.getNotationFactor(spinner_inputs[1].getSelectedItemPosition()));

        // The Double is unboxed and compared with the int 0 after widening, which behaves the same
        // as comparing with 0.0.
        if (double_inputs[0] != 0.0 && double_inputs[1] != 0) {
            double_results[0] = SolverInductorsCapacitors.ReactanceCalc(2, double_inputs[0], double_inputs[1]);
            displayResultsReactance(activity);
        } else {
            Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
            ViewUI.hideKeyboard(activity);
        }
    }
    /**
     * Renders Xc through bestUnitSelection with mode 0, then hides the keyboard, scrolls to the
     * result and rebuilds the share text from the displayed value.
     */
    private void displayResultsReactance(Activity activity) {

        SolverMaths.bestUnitSelection(0, double_results[0], spinner_results[0], textView_results_value[0]);

        ViewUI.hideKeyboard(activity);
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);
        shareResultsReactance();
    }
    /**
     * Share text lists both inputs with their units, then Xc with the unit selected on the result
     * spinner.
     */
    private void shareResultsReactance() {

        shareResult = getString(R.string.string_Capacitors);
        shareResult += ("\n" + getString(R.string.string_Reactance) + "\n");

        shareResult += ("\n" + getString(R.string.string_Inputs));
        shareResult += ("\n" + getString(R.string.string_Capacitance) + " : ");
        shareResult += (editText_inputs[0].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString());
        shareResult += ("\n" + getString(R.string.string_Frequency) + " : ");
        shareResult += (editText_inputs[1].getText().toString() + " " + spinner_inputs[1].getSelectedItem().toString());

        shareResult += ("\n\n" + getString(R.string.string_Results));
        shareResult += ("\n" + getString(R.string.string_Xc) + " " + textView_results_value[0].getText().toString() + " " + spinner_results[0].getSelectedItem().toString());

    }

    // ===========================================================================
    // CAPACITOR RESONANCE

    private void InitiateResonance(Activity activity) {
        TAG_CALC = "Resonance";
        numberOfCheckboxesChecked = 0;      // First user has to choose an input parameter

        // Three inputs in fixed order: 0 frequency, 1 inductance, 2 capacitance;
        // calculateResonance uses the same indices as the solve selector.
        double_inputs = new Double[3];
        double_inputs[0] = 0.0;
        double_inputs[1] = 0.0;
        double_inputs[2] = 0.0;

        // Five results in order frequency, inductance, capacitance, XL and XC, matching the result
        // rows built below.
        double_results = new Double[5];
        double_results[0] = 0.0;
        double_results[1] = 0.0;
        double_results[2] = 0.0;
        double_results[3] = 0.0;
        double_results[4] = 0.0;

        textViewTitle.setText(getString(R.string.string_Resonance));
        textViewDescription.setText(getString(R.string.instructions_Resonance));
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_capacitor);

        // INPUT Layout Handling
        lyt_inputs_frag_calculator.removeAllViews();
        View input_param_1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        View input_param_2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        View input_param_3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        lyt_inputs_frag_calculator.addView(input_param_1);
        lyt_inputs_frag_calculator.addView(input_param_2);
        lyt_inputs_frag_calculator.addView(input_param_3);

        // Unlike the other screens, the checkboxes stay visible here because checking one marks
        // the parameter to solve for.
        input_param_1.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        input_param_1.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        input_param_2.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        input_param_2.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        input_param_3.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        input_param_3.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        // Four adapters: frequency, inductance and capacitance units are reused for the matching
        // input and result rows, and resistance units serve both the XL and XC results.
        ArrayAdapter<CharSequence> freqAdapter = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_frequency, android.R.layout.simple_spinner_item);
        freqAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<CharSequence> inductanceAdapter = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_inductance, android.R.layout.simple_spinner_item);
        inductanceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<CharSequence> capacitanceUnitsAdapter = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_capacitance, android.R.layout.simple_spinner_item);
        capacitanceUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<CharSequence> reactanceUnitsAdapter = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_resistance, android.R.layout.simple_spinner_item);
        reactanceUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_inputs = new Spinner[3];
        spinner_inputs[0] = input_param_1.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[1] = input_param_2.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[2] = input_param_3.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[0].setAdapter(freqAdapter);
        spinner_inputs[1].setAdapter(inductanceAdapter);
        spinner_inputs[2].setAdapter(capacitanceUnitsAdapter);
        spinner_inputs[0].setSelection(2);
        spinner_inputs[1].setSelection(4);
        spinner_inputs[2].setSelection(4);

        // The spinner wrappers are passed to HelperSolver together with the edit text, text layout
        // and spinner, so the helper can switch a whole row at once.
        lyt_spinner_inputs = new LinearLayout[3];
        lyt_spinner_inputs[0] = input_param_1.findViewById(R.id.lyt_spinner_calc_inputs_type_a);
        lyt_spinner_inputs[1] = input_param_2.findViewById(R.id.lyt_spinner_calc_inputs_type_a);
        lyt_spinner_inputs[2] = input_param_3.findViewById(R.id.lyt_spinner_calc_inputs_type_a);

        checkBox_inputs = new CheckBox[3];
        checkBox_inputs[0] = input_param_1.findViewById(R.id.checkBox_sub_calc_inputs_type_a);
        checkBox_inputs[1] = input_param_2.findViewById(R.id.checkBox_sub_calc_inputs_type_a);
        checkBox_inputs[2] = input_param_3.findViewById(R.id.checkBox_sub_calc_inputs_type_a);

        editText_inputs = new TextInputEditText[3];
        editText_inputs[0] = input_param_1.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[1] = input_param_2.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[2] = input_param_3.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[0].setInputType(8194);
        editText_inputs[1].setInputType(8194);
        editText_inputs[2].setInputType(8194);

        textInputLayout_inputs = new TextInputLayout[3];
        textInputLayout_inputs[0] = input_param_1.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[1] = input_param_2.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[2] = input_param_3.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[0].setHint(Html.fromHtml(getString(R.string.string_Frequency) + " (ƒ)"));
        textInputLayout_inputs[1].setHint(Html.fromHtml(getString(R.string.string_Inductance) + " (L)"));
        textInputLayout_inputs[2].setHint(Html.fromHtml(getString(R.string.string_Capacitance) + " (C)"));

        // All three rows start enabled because no checkbox is checked yet.
        HelperSolver.setInputResources(getActivity(), "ENABLE", editText_inputs[0], textInputLayout_inputs[0], spinner_inputs[0], lyt_spinner_inputs[0]);
        HelperSolver.setInputResources(getActivity(), "ENABLE", editText_inputs[1], textInputLayout_inputs[1], spinner_inputs[1], lyt_spinner_inputs[1]);
        HelperSolver.setInputResources(getActivity(), "ENABLE", editText_inputs[2], textInputLayout_inputs[2], spinner_inputs[2], lyt_spinner_inputs[2]);

        // Results Layout Handling
        lyt_results_frag_calculator.removeAllViews();
        View resonance_result_frequency = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        View resonance_result_inductor = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        View resonance_result_capacitor = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        View resonance_result_xl = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        View resonance_result_xc = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);

        lyt_results_frag_calculator.addView(resonance_result_frequency);
        lyt_results_frag_calculator.addView(resonance_result_inductor);
        lyt_results_frag_calculator.addView(resonance_result_capacitor);
        lyt_results_frag_calculator.addView(resonance_result_xl);
        lyt_results_frag_calculator.addView(resonance_result_xc);

        textView_results_sub = new TextView[5];
        textView_results_sub[0] = resonance_result_frequency.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = resonance_result_inductor.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[2] = resonance_result_capacitor.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[3] = resonance_result_xl.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[4] = resonance_result_xc.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Frequency) + " (ƒ)"));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_Inductance) + " (L)"));
        textView_results_sub[2].setText(Html.fromHtml(getString(R.string.string_Capacitance) + " (C)"));
        textView_results_sub[3].setText(Html.fromHtml(getString(R.string.string_Xl)));
        textView_results_sub[4].setText(Html.fromHtml(getString(R.string.string_Xc)));

        textView_results_value = new TextView[5];
        textView_results_value[0] = resonance_result_frequency.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = resonance_result_inductor.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[2] = resonance_result_capacitor.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[3] = resonance_result_xl.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[4] = resonance_result_xc.findViewById(R.id.textView_value_calc_results_type_a);

        spinner_results = new Spinner[5];
        spinner_results[0] = resonance_result_frequency.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[1] = resonance_result_inductor.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[2] = resonance_result_capacitor.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[3] = resonance_result_xl.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[4] = resonance_result_xc.findViewById(R.id.spinner_value_calc_results_type_a);

        // Spinner, value view and double_results index line up: 0 frequency, 1 inductance, 2
        // capacitance, 3 XL, 4 XC.
        spinner_results[0].setAdapter(freqAdapter);
        spinner_results[1].setAdapter(inductanceAdapter);
        spinner_results[2].setAdapter(capacitanceUnitsAdapter);
        spinner_results[3].setAdapter(reactanceUnitsAdapter);
        spinner_results[4].setAdapter(reactanceUnitsAdapter);
        spinner_results[0].setSelection(2);
        spinner_results[1].setSelection(4);
        spinner_results[2].setSelection(4);
        spinner_results[3].setSelection(2);
        spinner_results[4].setSelection(2);

        // CLICK Listeners
        spinner_results[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                SolverMaths.bestUnitSelection(1, double_results[0], spinner_results[0], textView_results_value[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinner_results[1].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                SolverMaths.bestUnitSelection(1, double_results[1], spinner_results[1], textView_results_value[1]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinner_results[2].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                SolverMaths.bestUnitSelection(1, double_results[2], spinner_results[2], textView_results_value[2]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinner_results[3].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                SolverMaths.bestUnitSelection(1, double_results[3], spinner_results[3], textView_results_value[3]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinner_results[4].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                SolverMaths.bestUnitSelection(1, double_results[4], spinner_results[4], textView_results_value[4]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Each checkbox passes its own index (0, 1 or 2), the new checked state, "DISABLE", 1, the
        // current count and all row arrays to checkBoxSelection, and stores the count it returns.
        // calculateResonance trusts this stored count, so every change to the boxes has to go
        // through these listeners.
        checkBox_inputs[0].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                numberOfCheckboxesChecked = HelperSolver.checkBoxSelection(getActivity(), b, 0, "DISABLE", 1, numberOfCheckboxesChecked, checkBox_inputs, editText_inputs, textInputLayout_inputs, spinner_inputs, lyt_spinner_inputs);
            }
        });
        checkBox_inputs[1].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                numberOfCheckboxesChecked = HelperSolver.checkBoxSelection(getActivity(), b, 1, "DISABLE", 1, numberOfCheckboxesChecked, checkBox_inputs, editText_inputs, textInputLayout_inputs, spinner_inputs, lyt_spinner_inputs);
            }
        });
        checkBox_inputs[2].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                numberOfCheckboxesChecked = HelperSolver.checkBoxSelection(getActivity(), b, 2, "DISABLE", 1, numberOfCheckboxesChecked, checkBox_inputs, editText_inputs, textInputLayout_inputs, spinner_inputs, lyt_spinner_inputs);
            }
        });
    }
    /**
     * Parses the three fields with their unit factors, requires exactly one checked box, takes its
     * index as the parameter to solve, and requires the two unchecked fields to be non-zero; the
     * checked field's own value is not validated. For example, with box 0 checked and inductance
     * and capacitance filled in, selector becomes 0 and ResonanceCalc(0, double_inputs) runs.
     */
    private void calculateResonance(Activity activity) {

        selector = 99;      // SOLVER SELECTOR

        // Get + Calc Values
        double_inputs[0] = HelperSolver.initiateDouble(editText_inputs[0], SolverMaths.getNotationFactor(spinner_inputs[0].getSelectedItemPosition()));
        double_inputs[1] = HelperSolver.initiateDouble(editText_inputs[1], SolverMaths.getNotationFactor(spinner_inputs[1].getSelectedItemPosition()));
        double_inputs[2] = HelperSolver.initiateDouble(editText_inputs[2], SolverMaths.getNotationFactor(spinner_inputs[2].getSelectedItemPosition()));

        if (numberOfCheckboxesChecked == 1) {
            // The scan stops at the first unchecked field holding zero, clearing results and
            // returning before ResonanceCalc is reached.
            for (int i = 0; i < checkBox_inputs.length; i++) {
                if (checkBox_inputs[i].isChecked()) {
                    selector = i;       // parameter i is the one to solve for
                } else {
                    if (double_inputs[i] == 0) {
                        Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
                        ViewUI.hideKeyboard(activity);
                        clearResults();
                        return;
                    }
                }
            }
            // The returned array replaces double_results, and displayResultsResonance reads
            // indices 0 to 4 from it, so it needs five entries.
            double_results = SolverInductorsCapacitors.ResonanceCalc(selector, double_inputs);
            displayResultsResonance(activity, selector);
        } else {
            // Reached when no box or more than one box is checked.
            Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_select_1_parameter_solve), Snackbar.LENGTH_LONG).show();
            ViewUI.hideKeyboard(activity);
            clearResults();
        }
    }
    /**
     * Renders all five results through bestUnitSelection with mode 0, then hides the keyboard,
     * scrolls to the results and builds the share text for the solved parameter.
     */
    private void displayResultsResonance(Activity activity, int selector) {

        SolverMaths.bestUnitSelection(0, double_results[0], spinner_results[0], textView_results_value[0]);
        SolverMaths.bestUnitSelection(0, double_results[1], spinner_results[1], textView_results_value[1]);
        SolverMaths.bestUnitSelection(0, double_results[2], spinner_results[2], textView_results_value[2]);
        SolverMaths.bestUnitSelection(0, double_results[3], spinner_results[3], textView_results_value[3]);
        SolverMaths.bestUnitSelection(0, double_results[4], spinner_results[4], textView_results_value[4]);

        ViewUI.hideKeyboard(activity);
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);
        shareResultsResonance(selector);
    }
    /**
     * The inputs section lists the two given parameters alone: selector 0 lists inductance and
     * capacitance, 1 frequency and capacitance, 2 frequency and inductance. The results section
     * lists all five with their selected units.
     */
    private void shareResultsResonance(int selector) {

        shareResult = getString(R.string.string_Capacitors);
        shareResult += ("\n" + getString(R.string.string_Resonance) + "\n");

        shareResult += ("\n" + getString(R.string.string_Inputs));

        switch (selector) {
            case 0:
                shareResult += ("\n" + getString(R.string.string_Inductance) + " " + editText_inputs[1].getText().toString() + " " + spinner_inputs[1].getSelectedItem().toString());
                shareResult += ("\n" + getString(R.string.string_Capacitance) + " " + editText_inputs[2].getText().toString() + " " + spinner_inputs[2].getSelectedItem().toString());
                break;
            case 1:
                shareResult += ("\n" + getString(R.string.string_Frequency) + " " + editText_inputs[0].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString());
                shareResult += ("\n" + getString(R.string.string_Capacitance) + " " + editText_inputs[2].getText().toString() + " " + spinner_inputs[2].getSelectedItem().toString());
                break;
            case 2:
                shareResult += ("\n" + getString(R.string.string_Frequency) + " " + editText_inputs[0].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString());
                shareResult += ("\n" + getString(R.string.string_Inductance) + " " + editText_inputs[1].getText().toString() + " " + spinner_inputs[1].getSelectedItem().toString());
                break;
        }

        shareResult += ("\n\n" + getString(R.string.string_Results));
        shareResult += ("\n" + getString(R.string.string_Frequency) + " : " + textView_results_value[0].getText().toString() + " " + spinner_results[0].getSelectedItem().toString());
        shareResult += ("\n" + getString(R.string.string_Inductance) + " : " + textView_results_value[1].getText().toString() + " " + spinner_results[1].getSelectedItem().toString());
        shareResult += ("\n" + getString(R.string.string_Capacitance) + " : " + textView_results_value[2].getText().toString() + " " + spinner_results[2].getSelectedItem().toString());
        shareResult += ("\n" + getString(R.string.string_Xl) + " : " + textView_results_value[3].getText().toString() + " " + spinner_results[3].getSelectedItem().toString());
        shareResult += ("\n" + getString(R.string.string_Xc) + " : " + textView_results_value[4].getText().toString() + " " + spinner_results[4].getSelectedItem().toString());

    }

    // ===========================================================================
    // CLEAR INPUTS / RESULTS

    private void clearInputs() {
        // Resets the fields of the active sub-calculator and zeroes double_inputs; an empty
        // TAG_CALC matches no branch and changes nothing. For standard values the image-button
        // type is not reset, so the rows enabled by the last button stay enabled and the tolerance
        // spinner returns to "-".
        switch (TAG_CALC) {
            case "StandardValues":
                HelperSolver.clearInputs(double_inputs);
                editText_inputs[0].setText("");
                editText_inputs[1].setText("");
                editText_inputs[2].setText("");
                editText_inputs[3].setText("");
                spinner_inputs[0].setSelection(0);
                break;
            // Series and parallel share one branch; the quantity selector is not reset, so the
            // number of visible rows stays as chosen.
            case "Series":
            case "Parallel":
                HelperSolver.clearInputs(double_inputs);
                HelperSolver.clearInputs(editText_inputs);
                HelperSolver.clearInputs(spinner_inputs, 2);
                break;
            // Reactance resets each row with its own unit position, 4 for capacitance and 2 for
            // frequency, matching InitiateReactance.
            case "Reactance":
                HelperSolver.clearInputs(double_inputs);
                HelperSolver.clearInputs(editText_inputs[0], spinner_inputs[0], 4);
                HelperSolver.clearInputs(editText_inputs[1], spinner_inputs[1], 2);
                break;
            // The checkboxes are not touched here, so numberOfCheckboxesChecked stays in step with
            // the boxes after a reset.
            case "Resonance":
                HelperSolver.clearInputs(double_inputs);
                HelperSolver.clearInputs(editText_inputs, spinner_inputs, 2);
                break;
        }
    }

    /**
     * shareResult is emptied first, so it is cleared even when TAG_CALC matches no branch.
     */
    private void clearResults() {
        shareResult = "";
        switch (TAG_CALC) {
            case "StandardValues":
                HelperSolver.clearResults(double_results);
                HelperSolver.clearResults(textView_results_value, "");
                break;
            case "Series":
            case "Parallel":
                // The result spinner returns to position 2, the position InitiateSeriesParallel
                // gives it.
                HelperSolver.clearResults(double_results);
                HelperSolver.clearResults(textView_results_value, "");
                spinner_results[0].setSelection(2);
                break;
            case "Reactance":
            case "Resonance":
                // For reactance and resonance the helper resets the result spinners to position 2,
                // clears the value views and returns the array that becomes double_results, which
                // the spinner listeners then read.
                double_results = HelperSolver.clearResults(spinner_results, 2, textView_results_value);
                double_results = HelperSolver.clearResults(spinner_results, 2, textView_results_value);
                break;
        }
    }

    //==============================================================================
    public void onButtonPressed(Uri uri) {
        // The Uri is forwarded only while the fragment is attached, because mListener is null
        // before onAttach and after onDetach.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host has to implement fragment_menu_tools.OnFragmentInteractionListener; otherwise
        // attaching fails with a RuntimeException naming the context.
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
        // Dropping the reference keeps the fragment from holding the detached activity.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Runs on every resume, including the return from the theory page through the back stack, so
     * inputs and results are wiped each time. It relies on onCreateView having already run an
     * Initiate method, since the clear methods index the arrays that method allocated.
     */
    @Override
    public void onResume() {
        super.onResume();
        clearInputs();
        clearResults();
    }
}
