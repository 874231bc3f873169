/*
 * Builds an inductor calculator screen that hosts six sub-calculators in one inflated layout:
 * colour bands, three-character value codes, series, parallel, reactance, and resonance from
 * frequency, inductance and capacitance. The string passed to newInstance picks the first
 * sub-calculator, and the toolbar popup menu can switch to another later. Each Initiate method
 * rebuilds the input and result views in place, resizes the shared arrays and sets TAG_CALC.
 * Calculate, Reset and onResume all dispatch on TAG_CALC, so the arrays they touch must be the
 * ones the matching Initiate method created. A calculate method reads and validates inputs, fills
 * double_results, shows them, and rebuilds shareResult for the Share button.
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
import com.jallezo.herbert.helper.HelperSolver;
import com.jallezo.herbert.layouts.LayoutWebViewIntNav;
import com.jallezo.herbert.solver.SolverInductorsCapacitors;
import com.jallezo.herbert.solver.SolverMaths;
import com.jallezo.herbert.utils.ViewUI;

/**
 * Lifecycle order matters here. newInstance stores the mode, onCreate reads it, onCreateView
 * builds the views and runs one Initiate method, and onResume then clears that mode's inputs and
 * results. onResume relies on the arrays that onCreateView already allocated.
 */
public class fragment_calc_inductors extends Fragment {
    /**
     * Bundle key under which newInstance stores the sub-calculator name and onCreate reads it
     * back.
     */
    private static final String ARG_PARAM1_TYPE = "param1_type";

    /**
     * Starting sub-calculator name. onCreateView matches it against "ColorCode", "StandardValues",
     * "Series", "Parallel", "Reactance" and "Resonance". Any other value runs no Initiate method,
     * so TAG_CALC stays empty and Calculate, Reset and the clear methods do nothing.
     */
    private String mParam1_type;
    /**
     * Host activity cast to the listener type in onAttach and set back to null in onDetach. Only
     * onButtonPressed reads it.
     */
    private fragment_menu_tools.OnFragmentInteractionListener mListener;
    /**
     * No-argument constructor, which Android needs to recreate the fragment. The mode therefore
     * has to travel through the arguments bundle that newInstance fills, not through constructor
     * parameters.
     */
    public fragment_calc_inductors() {
    }
    /**
     * Factory that puts the sub-calculator name into the argument bundle. The bundle outlives
     * fragment recreation, so onCreate can always read the mode back from it.
     */
    public static fragment_calc_inductors newInstance(String param1Type) {
        fragment_calc_inductors fragment = new fragment_calc_inductors();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_TYPE, param1Type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when the fragment is built with the bare constructor.
        // mParam1_type then stays null.
        if (getArguments() != null) {
            mParam1_type = getArguments().getString(ARG_PARAM1_TYPE);
        }
    }

    /**
     * These fields carry the same names as their classes. Java resolves a simple name to a
     * variable before a type, so every call written like HelperSolver.x(...) in this class goes
     * through these instances.
     */
    private final HelperLanguage HelperLanguage = new HelperLanguage();
    private final HelperSolver HelperSolver = new HelperSolver();
    private final SolverMaths SolverMaths = new SolverMaths();
    private final SolverInductorsCapacitors SolverInductorsCapacitors = new SolverInductorsCapacitors();
    /**
     * Name of the active sub-calculator. Each Initiate method sets it, and the Calculate button,
     * clearInputs and clearResults switch on it. It starts empty, and no case matches an empty
     * string.
     */
    private String TAG_CALC = "";

    //region Global Variables
    private int[] input_item_selection;
    /**
     * For the colour-code mode, input_item_selection holds the menu item id picked for each of the
     * four bands. For the standard-values mode it holds the three spinner positions.
     * boolean_inputs_selection marks which bands have a pick and is only allocated in the
     * colour-code mode.
     */
    private boolean[] boolean_inputs_selection;
    /**
     * Text handed to the share helper. It stays empty until a calculation succeeds, and
     * clearResults empties it again.
     */
    private String shareResult = "";
    /**
     * Scroll container that ViewUI.scrollToResult moves after each successful calculation.
     */
    private NestedScrollView nested_scroll_view_lyt_frag_calculator;
    /**
     * Parent containers for the input rows and result rows. Every Initiate method empties them
     * with removeAllViews before inflating its own rows.
     */
    private ViewGroup lyt_inputs_frag_calculator;
    private ViewGroup lyt_results_frag_calculator;
    private ImageView imageViewCircuit;
    private TextView textViewTitle, textViewDescription, textViewToolbarTitle;
    /**
     * Holds the four band buttons of the colour-code mode, in the order first band, second band,
     * multiplier, tolerance.
     */
    private ImageButton[] imageButton_inputs;
    /**
     * lyt_spinner_inputs holds the resonance rows' spinner wrappers. The helper calls that enable
     * or disable an input receive it.
     */
    private LinearLayout[] lyt_bg_inductor, lyt_spinner_inputs;
    /**
     * Per-mode view arrays. Their length changes with each Initiate method, so an index is only
     * valid for the mode that created the array.
     */
    private TextView[] textView_inputs_sub, textView_results_sub, textView_results_value;
    private String[] string_inputs_sub;
    /**
     * Spinner that picks how many inductors the series or parallel mode uses. Position 0 means two
     * and position 3 means five.
     */
    private Spinner spinnerInputSelector;
    private Spinner[] spinner_results, spinner_inputs;
    private TextInputEditText[] editText_inputs;
    private TextInputLayout[] textInputLayout_inputs;
    /**
     * Resonance checkboxes. The one that is ticked marks the quantity to solve for.
     */
    private CheckBox[] checkBox_inputs;
    /**
     * These are boxed Doubles. Comparisons such as double_inputs[0] == 0 unbox them and compare
     * numerically, and each Initiate method fills every slot with 0 so that no slot is null when
     * it is unboxed.
     */
    private Double[] double_inputs, double_results;
    /**
     * numberOfCheckboxesChecked counts the ticked resonance boxes and is updated from the helper's
     * return value. selector holds the index of the box being solved for during
     * calculateResonance.
     */
    private int numberOfCheckboxesChecked = 0, selector;

    @Override
    public void onResume() {
        // By the time onResume runs, onCreateView has already executed an Initiate method, so the
        // arrays used by the clear methods exist for the current TAG_CALC.
        super.onResume();
        //clearing all input values and result values on resume;
        clearInputs();
        // Results are cleared after inputs. clearResults also empties shareResult, so a stale
        // result cannot be shared after returning to the screen.
        clearResults();
    }

    //endregion
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout is inflated with attachToRoot false, and the framework attaches it from the
        // returned view at the end of this method.
        View v = inflater.inflate(R.layout.layout_fragment_calculator, container, false);

        //Hide Activity Toolbar
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_MainActivity);
        // The activity toolbar is hidden because this layout carries its own back button, title
        // and sub-calculator menu.
        toolbar.setVisibility(View.GONE);

        nested_scroll_view_lyt_frag_calculator = v.findViewById(R.id.nested_scroll_view_lyt_frag_calculator);

        //Set onClick Back Button
        v.findViewById(R.id.lyt_back_toolbar_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button pops this fragment's back-stack entry when one exists. With an
                // empty back stack it falls back to the activity's own back handling.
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

        //Set Theory FAB onClick Open Webpage
        View btTheory = v.findViewById(R.id.fab_theory_lyt_frag_calculator);
        btTheory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The theory button swaps the main container for a web view fragment, built from
                // the theory URL array, a base URL and the device language code. addToBackStack
                // lets back return to this calculator.
                FragmentManager manager__calc = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction__calc = manager__calc.beginTransaction();
                transaction__calc.replace(R.id.activity_main_frag_container, LayoutWebViewIntNav.newInstance(getResources().getStringArray(R.array.array_urls_theory),
                        getString(R.string.html_baseURL_theory), HelperLanguage.getLangCode(getContext()), 7)).addToBackStack(null).commit();
            }
        });

        //Assignments
        lyt_inputs_frag_calculator = v.findViewById(R.id.lyt_inputs_frag_calculator);
        // These views are shared by all sub-calculators. They must be looked up before the mode
        // selector below runs, because every Initiate method writes into them.
        lyt_results_frag_calculator = v.findViewById(R.id.lyt_results_frag_calculator);
        imageViewCircuit = v.findViewById(R.id.imageView_circuit_lyt_frag_calculator);
        textViewTitle = v.findViewById(R.id.textView_title_lyt_frag_calculator);
        textViewDescription = v.findViewById(R.id.textView_description_lyt_frag_calculator);
        textViewToolbarTitle = v.findViewById(R.id.lyt_textView_toolbar_calculator);
        // The toolbar title stays fixed for every sub-calculator. Only textViewTitle changes per
        // mode.
        textViewToolbarTitle.setText(getString(R.string.string_Inductors));

        //Define Menu
        View spinnerToolbarView = v.findViewById(R.id.lyt_spinner_toolbar_calculator);
        // The popup menu is anchored to the toolbar's spinner-like view and lists the
        // sub-calculators from the menu resource.
        final PopupMenu popMenuSpinner = new PopupMenu(getActivity(), spinnerToolbarView); //Popup
        popMenuSpinner.getMenuInflater().inflate(R.menu.menu_inductors_sub_calculator, popMenuSpinner.getMenu());

        //Set OnClickListener for the spinner lyt
        spinnerToolbarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item listener is attached again on each tap, just before show(). Each item
                // calls the same Initiate method as the startup selector below, so switching modes
                // rebuilds all input and result rows.
                popMenuSpinner.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The series and parallel items share one Initiate method. The flag passed
                        // is 0 for series and 1 for parallel.
                        switch (item.getItemId()) {
                            case R.id.menu_calc_sub_inductors_colorcode:
                                InitiateColorCode(getActivity());
                                break;
                            case R.id.menu_calc_sub_inductors_standardvalues:
                                InitiateStandardValues(getActivity());
                                break;
                            case R.id.menu_calc_sub_inductors_series:
                                InitiateSeriesParallel(getActivity(), 0);
                                break;
                            case R.id.menu_calc_sub_inductors_parallel:
                                InitiateSeriesParallel(getActivity(), 1);
                                break;
                            case R.id.menu_calc_sub_inductors_reactance:
                                InitiateReactance(getActivity());
                                break;
                            case R.id.menu_calc_sub_inductors_resonance:
                                InitiateResonance(getActivity());
                                break;
                        }
                        return true;
                    }
                });
                popMenuSpinner.show();
            }
        });

        //Selector
        switch (mParam1_type) {
            // A switch on a String throws a NullPointerException when the value is null, so
            // mParam1_type must have been supplied through newInstance. The case labels are the
            // same strings that the Initiate methods store in TAG_CALC.
            case "ColorCode":
                InitiateColorCode(getActivity());
                break;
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

        //Calculate button click conditions
        View btCalculate = v.findViewById(R.id.bt_calculate_lyt_frag_calculator);
        btCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Calculate button routes by TAG_CALC, which is the last mode initiated, not
                // the startup argument. This keeps it in step with mode changes made from the
                // toolbar menu.
                switch (TAG_CALC) {
                    case "ColorCode":
                        calculateColorCode(getActivity());
                        break;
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

        //Reset Button Click conditions
        View btReset = v.findViewById(R.id.bt_reset_lyt_frag_calculator);
        btReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the active mode's inputs and then its results, and drops any
                // prepared share text.
                clearInputs();
                clearResults();
                shareResult = "";
            }
        });

        //Share Button Click conditions
        View btShare = v.findViewById(R.id.bt_share_lyt_frag_calculator);
        btShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shareResult may be empty when no calculation has succeeded since the last clear.
                // What happens in that case is up to the helper.
                HelperSolver.shareResults(getActivity(), shareResult);
            }
        });

        return v;
    }

    //Color Code Calculator
    private void InitiateColorCode(final Activity activity) {

        //Tag for Calculate Button Click Conditions
        TAG_CALC = "ColorCode";

        //Global Variables
        input_item_selection = new int[4];
        // Colour-code setup. The arrays sized 4 follow the button order: index 0 is band 1, index
        // 1 is band 2, index 2 is the multiplier and index 3 is the tolerance. The flags start
        // false, so Calculate refuses to run until all four bands are picked.
        boolean_inputs_selection = new boolean[4];

        // double_results[0] receives the inductance. The results spinner listener reads it, so it
        // must hold a number, not null, before any unit change.
        double_results = new Double[2];
        double_results[0] = (double) 0;
        double_results[1] = (double) 0;

        double_inputs = new Double[4];
        // Input slots start at 0. They are only overwritten once calculateColorCode finds all four
        // band flags set.
        double_inputs[0] = (double) 0;
        double_inputs[1] = (double) 0;
        double_inputs[2] = (double) 0;
        double_inputs[3] = (double) 0;

        //Set Drawables
        textViewTitle.setText(getString(R.string.string_Color_Code));
        textViewDescription.setText(getString(R.string.instructions_InductorsColorCode));
        // Title, instructions and the circuit picture are swapped per mode in the shared header
        // views.
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_inductor);

        //region Inputs
        //Clear Inputs Layout
        lyt_inputs_frag_calculator.removeAllViews();

        //Use Inflater to Generate Inputs Layout
        View v_input_type_colorcode = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_inductors_colorcode, lyt_inputs_frag_calculator, false);

        //Add Inputs Layout to Parent Layout
        lyt_inputs_frag_calculator.addView(v_input_type_colorcode);

        //Hide Spinner
        v_input_type_colorcode.findViewById(R.id.lyt_spinner_selector_input_type_inductors_colorcode).setVisibility(View.GONE);

        //ImageButtons
        imageButton_inputs = new ImageButton[4];
        // Each button's index plus one is the band position passed to setColorCode and
        // ColorCodeCalc.
        imageButton_inputs[0] = v_input_type_colorcode.findViewById(R.id.imageButton_input_B1_inductors_colorcode);
        imageButton_inputs[1] = v_input_type_colorcode.findViewById(R.id.imageButton_input_B2_inductors_colorcode);
        imageButton_inputs[2] = v_input_type_colorcode.findViewById(R.id.imageButton_input_Mul_inductors_colorcode);
        imageButton_inputs[3] = v_input_type_colorcode.findViewById(R.id.imageButton_input_Tol_inductors_colorcode);

        //Color Bands
        lyt_bg_inductor = new LinearLayout[1];
        lyt_bg_inductor[0] = v_input_type_colorcode.findViewById(R.id.lyt_bg_inductor_input_inductors_colorcode);

        //Selected Colors
        textView_inputs_sub = new TextView[4];
        textView_inputs_sub[0] = v_input_type_colorcode.findViewById(R.id.textView_input_sub_B1_inductors_colorcode);
        textView_inputs_sub[1] = v_input_type_colorcode.findViewById(R.id.textView_input_sub_B2_inductors_colorcode);
        textView_inputs_sub[2] = v_input_type_colorcode.findViewById(R.id.textView_input_sub_Mul_inductors_colorcode);
        textView_inputs_sub[3] = v_input_type_colorcode.findViewById(R.id.textView_input_sub_Tol_inductors_colorcode);

        //Text Header Strings for Input Textview
        string_inputs_sub = new String[4];
        // Header strings are built once here and shown next to each band. The share text later
        // reads the labels back from the TextViews, after setColorCode has updated them.
        string_inputs_sub[0] = String.format("%s 1 : ", getString(R.string.string_Band));
        string_inputs_sub[1] = String.format("%s 2 : ", getString(R.string.string_Band));
        string_inputs_sub[2] = String.format("%s (%s) : ", getString(R.string.string_Band), getString(R.string.string_Multiplier));
        string_inputs_sub[3] = String.format("%s (%s) : ", getString(R.string.string_Band), getString(R.string.string_Tolerance));

        //Assign Texts
        textView_inputs_sub[0].setText(string_inputs_sub[0]);
        textView_inputs_sub[1].setText(string_inputs_sub[1]);
        textView_inputs_sub[2].setText(string_inputs_sub[2]);
        textView_inputs_sub[3].setText(string_inputs_sub[3]);

        //Define Views for PopupMenu
        final View[] v_commonImageButton = new View[4];
        // The buttons are copied into a plain View array only to serve as the popup menu anchors.
        v_commonImageButton[0] = imageButton_inputs[0];
        v_commonImageButton[1] = imageButton_inputs[1];
        v_commonImageButton[2] = imageButton_inputs[2];
        v_commonImageButton[3] = imageButton_inputs[3];

        //Define PopupMenu's
        final PopupMenu[] popMenu_Selector = new PopupMenu[4];
        // There is one popup per band, so each menu opens under its own button.
        popMenu_Selector[0] = new PopupMenu(activity, v_commonImageButton[0]);
        popMenu_Selector[1] = new PopupMenu(activity, v_commonImageButton[1]);
        popMenu_Selector[2] = new PopupMenu(activity, v_commonImageButton[2]);
        popMenu_Selector[3] = new PopupMenu(activity, v_commonImageButton[3]);

        //Set PopupMenu Layouts
        popMenu_Selector[0].getMenuInflater().inflate(R.menu.menu_inductors_colorcode_bands, popMenu_Selector[0].getMenu());
        popMenu_Selector[1].getMenuInflater().inflate(R.menu.menu_inductors_colorcode_bands, popMenu_Selector[1].getMenu());
        popMenu_Selector[2].getMenuInflater().inflate(R.menu.menu_inductors_colorcode_mul, popMenu_Selector[2].getMenu());
        popMenu_Selector[3].getMenuInflater().inflate(R.menu.menu_inductors_colorcode_tol, popMenu_Selector[3].getMenu());

        //endregion

        //region Results
        //Clear Results Layout
        lyt_results_frag_calculator.removeAllViews();

        //Use Inflater to Generate Results Layout
        View v_result_type_colorcode1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        // Two result rows are created. The first row shows inductance with a unit spinner, and the
        // second row shows tolerance.
        View v_result_type_colorcode2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);

        //Add Results Layout to Parent Layout
        lyt_results_frag_calculator.addView(v_result_type_colorcode1);
        lyt_results_frag_calculator.addView(v_result_type_colorcode2);

        //Hide Spinner
        v_result_type_colorcode2.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);

        //set Textviews
        textView_results_sub = new TextView[2];
        textView_results_sub[0] = v_result_type_colorcode1.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = v_result_type_colorcode2.findViewById(R.id.textView_sub_calc_results_type_a);

        //Display Text Header
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Inductance) + " (L)"));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_Tolerance) + " (+/-)"));

        //Set Textviews
        textView_results_value = new TextView[2];
        textView_results_value[0] = v_result_type_colorcode1.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = v_result_type_colorcode2.findViewById(R.id.textView_value_calc_results_type_a);

        //Initiate Spinner for Qty unit change
        ArrayAdapter<CharSequence> adapterResults = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_inductance, android.R.layout.simple_spinner_item);
        // The inductance units adapter is built from a string-array resource. Its positions are
        // what bestUnitSelection reads from the spinner.
        adapterResults.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_results = new Spinner[1];
        // Only the inductance row gets a spinner reference. spinner_results therefore has length 1
        // in this mode.
        spinner_results[0] = v_result_type_colorcode1.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[0].setAdapter(adapterResults);

        //Set Default Selection
        spinner_results[0].setSelection(2);


        //endregion

        //region Conditions

        //Band 1
        imageButton_inputs[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popMenu_Selector[0].setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The raw menu item id is stored so calculateColorCode can turn it into a
                        // number later. setColorCode repaints the button and rewrites the band
                        // label, and the flag marks this band as chosen for the completeness
                        // check.
                        input_item_selection[0] = item.getItemId();
                        SolverInductorsCapacitors.setColorCode(imageButton_inputs[0], item.getItemId(), 1, textView_inputs_sub[0], activity);
                        boolean_inputs_selection[0] = true;
                        return true;
                    }
                });
                popMenu_Selector[0].show();//showing popup menu
            }
        });

        //Band 2
        imageButton_inputs[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popMenu_Selector[1].setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Second band: same flow as the first band, with position 2 passed to
                        // setColorCode.
                        input_item_selection[1] = item.getItemId();
                        SolverInductorsCapacitors.setColorCode(imageButton_inputs[1], item.getItemId(), 2, textView_inputs_sub[1], activity);
                        boolean_inputs_selection[1] = true;
                        return true;
                    }
                });
                popMenu_Selector[1].show();//showing popup menu
            }
        });

        //Multiplier
        imageButton_inputs[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popMenu_Selector[2].setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Multiplier band: position 3 makes setColorCode and ColorCodeCalc use the
                        // multiplier meaning of the chosen item.
                        input_item_selection[2] = item.getItemId();
                        SolverInductorsCapacitors.setColorCode(imageButton_inputs[2], item.getItemId(), 3, textView_inputs_sub[2], activity);
                        boolean_inputs_selection[2] = true;

                        return true;
                    }
                });
                popMenu_Selector[2].show();//showing popup menu
            }
        });

        //Tolerance
        imageButton_inputs[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popMenu_Selector[3].setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Tolerance band: position 4. Its value is shown directly as a percentage,
                        // not multiplied into the inductance.
                        input_item_selection[3] = item.getItemId();
                        SolverInductorsCapacitors.setColorCode(imageButton_inputs[3], item.getItemId(), 4, textView_inputs_sub[3], activity);
                        boolean_inputs_selection[3] = true;
                        return true;
                    }
                });
                popMenu_Selector[3].show();//showing popup menu
            }
        });

        //Enable Spinner Selection Detection
        spinner_results[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // When the user changes units, the stored inductance is redrawn by passing flag 1.
                // The display methods pass 0 instead, which keeps the two paths apart inside
                // bestUnitSelection.
                SolverMaths.bestUnitSelection(1, double_results[0], spinner_results[0], textView_results_value[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //endregion
    }

    /**
     * Computes the colour-code inductance only when all four bands have a pick. Otherwise it shows
     * a snackbar and leaves the previous results untouched.
     */
    private void calculateColorCode(Activity activity) {
        //Checking Inputs
        if (boolean_inputs_selection[0] && boolean_inputs_selection[1] && boolean_inputs_selection[2] && boolean_inputs_selection[3]) {
            //Values Assignment for each selection from PopupMenu
            double_inputs[0] = SolverInductorsCapacitors.ColorCodeCalc(1, input_item_selection[0]);
            // ColorCodeCalc turns each stored menu id into a number, using the band position to
            // choose its meaning.
            double_inputs[1] = SolverInductorsCapacitors.ColorCodeCalc(2, input_item_selection[1]);
            double_inputs[2] = SolverInductorsCapacitors.ColorCodeCalc(3, input_item_selection[2]);
            double_inputs[3] = SolverInductorsCapacitors.ColorCodeCalc(4, input_item_selection[3]);

            //Inductance
            double modifier = 1e-6; //modifier to standard international units
            // The two digit values are added, multiplied by the multiplier value, and scaled by
            // 1e-6 before display. For example, if the lookups return 40, 7 and 10, the result is
            // (40 + 7) * 10 * 1e-6 = 4.7e-4.
            double_results[0] = ((double_inputs[0] + double_inputs[1]) * double_inputs[2]) * modifier;

            displayResultsColorCode(activity);
        } else {
            // The snackbar is attached to the activity's coordinator layout, so that view id must
            // exist in the host activity.
            Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_pick_color_for_all_bands), Snackbar.LENGTH_LONG).show();
            ViewUI.hideKeyboard(activity);
        }
    }

    /**
     * Shows the inductance, with bestUnitSelection choosing the spinner unit and text, and the
     * tolerance as a percentage. It then builds the share text from what is now on screen.
     */
    private void displayResultsColorCode(Activity activity) {
        //Display Results with Best Possible Selection

        //DisplayValues
        SolverMaths.bestUnitSelection(0, double_results[0], spinner_results[0], textView_results_value[0]);
        // The tolerance is rounded by preciseRounding and followed by a literal percent sign. The
        // %% escape in the format string produces that sign.
        textView_results_value[1].setText(String.format("%s%%", SolverMaths.preciseRounding(double_inputs[3])));

        //Hide Keyboard and scroll down to Result
        ViewUI.hideKeyboard(activity);
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);

        //Data for Sharing
        shareResultsColorCode();
    }

    /**
     * The share text is read back from the visible labels and result TextViews, so it must run
     * after the display calls. Otherwise it would capture the previous values.
     */
    private void shareResultsColorCode() {
        //Data for Sharing
        shareResult = getString(R.string.string_Inductors);
        shareResult = shareResult + "\n" + getString(R.string.string_Color_Code) + "\n";
        shareResult = shareResult + "\n" + getString(R.string.string_Inputs);
        shareResult = shareResult + "\n" + textView_inputs_sub[0].getText().toString();
        shareResult = shareResult + "\n" + textView_inputs_sub[1].getText().toString();
        shareResult = shareResult + "\n" + textView_inputs_sub[2].getText().toString();
        shareResult = shareResult + "\n" + textView_inputs_sub[3].getText().toString();
        shareResult = shareResult + "\n\n" + getString(R.string.string_Results);
        // The inductance line joins the displayed number with the currently selected unit label,
        // so it matches the screen exactly.
        shareResult = shareResult + "\n" + getString(R.string.string_Inductance) + " " + textView_results_value[0].getText().toString() + " " + spinner_results[0].getSelectedItem().toString();
        shareResult = shareResult + "\n" + getString(R.string.string_Tolerance) + " " + textView_results_value[1].getText().toString();
    }//share results

    //Standard Values
    private void InitiateStandardValues(final Activity activity) {

        //Tag for Calculate Button Click Conditions
        TAG_CALC = "StandardValues";

        //Global Variables
        input_item_selection = new int[3];

        // Standard-values setup. Three input slots hold the three spinner positions converted to
        // doubles.
        double_inputs = new Double[3];
        double_inputs[0] = (double) 0;
        double_inputs[1] = (double) 0;
        double_inputs[2] = (double) 0;

        // Two results are kept: index 0 is written with the μH label and index 1, which is index 0
        // times 1000, with the nH label.
        double_results = new Double[2];
        double_results[0] = (double) 0;
        double_results[1] = (double) 0;

        //Set Drawables
        textViewTitle.setText(getString(R.string.string_Standard_Values));
        // The header, instructions and picture are set for the code-reading mode.
        textViewDescription.setText(getString(R.string.instructions_InductorsStandardValues));
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_inductorvalue);

        //region Inputs
        //Clear Inputs Layout
        lyt_inputs_frag_calculator.removeAllViews();

        //Use Inflater to Generate Inputs Layout
        View v_input_type_standardvalues = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_inductors_standardvalues, lyt_inputs_frag_calculator, false);

        //Add Inputs Layout to Parent Layout
        lyt_inputs_frag_calculator.addView(v_input_type_standardvalues);

        //Initiate Spinners for Input Param Selection
        String[] spinnerArrayInput1 = {"\t\t\t\t" + "0" + "\t\t\t\t", "\t\t\t\t" + "1" + "\t\t\t\t", "\t\t\t\t" + "2" + "\t\t\t\t", "\t\t\t\t" + "3" + "\t\t\t\t", "\t\t\t\t" + "4" + "\t\t\t\t", "\t\t\t\t" +
                "5" + "\t\t\t\t", "\t\t\t\t" + "6" + "\t\t\t\t", "\t\t\t\t" + "7" + "\t\t\t\t", "\t\t\t\t" + "8" + "\t\t\t\t", "\t\t\t\t" + "9" + "\t\t\t\t", "\t\t\t\t" + "R" + "\t\t\t\t"};
        // Positions 0 to 9 of all three spinners are the digits. The first list adds "R" at
        // position 10. The second adds "R" at 10 and "N" at 11. The third adds "N" at 10.
        // calculateStandardValues relies on these exact positions. The tab padding only widens the
        // labels.
        String[] spinnerArrayInput2 = {"\t\t\t\t" + "0" + "\t\t\t\t", "\t\t\t\t" + "1" + "\t\t\t\t", "\t\t\t\t" + "2" + "\t\t\t\t", "\t\t\t\t" + "3" + "\t\t\t\t", "\t\t\t\t" + "4" + "\t\t\t\t", "\t\t\t\t" +
                "5" + "\t\t\t\t", "\t\t\t\t" + "6" + "\t\t\t\t", "\t\t\t\t" + "7" + "\t\t\t\t", "\t\t\t\t" + "8" + "\t\t\t\t", "\t\t\t\t" + "9" + "\t\t\t\t", "\t\t\t\t" + "R" + "\t\t\t\t", "\t\t\t\t" + "N" + "\t\t\t\t"};
        String[] spinnerArrayInput3 = {"\t\t\t\t" + "0" + "\t\t\t\t", "\t\t\t\t" + "1" + "\t\t\t\t", "\t\t\t\t" + "2" + "\t\t\t\t", "\t\t\t\t" + "3" + "\t\t\t\t", "\t\t\t\t" + "4" + "\t\t\t\t", "\t\t\t\t" +
                "5" + "\t\t\t\t", "\t\t\t\t" + "6" + "\t\t\t\t", "\t\t\t\t" + "7" + "\t\t\t\t", "\t\t\t\t" + "8" + "\t\t\t\t", "\t\t\t\t" + "9" + "\t\t\t\t", "\t\t\t\t" + "N" + "\t\t\t\t"};

        //Initiate string arrays to adapters
        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, spinnerArrayInput1);
        // Each spinner gets its own adapter, because the three lists differ in length and letters.
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, spinnerArrayInput2);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<String> adapter3 = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, spinnerArrayInput3);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //initializing spinner
        spinner_inputs = new Spinner[3];
        // The spinners are read left to right as the first, second and third character of the
        // code.
        spinner_inputs[0] = v_input_type_standardvalues.findViewById(R.id.spinner_input_digit_1_inductors_standardvalues);
        spinner_inputs[1] = v_input_type_standardvalues.findViewById(R.id.spinner_input_digit_2_inductors_standardvalues);
        spinner_inputs[2] = v_input_type_standardvalues.findViewById(R.id.spinner_input_digit_3_inductors_standardvalues);

        //set spinner array adapter
        spinner_inputs[0].setAdapter(adapter1);
        spinner_inputs[1].setAdapter(adapter2);
        spinner_inputs[2].setAdapter(adapter3);

        //endregion

        //region Results
        //Clear Results Layout
        lyt_results_frag_calculator.removeAllViews();

        //Use Inflater to Generate Results Layout
        View v_result_type_capacitancevalues1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        // Two result rows are created. The second row's header and spinner are hidden so its nH
        // value sits under the first row's inductance header.
        View v_result_type_capacitancevalues2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);

        //Add Results Layout to Parent Layout
        lyt_results_frag_calculator.addView(v_result_type_capacitancevalues1);
        lyt_results_frag_calculator.addView(v_result_type_capacitancevalues2);

        //Hide Spinners and second header
        v_result_type_capacitancevalues1.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);
        v_result_type_capacitancevalues2.findViewById(R.id.textView_sub_calc_results_type_a).setVisibility(View.GONE);
        v_result_type_capacitancevalues2.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);

        //set Textviews
        textView_results_sub = new TextView[1];
        // Only the first row has a header reference, so textView_results_sub has length 1 here.
        textView_results_sub[0] = v_result_type_capacitancevalues1.findViewById(R.id.textView_sub_calc_results_type_a);

        //Display Text Header
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Inductance) + " (L)"));

        //Set Textviews
        textView_results_value = new TextView[2];
        // Both value TextViews are kept, one for the μH text and one for the nH text.
        textView_results_value[0] = v_result_type_capacitancevalues1.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = v_result_type_capacitancevalues2.findViewById(R.id.textView_value_calc_results_type_a);

        //endregion
    }

    /**
     * Decodes the three spinner positions into an inductance. Exactly one of the branches below
     * applies per valid code. Any other mix, such as two letters or R and N together, shows a
     * snackbar and clears the results.
     */
    private void calculateStandardValues(Activity activity) {
        //Input Param Switch Selector for Spinner
        input_item_selection[0] = spinner_inputs[0].getSelectedItemPosition();
        // The positions are read fresh on each calculation, since the spinners have no listeners.
        input_item_selection[1] = spinner_inputs[1].getSelectedItemPosition();
        input_item_selection[2] = spinner_inputs[2].getSelectedItemPosition();

        //Assign Double values as per spinner selection
        for (int i = 0; i < input_item_selection.length; i++) {
            //Assign Value to Array
            double_inputs[i] = (double) input_item_selection[i];
        }

        // Three digits mean two significant digits times a power of ten. For example, 4, 7, 1
        // gives (40 + 7) * 10^1 = 470, and index 1 becomes 470000.
        if (input_item_selection[0] <= 9 && input_item_selection[1] <= 9 && input_item_selection[2] <= 9) {
            //Inductance for xyZ
            double_results[0] = (double_inputs[0] * 10 + double_inputs[1]) * Math.pow(10, (double_inputs[2])); //based on y= (10x + y) * 10^(z)
            double_results[1] = double_results[0] * (double) 1000;
        } else if (input_item_selection[0] == 10 && input_item_selection[1] <= 9 && input_item_selection[2] <= 9) {
            //Inductance for Rxy
            double_results[0] = (double_inputs[1] * 10 + double_inputs[2]) / (double) 100; //  y= [ R(x) + xy ] / 100
            // R first: the other two digits form a number divided by 100. For example, R, 4, 7
            // gives 47 / 100 = 0.47, and index 1 becomes 470.
            double_results[1] = double_results[0] * (double) 1000;
        } else if (input_item_selection[0] <= 9 && input_item_selection[1] == 10 && input_item_selection[2] <= 9) {
            //Inductance for yRx
            double_results[0] = (double_inputs[0] * 10 + double_inputs[2]) / (double) 10; //  y= [ x(y) + R(x) ] / 10
            // R in the middle: the outer digits form a number divided by 10. For example, 4, R, 7
            // gives 47 / 10 = 4.7, and index 1 becomes 4700.
            double_results[1] = double_results[0] * (double) 1000;
        } else if (input_item_selection[0] <= 9 && input_item_selection[1] == 11 && input_item_selection[2] <= 9) {
            //Inductance for xNy
            double_results[0] = (double_inputs[0] * 10 + double_inputs[2]) / (double) 10; //  y= [ x(y) + N(y) ] / 10000
            // N in the middle: the outer digits divided by 10 and then by 1000. For example, 4, N,
            // 7 gives 4.7 / 1000 = 0.0047, and index 1 becomes 4.7.
            double_results[0] = double_results[0] / (double) 1000;
            double_results[1] = double_results[0] * (double) 1000;
        } else if (input_item_selection[0] <= 9 && input_item_selection[1] <= 9 && input_item_selection[2] == 10) {
            //Inductance for xyN
            double_results[0] = (double_inputs[0] * 10 + double_inputs[1]) / (double) 1000; //  y= [ x(y) + xN ] / 1000
            // N last: the first two digits divided by 1000. For example, 4, 7, N gives 47 / 1000 =
            // 0.047, and index 1 becomes 47.
            double_results[1] = double_results[0] * (double) 1000;
        } else {
            // The snackbar covers every combination the branches above reject. Clearing the
            // results makes sure no earlier value stays visible next to an invalid code.
            Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_invalid_digits), Snackbar.LENGTH_LONG).show();
            ViewUI.hideKeyboard(activity);
            clearResults();
            return;
        }

        // Reached only after a branch has filled both results.
        displayResultsStandardValues(activity);
    }

    /**
     * The values are printed with Double.toString and fixed unit labels, so 470 shows as "470.0
     * μH" and 470000 as "470000.0 nH". There is no unit spinner to adjust them.
     */
    private void displayResultsStandardValues(Activity activity) {
        //DisplayValues
        textView_results_value[0].setText(String.format("%s %s", Double.toString(double_results[0]), "\u03bcH"));
        textView_results_value[1].setText(String.format("%s %s", Double.toString(double_results[1]), "nH"));

        //Hide Keyboard and scroll down to Result
        ViewUI.hideKeyboard(activity);
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);

        //Data for Sharing
        shareResultsStandardValues();
    }

    /**
     * The input line joins the three spinner labels, including their tab padding, so the code is
     * shared as shown in the spinners.
     */
    private void shareResultsStandardValues() {
        //Data for Sharing
        shareResult = getString(R.string.string_Inductors);
        shareResult = shareResult + "\n" + getString(R.string.string_Standard_Values) + "\n";
        shareResult = shareResult + "\n" + getString(R.string.string_Inputs);
        shareResult = shareResult + "\n" + spinner_inputs[0].getSelectedItem().toString() + spinner_inputs[1].getSelectedItem().toString() + spinner_inputs[2].getSelectedItem().toString();
        shareResult = shareResult + "\n\n" + getString(R.string.string_Results);
        shareResult = shareResult + "\n" + getString(R.string.string_Inductance) + " : " + textView_results_value[0].getText().toString();
        shareResult = shareResult + "\n" + getString(R.string.string_Inductance) + " : " + textView_results_value[1].getText().toString();
    }//share results

    //Series and Parallel
    private void InitiateSeriesParallel(final Activity activity, int seriesOrParallel) {

        //Global Variables
        double_inputs = new Double[5];
        // Series/parallel setup. Five input slots are always allocated. The count spinner decides
        // how many of them calculateSeriesParallel uses.
        double_inputs[0] = (double) 0;
        double_inputs[1] = (double) 0;
        double_inputs[2] = (double) 0;
        double_inputs[3] = (double) 0;
        double_inputs[4] = (double) 0;

        // There is a single result: the combined inductance.
        double_results = new Double[1];
        double_results[0] = (double) 0;

        //Initiate Selector Switch
        switch (seriesOrParallel) {
            // Only 0 (series) and 1 (parallel) are handled. Any other value would leave TAG_CALC
            // and the header from the previous mode.
            case 0://Series
                //Tag for Calculate Button Click Conditions
                TAG_CALC = "Series";

                textViewTitle.setText(getString(R.string.string_Series));
                textViewDescription.setText(getString(R.string.instructions_InductorsSeries));
                imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_inductorsseries);
                break;
            case 1://Parallel

                //Tag for Calculate Button Click Conditions
                TAG_CALC = "Parallel";

                textViewTitle.setText(getString(R.string.string_Parallel));
                textViewDescription.setText(getString(R.string.instructions_InductorsParallel));
                imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_inductorsparallel);
                break;
        }

        //region Inputs
        //Clear Inputs Layout
        lyt_inputs_frag_calculator.removeAllViews();

        //Use Inflater to Generate Inputs Layout
        View v_input_type_sr = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_b, lyt_inputs_frag_calculator, false);
        // One count-selector row is followed by five identical value rows. Rows 3 to 5 are added
        // up front and only shown or hidden later.
        View v_input_type_pa1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        View v_input_type_pa2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        final View v_input_type_pa3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        final View v_input_type_pa4 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        final View v_input_type_pa5 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);

        //Add Inputs Layout to Parent Layout
        lyt_inputs_frag_calculator.addView(v_input_type_sr);
        lyt_inputs_frag_calculator.addView(v_input_type_pa1);
        lyt_inputs_frag_calculator.addView(v_input_type_pa2);
        lyt_inputs_frag_calculator.addView(v_input_type_pa3);
        lyt_inputs_frag_calculator.addView(v_input_type_pa4);
        lyt_inputs_frag_calculator.addView(v_input_type_pa5);

        //Hide optional inputs
        v_input_type_pa3.setVisibility(View.GONE);
        // Rows 3 to 5 start hidden, matching the count spinner's default of position 0, which is
        // two inductors.
        v_input_type_pa4.setVisibility(View.GONE);
        v_input_type_pa5.setVisibility(View.GONE);

        //Remove unused parts
        v_input_type_pa1.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        // The checkbox and extra labels in each value row are only used by the resonance mode, so
        // they are hidden here.
        v_input_type_pa1.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        v_input_type_pa1.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        v_input_type_pa2.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        v_input_type_pa2.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        v_input_type_pa2.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        v_input_type_pa3.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        v_input_type_pa3.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        v_input_type_pa3.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        v_input_type_pa4.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        v_input_type_pa4.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        v_input_type_pa4.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        v_input_type_pa5.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        v_input_type_pa5.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        v_input_type_pa5.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        //Initiate string arrays to adapters
        String[] spinnerArrayInput = {"2 " + getString(R.string.string_Inductors), "3 " + getString(R.string.string_Inductors), "4 " + getString(R.string.string_Inductors), "5 " + getString(R.string.string_Inductors)};
        // The labels run "2" to "5", so position + 2 is the number of inductors in use. Both the
        // visibility listener and the calculation rely on that mapping.
        ArrayAdapter<String> adapterInput = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, spinnerArrayInput);
        adapterInput.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //initializing spinner
        spinnerInputSelector = v_input_type_sr.findViewById(R.id.spinner_calc_inputs_type_b);

        //set spinner array adapter
        spinnerInputSelector.setAdapter(adapterInput);

        //Initiate Spinners for Input Param
        ArrayAdapter<CharSequence> adapterInputs = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_inductance, android.R.layout.simple_spinner_item);
        // One inductance-units adapter is shared by all five input spinners and the result
        // spinner.
        adapterInputs.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //initializing spinner
        spinner_inputs = new Spinner[5];
        // Index i of spinner_inputs, editText_inputs and textInputLayout_inputs all belong to row
        // i + 1, labelled L(i + 1).
        spinner_inputs[0] = v_input_type_pa1.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[1] = v_input_type_pa2.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[2] = v_input_type_pa3.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[3] = v_input_type_pa4.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[4] = v_input_type_pa5.findViewById(R.id.spinner_calc_inputs_type_a);

        //set spinner array adapter
        spinner_inputs[0].setAdapter(adapterInputs);
        spinner_inputs[1].setAdapter(adapterInputs);
        spinner_inputs[2].setAdapter(adapterInputs);
        spinner_inputs[3].setAdapter(adapterInputs);
        spinner_inputs[4].setAdapter(adapterInputs);

        //Set spinner Initial Items
        spinner_inputs[0].setSelection(3);
        // Every input spinner starts at position 3, and clearInputs restores that same position
        // for this mode.
        spinner_inputs[1].setSelection(3);
        spinner_inputs[2].setSelection(3);
        spinner_inputs[3].setSelection(3);
        spinner_inputs[4].setSelection(3);

        //initializing EditText
        editText_inputs = new TextInputEditText[5];
        editText_inputs[0] = v_input_type_pa1.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[1] = v_input_type_pa2.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[2] = v_input_type_pa3.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[3] = v_input_type_pa4.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[4] = v_input_type_pa5.findViewById(R.id.editText_calc_inputs_type_a);

        //set type to only 'Number with decimal points <No exponential/symbolic notations>'
        editText_inputs[0].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The inputs are restricted to decimal numbers. This limits what initiateDouble receives
        // from the keyboard.
        editText_inputs[1].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[2].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[3].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[4].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        //initiate TextInputLayouts
        textInputLayout_inputs = new TextInputLayout[5];
        textInputLayout_inputs[0] = v_input_type_pa1.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[1] = v_input_type_pa2.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[2] = v_input_type_pa3.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[3] = v_input_type_pa4.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[4] = v_input_type_pa5.findViewById(R.id.textInputLayout_calc_inputs_type_a);

        //set Hint Label
        textInputLayout_inputs[0].setHint(getString(R.string.string_Inductance) + " (L1)");
        textInputLayout_inputs[1].setHint(getString(R.string.string_Inductance) + " (L2)");
        textInputLayout_inputs[2].setHint(getString(R.string.string_Inductance) + " (L3)");
        textInputLayout_inputs[3].setHint(getString(R.string.string_Inductance) + " (L4)");
        textInputLayout_inputs[4].setHint(getString(R.string.string_Inductance) + " (L5)");

        //set Textviews
        textView_inputs_sub = new TextView[1];
        // The count selector's header is the single entry of textView_inputs_sub in this mode.
        textView_inputs_sub[0] = v_input_type_sr.findViewById(R.id.textView_calc_inputs_type_b);

        //Display Text Header
        textView_inputs_sub[0].setText(Html.fromHtml(getString(R.string.string_Quantity)));

        //endregion

        //region Results
        //Clear Results Layout
        lyt_results_frag_calculator.removeAllViews();

        //Use Inflater to Generate Results Layout
        View v_result_type_ParallelSeries = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);

        //Add Results Layout to Parent Layout
        lyt_results_frag_calculator.addView(v_result_type_ParallelSeries);

        //set Textviews
        textView_results_sub = new TextView[1];
        textView_results_sub[0] = v_result_type_ParallelSeries.findViewById(R.id.textView_sub_calc_results_type_a);

        //Display Text Header
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Inductance) + " (L)"));

        //Set Textviews
        textView_results_value = new TextView[1];
        // There is one result row. Its value TextView and unit spinner are read by
        // bestUnitSelection.
        textView_results_value[0] = v_result_type_ParallelSeries.findViewById(R.id.textView_value_calc_results_type_a);

        //Initiate Spinner for Results unit change
        spinner_results = new Spinner[1];
        spinner_results[0] = v_result_type_ParallelSeries.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[0].setAdapter(adapterInputs);
        // The result spinner starts at position 2, the same value clearResults restores for the
        // results in this mode.
        spinner_results[0].setSelection(2);
        //endregion

        //region Conditions

        //Selector
        spinnerInputSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position k shows the first k + 2 value rows and hides the rest. For example,
                // position 1 shows rows 1 to 3. The default branch falls back to two rows.
                switch (position) {
                    case 0:
                        v_input_type_pa3.setVisibility(View.GONE);
                        v_input_type_pa4.setVisibility(View.GONE);
                        v_input_type_pa5.setVisibility(View.GONE);
                        break;
                    case 1:
                        v_input_type_pa3.setVisibility(View.VISIBLE);
                        v_input_type_pa4.setVisibility(View.GONE);
                        v_input_type_pa5.setVisibility(View.GONE);
                        break;
                    case 2:
                        v_input_type_pa3.setVisibility(View.VISIBLE);
                        v_input_type_pa4.setVisibility(View.VISIBLE);
                        v_input_type_pa5.setVisibility(View.GONE);
                        break;
                    case 3:
                        v_input_type_pa3.setVisibility(View.VISIBLE);
                        v_input_type_pa4.setVisibility(View.VISIBLE);
                        v_input_type_pa5.setVisibility(View.VISIBLE);
                        break;
                    default:
                        v_input_type_pa3.setVisibility(View.GONE);
                        v_input_type_pa4.setVisibility(View.GONE);
                        v_input_type_pa5.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //Enable Spinner Selection Detection
        spinner_results[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The same unit-change redraw is used as in the other modes, reading the current
                // double_results[0].
                SolverMaths.bestUnitSelection(1, double_results[0], spinner_results[0], textView_results_value[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //endregion

    }

    /**
     * Reads all five rows, including hidden ones, but each count case only checks and combines its
     * first n values. Every used value must be non-zero, or the results are cleared and a snackbar
     * appears.
     */
    private void calculateSeriesParallel(Activity activity, int seriesOrParallel) {

        //Values Assignment from the inputs
        double_inputs[0] = HelperSolver.initiateDouble(editText_inputs[0], SolverMaths.getNotationFactor(spinner_inputs[0].getSelectedItemPosition()));
        // initiateDouble receives the text field and the scale factor that getNotationFactor
        // returns for the row's unit position, so the inputs are converted before they are
        // combined.
        double_inputs[1] = HelperSolver.initiateDouble(editText_inputs[1], SolverMaths.getNotationFactor(spinner_inputs[1].getSelectedItemPosition()));
        double_inputs[2] = HelperSolver.initiateDouble(editText_inputs[2], SolverMaths.getNotationFactor(spinner_inputs[2].getSelectedItemPosition()));
        double_inputs[3] = HelperSolver.initiateDouble(editText_inputs[3], SolverMaths.getNotationFactor(spinner_inputs[3].getSelectedItemPosition()));
        double_inputs[4] = HelperSolver.initiateDouble(editText_inputs[4], SolverMaths.getNotationFactor(spinner_inputs[4].getSelectedItemPosition()));


        //Input Param Switch Selector for Spinner
        switch (spinnerInputSelector.getSelectedItemPosition()) {
            // Position 0 is two inductors. The zero check also stops the parallel formula from
            // dividing by zero.
            case 0://number of inputs = 2
                //Zero check
                if (double_inputs[0] == 0 || double_inputs[1] == 0) {
                    clearResults();
                    Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
                    ViewUI.hideKeyboard(activity);
                    return;
                }

                //Result
                switch (seriesOrParallel) {
                    case 0://Series
                        // Series adds the values. For example, 10 and 10 give 20.
                        double_results[0] = double_inputs[0] + double_inputs[1];
                        break;
                    case 1://Parallel
                        // Parallel takes the reciprocal of the sum of reciprocals. For example, 10
                        // and 10 give 1 / (0.1 + 0.1) = 5, and 4 and 12 give 1 / (0.25 + 0.0833) =
                        // 3.
                        double_results[0] = 1 / ((1 / double_inputs[0]) + (1 / double_inputs[1]));//parallel logic
                        break;
                }
                displayResultsSeriesParallel(activity, double_results[0], seriesOrParallel);
                break;
            // Position 1 is three inductors, and the third row is now included in the check and
            // the sum.
            case 1://number of inputs = 3
                //Zero check
                if (double_inputs[0] == 0 || double_inputs[1] == 0 || double_inputs[2] == 0) {
                    clearResults();
                    Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
                    ViewUI.hideKeyboard(activity);
                    return;
                }
                //Result
                switch (seriesOrParallel) {
                    case 0://Series
                        double_results[0] = double_inputs[0] + double_inputs[1] + double_inputs[2];
                        break;
                    case 1://Parallel
                        // For example, three 30s in parallel give 1 / (3 / 30) = 10.
                        double_results[0] = 1 / ((1 / double_inputs[0]) + (1 / double_inputs[1]) + (1 / double_inputs[2]));//parallel logic
                        break;
                }
                displayResultsSeriesParallel(activity, double_results[0], seriesOrParallel);
                break;
            // Position 2 is four inductors.
            case 2://number of inputs = 4
                //Zero check
                if (double_inputs[0] == 0 || double_inputs[1] == 0 || double_inputs[2] == 0 || double_inputs[3] == 0) {
                    clearResults();
                    Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
                    ViewUI.hideKeyboard(activity);
                    return;
                }
                //Result
                switch (seriesOrParallel) {
                    case 0://Series
                        double_results[0] = double_inputs[0] + double_inputs[1] + double_inputs[2] + double_inputs[3];
                        break;
                    case 1://Parallel
                        double_results[0] = 1 / ((1 / double_inputs[0]) + (1 / double_inputs[1]) + (1 / double_inputs[2]) + (1 / double_inputs[3]));//parallel logic
                        break;
                }
                displayResultsSeriesParallel(activity, double_results[0], seriesOrParallel);
                break;
            // Position 3 is all five rows.
            case 3://number of inputs = 5
                //Zero check
                if (double_inputs[0] == 0 || double_inputs[1] == 0 || double_inputs[2] == 0 || double_inputs[3] == 0 || double_inputs[4] == 0) {
                    clearResults();
                    Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
                    ViewUI.hideKeyboard(activity);
                    return;
                }
                //Result
                switch (seriesOrParallel) {
                    case 0://Series
                        double_results[0] = double_inputs[0] + double_inputs[1] + double_inputs[2] + double_inputs[3] + double_inputs[4];
                        break;
                    case 1://Parallel
                        double_results[0] = 1 / ((1 / double_inputs[0]) + (1 / double_inputs[1]) + (1 / double_inputs[2]) + (1 / double_inputs[3]) + (1 / double_inputs[4]));//parallel logic
                        break;
                }
                displayResultsSeriesParallel(activity, double_results[0], seriesOrParallel);
                break;
        }
    }

    /**
     * The result arrives as a parameter, and bestUnitSelection with flag 0 picks the unit to show.
     * The share text is rebuilt afterwards from the visible result.
     */
    private void displayResultsSeriesParallel(Activity activity, Double result, int seriesOrParallel) {
        //Display Results with Best Possible Selection

        //DisplayValues
        SolverMaths.bestUnitSelection(0, result, spinner_results[0], textView_results_value[0]);

        //Hide Keyboard and scroll down to Result
        ViewUI.hideKeyboard(activity);
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);

        //Data for Sharing
        shareResultsSeriesParallel(seriesOrParallel);
    }

    /**
     * The share text lists the raw typed text and unit label for L1 and L2, then adds L3 to L5
     * according to the count spinner, so hidden rows are left out.
     */
    private void shareResultsSeriesParallel(int seriesOrParallel) {
        //Data for Sharing
        shareResult = getString(R.string.string_Inductors);
        switch (seriesOrParallel) {
            case 0://Series
                shareResult = shareResult + "\n" + getString(R.string.string_Series) + "\n";
                break;
            case 1://Parallel
                shareResult = shareResult + "\n" + getString(R.string.string_Parallel) + "\n";
                break;
        }
        shareResult = shareResult + "\n" + getString(R.string.string_Inputs);
        shareResult = shareResult + "\n" + "L1" + " : ";
        shareResult = shareResult + editText_inputs[0].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString();
        shareResult = shareResult + "\n" + "L2" + " : ";
        shareResult = shareResult + editText_inputs[1].getText().toString() + " " + spinner_inputs[1].getSelectedItem().toString();
        // The cases mirror the count spinner: 1 adds L3, 2 adds L3 and L4, and 3 adds L3 to L5.
        switch (spinnerInputSelector.getSelectedItemPosition()) {
            case 1:
                shareResult = shareResult + "\n" + "L3" + " : ";
                shareResult = shareResult + editText_inputs[2].getText().toString() + " " + spinner_inputs[2].getSelectedItem().toString();
                break;
            case 2:
                shareResult = shareResult + "\n" + "L3" + " : ";
                shareResult = shareResult + editText_inputs[2].getText().toString() + " " + spinner_inputs[2].getSelectedItem().toString();
                shareResult = shareResult + "\n" + "L4" + " : ";
                shareResult = shareResult + editText_inputs[3].getText().toString() + " " + spinner_inputs[3].getSelectedItem().toString();
                break;
            case 3:
                shareResult = shareResult + "\n" + "L3" + " : ";
                shareResult = shareResult + editText_inputs[2].getText().toString() + " " + spinner_inputs[2].getSelectedItem().toString();
                shareResult = shareResult + "\n" + "L4" + " : ";
                shareResult = shareResult + editText_inputs[3].getText().toString() + " " + spinner_inputs[3].getSelectedItem().toString();
                shareResult = shareResult + "\n" + "L5" + " : ";
                shareResult = shareResult + editText_inputs[4].getText().toString() + " " + spinner_inputs[4].getSelectedItem().toString();
                break;
        }
        shareResult = shareResult + "\n\n" + getString(R.string.string_Results);
        // The result line uses the displayed value and the currently selected unit label.
        shareResult = shareResult + "\n" + getString(R.string.string_Inductance) + " " + textView_results_value[0].getText().toString() + " " + spinner_results[0].getSelectedItem().toString();
    }//share results

    //Reactance
    private void InitiateReactance(final Activity activity) {

        //Tag for Calculate Button Click Conditions
        TAG_CALC = "Reactance";

        //Global Variables
        double_inputs = new Double[2];
        // Reactance setup. The inputs are inductance at index 0 and frequency at index 1, and
        // there is a single result.
        double_inputs[0] = (double) 0;
        double_inputs[1] = (double) 0;

        double_results = new Double[1];
        double_results[0] = (double) 0;

        // The title and instructions are for reactance, with the same circuit picture as the
        // colour-code mode.
        textViewTitle.setText(getString(R.string.string_Reactance));
        textViewDescription.setText(getString(R.string.instructions_InductorsReactance));
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_inductor);

        //region Inputs
        //Clear Inputs Layout
        lyt_inputs_frag_calculator.removeAllViews();

        //Use Inflater to Generate Inputs Layout
        View v_input_type_reactance1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        View v_input_type_reactance2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);

        //Add Inputs Layout to Parent Layout
        lyt_inputs_frag_calculator.addView(v_input_type_reactance1);
        lyt_inputs_frag_calculator.addView(v_input_type_reactance2);

        //Hide Textviews and Checkbox
        v_input_type_reactance1.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        // Checkboxes and the extra labels are not used in this mode.
        v_input_type_reactance1.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        v_input_type_reactance1.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        v_input_type_reactance2.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        v_input_type_reactance2.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        v_input_type_reactance2.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        //Initiate Spinners for Input Param Selection
        ArrayAdapter<CharSequence> adapterInductance = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_inductance, android.R.layout.simple_spinner_item);
        adapterInductance.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // The result spinner uses the resistance-units resource, since Xl is expressed in those
        // units.
        ArrayAdapter<CharSequence> adapterResistance = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_resistance, android.R.layout.simple_spinner_item);
        adapterResistance.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<CharSequence> adapterFrequency = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_frequency, android.R.layout.simple_spinner_item);
        adapterFrequency.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //initializing spinner
        spinner_inputs = new Spinner[2];
        spinner_inputs[0] = v_input_type_reactance1.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[1] = v_input_type_reactance2.findViewById(R.id.spinner_calc_inputs_type_a);

        //set spinner array adapter
        spinner_inputs[0].setAdapter(adapterInductance);
        // Row 1 takes inductance units and row 2 takes frequency units. The order must match the
        // argument order in calculateReactance.
        spinner_inputs[1].setAdapter(adapterFrequency);

        //Set spinner Initial Items
        spinner_inputs[0].setSelection(4);
        // These start positions are the same ones clearInputs restores for this mode: 4 for
        // inductance and 2 for frequency.
        spinner_inputs[1].setSelection(2);

        //initializing EditText
        editText_inputs = new TextInputEditText[2];
        editText_inputs[0] = v_input_type_reactance1.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[1] = v_input_type_reactance2.findViewById(R.id.editText_calc_inputs_type_a);

        //set type to only 'Number with decimal points <No exponential/symbolic notations>'
        editText_inputs[0].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[1].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        //initiate TextInputLayouts
        textInputLayout_inputs = new TextInputLayout[2];
        textInputLayout_inputs[0] = v_input_type_reactance1.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[1] = v_input_type_reactance2.findViewById(R.id.textInputLayout_calc_inputs_type_a);

        //set Hint Label
        textInputLayout_inputs[0].setHint(Html.fromHtml(getString(R.string.string_Inductance) + " (L)"));
        // The frequency hint uses a literal "ƒ" character, rendered through Html.fromHtml.
        textInputLayout_inputs[1].setHint(Html.fromHtml(getString(R.string.string_Frequency) + " (ƒ)"));

        //endregion

        //region Results
        //Clear Results Layout
        lyt_results_frag_calculator.removeAllViews();

        //Use Inflater to Generate Results Layout
        View v_result_type_reactance = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);

        //Add Results Layout to Parent Layout
        lyt_results_frag_calculator.addView(v_result_type_reactance);

        //set Textviews
        textView_results_sub = new TextView[1];
        textView_results_sub[0] = v_result_type_reactance.findViewById(R.id.textView_sub_calc_results_type_a);

        //Display Text Header
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Xl)));

        //Set Textviews
        textView_results_value = new TextView[1];
        textView_results_value[0] = v_result_type_reactance.findViewById(R.id.textView_value_calc_results_type_a);

        //Initiate Spinner for Qty unit change
        spinner_results = new Spinner[1];
        spinner_results[0] = v_result_type_reactance.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[0].setAdapter(adapterResistance);

        //Set Default Selection
        spinner_results[0].setSelection(4);

        //Enable Spinner Selection Detection
        spinner_results[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A unit change redraws the stored Xl value with flag 1.
                SolverMaths.bestUnitSelection(1, double_results[0], spinner_results[0], textView_results_value[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //endregion

    }

    /**
     * Both inputs are converted with their units. A zero in either one, which includes empty
     * fields if initiateDouble returns 0 for them, shows a snackbar and stops. This path does not
     * clear the results, so an earlier result stays on screen.
     */
    private void calculateReactance(Activity activity) {

        //Values Assignment from the inputs
        double_inputs[0] = HelperSolver.initiateDouble(editText_inputs[0], SolverMaths.getNotationFactor(spinner_inputs[0].getSelectedItemPosition()));
        double_inputs[1] = HelperSolver.initiateDouble(editText_inputs[1], SolverMaths.getNotationFactor(spinner_inputs[1].getSelectedItemPosition()));

        //Zero check
        if (double_inputs[0] == 0 || double_inputs[1] == 0) {
            Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
            ViewUI.hideKeyboard(activity);
            return;
        }

        // ReactanceCalc receives the converted inductance and frequency, and its return value
        // becomes the single Xl result.
        double_results[0] = SolverInductorsCapacitors.ReactanceCalc(1, double_inputs[0], double_inputs[1]);
        displayResultsReactance(activity);
    }

    private void displayResultsReactance(Activity activity) {
        //Display Results with Best Possible Selection

        //DisplayValues
        SolverMaths.bestUnitSelection(0, double_results[0], spinner_results[0], textView_results_value[0]);

        //Hide Keyboard and scroll down to Result
        ViewUI.hideKeyboard(activity);
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);

        //Data for Sharing
        shareResultsReactance();
    }

    /**
     * The share text lists the typed inductance and frequency with their unit labels, then the
     * displayed Xl.
     */
    private void shareResultsReactance() {
        //Data for Sharing
        shareResult = getString(R.string.string_Inductors);
        shareResult = shareResult + "\n" + getString(R.string.string_Reactance) + "\n";
        shareResult = shareResult + "\n" + getString(R.string.string_Inputs);
        shareResult = shareResult + "\n" + getString(R.string.string_Inductance) + " : ";
        shareResult = shareResult + editText_inputs[0].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString();
        shareResult = shareResult + "\n" + getString(R.string.string_Frequency) + " : ";
        shareResult = shareResult + editText_inputs[1].getText().toString() + " " + spinner_inputs[1].getSelectedItem().toString();

        shareResult = shareResult + "\n\n" + getString(R.string.string_Results);
        shareResult = shareResult + "\n" + getString(R.string.string_Xl) + " " + textView_results_value[0].getText().toString() + " " + spinner_results[0].getSelectedItem().toString();
    }//share results

    //Resonance
    private void InitiateResonance(final Activity activity) {

        //Tag for Calculate Button Click Conditions
        TAG_CALC = "Resonance";

        //Global Variables
        numberOfCheckboxesChecked = 0;

        // Resonance setup. The checkbox count is reset because fresh, unticked checkboxes are
        // inflated below. The inputs are frequency at index 0, inductance at index 1 and
        // capacitance at index 2.
        double_inputs = new Double[3];
        double_inputs[0] = (double) 0;
        double_inputs[1] = (double) 0;
        double_inputs[2] = (double) 0;

        // Five results follow the headers below: frequency, inductance, capacitance, Xl and Xc.
        double_results = new Double[5];
        double_results[0] = (double) 0;
        double_results[1] = (double) 0;
        double_results[2] = (double) 0;
        double_results[3] = (double) 0;
        double_results[4] = (double) 0;


        textViewTitle.setText(getString(R.string.string_Resonance));
        textViewDescription.setText(getString(R.string.instructions_Resonance));
        // The title and instructions switch to resonance, with the inductor circuit picture.
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_inductor);

        //region Inputs
        //Clear Inputs Layout
        lyt_inputs_frag_calculator.removeAllViews();

        //Use Inflater to Generate Inputs Layout
        View v_input_type_resonance1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        View v_input_type_resonance2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        View v_input_type_resonance3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);

        //Add Inputs Layout to Parent Layout
        lyt_inputs_frag_calculator.addView(v_input_type_resonance1);
        lyt_inputs_frag_calculator.addView(v_input_type_resonance2);
        lyt_inputs_frag_calculator.addView(v_input_type_resonance3);

        //Hide Textviews
        v_input_type_resonance1.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        // Only the labels are hidden. The checkboxes stay visible, because ticking one picks the
        // quantity to solve for.
        v_input_type_resonance1.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        v_input_type_resonance2.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        v_input_type_resonance2.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        v_input_type_resonance3.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        v_input_type_resonance3.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);


        //Initiate Spinners for Input Param Selection
        ArrayAdapter<CharSequence> adapterFrequency = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_frequency, android.R.layout.simple_spinner_item);
        // Four unit adapters are built once and shared between the input spinners and the result
        // spinners of the same kind.
        adapterFrequency.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<CharSequence> adapterInductance = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_inductance, android.R.layout.simple_spinner_item);
        adapterInductance.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<CharSequence> adapterCapacitance = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_capacitance, android.R.layout.simple_spinner_item);
        adapterCapacitance.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<CharSequence> adapterResistance = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_resistance, android.R.layout.simple_spinner_item);
        adapterResistance.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //initializing spinner
        spinner_inputs = new Spinner[3];
        // Row order is frequency, inductance, capacitance, which matches the double_inputs indices
        // and the checkbox indices.
        spinner_inputs[0] = v_input_type_resonance1.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[1] = v_input_type_resonance2.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[2] = v_input_type_resonance3.findViewById(R.id.spinner_calc_inputs_type_a);

        //set spinner array adapter
        spinner_inputs[0].setAdapter(adapterFrequency);
        spinner_inputs[1].setAdapter(adapterInductance);
        spinner_inputs[2].setAdapter(adapterCapacitance);

        //Set spinner Initial Items
        spinner_inputs[0].setSelection(2);
        spinner_inputs[1].setSelection(4);
        // These start positions match what clearInputs restores for this mode only in part,
        // because that call passes one shared position for all three rows.
        spinner_inputs[2].setSelection(4);

        //initiating linear layout for spinner lyt
        lyt_spinner_inputs = new LinearLayout[3];
        // The spinner wrapper of each row is handed to the helper so it can enable or disable the
        // whole row.
        lyt_spinner_inputs[0] = v_input_type_resonance1.findViewById(R.id.lyt_spinner_calc_inputs_type_a);
        lyt_spinner_inputs[1] = v_input_type_resonance2.findViewById(R.id.lyt_spinner_calc_inputs_type_a);
        lyt_spinner_inputs[2] = v_input_type_resonance3.findViewById(R.id.lyt_spinner_calc_inputs_type_a);

        //Initiating CheckBoxes
        checkBox_inputs = new CheckBox[3];
        // Checkbox i belongs to input row i. Ticking it marks that quantity as unknown.
        checkBox_inputs[0] = v_input_type_resonance1.findViewById(R.id.checkBox_sub_calc_inputs_type_a);
        checkBox_inputs[1] = v_input_type_resonance2.findViewById(R.id.checkBox_sub_calc_inputs_type_a);
        checkBox_inputs[2] = v_input_type_resonance3.findViewById(R.id.checkBox_sub_calc_inputs_type_a);

        //initializing EditText
        editText_inputs = new TextInputEditText[3];
        editText_inputs[0] = v_input_type_resonance1.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[1] = v_input_type_resonance2.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[2] = v_input_type_resonance3.findViewById(R.id.editText_calc_inputs_type_a);

        //set type to only 'Number with decimal points <No exponential/symbolic notations>'
        editText_inputs[0].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[1].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // All three fields accept only decimal numbers.
        editText_inputs[2].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        //initiate TextInputLayouts
        textInputLayout_inputs = new TextInputLayout[3];
        textInputLayout_inputs[0] = v_input_type_resonance1.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[1] = v_input_type_resonance2.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[2] = v_input_type_resonance3.findViewById(R.id.textInputLayout_calc_inputs_type_a);

        //set Hint Label
        textInputLayout_inputs[0].setHint(Html.fromHtml(getString(R.string.string_Frequency) + " (ƒ)"));
        textInputLayout_inputs[1].setHint(Html.fromHtml(getString(R.string.string_Inductance) + " (L)"));
        textInputLayout_inputs[2].setHint(Html.fromHtml(getString(R.string.string_Capacitance) + " (C)"));

        //Enable views by default
        HelperSolver.setInputResources(getActivity(), "ENABLE", editText_inputs[0], textInputLayout_inputs[0], spinner_inputs[0], lyt_spinner_inputs[0]);
        // All three rows start enabled. Rows are only disabled later through checkBoxSelection
        // when a box is ticked.
        HelperSolver.setInputResources(getActivity(), "ENABLE", editText_inputs[1], textInputLayout_inputs[1], spinner_inputs[1], lyt_spinner_inputs[1]);
        HelperSolver.setInputResources(getActivity(), "ENABLE", editText_inputs[2], textInputLayout_inputs[2], spinner_inputs[2], lyt_spinner_inputs[2]);
        //endregion

        //region Results
        //Clear Results Layout
        lyt_results_frag_calculator.removeAllViews();

        //Use Inflater to Generate Results Layout
        View v_result_type_resonance1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        // Five result rows are added in the order frequency, inductance, capacitance, Xl, Xc.
        // ResonanceCalc's returned array must use the same order.
        View v_result_type_resonance2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        View v_result_type_resonance3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        View v_result_type_resonance4 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        View v_result_type_resonance5 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);

        //Add Results Layout to Parent Layout
        lyt_results_frag_calculator.addView(v_result_type_resonance1);
        lyt_results_frag_calculator.addView(v_result_type_resonance2);
        lyt_results_frag_calculator.addView(v_result_type_resonance3);
        lyt_results_frag_calculator.addView(v_result_type_resonance4);
        lyt_results_frag_calculator.addView(v_result_type_resonance5);

        //set Textviews
        textView_results_sub = new TextView[5];
        textView_results_sub[0] = v_result_type_resonance1.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = v_result_type_resonance2.findViewById(R.id.textView_sub_calc_results_type_a);
        // Headers 0 to 2 repeat the input names. Headers 3 and 4 come from the Xl and Xc string
        // resources.
        textView_results_sub[2] = v_result_type_resonance3.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[3] = v_result_type_resonance4.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[4] = v_result_type_resonance5.findViewById(R.id.textView_sub_calc_results_type_a);

        //Display Text Header
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Frequency) + " (ƒ)"));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_Inductance) + " (L)"));
        textView_results_sub[2].setText(Html.fromHtml(getString(R.string.string_Capacitance) + " (C)"));
        textView_results_sub[3].setText(Html.fromHtml(getString(R.string.string_Xl)));
        textView_results_sub[4].setText(Html.fromHtml(getString(R.string.string_Xc)));

        //Set Textviews
        textView_results_value = new TextView[5];
        textView_results_value[0] = v_result_type_resonance1.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = v_result_type_resonance2.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[2] = v_result_type_resonance3.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[3] = v_result_type_resonance4.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[4] = v_result_type_resonance5.findViewById(R.id.textView_value_calc_results_type_a);

        //initializing spinner
        spinner_results = new Spinner[5];
        // Result spinner i shows the unit for double_results[i].
        spinner_results[0] = v_result_type_resonance1.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[1] = v_result_type_resonance2.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[2] = v_result_type_resonance3.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[3] = v_result_type_resonance4.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[4] = v_result_type_resonance5.findViewById(R.id.spinner_value_calc_results_type_a);

        //set spinner array adapter
        spinner_results[0].setAdapter(adapterFrequency);
        // Xl and Xc both use the resistance adapter. The other three results reuse the input
        // adapters.
        spinner_results[1].setAdapter(adapterInductance);
        spinner_results[2].setAdapter(adapterCapacitance);
        spinner_results[3].setAdapter(adapterResistance);
        spinner_results[4].setAdapter(adapterResistance);

        //Set Default Selection
        spinner_results[0].setSelection(2);
        // These default positions are set before any value exists, and bestUnitSelection may
        // change them on display.
        spinner_results[1].setSelection(4);
        spinner_results[2].setSelection(4);
        spinner_results[3].setSelection(2);
        spinner_results[4].setSelection(2);

        //Spinner Selection Detection
        spinner_results[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each listener reads double_results[i] when it fires. Because calculateResonance
                // replaces the whole array, the listeners see the new values without being
                // reattached.
                SolverMaths.bestUnitSelection(1, double_results[0], spinner_results[0], textView_results_value[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_results[1].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The inductance result is redrawn when its unit changes.
                SolverMaths.bestUnitSelection(1, double_results[1], spinner_results[1], textView_results_value[1]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_results[2].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The capacitance result is redrawn when its unit changes.
                SolverMaths.bestUnitSelection(1, double_results[2], spinner_results[2], textView_results_value[2]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_results[3].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The Xl result is redrawn when its unit changes.
                SolverMaths.bestUnitSelection(1, double_results[3], spinner_results[3], textView_results_value[3]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_results[4].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The Xc result is redrawn when its unit changes.
                SolverMaths.bestUnitSelection(1, double_results[4], spinner_results[4], textView_results_value[4]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //endregion

        //region Conditions
        //Checkbox press detection and result show/hide
        checkBox_inputs[0].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The helper receives the box's index, its new checked state and the current
                // count, along with all row views. It returns the updated count, which is stored
                // back, and calculateResonance needs that count to be exactly 1.
                numberOfCheckboxesChecked = HelperSolver.checkBoxSelection(getActivity(), isChecked, 0, "DISABLE", 1, numberOfCheckboxesChecked, checkBox_inputs, editText_inputs, textInputLayout_inputs, spinner_inputs, lyt_spinner_inputs);
            }
        });
        checkBox_inputs[1].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The same bookkeeping is done for the inductance box, at index 1.
                numberOfCheckboxesChecked = HelperSolver.checkBoxSelection(getActivity(), isChecked, 1, "DISABLE", 1, numberOfCheckboxesChecked, checkBox_inputs, editText_inputs, textInputLayout_inputs, spinner_inputs, lyt_spinner_inputs);
            }
        });
        checkBox_inputs[2].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The same bookkeeping is done for the capacitance box, at index 2.
                numberOfCheckboxesChecked = HelperSolver.checkBoxSelection(getActivity(), isChecked, 2, "DISABLE", 1, numberOfCheckboxesChecked, checkBox_inputs, editText_inputs, textInputLayout_inputs, spinner_inputs, lyt_spinner_inputs);
            }
        });
        //endregion

    }

    /**
     * Solves for the single ticked quantity from the other two. selector is first set to 99 and is
     * overwritten by the loop with the index of the ticked box.
     */
    private void calculateResonance(Activity activity) {

        //Condition definition
        selector = 99;

        //Values Assignment
        double_inputs[0] = HelperSolver.initiateDouble(editText_inputs[0], SolverMaths.getNotationFactor(spinner_inputs[0].getSelectedItemPosition()));
        // All three fields are read, but the ticked field's value is never checked, so its content
        // does not matter.
        double_inputs[1] = HelperSolver.initiateDouble(editText_inputs[1], SolverMaths.getNotationFactor(spinner_inputs[1].getSelectedItemPosition()));
        double_inputs[2] = HelperSolver.initiateDouble(editText_inputs[2], SolverMaths.getNotationFactor(spinner_inputs[2].getSelectedItemPosition()));

        // Any count other than one ticked box, including none, ends in the snackbar that asks the
        // user to choose one parameter.
        if (numberOfCheckboxesChecked == 1) {
            for (int i = 0; i < checkBox_inputs.length; i++) {
                // The loop visits every box. It records the ticked one and rejects the calculation
                // if any unticked input is zero, clearing the results first.
                if (checkBox_inputs[i].isChecked()) {//finding checked checkbox (parameter to solve)
                    selector = i;
                } else {//Zero check for unchecked items
                    if (double_inputs[i] == 0) {//Edittext is empty
                        Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
                        ViewUI.hideKeyboard(activity);
                        clearResults();
                        return;
                    }
                }
            }

            //Result
            double_results = SolverInductorsCapacitors.ResonanceCalc(selector, double_inputs);
            // ResonanceCalc returns a new array that replaces double_results. It must have five
            // entries, because the display and share methods read indices 0 to 4.
            displayResultsResonance(activity, selector);
        } else {
            // When the count is wrong, the results are cleared so nothing from an earlier solve
            // remains.
            Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_select_1_parameter_solve), Snackbar.LENGTH_LONG).show();
            ViewUI.hideKeyboard(activity);
            clearResults();
        }
    }

    private void displayResultsResonance(Activity activity, int selectedIndex) {
        //Display Results with Best Possible Selection

        //DisplayValues
        SolverMaths.bestUnitSelection(0, double_results[0], spinner_results[0], textView_results_value[0]);
        // All five results are shown with flag 0, so each row's unit is chosen when it is
        // displayed.
        SolverMaths.bestUnitSelection(0, double_results[1], spinner_results[1], textView_results_value[1]);
        SolverMaths.bestUnitSelection(0, double_results[2], spinner_results[2], textView_results_value[2]);
        SolverMaths.bestUnitSelection(0, double_results[3], spinner_results[3], textView_results_value[3]);
        SolverMaths.bestUnitSelection(0, double_results[4], spinner_results[4], textView_results_value[4]);

        //Hide Keyboard and scroll down to Result
        ViewUI.hideKeyboard(activity);
        // The view scrolls to the results only after all five rows are filled.
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);

        //Data for Sharing
        shareResultsResonance(selectedIndex);
    }

    /**
     * The input section lists only the two quantities that were given. For example, selectedIndex
     * 0 means frequency was solved, so inductance and capacitance are listed. All five results
     * follow.
     */
    private void shareResultsResonance(int selectedIndex) {
        //Data for Sharing
        shareResult = getString(R.string.string_Inductors);
        shareResult = shareResult + "\n" + getString(R.string.string_Resonance) + "\n";
        shareResult = shareResult + "\n" + getString(R.string.string_Inputs);
        switch (selectedIndex) {
            case 0:
                shareResult = shareResult + "\n" + getString(R.string.string_Inductance) + " " + editText_inputs[1].getText().toString() + " " + spinner_inputs[1].getSelectedItem().toString();
                shareResult = shareResult + "\n" + getString(R.string.string_Capacitance) + " " + editText_inputs[2].getText().toString() + " " + spinner_inputs[2].getSelectedItem().toString();
                break;
            case 1:
                // When inductance was solved for, the given inputs were frequency and capacitance.
                shareResult = shareResult + "\n" + getString(R.string.string_Frequency) + " " + editText_inputs[0].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString();
                shareResult = shareResult + "\n" + getString(R.string.string_Capacitance) + " " + editText_inputs[2].getText().toString() + " " + spinner_inputs[2].getSelectedItem().toString();
                break;
            case 2:
                // When capacitance was solved for, the given inputs were frequency and inductance.
                shareResult = shareResult + "\n" + getString(R.string.string_Frequency) + " " + editText_inputs[0].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString();
                shareResult = shareResult + "\n" + getString(R.string.string_Inductance) + " " + editText_inputs[1].getText().toString() + " " + spinner_inputs[1].getSelectedItem().toString();
                break;
        }
        shareResult = shareResult + "\n\n" + getString(R.string.string_Results);
        // Result lines pair each displayed value with its spinner's current unit label.
        shareResult = shareResult + "\n" + getString(R.string.string_Frequency) + " : " + textView_results_value[0].getText().toString() + " " + spinner_results[0].getSelectedItem().toString();
        shareResult = shareResult + "\n" + getString(R.string.string_Inductance) + " : " + textView_results_value[1].getText().toString() + " " + spinner_results[1].getSelectedItem().toString();
        shareResult = shareResult + "\n" + getString(R.string.string_Capacitance) + " : " + textView_results_value[2].getText().toString() + " " + spinner_results[2].getSelectedItem().toString();
        shareResult = shareResult + "\n" + getString(R.string.string_Xl) + " : " + textView_results_value[3].getText().toString() + " " + spinner_results[3].getSelectedItem().toString();
        shareResult = shareResult + "\n" + getString(R.string.string_Xc) + " : " + textView_results_value[4].getText().toString() + " " + spinner_results[4].getSelectedItem().toString();
    }//share results

    //Clear User Inputs
    private void clearInputs() {

        // Clears the inputs of the mode named by TAG_CALC. Each case touches only the arrays that
        // mode's Initiate method allocated, and an empty tag falls to default and does nothing.
        switch (TAG_CALC) {
            case "ColorCode":
                //Double Clear
                HelperSolver.clearInputs(double_inputs);
                //imageviews and Textviews Clear
                SolverInductorsCapacitors.setColorCode(imageButton_inputs[0], 0, 1, textView_inputs_sub[0], getActivity());
                // Passing item id 0 makes setColorCode reset each button and label. The four flags
                // are then cleared so Calculate demands new picks.
                SolverInductorsCapacitors.setColorCode(imageButton_inputs[1], 0, 2, textView_inputs_sub[1], getActivity());
                SolverInductorsCapacitors.setColorCode(imageButton_inputs[2], 0, 3, textView_inputs_sub[2], getActivity());
                SolverInductorsCapacitors.setColorCode(imageButton_inputs[3], 0, 4, textView_inputs_sub[3], getActivity());
                //boolean
                boolean_inputs_selection[0] = false;
                boolean_inputs_selection[1] = false;
                boolean_inputs_selection[2] = false;
                boolean_inputs_selection[3] = false;
                break;
            // The code spinners go back to position 0, which is the digit 0.
            case "StandardValues":
                //Double Clear
                HelperSolver.clearInputs(double_inputs);
                //Spinner Clear
                HelperSolver.clearInputs(spinner_inputs, 0);
                break;
            // The text fields are emptied and every unit spinner goes back to position 3, the same
            // start as in setup.
            case "Series":
            case "Parallel":
                //Double Clear
                HelperSolver.clearInputs(double_inputs);
                //Editview Clear
                HelperSolver.clearInputs(editText_inputs);
                //spinner Clear
                HelperSolver.clearInputs(spinner_inputs, 3);
                break;
            // Each field is emptied, and its spinner goes back to its own start position: 4 for
            // inductance and 2 for frequency.
            case "Reactance":
                //Double Clear
                HelperSolver.clearInputs(double_inputs);
                //Spinner and Editviews Clear
                HelperSolver.clearInputs(editText_inputs[0], spinner_inputs[0], 4);
                HelperSolver.clearInputs(editText_inputs[1], spinner_inputs[1], 2);
                break;
            // All three rows are cleared and their spinners set to position 2.
            case "Resonance":
                //Double Clear
                HelperSolver.clearInputs(double_inputs);
                //Spinner and Editviews Clear
                HelperSolver.clearInputs(editText_inputs, spinner_inputs, 2);
                break;
            default:
                break;
        }
    }

    //clear previous results
    private void clearResults() {
        // The share text is dropped first, so a cleared screen can never be shared with stale
        // numbers.
        shareResult = "";

        switch (TAG_CALC) {
            // In this mode the helper clears the first result row and returns the value stored in
            // double_results[0]. Both value TextViews are then emptied.
            case "ColorCode":
                //Double Clear
                double_results[0] = HelperSolver.clearResults(spinner_results[0], 4, textView_results_value[0]);
                //textview Clear
                textView_results_value[0].setText("");
                textView_results_value[1].setText("");
                break;
            // Only the two result texts need emptying, since a new calculation overwrites both
            // results before they are shown.
            case "StandardValues":
                //Textview Clear
                textView_results_value[0].setText("");
                textView_results_value[1].setText("");
                break;
            // The result array, the result spinner (back to position 3) and the value texts are
            // reset separately.
            case "Series":
            case "Parallel":
                //Double Clear
                HelperSolver.clearResults(double_results);
                //Spinner Clear
                HelperSolver.clearResults(spinner_results, 3);
                //Textview Clear
                HelperSolver.clearResults(textView_results_value, "");
                break;
            // For both of these modes, the helper resets every result spinner to position 2,
            // empties the texts and returns a fresh array that replaces double_results.
            case "Reactance":
            case "Resonance":
                //Double clear
                double_results = HelperSolver.clearResults(spinner_results, 2, textView_results_value);
                double_results = HelperSolver.clearResults(spinner_results, 2, textView_results_value);
                break;
        }
    }

    /**
     * Forwards a Uri to the host listener. It does nothing after onDetach, because the listener is
     * null then.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * The host context must implement fragment_menu_tools.OnFragmentInteractionListener. Any other
     * host makes attaching fail with a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof fragment_menu_tools.OnFragmentInteractionListener) {
            mListener = (fragment_menu_tools.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Dropping the listener keeps onButtonPressed from reaching a detached activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This nested interface has the same shape as
     * fragment_menu_tools.OnFragmentInteractionListener, but onAttach checks and casts to the
     * fragment_menu_tools one.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}//fragment
