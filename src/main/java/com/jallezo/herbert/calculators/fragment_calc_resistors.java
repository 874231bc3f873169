/*
 * Hosts seven resistor calculators in one fragment: color code, by value, SMD marking code,
 * series, parallel, voltage divider and current divider. onCreateView reads the starting
 * calculator from the "param1_type" argument, and the toolbar popup can switch calculators later.
 * Each Initiate method sets TAG_CALC, empties and refills the input and result frames, and
 * reassigns the shared arrays of views and values. The Calculate, Reset and share buttons dispatch
 * on TAG_CALC, so the arrays they touch are whichever ones the last Initiate call built. A
 * successful calculation parses inputs into double_inputs, fills double_results through the solver
 * objects, shows them and builds shareResult; a rejected input shows a Snackbar or dialog instead.
 */
package com.jallezo.herbert.calculators;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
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
import com.jallezo.herbert.solver.SolverMaths;
import com.jallezo.herbert.solver.SolverResistors;
import com.jallezo.herbert.utils.ViewUI;

/**
 * {@link Fragment} subclass for displaying and controlling the Resistor sub menu.
 */
public class fragment_calc_resistors extends Fragment {

    // Helpers
    private final HelperLanguage HelperLanguage = new HelperLanguage();
    /**
     * Each helper and solver field has the same name as its type. Java resolves a name that could
     * be a field or a type to the field, so calls such as HelperSolver.initiateDouble in this
     * class go through these instances and not through a static reference. HelperMenuTools is not
     * a field here, so its call in the popup listener is a static call on the class.
     */
    private final HelperSolver HelperSolver = new HelperSolver();

    // Solvers
    private final SolverMaths SolverMaths = new SolverMaths();
    /**
     * Used by the color code, by value, SMD and both divider calculators. VoltageDividerCalc and
     * CurrentDividerCalc return a new array that replaces double_results outright, while the other
     * calculators write results into the existing arrays or straight into the views they are
     * given.
     */
    private final SolverResistors SolverResistors = new SolverResistors();

    // Helper variables
    private Double[] double_inputs;
    /**
     * Each Initiate method that needs it allocates this array with a length matching its result
     * rows: three for color code, one for series and parallel, four for the voltage divider and
     * five for the current divider. The unit spinner listeners read it by index every time they
     * fire, so they always see the array currently held in the field, including one swapped in by
     * a divider solver.
     */
    private Double[] double_results;
    /**
     * Stores the menu item id chosen for each color band, in the order band 1, band 2, band 3,
     * multiplier, tolerance. Only the color code calculator allocates and fills it, and
     * calculateColorCode passes each id to ColorCodeCalc.
     */
    private int[] input_item_selection;
    /**
     * One flag per color band, set when the user picks a color from that band's popup.
     * calculateColorCode refuses to compute until every band in use has its flag set, and
     * clearInputs sets them all back to false.
     */
    private boolean[] boolean_inputs_selection;
    /**
     * Running count of checked solve-for boxes in the divider calculators. It is replaced by the
     * return value of HelperSolver.checkBoxSelection on each checkbox change, reset to 0 by both
     * divider Initiate methods, and the divider calculations proceed only when it equals 1.
     */
    private int numberOfCheckboxesChecked = 0;
    /**
     * Holds the index of the checked voltage divider box once a calculation finds one. Each
     * calculation resets it to 99, which lies outside 0 to 3 and so matches no branch that reads it.
     */
    private int selector = 99;
    /**
     * Names the calculator currently built into the frames. The Calculate button, clearInputs and
     * clearResults switch on it; while it is still empty, for example when the type argument
     * matched no calculator, each of those switches falls to its default branch and does nothing.
     */
    private String TAG_CALC = "";
    /**
     * Text handed to the share button. A successful calculation sets it; clearResults empties it.
     */
    private String shareResult = "";

    // UI Elements
    private NestedScrollView nested_scroll_view_lyt_frag_calculator;
    /**
     * Reused for a different purpose by three calculators: the band count in color code, the
     * number of resistors in series and parallel, and the parameter to solve for in the current
     * divider. Only those three Initiate methods assign it.
     */
    private Spinner spinnerInputSelector;
    /**
     * Input unit and option spinners, indexed in the same order as editText_inputs for the
     * calculator that built them, except in By Value where index 1 and 2 are the tolerance and
     * resistor type spinners.
     */
    private Spinner[] spinner_inputs;
    private Spinner[] spinner_results;
    private ViewGroup lyt_inputs_frag_calculator;
    private ViewGroup lyt_results_frag_calculator;
    /**
     * Numeric or text entry fields for the active calculator. Their index matches double_inputs in
     * series, parallel and both dividers, so the value parsed from editText_inputs[i] lands in
     * double_inputs[i].
     */
    private TextInputEditText[] editText_inputs;
    private TextInputLayout[] textInputLayout_inputs;
    private ImageView imageViewCircuit;
    private TextView textViewTitle;
    private TextView textViewDescription;
    private TextView[] textView_inputs_sub;
    /**
     * Base labels for the five color code band rows. They are handed to
     * SolverResistors.setColorCode together with the row's TextView whenever a color is picked or
     * reset, and clearResults rebuilds them from string resources.
     */
    private String[] string_inputs_sub;
    private TextView[] textView_results_sub;
    private TextView textViewToolbarTitle;
    /**
     * Result value TextViews. In color code this array has five entries against six label rows,
     * because the "nearest standard value" row is a heading with its value hidden; the indexes
     * therefore shift by one from that row on.
     */
    private TextView[] textView_results_value;
    private ImageButton[] imageButton_inputs;
    private ImageButton[] imageButton_results_a;
    private ImageButton[] imageButton_results_b;
    /**
     * Resistor body backgrounds whose drawable is switched between the four band and five band
     * images; one entry in color code, two in By Value.
     */
    private LinearLayout[] lyt_bg_resistor;
    /**
     * Spacer views beside the band buttons. Their widths, and in color code the visibility of the
     * first one, change with the band count so the band buttons line up with the resistor
     * drawable.
     */
    private View[] view_divider;
    /**
     * Containers around the input unit spinners, passed to HelperSolver together with the edit
     * text, its layout and the spinner when a divider input is enabled or disabled.
     */
    private LinearLayout[] lyt_spinner_inputs;
    /**
     * Solve-for checkboxes of the divider calculators. In the voltage divider there are four,
     * matching input index; in the current divider there are two, where index 0 belongs to the I1
     * row and index 1 to the I2 row, one less than their editText_inputs index.
     */
    private CheckBox[] checkBox_inputs;

    //  Constructor
    public fragment_calc_resistors() {
        // Required empty constructor
    }

    /**
     * Argument key under which newInstance stores the calculator type; onCreate reads it back from
     * the same key.
     */
    private static final String ARG_PARAM1_TYPE = "param1_type";
    /**
     * Calculator type taken from the arguments. onCreateView switches on this string, and a switch
     * on a null String throws, so the fragment needs to be created through newInstance with a
     * non-null type.
     */
    private String mParam1_type;

    // newInstance()
    public static fragment_calc_resistors newInstance(String param1) {
        // Storing the type in the argument Bundle, rather than in a constructor parameter, lets
        // the framework rebuild the fragment with the same type through the required empty
        // constructor. The accepted values are "ColorCode", "ByValue", "SMD", "Series",
        // "Parallel", "VoltageDivider" and "CurrentDivider"; anything else opens with no
        // calculator built.
        fragment_calc_resistors fragment = new fragment_calc_resistors();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_TYPE, param1);
        fragment.setArguments(args);
        return fragment;
    }

    // onCreate()
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is made through the bare constructor;
        // mParam1_type then stays null.
        if (getArguments() != null) {
            mParam1_type = getArguments().getString(ARG_PARAM1_TYPE);
        }
    }

    // onCreateView
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.layout_fragment_calculator, container, false);

        // Set App Bar visibility
        Toolbar mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_MainActivity);
        // The activity toolbar is hidden because this fragment draws its own toolbar frame with
        // back button, title and calculator picker. This fragment never sets it back to visible.
        mToolbar.setVisibility(View.GONE);

        // Get instance for the nested scroll view -> used to autoscroll to the results after calculate button is pressed
        nested_scroll_view_lyt_frag_calculator = view.findViewById(R.id.nested_scroll_view_lyt_frag_calculator);

        // Set back button in toolbar frame
        view.findViewById(R.id.lyt_back_toolbar_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getFragmentManager returns null once the fragment is no longer attached, in
                // which case a tap on the back frame does nothing.
                FragmentManager fm = getFragmentManager();

                if (fm != null) {
                    // With entries on the back stack the last transaction is undone, which returns
                    // to the previous fragment; with an empty stack the press is passed to the
                    // activity so it handles it like the system back key.
                    if (fm.getBackStackEntryCount() > 0) {
                        fm.popBackStack();
                    } else {
                        getActivity().onBackPressed();
                    }
                }
            }
        });

        // Define and listen to Fab
        view.findViewById(R.id.fab_theory_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The theory page replaces this fragment in the activity container and the
                // transaction is added to the back stack, so back returns here. Returning brings
                // this fragment to onResume, which clears the current calculator's inputs and
                // results.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.activity_main_frag_container,
                        LayoutWebViewIntNav.newInstance(
                                getResources().getStringArray(R.array.array_urls_theory),
                                getString(R.string.html_baseURL_theory),
                                HelperLanguage.getLangCode(getContext()),
                                6))
                        .addToBackStack(null).commit();
            }
        });

        // Get instances for dynamic ui frames
        lyt_inputs_frag_calculator = (ViewGroup) view.findViewById(R.id.lyt_inputs_frag_calculator);
        // The two frames whose children every Initiate method removes and re-inflates; all input
        // and result views of a calculator live inside them.
        lyt_results_frag_calculator = (ViewGroup) view.findViewById(R.id.lyt_results_frag_calculator);

        // Get Instances
        imageViewCircuit = (ImageView) view.findViewById(R.id.imageView_circuit_lyt_frag_calculator);
        // Header title, description and circuit image, rewritten by each Initiate method to match
        // its calculator.
        textViewTitle = (TextView) view.findViewById(R.id.textView_title_lyt_frag_calculator);
        textViewDescription = (TextView) view.findViewById(R.id.textView_description_lyt_frag_calculator);

        // Set header of the calculator
        textViewToolbarTitle = (TextView) view.findViewById(R.id.lyt_textView_toolbar_calculator);
        // The toolbar title stays "Resistors" for all seven calculators; the calculator's own name
        // goes into textViewTitle.
        textViewToolbarTitle.setText(getString(R.string.string_Resistors));

        // Get spinner instance for this menu type
        View view_spinner_parent = view.findViewById(R.id.lyt_spinner_toolbar_calculator);

        // Instantiate a menu item popup by the spinner
        final PopupMenu popMenuSpinner = new PopupMenu(getActivity(), view_spinner_parent);
        // The popup and its menu are built once per view creation and anchored to the toolbar
        // spinner frame, so each tap reuses the same menu items.
        popMenuSpinner.getMenuInflater()
                .inflate(R.menu.menu_resistors_sub_calculator,
                        popMenuSpinner.getMenu());

        // Define and listen to calculator spinner
        view_spinner_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The click listener is set again on every tap, replacing the previous one; it
                // always points at the same fragment methods, so the repeated assignment changes
                // nothing in behavior.
                popMenuSpinner.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        // Each calculator item rebuilds both frames in place through its Initiate
                        // method, with the series and parallel items sharing one method and
                        // differing only in the 0 or 1 passed. The standard values and SMD marking
                        // code items leave this fragment and open a tools list through
                        // HelperMenuTools instead.
                        switch (item.getItemId()){
                            case R.id.menu_calc_sub_resistors_colorcode:
                                InitiateColorCode(getActivity());
                                break;
                            case R.id.menu_calc_sub_resistors_byvalue:
                                InitiateByValue(getActivity());
                                break;
                            case R.id.menu_calc_sub_resistors_smdresistor:
                                InitiateSMD();
                                break;
                            case R.id.menu_calc_sub_resistors_series:
                                InitiateSeriesParallel(getActivity(), 0);
                                break;
                            case R.id.menu_calc_sub_resistors_parallel:
                                InitiateSeriesParallel(getActivity(), 1);
                                break;
                            case R.id.menu_calc_sub_resistors_voltagedivider:
                                InitiateVoltageDivider(getActivity());
                                break;
                            case R.id.menu_calc_sub_resistors_currentdivider:
                                InitiateCurrentDivider(getActivity());
                                break;
                            case R.id.menu_calc_sub_resistors_standardvalues:
                                // This cast requires the hosting activity to be an
                                // AppCompatActivity; any other activity type throws
                                // ClassCastException here.
                                HelperMenuTools.openMenuType((AppCompatActivity) getActivity(), "fragment_tools_menu_lists", 14);
                                        break;
                            case R.id.menu_calc_sub_resistors_markingcodesmd:
                                HelperMenuTools.openMenuType((AppCompatActivity) getActivity(), "fragment_tools_menu_lists", 15);
                                break;
                            default:
                                break;
                        }

                        // Returning true for every item, including unmatched ones, marks the click
                        // as handled so the popup closes without further dispatch.
                        return true;
                    }
                });

                popMenuSpinner.show();
            }
        });

        // Call InitiateCalculator method according to the menu type
        switch (mParam1_type) {
            // Builds the calculator named by the argument before any button can be pressed, so
            // TAG_CALC and the shared arrays are set when Calculate or Reset first runs.
            case "ColorCode":
                // Inflate layout and listen to the calculator
                InitiateColorCode(getActivity());
                break;
            case "ByValue":
                InitiateByValue(getActivity());
                break;
            case "SMD":
                InitiateSMD();
                break;
            case "Series":
                InitiateSeriesParallel(getActivity(), 0);
                break;
            case "Parallel":
                InitiateSeriesParallel(getActivity(), 1);
                break;
            case "VoltageDivider":
                InitiateVoltageDivider(getActivity());
                break;
            case "CurrentDivider":
                InitiateCurrentDivider(getActivity());
                break;
            default:
                break;
        }

        // Define and listen to Calculate button
        view.findViewById(R.id.bt_calculate_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dispatch on TAG_CALC and not on mParam1_type, because the popup menu may have
                // switched calculators since the view was created.
                switch (TAG_CALC) {
                    case "ColorCode":
                        // Call method for color code calculator
                        calculateColorCode(getActivity());
                        break;
                    case "ByValue":
                        calculateByValue(getActivity());
                        break;
                    case "SMD":
                        calculateSMD(getActivity());
                        break;
                    case "Series":
                        calculateSeriesParallel(getActivity(), 0);
                        break;
                    case "Parallel":
                        calculateSeriesParallel(getActivity(), 1);
                        break;
                    case "VoltageDivider":
                        calculateVoltageDivider(getActivity());
                        break;
                    case "CurrentDivider":
                        calculateCurrentDivider(getActivity());
                        break;
                    default:
                        break;
                }
            }
        });

        // Define and listen to Reset button
        view.findViewById(R.id.bt_reset_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inputs are cleared before results; both switch on the same TAG_CALC, so they act
                // on the calculator currently shown.
                clearInputs();
                clearResults();
                shareResult = "";
            }
        });

        // Define and listen to share button
        view.findViewById(R.id.bt_share_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares whatever text the last successful calculation built; after a reset or a
                // rejected input the text is empty.
                HelperSolver.shareResults(getActivity(), shareResult);
            }
        });

        // The calculator chosen above is already built into this view when it is returned.
        return view;
    }

    // Resistor Color Code Calculator

    private void InitiateColorCode(final Activity activity) {
        // Get tag for calculator class method
        TAG_CALC = "ColorCode";

        // Initiate solveForInputSelection Array
        input_item_selection = new int[5];

        // Initiate boolean checkBoxInputSelected Array
        boolean_inputs_selection = new boolean[5];

        // Initiate double_results Array
        double_results = new Double[3];
        // Index 0 holds the decoded resistance, 1 the nearest standard value and 2 the percentage
        // error between them.
        double_results[0] = 0.0; // Resistance
        double_results[1] = 0.0; // Standard Values
        double_results[2] = 0.0; // Error

        // Initiate double_inputs Array
        double_inputs = new Double[5];
        // One value per band in the order band 1, band 2, band 3, multiplier, tolerance;
        // calculateColorCode overwrites all five on each press.
        double_inputs[0] = 0.0;
        double_inputs[1] = 0.0;
        double_inputs[2] = 0.0;
        double_inputs[3] = 0.0;
        double_inputs[4] = 0.0;

        // Set header image and information text
        textViewTitle.setText(getString(R.string.string_Color_Code));
        textViewDescription.setText(getString(R.string.instructions_ResistorsColorCode));
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_resistor);

        // ########################################################################
        // RESISTORS COLOR CODE

        // Define inputs -> instantiate by layout

        // Clear existing views from inputs frame
        lyt_inputs_frag_calculator.removeAllViews();

        // Inflate new input layout option
        View inputsLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_resistors_colorcode, lyt_inputs_frag_calculator, false);
        // Inflating with attachToRoot false and then calling addView keeps the frame's layout
        // parameters on the new child while letting this code hold a direct reference to it.
        lyt_inputs_frag_calculator.addView(inputsLayout);

        // Inflate parent image button layout instantiates
        spinnerInputSelector = (Spinner) inputsLayout.findViewById(R.id.spinner_input_type_resistors_colorcode);

        // Inflate image buttons instantiates
        imageButton_inputs = new ImageButton[5];
        // Buttons are stored in band order so that index i lines up with input_item_selection,
        // boolean_inputs_selection, string_inputs_sub and textView_inputs_sub at the same index.
        imageButton_inputs[0] = (ImageButton) inputsLayout.findViewById(R.id.imageButton_input_B1_resistors_colorcode);
        imageButton_inputs[1] = (ImageButton) inputsLayout.findViewById(R.id.imageButton_input_B2_resistors_colorcode);
        imageButton_inputs[2] = (ImageButton) inputsLayout.findViewById(R.id.imageButton_input_B3_resistors_colorcode);
        imageButton_inputs[3] = (ImageButton) inputsLayout.findViewById(R.id.imageButton_input_Mul_resistors_colorcode);
        imageButton_inputs[4] = (ImageButton) inputsLayout.findViewById(R.id.imageButton_input_Tol_resistors_colorcode);

        // Inflate background layout instantiates
        lyt_bg_resistor = new LinearLayout[1];
        // A single background holds the drawn resistor body; the band count listener swaps its
        // drawable.
        lyt_bg_resistor[0] = (LinearLayout) inputsLayout.findViewById(R.id.lyt_bg_resistor_input_resistors_colorcode);

        // Inflate textView instantiates
        textView_inputs_sub = new TextView[5];
        textView_inputs_sub[0] = (TextView) inputsLayout.findViewById(R.id.textView_input_sub_B1_resistors_colorcode);
        textView_inputs_sub[1] = (TextView) inputsLayout.findViewById(R.id.textView_input_sub_B2_resistors_colorcode);
        textView_inputs_sub[2] = (TextView) inputsLayout.findViewById(R.id.textView_input_sub_B3_resistors_colorcode);
        textView_inputs_sub[3] = (TextView) inputsLayout.findViewById(R.id.textView_input_sub_Mul_resistors_colorcode);
        textView_inputs_sub[4] = (TextView) inputsLayout.findViewById(R.id.textView_input_sub_Tol_resistors_colorcode);

        // Initiate string textView_inputs_sub
        string_inputs_sub = new String[5];
        // These base labels are kept separately from the TextViews so that setColorCode can be
        // given the unmodified prefix each time a band's color changes.
        string_inputs_sub[0] = String.format("%s 1 : ", getString(R.string.string_Band));
        string_inputs_sub[1] = String.format("%s 2 : ", getString(R.string.string_Band));
        string_inputs_sub[2] = String.format("%s 3 : ", getString(R.string.string_Band));
        string_inputs_sub[3] = String.format("%s (%s) : ", getString(R.string.string_Band), getString(R.string.string_Multiplier));
        string_inputs_sub[4] = String.format("%s (%s) : ", getString(R.string.string_Band), getString(R.string.string_Tolerance));

        // Setup textView string value
        textView_inputs_sub[0].setText(string_inputs_sub[0]);
        textView_inputs_sub[1].setText(string_inputs_sub[1]);
        textView_inputs_sub[2].setText(string_inputs_sub[2]);
        textView_inputs_sub[3].setText(string_inputs_sub[3]);
        textView_inputs_sub[4].setText(string_inputs_sub[4]);

        // Define spinner resources
        String[] array_spinner_items = new String[]{"5 " + getString(R.string.string_Bands), "4 " + getString(R.string.string_Bands)};

        // Array with all of the image button views
        final View[] view_divider_button_item = {imageButton_inputs[0], imageButton_inputs[1], imageButton_inputs[2], imageButton_inputs[3], imageButton_inputs[4]};

        //Adding a PopUpMenu to every of the previous listed image buttons
        final PopupMenu[] popupMenu_menu_item = {new PopupMenu(activity, view_divider_button_item[0]),//Button number 1 PopUpMenu
                new PopupMenu(activity, view_divider_button_item[1]),
                new PopupMenu(activity, view_divider_button_item[2]),
                new PopupMenu(activity, view_divider_button_item[3]),
                new PopupMenu(activity, view_divider_button_item[4])};

        // Setup band menu item
        popupMenu_menu_item[0].getMenuInflater()
                .inflate(R.menu.menu_resistors_colorcode_bands,
                        popupMenu_menu_item[0].getMenu());

        // Bands 1 to 3 share one menu resource, so the same color yields the same item id in each
        // of them; ColorCodeCalc is given the band number 1 to 5 together with that id.
        popupMenu_menu_item[1].getMenuInflater()
                .inflate(R.menu.menu_resistors_colorcode_bands,
                        popupMenu_menu_item[1].getMenu());

        popupMenu_menu_item[2].getMenuInflater()
                .inflate(R.menu.menu_resistors_colorcode_bands,
                        popupMenu_menu_item[2].getMenu());

        // The multiplier band has its own menu, whose item ids are read by ColorCodeCalc with band
        // number 4.
        popupMenu_menu_item[3].getMenuInflater()
                .inflate(R.menu.menu_resistors_colorcode_mul,
                        popupMenu_menu_item[3].getMenu());

        // The tolerance band has its own menu as well; its value in double_inputs[4] feeds both
        // the nearest standard value lookup and the tolerance result.
        popupMenu_menu_item[4].getMenuInflater()
                .inflate(R.menu.menu_resistors_colorcode_tol,
                        popupMenu_menu_item[4].getMenu());

        // Inflate divider
        view_divider = new View[2];
        // Index 0 is the spacer at band 3 and index 1 the spacer at the tolerance band; the band
        // count listener hides the first and resizes the second.
        view_divider[0] = inputsLayout.findViewById(R.id.lyt_divider_b3_input_resistors_colorcode);
        view_divider[1] = inputsLayout.findViewById(R.id.lyt_divider_tol_input_resistors_colorcode);

        // Define results -> instantiate by layout type A

        // Clear existing views from results frame
        lyt_results_frag_calculator.removeAllViews();

        // Inflate new results view
        View Layout_results_1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        // Six result rows are built from the same layout: resistance with unit, tolerance, a
        // heading for the nearest standard value, the IEA series, the nearest resistance with
        // unit, and the error.
        View Layout_results_2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        View Layout_results_3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        View Layout_results_4 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        View Layout_results_5 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        View Layout_results_6 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);

        lyt_results_frag_calculator.addView(Layout_results_1);
        lyt_results_frag_calculator.addView(Layout_results_2);
        lyt_results_frag_calculator.addView(Layout_results_3);
        lyt_results_frag_calculator.addView(Layout_results_4);
        lyt_results_frag_calculator.addView(Layout_results_5);
        lyt_results_frag_calculator.addView(Layout_results_6);

        // Set visibility of the elements in the results type a layout
        Layout_results_2.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);
        Layout_results_3.findViewById(R.id.textView_value_calc_results_type_a).setVisibility(View.GONE);
        Layout_results_3.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);
        Layout_results_4.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);
        Layout_results_6.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);

        // Define results -> instantiate textView and spinner
        textView_results_sub = new TextView[6];
        // Labels are assigned per row in display order, including the heading row, which is why
        // this array has six entries while the value array has five.
        textView_results_sub[0] = Layout_results_1.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = Layout_results_2.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[2] = Layout_results_3.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[3] = Layout_results_4.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[4] = Layout_results_5.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[5] = Layout_results_6.findViewById(R.id.textView_sub_calc_results_type_a);

        textView_results_sub[0].setText(Html.fromHtml((getString(R.string.string_Resistance)) + " (R)"));
        textView_results_sub[1].setText(Html.fromHtml((getString(R.string.string_Tolerance)) + " (+/-)"));
        textView_results_sub[2].setText(Html.fromHtml((getString(R.string.string_Nearest_Standard_Value))));
        textView_results_sub[3].setText(Html.fromHtml((getString(R.string.string_Series_IEA))));
        textView_results_sub[4].setText(Html.fromHtml((getString(R.string.string_Resistance)) + " (R)"));
        textView_results_sub[5].setText(Html.fromHtml((getString(R.string.string_Error))));

        // Ready to fill results values
        textView_results_value = new TextView[5];
        // The value array skips row 3, so index 2 is the series row, index 3 the nearest
        // resistance and index 4 the error; displayResultsColorCode and shareResultsColorCode rely
        // on this mapping.
        textView_results_value[0] = Layout_results_1.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = Layout_results_2.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[2] = Layout_results_4.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[3] = Layout_results_5.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[4] = Layout_results_6.findViewById(R.id.textView_value_calc_results_type_a);

        //UNITS OF RESISTANCE SPINNER
        ArrayAdapter<CharSequence> adapter_spinner_resistance = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_resistance, android.R.layout.simple_spinner_item);
        adapter_spinner_resistance.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Instantiate spinner
        spinner_results = new Spinner[2];
        // Index 0 is the unit spinner of the decoded resistance and index 1 that of the nearest
        // standard resistance; both use the same resistance unit adapter.
        spinner_results[0] = Layout_results_1.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[1] = Layout_results_5.findViewById(R.id.spinner_value_calc_results_type_a);

        spinner_results[0].setAdapter(adapter_spinner_resistance);
        spinner_results[1].setAdapter(adapter_spinner_resistance);

        // Both result spinners start at index 2, the same default used for unit spinners
        // throughout this fragment and restored by clearResults.
        spinner_results[0].setSelection(2);
        spinner_results[1].setSelection(2);

        // Define spinner adapter and resources
        ArrayAdapter<String> adapter_spinner = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, array_spinner_items);
        adapter_spinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The selector starts at position 0, five bands; the listener below applies that layout
        // when the spinner reports its selection.
        spinnerInputSelector.setAdapter(adapter_spinner);

        // Define spinner listener
        spinnerInputSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Position 0 is 5 bands and position 1 is 4 bands here, the reverse of the By Value
            // selector. clearResults keeps the band labels, boolean_inputs_selection and
            // input_item_selection, so colors picked before the switch still count as picked.
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Switching the band count changes only the drawing and which band row is visible,
                // then clears the result texts and values; picked colors stay in place for the
                // next calculation.
                switch (position) {
                    case 0: // 5 Bands
                        lyt_bg_resistor[0].setBackgroundResource(R.drawable.bg_resistors_5_bands);

                        view_divider[0].setVisibility(View.VISIBLE);

                        // In five band mode the tolerance spacer gets the narrower spacing_mlarge
                        // width so five buttons fit beside the body.
                        view_divider[1].getLayoutParams().width = (int) getResources().getDimension(R.dimen.spacing_mlarge);

                        imageButton_inputs[2].setVisibility(View.VISIBLE);
                        textView_inputs_sub[2].setVisibility(View.VISIBLE);

                        textView_inputs_sub[3].setText(String.format("%s (%s) : ", getString(R.string.string_Band), getString(R.string.string_Multiplier)));
                        textView_inputs_sub[4].setText(String.format("%s (%s) : ", getString(R.string.string_Band), getString(R.string.string_Tolerance)));

                        // Results are cleared because a result computed for the other band count
                        // would not match the layout now shown.
                        clearResults();
                        break;
                    case 1: // 4 Bands
                        lyt_bg_resistor[0].setBackgroundResource(R.drawable.bg_resistors_4_bands);

                        view_divider[0].setVisibility(View.GONE);

                        // With band 3 hidden the tolerance spacer widens to spacing_xxxlarge,
                        // keeping the four remaining buttons spread over the same body drawing.
                        view_divider[1].getLayoutParams().width = (int) getResources().getDimension(R.dimen.spacing_xxxlarge);

                        imageButton_inputs[2].setVisibility(View.GONE);
                        textView_inputs_sub[2].setVisibility(View.GONE);

                        textView_inputs_sub[3].setText(String.format("%s (%s) : ", getString(R.string.string_Band), getString(R.string.string_Multiplier)));
                        textView_inputs_sub[4].setText(String.format("%s (%s) : ", getString(R.string.string_Band), getString(R.string.string_Tolerance)));

                        clearResults();
                        break;
                    default:
                        break;
                }
            }

            // Nothing to do when the selection disappears; the previous band layout stays.
            public void onNothingSelected(AdapterView<?> parent) {
                // Another interface callback
            }
        });

        // Set onClick listener for every input image button
        imageButton_inputs[0].setOnClickListener(new View.OnClickListener() {
            // Each band button follows the same pattern: on tap it binds its own popup's click
            // handler and shows it; a picked item stores the item id, lets setColorCode recolor
            // the button and relabel the row from its base label, and marks the band as selected.
            @Override
            public void onClick(View v) {
                popupMenu_menu_item[0].setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        input_item_selection[0] = item.getItemId();
                        SolverResistors.setColorCode(imageButton_inputs[0], item.getItemId(), string_inputs_sub[0], textView_inputs_sub[0], activity);
                        boolean_inputs_selection[0] = true;
                        return true;
                    }
                });
                popupMenu_menu_item[0].show();
            }
        });
        // Same pattern as band 1, writing to index 1 of every band array.
        imageButton_inputs[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu_menu_item[1].setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        input_item_selection[1] = item.getItemId();
                        SolverResistors.setColorCode(imageButton_inputs[1], item.getItemId(), string_inputs_sub[1], textView_inputs_sub[1], activity);
                        boolean_inputs_selection[1] = true;
                        return true;
                    }
                });
                popupMenu_menu_item[1].show();
            }
        });
        // Band 3 follows the same pattern; in four band mode its button is hidden and its stored
        // id is not used by the formula.
        imageButton_inputs[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu_menu_item[2].setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        input_item_selection[2] = item.getItemId();
                        SolverResistors.setColorCode(imageButton_inputs[2], item.getItemId(), string_inputs_sub[2], textView_inputs_sub[2], activity);
                        boolean_inputs_selection[2] = true;
                        return true;
                    }
                });
                popupMenu_menu_item[2].show();
            }
        });
        // The multiplier band writes to index 3; its menu comes from the multiplier resource.
        imageButton_inputs[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu_menu_item[3].setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        input_item_selection[3] = item.getItemId();
                        SolverResistors.setColorCode(imageButton_inputs[3], item.getItemId(), string_inputs_sub[3], textView_inputs_sub[3], activity);
                        boolean_inputs_selection[3] = true;
                        return true;
                    }
                });
                popupMenu_menu_item[3].show();
            }
        });
        // The tolerance band writes to index 4; its menu comes from the tolerance resource.
        imageButton_inputs[4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu_menu_item[4].setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        input_item_selection[4] = item.getItemId();
                        SolverResistors.setColorCode(imageButton_inputs[4], item.getItemId(), string_inputs_sub[4], textView_inputs_sub[4], activity);
                        boolean_inputs_selection[4] = true;
                        return true;
                    }
                });
                popupMenu_menu_item[4].show();
            }
        });

        // Set listener for spinner results
        spinner_results[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Changing the unit re-renders the stored double_results[0] with mode 1, while the
                // display after a calculation uses mode 0. The listener can also fire before any
                // calculation, in which case the stored value is still 0.0.
                SolverMaths.bestUnitSelection(1, double_results[0], spinner_results[0], textView_results_value[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_results[1].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The second result spinner belongs to row 5, so its output goes to
                // textView_results_value[3] and not to index 1.
                SolverMaths.bestUnitSelection(1, double_results[1], spinner_results[1], textView_results_value[3]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    // CALCULATE COLOR CODE
    private void calculateColorCode(Activity activity) {

        // Define input spinner position
        int selectedSpinnerInputPosition = spinnerInputSelector.getSelectedItemPosition();

        // Resistance Color Code Algorithm
        double_inputs[0] = SolverResistors.ColorCodeCalc(selectedSpinnerInputPosition, 1, input_item_selection[0]);
        // All five band values are converted even in four band mode; band 3's value is simply left
        // out of the four band formula.
        double_inputs[1] = SolverResistors.ColorCodeCalc(selectedSpinnerInputPosition, 2, input_item_selection[1]);
        double_inputs[2] = SolverResistors.ColorCodeCalc(selectedSpinnerInputPosition, 3, input_item_selection[2]);
        double_inputs[3] = SolverResistors.ColorCodeCalc(selectedSpinnerInputPosition, 4, input_item_selection[3]);
        double_inputs[4] = SolverResistors.ColorCodeCalc(selectedSpinnerInputPosition, 5, input_item_selection[4]);

        // Spinner position 0 is five bands and position 1 four bands, as set up in
        // InitiateColorCode.
        switch (selectedSpinnerInputPosition) {
            case 0: // 5 Bands
                // Every one of the five bands needs a picked color; a band left untouched would
                // otherwise be decoded from its unset id.
                if (boolean_inputs_selection[0] && boolean_inputs_selection[1] && boolean_inputs_selection[2] && boolean_inputs_selection[3] && boolean_inputs_selection[4]) {
                    // Calculate resistance, nearest value, and error
                    double_results[0] = (double_inputs[0] + double_inputs[1] + double_inputs[2]) * double_inputs[3];
                    // The nearest standard value is chosen using the tolerance band value, and the
                    // error compares that standard value with the decoded resistance. Worked
                    // through the formula: band values 100, 20 and 0 with a multiplier value of 10
                    // give a resistance of (100 + 20 + 0) × 10 = 1200.
                    double_results[1] = SolverResistors.getNearestResistanceValue(double_inputs[4], double_results[0]);
                    double_results[2] = SolverResistors.errorResistance(double_results[1], double_results[0]);
                    // Display Results
                    displayResultsColorCode(activity);
                } else {
                    // The Snackbar is anchored to the activity view with id mainCordinatorLayout,
                    // so the hosting activity needs a view with that id.
                    Snackbar mySnackbar = Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_pick_color_for_all_bands), Snackbar.LENGTH_LONG);
                    mySnackbar.show();
                    ViewUI.hideKeyboard(activity);
                    // Clearing results after a rejected press keeps old numbers from standing next
                    // to a band selection they were not computed from.
                    clearResults();
                }
                break;
            // The four band check skips band 3, which is hidden in this mode.
            case 1: // 4 Bands - Same as 5 Bands without band 3
                if (boolean_inputs_selection[0] && boolean_inputs_selection[1] && boolean_inputs_selection[3] && boolean_inputs_selection[4]) {
                    // Calculate resistance, nearest value, and error
                    double_results[0] = (double_inputs[0] + double_inputs[1]) * double_inputs[3];
                    // Worked through the four band formula: band values 40 and 7 with a multiplier
                    // value of 100 give (40 + 7) × 100 = 4700, then the same nearest value and
                    // error steps follow as for five bands.
                    double_results[1] = SolverResistors.getNearestResistanceValue(double_inputs[4], double_results[0]);
                    double_results[2] = SolverResistors.errorResistance(double_results[1], double_results[0]);
                    // Display Results
                    displayResultsColorCode(activity);
                } else {
                    Snackbar mySnackbar = Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_pick_color_for_all_bands), Snackbar.LENGTH_LONG);
                    mySnackbar.show();
                    ViewUI.hideKeyboard(activity);
                    clearResults();
                }
                break;
            default:
                break;
        }
    }

    // Display Results
    private void displayResultsColorCode(Activity activity) {
        // Set best unit and display Resistance
        SolverMaths.bestUnitSelection(0, double_results[0], spinner_results[0], textView_results_value[0]);
        // Tolerance
        textView_results_value[1].setText((String.format("%s%%", SolverMaths.preciseRounding(double_inputs[4]))));
        // Nearest Standard Value and IEA Values -> only value displayed, then unit
        textView_results_value[2].setText(SolverResistors.getNearestResistanceSeries(double_inputs[4]));
        // Set best unit and display Resistance
        SolverMaths.bestUnitSelection(0, double_results[1], spinner_results[1], textView_results_value[3]);
        // Error
        textView_results_value[4].setText(String.format("%s %%", SolverMaths.preciseRounding(double_results[2])));

        // Hide Keyboard and scroll to results
        ViewUI.hideKeyboard(activity);
        // The share text is built after all result views are written, because
        // shareResultsColorCode copies those TextViews and the spinner selections rather than the
        // raw doubles.
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);

        //Create shareResult
        shareResultsColorCode();
    }

    // Share results
    private void shareResultsColorCode() {

        // The text reflects what is shown on screen: the row labels as setColorCode last set them
        // and the result texts with their selected units.
        shareResult = getString(R.string.string_Resistors);
        shareResult = shareResult + "\n" + getString(R.string.string_Color_Code) + "\n";

        // Inputs
        shareResult = shareResult + "\n" + getString(R.string.string_Inputs);
        shareResult = shareResult + "\n" + textView_inputs_sub[0].getText().toString();
        shareResult = shareResult + "\n" + textView_inputs_sub[1].getText().toString();
        // Inputs selection
        if (spinnerInputSelector.getSelectedItemPosition() == 0) {
            shareResult = shareResult + "\n" + textView_inputs_sub[2].getText().toString();
        }
        shareResult = shareResult + "\n" + textView_inputs_sub[3].getText().toString();
        shareResult = shareResult + "\n" + textView_inputs_sub[4].getText().toString();

        // Results
        shareResult = shareResult + "\n\n" + getString(R.string.string_Results);
        // Each resistance line appends the unit text of its result spinner, so a unit changed
        // after calculating is carried into the share text.
        shareResult = shareResult + "\n" + getString(R.string.string_Resistance) + " " + textView_results_value[0].getText().toString() + " "
                + spinner_results[0].getSelectedItem().toString();
        shareResult = shareResult + "\n" + getString(R.string.string_Tolerance) + " " + textView_results_value[1].getText().toString();

        // The nearest standard value section follows a blank line and lists the series, the
        // nearest resistance with unit and the error.
        shareResult = shareResult + "\n\n" + getString(R.string.string_Nearest_Standard_Value);
        shareResult = shareResult + "\n" + getString(R.string.string_Series_IEA) + " " + textView_results_value[2].getText().toString();
        shareResult = shareResult + "\n" + getString(R.string.string_Resistance) + " " + textView_results_value[3].getText().toString() + " "
                + spinner_results[1].getSelectedItem().toString();
        shareResult = shareResult + "\n" + getString(R.string.string_Error) + " " + textView_results_value[4].getText().toString();

    }

    // ########################################################################
    // RESISTOR BY VALUE

    // Analyze Resistor By Value
    private void InitiateByValue(final Activity activity) {
        // Get tag for calculator class method
        TAG_CALC = "ByValue";

        // Initiate double_inputs Array
        double_inputs = new Double[1];
        // By Value needs a single input: the resistance scaled by its unit spinner.
        double_inputs[0] = 0.0;

        // Set header image and information text
        textViewTitle.setText(getString(R.string.string_By_Value));
        // The description comes from the By Value instruction string; the circuit image is the
        // same resistor picture as color code.
        textViewDescription.setText(getString(R.string.instructions_ResistorsByVal));
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_resistor);

        // Define inputs -> instantiate by layout type A

        // Clear existing views from inputs frame
        lyt_inputs_frag_calculator.removeAllViews();

        // Inflate new inputs view
        View inputsLayout_1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        // Row 1 holds the resistance entry with its unit spinner, row 2 the tolerance spinner and
        // row 3 the resistor type spinner.
        View inputsLayout_2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        View inputsLayout_3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        lyt_inputs_frag_calculator.addView(inputsLayout_1);
        lyt_inputs_frag_calculator.addView(inputsLayout_2);
        lyt_inputs_frag_calculator.addView(inputsLayout_3);

        // Set visibility of some elements in the inputs type a layout
        inputsLayout_1.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_1.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_1.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        inputsLayout_2.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_2.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_2.findViewById(R.id.textInputLayout_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_2.findViewById(R.id.editText_calc_inputs_type_a).setVisibility(View.GONE);

        inputsLayout_3.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_3.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_3.findViewById(R.id.textInputLayout_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_3.findViewById(R.id.editText_calc_inputs_type_a).setVisibility(View.GONE);

        // Define inputs -> instantiate textView and spinner
        textView_inputs_sub = new TextView[2];
        // The labels of the two option rows are stored here so the array stays indexed by visible
        // label, not by layout.
        textView_inputs_sub[0] = inputsLayout_2.findViewById(R.id.textView_calc_inputs_type_a);
        textView_inputs_sub[1] = inputsLayout_3.findViewById(R.id.textView_calc_inputs_type_a);

        textView_inputs_sub[0].setText(Html.fromHtml(((getString(R.string.string_Tolerance)) + " (+/-)")));
        textView_inputs_sub[1].setText(Html.fromHtml(getString(R.string.string_Resistor_Type)));

        // Instantiate editText
        editText_inputs = new TextInputEditText[1];
        // Only row 1 has an active edit text; the edit texts of rows 2 and 3 were hidden above.
        editText_inputs[0] = inputsLayout_1.findViewById(R.id.editText_calc_inputs_type_a);

        // The signed flag allows a minus sign to be typed; a negative value is then turned away by
        // the "less than or equal to zero" check in calculateByValue.
        editText_inputs[0].setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);

        // Instantiate textInputLayout
        textInputLayout_inputs = new TextInputLayout[1];
        // Only the first row's input layout is kept, since it carries the hint for the resistance
        // field.
        textInputLayout_inputs[0] = inputsLayout_1.findViewById(R.id.textInputLayout_calc_inputs_type_a);

        // Set inputs labels
        textInputLayout_inputs[0].setHint(Html.fromHtml((getString(R.string.string_Resistance)) + " (R)"));

        // UNITS OF RESISTANCE SPINNER
        ArrayAdapter<CharSequence> adapter_spinner_resistance = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_resistance, android.R.layout.simple_spinner_item);
        adapter_spinner_resistance.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Tolerance values, different for 4 Band and 5 Band resistors
        ArrayAdapter resistor_input_tolerance_4_bands =
                ArrayAdapter.createFromResource(activity, R.array.array_spinner_resistor_tolerance_4_bands, android.R.layout.simple_spinner_item);
        // Two tolerance lists exist because four band and five band resistors offer different
        // tolerance colors; the type listener swaps between them.
        resistor_input_tolerance_4_bands.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter resistor_input_tolerance_5_bands =
                ArrayAdapter.createFromResource(activity, R.array.array_spinner_resistor_tolerance_5_bands, android.R.layout.simple_spinner_item);
        resistor_input_tolerance_5_bands.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //RESISTOR TYPE -> 4 Bands or 5 Bands
        // Define spinner resources
        String[] array_spinner_items = new String[]{"4 " + getString(R.string.string_Bands), "5 " + getString(R.string.string_Bands)};
        // The type spinner lists four bands first, so position 0 means four bands in this
        // calculator.
        ArrayAdapter<String> adapter_spinner_input = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, array_spinner_items);
        adapter_spinner_input.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Define and Instantiate spinner
        spinner_inputs = new Spinner[3];
        // Index 0 is the resistance unit, index 1 the tolerance and index 2 the resistor type;
        // displayResultsByValue passes positions 2 and 1 to ByValueCalc.
        spinner_inputs[0] = inputsLayout_1.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[1] = inputsLayout_2.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[2] = inputsLayout_3.findViewById(R.id.spinner_calc_inputs_type_a);

        // Attach units of resistance
        spinner_inputs[0].setAdapter(adapter_spinner_resistance);

        // Attach Resistor Tolerance Values
        spinner_inputs[1].setAdapter(resistor_input_tolerance_4_bands);

        // Attach Resistor Type
        spinner_inputs[2].setAdapter(adapter_spinner_input);

        // Set default position for spinners
        spinner_inputs[0].setSelection(2);
        // These are the starting positions; the type listener below replaces the tolerance adapter
        // and selects position 1 when it runs.
        spinner_inputs[1].setSelection(0);
        spinner_inputs[2].setSelection(0);

        // Define results -> instantiate by layout resistor type

        // Clear existing views from results frame
        lyt_results_frag_calculator.removeAllViews();

        // Inflate new results view
        View resultsLayout_1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_resistors_colorcode, lyt_results_frag_calculator, false);
        View resultsLayout_2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_resistors_colorcode, lyt_results_frag_calculator, false);
        lyt_results_frag_calculator.addView(resultsLayout_1);
        lyt_results_frag_calculator.addView(resultsLayout_2);

        // Inflate image buttons instantiates
        imageButton_results_a = new ImageButton[5];
        // The a buttons are the five bands of the first drawing and the b buttons those of the
        // second; ByValueCalc colors both sets, and clearResults makes them transparent again.
        imageButton_results_a[0] = (ImageButton) resultsLayout_1.findViewById(R.id.imageButton_results_B1_resistors_byvalue);
        imageButton_results_a[1] = (ImageButton) resultsLayout_1.findViewById(R.id.imageButton_results_B2_resistors_byvalue);
        imageButton_results_a[2] = (ImageButton) resultsLayout_1.findViewById(R.id.imageButton_results_B3_resistors_byvalue);
        imageButton_results_a[3] = (ImageButton) resultsLayout_1.findViewById(R.id.imageButton_results_Mul_resistors_byvalue);
        imageButton_results_a[4] = (ImageButton) resultsLayout_1.findViewById(R.id.imageButton_results_Tol_resistors_byvalue);

        imageButton_results_b = new ImageButton[5];
        imageButton_results_b[0] = (ImageButton) resultsLayout_2.findViewById(R.id.imageButton_results_B1_resistors_byvalue);
        imageButton_results_b[1] = (ImageButton) resultsLayout_2.findViewById(R.id.imageButton_results_B2_resistors_byvalue);
        imageButton_results_b[2] = (ImageButton) resultsLayout_2.findViewById(R.id.imageButton_results_B3_resistors_byvalue);
        imageButton_results_b[3] = (ImageButton) resultsLayout_2.findViewById(R.id.imageButton_results_Mul_resistors_byvalue);
        imageButton_results_b[4] = (ImageButton) resultsLayout_2.findViewById(R.id.imageButton_results_Tol_resistors_byvalue);

        //Define results -> instantiate textView
        textView_results_sub = new TextView[2];
        textView_results_sub[0] = (TextView) resultsLayout_1.findViewById(R.id.textView_sub_results_resistors_byvalue);
        textView_results_sub[1] = (TextView) resultsLayout_2.findViewById(R.id.textView_sub_results_resistors_byvalue);
        // The first drawing is labelled with the plain value and the second with the nearest
        // standard value.
        textView_results_sub[0].setText(getString(R.string.string_Value));
        textView_results_sub[1].setText(getString(R.string.string_Nearest_Standard_Value));

        // Ready to fill results values
        textView_results_value = new TextView[2];
        // ByValueCalc writes its text directly into these two views; shareResultsByValue reads
        // only the first.
        textView_results_value[0] = (TextView) resultsLayout_1.findViewById(R.id.textView_value_results_resistors_byvalue);
        textView_results_value[1] = (TextView) resultsLayout_2.findViewById(R.id.textView_value_results_resistors_byvalue);

        // Inflate background
        lyt_bg_resistor = new LinearLayout[2];
        // Both drawings change between the four band and five band body drawable together.
        lyt_bg_resistor[0] = (LinearLayout) resultsLayout_1.findViewById(R.id.lyt_bg_resistor_results_resistor_byvalue);
        lyt_bg_resistor[1] = (LinearLayout) resultsLayout_2.findViewById(R.id.lyt_bg_resistor_results_resistor_byvalue);

        // Inflate divider
        view_divider = new View[2];
        // Both tolerance spacers are resized together so the two drawings stay identical in
        // layout.
        view_divider[0] = resultsLayout_1.findViewById(R.id.lyt_divider_tol_results_resistor_byvalue);
        view_divider[1] = resultsLayout_2.findViewById(R.id.lyt_divider_tol_results_resistor_byvalue);

        // Define spinner listener
        spinner_inputs[2].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Changing the type redraws both bodies, resizes the spacers, attaches the matching
            // tolerance list and selects its position 1, then clears results so no stale band
            // colors remain for the other type.
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: // 4 Bands
                        lyt_bg_resistor[0].setBackgroundResource(R.drawable.bg_resistors_4_bands);
                        lyt_bg_resistor[1].setBackgroundResource(R.drawable.bg_resistors_4_bands);

                        // Four band mode uses the wider spacing_xxlarge at the tolerance band.
                        view_divider[0].getLayoutParams().width = (int) getResources().getDimension(R.dimen.spacing_xxlarge);
                        view_divider[1].getLayoutParams().width = (int) getResources().getDimension(R.dimen.spacing_xxlarge);

                        spinner_inputs[1].setAdapter(resistor_input_tolerance_4_bands);

                        spinner_inputs[1].setSelection(1);

                        clearResults();
                        break;
                    case 1: // 5 Bands
                        lyt_bg_resistor[0].setBackgroundResource(R.drawable.bg_resistors_5_bands);
                        lyt_bg_resistor[1].setBackgroundResource(R.drawable.bg_resistors_5_bands);

                        // Five band mode uses spacing_mxlarge, leaving room for the extra band.
                        view_divider[0].getLayoutParams().width = (int) getResources().getDimension(R.dimen.spacing_mxlarge);
                        view_divider[1].getLayoutParams().width = (int) getResources().getDimension(R.dimen.spacing_mxlarge);

                        spinner_inputs[1].setAdapter(resistor_input_tolerance_5_bands);

                        spinner_inputs[1].setSelection(1);

                        clearResults();
                        break;
                    default:
                        break;
                }
            }

            // Nothing changes when no type is selected.
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    // CALCULATE BY VALUE
    private void calculateByValue(Activity activity) {

        // Initiate inputs
        double_inputs[0] = HelperSolver.initiateDouble(editText_inputs[0], SolverMaths.getNotationFactor(spinner_inputs[0].getSelectedItemPosition()));

        // Check for too small or too large resistance -> limits 0.1 and 1E8
        if (double_inputs[0] > 0.0 && double_inputs[0] < 0.1) {
            // Values between 0 and 0.1 are raised to 0.1 with a warning and values above 1E8
            // lowered to 1E8. For example 0.05 becomes 0.1 and 2E8 becomes 1E8; both then pass the
            // check below and are calculated.
            Snackbar mySnackbar = Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_resistance_byvalue_too_small), Snackbar.LENGTH_LONG);
            mySnackbar.show();
            ViewUI.hideKeyboard(activity);
            double_inputs[0] = 0.1;
        } else if (double_inputs[0] > 1E8) {
            Snackbar mySnackbar = Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_resistance_byvalue_too_large), Snackbar.LENGTH_LONG);
            mySnackbar.show();
            ViewUI.hideKeyboard(activity);
            double_inputs[0] = 1E8;
        }

        // Check if resistance value is empty or 0
        if (double_inputs[0] <= 0) {
            Snackbar mySnackbar = Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG);
            mySnackbar.show();
            ViewUI.hideKeyboard(activity);
        } else {
            // Only a positive value inside the clamped range reaches the solver.
            displayResultsByValue(activity);
        }

    }

    // Display Results By Value
    private void displayResultsByValue(Activity activity) {

        // Return method for calculator class
        SolverResistors.ByValueCalc(imageButton_results_a, imageButton_results_b, double_inputs[0], spinner_inputs[2].getSelectedItemPosition(), spinner_inputs[1].getSelectedItemPosition(),
                textView_results_value[0], textView_results_value[1], activity);

        // Hide Keyboard and scroll to results
        ViewUI.hideKeyboard(activity);
        // ByValueCalc above fills both band rows and both value texts itself, so the view state is
        // complete before the keyboard is hidden and the share text is read from it.
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);

        //Create shareResult
        shareResultsByValue();
    }

    // Share Results by value
    private void shareResultsByValue() {
        // The share text lists the raw entered text with its unit, then the tolerance and type
        // spinner texts, then the first result value.
        shareResult = getString(R.string.string_Resistors);
        shareResult = shareResult + "\n" + getString(R.string.string_By_Value) + "\n";

        // Inputs
        shareResult = shareResult + "\n" + getString(R.string.string_Inputs);
        shareResult = shareResult + "\n" + getString(R.string.string_Resistance) + " " + editText_inputs[0].getText().toString() + " " +
                spinner_inputs[0].getSelectedItem().toString();
        shareResult = shareResult + "\n" + getString(R.string.string_Tolerance) + " " + spinner_inputs[1].getSelectedItem().toString();
        shareResult = shareResult + "\n" + getString(R.string.string_Resistor_Type) + " " + spinner_inputs[2].getSelectedItem().toString();
        // Results
        shareResult = shareResult + "\n\n" + getString(R.string.string_Results);
        // Only the first drawing's value text is shared; the nearest standard value row is not
        // included.
        shareResult = shareResult + "\n" + textView_results_value[0].getText().toString();
    }

    // ########################################################################
    // SMD RESISTOR

    // Analyze SMD Resistor marking code
    private void InitiateSMD() {
        // Get tag for calculator class method
        TAG_CALC = "SMD";

        // Set header image and information text
        textViewTitle.setText(getString(R.string.string_SMD_Resistor));
        // SMD uses the same resistor picture as the other single resistor calculators.
        textViewDescription.setText(getString(R.string.instructions_ResistorsSMD));
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_resistor);

        // Define inputs -> instantiate by layout type SMD

        // Clear existing views from inputs frame
        lyt_inputs_frag_calculator.removeAllViews();

        // Inflate new inputs view
        View inputsLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_resistors_smd, lyt_inputs_frag_calculator, false);
        // The SMD input layout is a single text entry; no unit spinner is built.
        lyt_inputs_frag_calculator.addView(inputsLayout);

        // Instantiate editText
        editText_inputs = new TextInputEditText[1];
        // The one edit text receives the marking code exactly as printed on the part.
        editText_inputs[0] = inputsLayout.findViewById(R.id.editText_input_resistors_smd);

        // Marking code is entered as text
        editText_inputs[0].setInputType(InputType.TYPE_CLASS_TEXT);

        // Define results -> instantiate by layout type A

        // Clear existing views from results frame
        lyt_results_frag_calculator.removeAllViews();

        // Inflate new results view
        View resultsLayout_1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        // Two result rows show the decoded resistance and the tolerance.
        View resultsLayout_2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        lyt_results_frag_calculator.addView(resultsLayout_1);
        lyt_results_frag_calculator.addView(resultsLayout_2);

        // Set visibility of the elements in the results type a layout
        resultsLayout_1.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);
        resultsLayout_2.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);

        // Define results -> instantiate textView
        textView_results_sub = new TextView[2];
        // Labels are fixed to resistance and tolerance; SMDCalc decides the text shown under them.
        textView_results_sub[0] = resultsLayout_1.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = resultsLayout_2.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[0].setText(Html.fromHtml((getString(R.string.string_Resistance)) + " (R)"));
        textView_results_sub[1].setText(Html.fromHtml((getString(R.string.string_Tolerance)) + " (+/-)"));

        // Ready to fill results values
        textView_results_value = new TextView[2];
        // Index 1 is passed into SMDCalc, which writes the tolerance there; index 0 gets the
        // returned resistance string.
        textView_results_value[0] = resultsLayout_1.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = resultsLayout_2.findViewById(R.id.textView_value_calc_results_type_a);
    }

    // CALCULATE SMD
    private void calculateSMD(Activity activity) {

        // The raw text is checked here before SMDCalc sees it; no number parsing is done in this
        // method.
        String input_string = editText_inputs[0].getText().toString();

        // Counts characters that are not digits, such as a letter marking the decimal point.
        int cc = 0;

        // Count non digit characters
        for (int k = 0; k < input_string.length(); k++) {

            // Character.isDigit accepts any Unicode decimal digit, not only 0 to 9. Examples:
            // "103" gives 0, "4R7" gives 1, "R4R" gives 2.
            if (!Character.isDigit(input_string.charAt(k))) {
                cc++;
            }
        }

        // A code with two or more non-digit characters is rejected with a message in the result
        // row, and the tolerance text is emptied.
        if (cc > 1) { // Error search -> only one non digit character allowed

            // Errors for SMD appear in the result row instead of a Snackbar, and shareResult is
            // not rebuilt.
            textView_results_value[0].setText(getString(R.string.message_error_resistance_smd_only_one_digit));
            textView_results_value[1].setText("");

        } else {

            // The empty check comes after counting, since an empty string counts 0 non-digits and
            // would otherwise pass the first check; every non-empty code with at most one
            // non-digit goes on to SMDCalc.
            if (input_string.isEmpty()) { // Error search -> empty input

                textView_results_value[0].setText(getString(R.string.message_error_resistance_smd_between_two_and_three));
                textView_results_value[1].setText("");
            } else {
                // Display Results
                displayResultsSMD(activity, input_string);
            }
        }
    }

    // Display Results SMD
    private void displayResultsSMD(Activity activity, String input_string) {

        // Return resistance string, tolerance is written to the results text view
        String calculateSRV = SolverResistors.SMDCalc(input_string, textView_results_value[1], activity);

        // Return values to results
        textView_results_value[0].setText(calculateSRV);

        // Hide Keyboard and scroll to results
        ViewUI.hideKeyboard(activity);
        // The resistance text is set before scrolling so the result is visible when the scroll
        // finishes.
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);

        //Create shareResult
        shareResultsSMD();
    }

    // Share Results SMD
    private void shareResultsSMD() {
        // The share text copies the entered code and both result texts as displayed.
        shareResult = getString(R.string.string_Resistors);
        shareResult = shareResult + "\n" + getString(R.string.string_SMD_Resistor) + "\n";

        // Inputs
        shareResult = shareResult + "\n" + getString(R.string.string_Inputs);
        // The code is shared as typed, not normalized.
        shareResult = shareResult + "\n" + editText_inputs[0].getText().toString();
        // Results
        shareResult = shareResult + "\n\n" + getString(R.string.string_Results);
        // Resistance and tolerance are read back from the views, so they include whatever wording
        // SMDCalc produced.
        shareResult = shareResult + "\n" + getString(R.string.string_Resistance) + " : " + textView_results_value[0].getText().toString();
        shareResult = shareResult + "\n" + getString(R.string.string_Tolerance) + " : " + textView_results_value[1].getText().toString();
    }

    // ########################################################################
    // SERIES / PARALLEL RESISTOR
    // Serial Resistor Calculator
    // Parallel Resistor Calculator

    private void InitiateSeriesParallel(Activity activity, int input) {
        // Initiate double_inputs Array
        // Series / Parallel Calculator -> R1, R2, R3, R4, R5
        double_inputs = new Double[5];
        // Index i holds resistor R(i+1); all five are allocated even when fewer rows are shown.
        double_inputs[0] = 0.0;
        double_inputs[1] = 0.0;
        double_inputs[2] = 0.0;
        double_inputs[3] = 0.0;
        double_inputs[4] = 0.0;

        // Initiate double_results Array -> Total value of series / parallel resistors
        double_results = new Double[1];
        // A single total; the result unit spinner re-renders it when changed.
        double_results[0] = 0.0;

        // Set header image and information text
        switch (input) {
            // Input 0 selects series and 1 parallel; any other value leaves TAG_CALC and the
            // header as they were, while the frames are still rebuilt below.
            case 0: // Series
                // Get tag for calculator class method
                TAG_CALC = "Series";

                // Set header image and information text
                textViewTitle.setText(getString(R.string.string_Series));
                // Header text and circuit picture differ between series and parallel; everything
                // built after this switch is shared.
                textViewDescription.setText(getString(R.string.instructions_ResistorsSeries));
                imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_resistorsseries);

                break;
            case 1: // Parallel
                // Get tag for calculator class method
                TAG_CALC = "Parallel";

                // Set header image and information text
                textViewTitle.setText(getString(R.string.string_Parallel));
                textViewDescription.setText(getString(R.string.instructions_ResistorsParallel));
                imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_resistorsparallel);

                break;
            default:
                break;
        }

        // Define inputs -> instantiate by layout type B

        // Clear existing views from inputs frame
        lyt_inputs_frag_calculator.removeAllViews();

        // Inflate new input views -> quantity selector and resistors
        View inputsLayout_1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_b, lyt_inputs_frag_calculator, false);
        // The first layout holds the resistor count selector; the next five are R1 to R5.
        View inputsLayout_2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        View inputsLayout_3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        View inputsLayout_4 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        View inputsLayout_5 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        View inputsLayout_6 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);

        lyt_inputs_frag_calculator.addView(inputsLayout_1);
        lyt_inputs_frag_calculator.addView(inputsLayout_2);
        lyt_inputs_frag_calculator.addView(inputsLayout_3);
        lyt_inputs_frag_calculator.addView(inputsLayout_4);
        lyt_inputs_frag_calculator.addView(inputsLayout_5);
        lyt_inputs_frag_calculator.addView(inputsLayout_6);

        // Hide inputs 4, 5, 6 from first init
        inputsLayout_4.setVisibility(View.GONE);
        inputsLayout_5.setVisibility(View.GONE);
        inputsLayout_6.setVisibility(View.GONE);

        // Hide sub title and checkbox from inputs type a layout
        inputsLayout_2.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_2.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_2.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        inputsLayout_3.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_3.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_3.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        inputsLayout_4.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_4.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_4.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        inputsLayout_5.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_5.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_5.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        inputsLayout_6.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_6.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_6.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        //SELECTOR RESISTORS TO CALCULATE
        // Define selector resources
        String[] array_spinner_items = new String[]{"2 " + getString(R.string.string_Resistors), "3 " + getString(R.string.string_Resistors), "4 " +
                getString(R.string.string_Resistors), "5 " + getString(R.string.string_Resistors)};

        // Define and instantiate spinner
        spinnerInputSelector = (Spinner) inputsLayout_1.findViewById(R.id.spinner_calc_inputs_type_b);
        // Position p means p + 2 resistors: 0 is two, 3 is five.
        ArrayAdapter<String> adapter_spinner_input = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, array_spinner_items);
        adapter_spinner_input.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerInputSelector.setAdapter(adapter_spinner_input);

        //UNITS OF RESISTANCE SPINNER
        ArrayAdapter<CharSequence> adapter_spinner_resistance = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_resistance, android.R.layout.simple_spinner_item);
        adapter_spinner_resistance.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Define and Instantiate spinner
        spinner_inputs = new Spinner[5];
        // Each spinner scales the value of the edit text at the same index.
        spinner_inputs[0] = inputsLayout_2.findViewById(R.id.spinner_calc_inputs_type_a); // R1
        spinner_inputs[1] = inputsLayout_3.findViewById(R.id.spinner_calc_inputs_type_a); // R2
        spinner_inputs[2] = inputsLayout_4.findViewById(R.id.spinner_calc_inputs_type_a); // R3
        spinner_inputs[3] = inputsLayout_5.findViewById(R.id.spinner_calc_inputs_type_a); // R4
        spinner_inputs[4] = inputsLayout_6.findViewById(R.id.spinner_calc_inputs_type_a); // R5

        spinner_inputs[0].setAdapter(adapter_spinner_resistance);
        spinner_inputs[1].setAdapter(adapter_spinner_resistance);
        spinner_inputs[2].setAdapter(adapter_spinner_resistance);
        spinner_inputs[3].setAdapter(adapter_spinner_resistance);
        spinner_inputs[4].setAdapter(adapter_spinner_resistance);

        // Every unit spinner starts at index 2, which clearInputs restores on reset.
        spinner_inputs[0].setSelection(2);
        spinner_inputs[1].setSelection(2);
        spinner_inputs[2].setSelection(2);
        spinner_inputs[3].setSelection(2);
        spinner_inputs[4].setSelection(2);

        // Define editText
        editText_inputs = new TextInputEditText[5];
        // Index order matches double_inputs, so calculateSeriesParallel reads row i into
        // double_inputs[i].
        editText_inputs[0] = inputsLayout_2.findViewById(R.id.editText_calc_inputs_type_a); // R1
        editText_inputs[1] = inputsLayout_3.findViewById(R.id.editText_calc_inputs_type_a); // R2
        editText_inputs[2] = inputsLayout_4.findViewById(R.id.editText_calc_inputs_type_a); // R3
        editText_inputs[3] = inputsLayout_5.findViewById(R.id.editText_calc_inputs_type_a); // R4
        editText_inputs[4] = inputsLayout_6.findViewById(R.id.editText_calc_inputs_type_a); // R5

        // Without the signed flag the keyboard offers no minus sign for resistor values.
        editText_inputs[0].setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        editText_inputs[1].setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        editText_inputs[2].setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        editText_inputs[3].setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        editText_inputs[4].setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);

        // Define textInputLayout
        textInputLayout_inputs = new TextInputLayout[5];
        // The layouts are stored to set the R1 to R5 hints below.
        textInputLayout_inputs[0] = inputsLayout_2.findViewById(R.id.textInputLayout_calc_inputs_type_a); // R1
        textInputLayout_inputs[1] = inputsLayout_3.findViewById(R.id.textInputLayout_calc_inputs_type_a); // R2
        textInputLayout_inputs[2] = inputsLayout_4.findViewById(R.id.textInputLayout_calc_inputs_type_a); // R3
        textInputLayout_inputs[3] = inputsLayout_5.findViewById(R.id.textInputLayout_calc_inputs_type_a); // R4
        textInputLayout_inputs[4] = inputsLayout_6.findViewById(R.id.textInputLayout_calc_inputs_type_a); // R5

        // Set resistor number
        textInputLayout_inputs[0].setHint(getString(R.string.string_Resistance) + " R1"); // R1
        textInputLayout_inputs[1].setHint(getString(R.string.string_Resistance) + " R2"); // R2
        textInputLayout_inputs[2].setHint(getString(R.string.string_Resistance) + " R3"); // R3
        textInputLayout_inputs[3].setHint(getString(R.string.string_Resistance) + " R4"); // R4
        textInputLayout_inputs[4].setHint(getString(R.string.string_Resistance) + " R5"); // R5

        // Define textview
        textView_inputs_sub = new TextView[1];
        // The label above the count selector reads "Quantity".
        textView_inputs_sub[0] = inputsLayout_1.findViewById(R.id.textView_calc_inputs_type_b);
        textView_inputs_sub[0].setText(Html.fromHtml((getString(R.string.string_Quantity))));

        // Define results -> instantiate by layout type A for unit spinner
        // Clear existing views from result frame
        lyt_results_frag_calculator.removeAllViews();

        // Inflate new results view
        View resultsLayout_1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        lyt_results_frag_calculator.addView(resultsLayout_1);

        // Define results -> instantiate textView, spinner
        textView_results_sub = new TextView[1];
        // The total's label is the plain resistance label.
        textView_results_sub[0] = resultsLayout_1.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[0].setText((Html.fromHtml((getString(R.string.string_Resistance)) + " (R)")));

        // The single value view receives the total from bestUnitSelection.
        textView_results_value = new TextView[1];
        textView_results_value[0] = resultsLayout_1.findViewById(R.id.textView_value_calc_results_type_a);

        // The result spinner reuses the input unit adapter and starts at index 2.
        spinner_results = new Spinner[1];
        spinner_results[0] = resultsLayout_1.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[0].setAdapter(adapter_spinner_resistance);
        spinner_results[0].setSelection(2);

        // Define spinner listener
        spinnerInputSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Changing the count only shows or hides rows R3 to R5; hidden rows keep their text,
            // and results are not cleared.
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: // Reset -> 2 Resistors
                        // Show or hide input layouts
                        inputsLayout_4.setVisibility(View.GONE);
                        inputsLayout_5.setVisibility(View.GONE);
                        inputsLayout_6.setVisibility(View.GONE);
                        break;
                    case 1: // Show 3 Resistors
                        // Show or hide input layouts
                        inputsLayout_4.setVisibility(View.VISIBLE);
                        inputsLayout_5.setVisibility(View.GONE);
                        inputsLayout_6.setVisibility(View.GONE);
                        break;
                    case 2: // Show 4 Resistors
                        // Show or hide input layouts
                        inputsLayout_4.setVisibility(View.VISIBLE);
                        inputsLayout_5.setVisibility(View.VISIBLE);
                        inputsLayout_6.setVisibility(View.GONE);

                        break;
                    case 3: // Show 5 Resistors
                        // Show or hide input layouts
                        inputsLayout_4.setVisibility(View.VISIBLE);
                        inputsLayout_5.setVisibility(View.VISIBLE);
                        inputsLayout_6.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Set listener for spinner results
        spinner_results[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Re-renders the stored total in the newly chosen unit with mode 1.
                SolverMaths.bestUnitSelection(1, double_results[0], spinner_results[0], textView_results_value[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    // CALCULATE SERIES / PARALLEL
    private void calculateSeriesParallel(Activity activity, int input) {

        // Initiate inputs
        double_inputs[0] = HelperSolver.initiateDouble(editText_inputs[0], SolverMaths.getNotationFactor(spinner_inputs[0].getSelectedItemPosition())); // R1
        // All five inputs are parsed regardless of the count; the switch below uses only the first
        // two to five.
        double_inputs[1] = HelperSolver.initiateDouble(editText_inputs[1], SolverMaths.getNotationFactor(spinner_inputs[1].getSelectedItemPosition())); // R2
        double_inputs[2] = HelperSolver.initiateDouble(editText_inputs[2], SolverMaths.getNotationFactor(spinner_inputs[2].getSelectedItemPosition())); // R3
        double_inputs[3] = HelperSolver.initiateDouble(editText_inputs[3], SolverMaths.getNotationFactor(spinner_inputs[3].getSelectedItemPosition())); // R4
        double_inputs[4] = HelperSolver.initiateDouble(editText_inputs[4], SolverMaths.getNotationFactor(spinner_inputs[4].getSelectedItemPosition())); // R5

        // The selector position decides how many of the parsed values go into the sum or
        // reciprocal sum.
        switch (spinnerInputSelector.getSelectedItemPosition()) {
            case 0: // 2 Resistors
                // A value of zero in any used row stops the calculation, which also avoids the
                // division by zero a parallel result would hit.
                if (double_inputs[0] != 0 && double_inputs[1] != 0) {
                    // Series / Parallel Algorithm
                    switch (input) {
                        case 0: // Series
                            // Series: 100 and 220 give 320.
                            double_results[0] = double_inputs[0] + double_inputs[1];
                            break;
                        case 1: // Parallel
                            // Parallel: 100 and 100 give 1 / (0.01 + 0.01) = 50.
                            double_results[0] = 1 / (1 / double_inputs[0] + 1 / double_inputs[1]);
                            break;
                        default:
                            break;
                    }

                    // Display Results
                    displayResultsSeriesParallel(activity, double_results[0], input);
                } else {
                    // Results are cleared before the message so no earlier total stays on screen.
                    clearResults();
                    Snackbar mySnackbar = Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG);
                    mySnackbar.show();
                    ViewUI.hideKeyboard(activity);
                }
                break;
            case 1: // 3 Resistors
                if (double_inputs[0] != 0 && double_inputs[1] != 0 && double_inputs[2] != 0) {
                    // Series / Parallel Algorithm
                    switch (input) {
                        case 0: // Series
                            // Series of three: 100, 220 and 330 give 650.
                            double_results[0] = double_inputs[0] + double_inputs[1] + double_inputs[2];
                            break;
                        case 1: // Parallel
                            // Parallel of three: 100 each gives 1 / 0.03, about 33.33.
                            double_results[0] = 1 / (1 / double_inputs[0] + 1 / double_inputs[1] + 1 / double_inputs[2]);
                            break;
                        default:
                            break;
                    }

                    // Display Results
                    displayResultsSeriesParallel(activity, double_results[0], input);
                } else {
                    clearResults();
                    Snackbar mySnackbar = Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG);
                    mySnackbar.show();
                    ViewUI.hideKeyboard(activity);
                }
                break;
            case 2: // 4 Resistors
                if (double_inputs[0] != 0 && double_inputs[1] != 0 && double_inputs[2] != 0 && double_inputs[3] != 0) {
                    // Series / Parallel Algorithm
                    switch (input) {
                        case 0: // Series
                            // Series of four: four resistors of 100 give 400.
                            double_results[0] = double_inputs[0] + double_inputs[1] + double_inputs[2] + double_inputs[3];
                            break;
                        case 1: // Parallel
                            // Parallel of four: four resistors of 100 give 1 / 0.04 = 25.
                            double_results[0] = 1 / (1 / double_inputs[0] + 1 / double_inputs[1] + 1 / double_inputs[2] + 1 / double_inputs[3]);
                            break;
                        default:
                            break;
                    }

                    // Display Results
                    displayResultsSeriesParallel(activity, double_results[0], input);
                } else {
                    clearResults();
                    Snackbar mySnackbar = Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG);
                    mySnackbar.show();
                    ViewUI.hideKeyboard(activity);
                }
                break;
            case 3: // 5 Resistors
                if (double_inputs[0] != 0 && double_inputs[1] != 0 && double_inputs[2] != 0 && double_inputs[3] != 0 && double_inputs[4] != 0) {
                    // Series / Parallel Algorithm
                    switch (input) {
                        case 0: // Series
                            // Series of five: five resistors of 1000 give 5000.
                            double_results[0] = double_inputs[0] + double_inputs[1] + double_inputs[2] + double_inputs[3] + double_inputs[4];
                            break;
                        case 1: // Parallel
                            // Parallel of five: five resistors of 1000 give 1 / 0.005 = 200.
                            double_results[0] = 1 / (1 / double_inputs[0] + 1 / double_inputs[1] + 1 / double_inputs[2] + 1 / double_inputs[3] + 1 / double_inputs[4]);
                            break;
                        default:
                            break;
                    }

                    // Display Results
                    displayResultsSeriesParallel(activity, double_results[0], input);
                } else {
                    clearResults();
                    Snackbar mySnackbar = Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG);
                    mySnackbar.show();
                    ViewUI.hideKeyboard(activity);
                }
                break;
            default:
                break;
        }
    }

    // Display Results Series / Parallel
    private void displayResultsSeriesParallel(Activity activity, Double result, int input) {

        // Print best unit
        SolverMaths.bestUnitSelection(0, result, spinner_results[0], textView_results_value[0]);

        // Hide Keyboard and scroll to results
        ViewUI.hideKeyboard(activity);
        // The total is rendered before scrolling and before the share text is built from its view.
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);

        //Create shareResult
        shareResultsSeriesParallel(input);
    }

    // Share Results Series / Parallel
    private void shareResultsSeriesParallel(int input) {

        // The share text starts with the calculator group, then series or parallel by the same 0
        // or 1 used for the calculation.
        shareResult = getString(R.string.string_Resistors);

        switch (input) {
            case 0: // Series
                shareResult = shareResult + "\n" + getString(R.string.string_Series) + "\n";
                break;
            case 1: // Parallel
                shareResult = shareResult + "\n" + getString(R.string.string_Parallel) + "\n";
                break;
            default:
                break;
        }

        // R1 and R2 are always listed; R3 to R5 depend on the count selector below.
        shareResult = shareResult + "\n" + getString(R.string.string_Inputs);
        shareResult = shareResult + "\nR1 : ";
        shareResult = shareResult + editText_inputs[0].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString();
        shareResult = shareResult + "\nR2 : ";
        shareResult = shareResult + editText_inputs[1].getText().toString() + " " + spinner_inputs[1].getSelectedItem().toString();
        // The count selector at share time decides which extra rows are listed; it matches the
        // count used for the calculation just done.
        switch (spinnerInputSelector.getSelectedItemPosition()) {
            case 0: // 2 Resistors
                break;
            case 1: // 3 Resistors
                shareResult = shareResult + "\nR3 : ";
                shareResult = shareResult + editText_inputs[2].getText().toString() + " " + spinner_inputs[2].getSelectedItem().toString();
                break;
            case 2: // 4 Resistors
                shareResult = shareResult + "\nR3 : ";
                shareResult = shareResult + editText_inputs[2].getText().toString() + " " + spinner_inputs[2].getSelectedItem().toString();
                shareResult = shareResult + "\nR4 : ";
                shareResult = shareResult + editText_inputs[3].getText().toString() + " " + spinner_inputs[3].getSelectedItem().toString();
                break;
            case 3: // 5 Resistors
                shareResult = shareResult + "\nR3 : ";
                shareResult = shareResult + editText_inputs[2].getText().toString() + " " + spinner_inputs[2].getSelectedItem().toString();
                shareResult = shareResult + "\nR4 : ";
                shareResult = shareResult + editText_inputs[3].getText().toString() + " " + spinner_inputs[3].getSelectedItem().toString();
                shareResult = shareResult + "\nR5 : ";
                shareResult = shareResult + editText_inputs[4].getText().toString() + " " + spinner_inputs[4].getSelectedItem().toString();
                break;
            default:
                break;
        }
        // Results
        shareResult = shareResult + "\n\n" + getString(R.string.string_Results);
        // The total is shared with the unit text of the result spinner.
        shareResult = shareResult + "\n" + getString(R.string.string_Resistance) + " " + textView_results_value[0].getText().toString() + " " +
                spinner_results[0].getSelectedItem().toString();
    }

    // ########################################################################
    // VOLTAGE DIVIDER

    // Analyze Resistors Voltage Divider Calculator
    private void InitiateVoltageDivider(final Activity activity) {
        // The voltage divider has no count or parameter selector; the solve-for choice is made by
        // ticking one checkbox.
        TAG_CALC = "VoltageDivider";

        // Initiate number of checkboxes checked with 0
        numberOfCheckboxesChecked = 0;

        // Initiate double_inputs Array
        // 4 Checkboxes V(in), R1, R2, V(out)
        double_inputs = new Double[4];
        // Index 0 is V(in), 1 is R1, 2 is R2 and 3 is V(out); the same order is used for the
        // checkboxes, spinners and results.
        double_inputs[0] = 0.0; // V(in)
        double_inputs[1] = 0.0; // R1
        double_inputs[2] = 0.0; // R2
        double_inputs[3] = 0.0; // V(out)

        // Initiate double_results Array
        // 4 results V(in), R1, R2, V(out)
        double_results = new Double[4];
        double_results[0] = 0.0; // V(in)
        double_results[1] = 0.0; // R1
        double_results[2] = 0.0; // R2
        double_results[3] = 0.0; // V(out)

        // Set header image and information text
        textViewTitle.setText(getString(R.string.string_Voltage_Divider));
        // The description asks the user to select the parameter to solve for and enter the others,
        // which matches the checkbox flow below.
        textViewDescription.setText(getString(R.string.instructions_select_parameter_to_solve_for_input_others));
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_voltagedivider);

        // ########################################################################
        // Define inputs -> instantiate by layout type A (all checkboxes)

        // Clear existing views from inputs frame
        lyt_inputs_frag_calculator.removeAllViews();

        // Inflate new inputs views -> V(in), R1, R2, V(out)
        View inputsLayout_1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false); // V(in)
        View inputsLayout_2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false); // R1
        View inputsLayout_3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false); // R2
        View inputsLayout_4 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false); // V(out)
        lyt_inputs_frag_calculator.addView(inputsLayout_1); // V(in)
        lyt_inputs_frag_calculator.addView(inputsLayout_2); // R1
        lyt_inputs_frag_calculator.addView(inputsLayout_3); // R2
        lyt_inputs_frag_calculator.addView(inputsLayout_4); // V(out)

        // Hide sub titles from inputs type a layout, checkboxes stay visible
        inputsLayout_1.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_1.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        inputsLayout_2.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_2.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        inputsLayout_3.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_3.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        inputsLayout_4.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_4.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        // UNITS OF VOLTAGE AND RESISTANCE SPINNER
        ArrayAdapter<CharSequence> adapter_spinner_voltage = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_voltage, android.R.layout.simple_spinner_item);
        adapter_spinner_voltage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<CharSequence> adapter_spinner_resistance = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_resistance, android.R.layout.simple_spinner_item);
        adapter_spinner_resistance.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Define and Instantiate spinner
        spinner_inputs = new Spinner[4];
        spinner_inputs[0] = inputsLayout_1.findViewById(R.id.spinner_calc_inputs_type_a); // V(in)
        spinner_inputs[1] = inputsLayout_2.findViewById(R.id.spinner_calc_inputs_type_a); // R1
        spinner_inputs[2] = inputsLayout_3.findViewById(R.id.spinner_calc_inputs_type_a); // R2
        spinner_inputs[3] = inputsLayout_4.findViewById(R.id.spinner_calc_inputs_type_a); // V(out)

        spinner_inputs[0].setAdapter(adapter_spinner_voltage);
        spinner_inputs[1].setAdapter(adapter_spinner_resistance);
        spinner_inputs[2].setAdapter(adapter_spinner_resistance);
        spinner_inputs[3].setAdapter(adapter_spinner_voltage);

        // Every input unit spinner starts at index 2.
        spinner_inputs[0].setSelection(2);
        spinner_inputs[1].setSelection(2);
        spinner_inputs[2].setSelection(2);
        spinner_inputs[3].setSelection(2);

        // Inflate bg view
        lyt_spinner_inputs = new LinearLayout[4];
        // The spinner containers are passed to HelperSolver along with each row's field when it is
        // enabled or disabled.
        lyt_spinner_inputs[0] = (LinearLayout) inputsLayout_1.findViewById(R.id.lyt_spinner_calc_inputs_type_a);
        lyt_spinner_inputs[1] = (LinearLayout) inputsLayout_2.findViewById(R.id.lyt_spinner_calc_inputs_type_a);
        lyt_spinner_inputs[2] = (LinearLayout) inputsLayout_3.findViewById(R.id.lyt_spinner_calc_inputs_type_a);
        lyt_spinner_inputs[3] = (LinearLayout) inputsLayout_4.findViewById(R.id.lyt_spinner_calc_inputs_type_a);

        // ########################################################################
        // Checkboxes for all inputs
        // Inflate checkBox_inputs
        checkBox_inputs = new CheckBox[4];
        // Checkbox index equals the input index, so calculateVoltageDivider can use the loop index
        // both to test the box and to read double_inputs.
        checkBox_inputs[0] = inputsLayout_1.findViewById(R.id.checkBox_sub_calc_inputs_type_a);
        checkBox_inputs[1] = inputsLayout_2.findViewById(R.id.checkBox_sub_calc_inputs_type_a);
        checkBox_inputs[2] = inputsLayout_3.findViewById(R.id.checkBox_sub_calc_inputs_type_a);
        checkBox_inputs[3] = inputsLayout_4.findViewById(R.id.checkBox_sub_calc_inputs_type_a);

        // Instantiate editText
        editText_inputs = new TextInputEditText[4];
        editText_inputs[0] = inputsLayout_1.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[1] = inputsLayout_2.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[2] = inputsLayout_3.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[3] = inputsLayout_4.findViewById(R.id.editText_calc_inputs_type_a);

        // All four fields accept a sign.
        editText_inputs[0].setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        editText_inputs[1].setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        editText_inputs[2].setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        editText_inputs[3].setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);

        // Instantiate textInputLayout
        textInputLayout_inputs = new TextInputLayout[4];
        // Input layouts are kept for the hints and for HelperSolver enabling.
        textInputLayout_inputs[0] = inputsLayout_1.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[1] = inputsLayout_2.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[2] = inputsLayout_3.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[3] = inputsLayout_4.findViewById(R.id.textInputLayout_calc_inputs_type_a);

        // Set inputs labels for every input
        textInputLayout_inputs[0].setHint(Html.fromHtml((getString(R.string.string_Voltage) + " V(in)")));
        textInputLayout_inputs[1].setHint(Html.fromHtml((getString(R.string.string_Resistance) + " (R1)")));
        textInputLayout_inputs[2].setHint(Html.fromHtml((getString(R.string.string_Resistance) + " (R2)")));
        textInputLayout_inputs[3].setHint(Html.fromHtml((getString(R.string.string_Voltage) + " V(out)")));

        // Enable all textinputs and spinner
        HelperSolver.setInputResources(getActivity(), "ENABLE", editText_inputs[0], textInputLayout_inputs[0], spinner_inputs[0], lyt_spinner_inputs[0]);
        HelperSolver.setInputResources(getActivity(), "ENABLE", editText_inputs[1], textInputLayout_inputs[1], spinner_inputs[1], lyt_spinner_inputs[1]);
        HelperSolver.setInputResources(getActivity(), "ENABLE", editText_inputs[2], textInputLayout_inputs[2], spinner_inputs[2], lyt_spinner_inputs[2]);
        HelperSolver.setInputResources(getActivity(), "ENABLE", editText_inputs[3], textInputLayout_inputs[3], spinner_inputs[3], lyt_spinner_inputs[3]);

        // Define results -> instantiate by layout type A (V(in), R1, R2, V(out)

        // Clear existing views from results frame
        lyt_results_frag_calculator.removeAllViews();

        // Inflate new results views -> V(in), R1, R2, V(out)
        View resultsLayout_1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false); // V(in)
        View resultsLayout_2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false); // R1
        View resultsLayout_3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false); // R2
        View resultsLayout_4 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false); // V(out)
        lyt_results_frag_calculator.addView(resultsLayout_1); // V(in)
        lyt_results_frag_calculator.addView(resultsLayout_2); // R1
        lyt_results_frag_calculator.addView(resultsLayout_3); // R2
        lyt_results_frag_calculator.addView(resultsLayout_4); // V(out)

        // Define results -> instantiate textView
        textView_results_sub = new TextView[4];
        textView_results_sub[0] = resultsLayout_1.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = resultsLayout_2.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[2] = resultsLayout_3.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[3] = resultsLayout_4.findViewById(R.id.textView_sub_calc_results_type_a);

        // Labels repeat the input names so each result lines up with its input.
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Voltage) + " V(in)"));
        textView_results_sub[1].setText(Html.fromHtml((getString(R.string.string_Resistance)) + " (R1)"));
        textView_results_sub[2].setText(Html.fromHtml((getString(R.string.string_Resistance)) + " (R2)"));
        textView_results_sub[3].setText(Html.fromHtml((getString(R.string.string_Voltage)) + " V(out)"));

        // The two voltage labels get two lines, giving room for the longer text.
        textView_results_sub[0].setLines(2);
        textView_results_sub[3].setLines(2);

        // Instantiate results text view
        textView_results_value = new TextView[4];
        // Value views are filled by displayResultsVoltageDivider for all four quantities, the
        // solved one and the three entered.
        textView_results_value[0] = resultsLayout_1.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = resultsLayout_2.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[2] = resultsLayout_3.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[3] = resultsLayout_4.findViewById(R.id.textView_value_calc_results_type_a);

        // Instantiate results spinners
        // Define and Instantiate spinners for results
        spinner_results = new Spinner[4];
        // Each result row has its own unit spinner.
        spinner_results[0] = resultsLayout_1.findViewById(R.id.spinner_value_calc_results_type_a); // V(in)
        spinner_results[1] = resultsLayout_2.findViewById(R.id.spinner_value_calc_results_type_a); // R1
        spinner_results[2] = resultsLayout_3.findViewById(R.id.spinner_value_calc_results_type_a); // R2
        spinner_results[3] = resultsLayout_4.findViewById(R.id.spinner_value_calc_results_type_a); // V(out)

        // Voltage rows get the voltage units, resistor rows the resistance units.
        spinner_results[0].setAdapter(adapter_spinner_voltage);
        spinner_results[1].setAdapter(adapter_spinner_resistance);
        spinner_results[2].setAdapter(adapter_spinner_resistance);
        spinner_results[3].setAdapter(adapter_spinner_voltage);

        // Results start at index 2 and return there on clear.
        spinner_results[0].setSelection(2);
        spinner_results[1].setSelection(2);
        spinner_results[2].setSelection(2);
        spinner_results[3].setSelection(2);

        // Set listener for every spinner result
        spinner_results[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Re-renders the stored V(in) in the new unit.
                SolverMaths.bestUnitSelection(1, double_results[0], spinner_results[0], textView_results_value[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Re-renders the stored R1.
        spinner_results[1].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SolverMaths.bestUnitSelection(1, double_results[1], spinner_results[1], textView_results_value[1]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Re-renders the stored R2.
        spinner_results[2].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SolverMaths.bestUnitSelection(1, double_results[2], spinner_results[2], textView_results_value[2]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Re-renders the stored V(out).
        spinner_results[3].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SolverMaths.bestUnitSelection(1, double_results[3], spinner_results[3], textView_results_value[3]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Listen to checkboxes to select the parameter to solve for
        checkBox_inputs[0].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

                // HelperSolver.checkBoxSelection receives this box's index, the new checked state
                // and all row arrays, and its return replaces the running count; the calculation
                // later demands a count of exactly 1.
                numberOfCheckboxesChecked = HelperSolver.checkBoxSelection(getActivity(), checked, 0, "DISABLE", 1,
                        numberOfCheckboxesChecked, checkBox_inputs, editText_inputs, textInputLayout_inputs, spinner_inputs, lyt_spinner_inputs);
            }

        });
        checkBox_inputs[1].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

                // Same handler for R1 at index 1.
                numberOfCheckboxesChecked = HelperSolver.checkBoxSelection(getActivity(), checked, 1, "DISABLE", 1,
                        numberOfCheckboxesChecked, checkBox_inputs, editText_inputs, textInputLayout_inputs, spinner_inputs, lyt_spinner_inputs);
            }

        });
        checkBox_inputs[2].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

                // Same handler for R2 at index 2.
                numberOfCheckboxesChecked = HelperSolver.checkBoxSelection(getActivity(), checked, 2, "DISABLE", 1,
                        numberOfCheckboxesChecked, checkBox_inputs, editText_inputs, textInputLayout_inputs, spinner_inputs, lyt_spinner_inputs);
            }

        });
        checkBox_inputs[3].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

                // Same handler for V(out) at index 3.
                numberOfCheckboxesChecked = HelperSolver.checkBoxSelection(getActivity(), checked, 3, "DISABLE", 1,
                        numberOfCheckboxesChecked, checkBox_inputs, editText_inputs, textInputLayout_inputs, spinner_inputs, lyt_spinner_inputs);
            }

        });
    }

    // CALCULATE VOLTAGE DIVIDER
    private void calculateVoltageDivider(Activity activity) {
        // Define inputs V(in), R1, R2, V(out)
        double_inputs[0] = HelperSolver.initiateDouble(editText_inputs[0], SolverMaths.getNotationFactor(spinner_inputs[0].getSelectedItemPosition())); // V(in) - 0
        // All four fields are parsed, including the one being solved for, whose value is ignored.
        double_inputs[1] = HelperSolver.initiateDouble(editText_inputs[1], SolverMaths.getNotationFactor(spinner_inputs[1].getSelectedItemPosition())); // R1 - 1
        double_inputs[2] = HelperSolver.initiateDouble(editText_inputs[2], SolverMaths.getNotationFactor(spinner_inputs[2].getSelectedItemPosition())); // R2 - 2
        double_inputs[3] = HelperSolver.initiateDouble(editText_inputs[3], SolverMaths.getNotationFactor(spinner_inputs[3].getSelectedItemPosition())); // V(out) - 3

        // Exactly one quantity must be ticked as the unknown.
        if (numberOfCheckboxesChecked == 1) {

            // Definition of selector variable for solver
            selector = 99;
            // The ticked row becomes the unknown; every other row must be non-zero. Example: R2
            // ticked with V(in) 12, R1 1000 and V(out) 4 gives selector 2 and passes; leaving R1
            // at 0 instead returns early with the empty input message.
            for (int i = 0; i < checkBox_inputs.length; i++) {
                // Define if checkboxes active
                if (checkBox_inputs[i].isChecked()) { // fill selector
                    selector = i;
                } else { // Check for values which need to be != 0
                    if (double_inputs[i] == 0) {
                        // Clear results and show error message
                        Snackbar mySnackbar = Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG);
                        mySnackbar.show();
                        ViewUI.hideKeyboard(activity);
                        clearResults();
                        return;
                    }
                }
            }
                // Check if V(out) > V(in)
                if (selector == 1 || selector == 2) {
                    // When solving for a resistor, V(out) above V(in) is refused with a dialog;
                    // for example V(in) 5 and V(out) 9. Equal voltages pass this check.
                    if (double_inputs[3] > double_inputs[0]) {
                        // Give alert message concerning V(in) less than V(out)
                        AlertDialog.Builder vdlog = new AlertDialog.Builder(activity);
                        vdlog.setTitle(R.string.string_Voltage_Divider);
                        vdlog.setMessage(R.string.message_error_resistance_voltage_divider_vin_less_vout);
                        // The dialog cannot be dismissed by tapping outside; only its close button
                        // ends it.
                        vdlog.setCancelable(false);
                        vdlog.setNegativeButton(R.string.string_CLOSE, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alert = vdlog.create();
                        alert.show();
                        // Returning here leaves the previous results and share text as they were.
                        return;
                    } else {
                        // Return method for calculator class
                        double_results = SolverResistors.VoltageDividerCalc(selector, double_inputs);

                        // Display results
                        displayResultsVoltageDivider(activity, selector);
                    }
                } else {
                    // Return method for calculator class
                    double_results = SolverResistors.VoltageDividerCalc(selector, double_inputs);

                    // Display results
                    displayResultsVoltageDivider(activity, selector);
                }
        } else {
            // Clear results and show error message
            Snackbar mySnackbar = Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_select_1_parameter_solve), Snackbar.LENGTH_LONG);
            mySnackbar.show();
            ViewUI.hideKeyboard(activity);
            clearResults();
        }

    }

    // Display Results Voltage Divider
    private void displayResultsVoltageDivider(Activity activity, int selector) {
        // V(in) - 0, R1 - 1, R2 - 2, Vout - 3
        // Set different units for spinner, rounding etc.
        SolverMaths.bestUnitSelection(0, double_results[0], spinner_results[0], textView_results_value[0]);
        // All four rows are rendered, so the entered values appear in the chosen unit alongside
        // the solved one.
        SolverMaths.bestUnitSelection(0, double_results[1], spinner_results[1], textView_results_value[1]);
        SolverMaths.bestUnitSelection(0, double_results[2], spinner_results[2], textView_results_value[2]);
        SolverMaths.bestUnitSelection(0, double_results[3], spinner_results[3], textView_results_value[3]);

        // Hide Keyboard and scroll to results
        ViewUI.hideKeyboard(activity);
        // Results are written before the scroll and before the share text reads them.
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);

        //Create shareResult
        shareResultsVoltageDivider(selector);
    }

    // Share Results Voltage Divider
    private void shareResultsVoltageDivider(int selector) {
        // The share text lists the three entered quantities, then all four results.
        shareResult = getString(R.string.string_Resistors);
        shareResult = shareResult + "\n" + getString(R.string.string_Voltage_Divider) + "\n";

        //Inputs
        shareResult = shareResult + "\n" + getString(R.string.string_Inputs);
        // The selector names the solved quantity, which is left out of the input list; values are
        // copied as typed with their unit text.
        switch (selector) {
            case 0: // V(in)
                shareResult = shareResult + "\nR1 : " + editText_inputs[1].getText().toString() + " " + spinner_inputs[1].getSelectedItem().toString();
                shareResult = shareResult + "\nR2 : " + editText_inputs[2].getText().toString() + " " + spinner_inputs[2].getSelectedItem().toString();
                shareResult = shareResult + "\nV[out] : " + editText_inputs[3].getText().toString() + " " + spinner_inputs[3].getSelectedItem().toString();

                break;
            case 1: // R1
                shareResult = shareResult + "\nV[in] : " + editText_inputs[0].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString();
                shareResult = shareResult + "\nR2 : " + editText_inputs[2].getText().toString() + " " + spinner_inputs[2].getSelectedItem().toString();
                shareResult = shareResult + "\nV[out] : " + editText_inputs[3].getText().toString() + " " + spinner_inputs[3].getSelectedItem().toString();
                break;
            case 2: // R2
                shareResult = shareResult + "\nV[in] : " + editText_inputs[0].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString();
                shareResult = shareResult + "\nR1 : " + editText_inputs[1].getText().toString() + " " + spinner_inputs[1].getSelectedItem().toString();
                shareResult = shareResult + "\nV[out] : " + editText_inputs[3].getText().toString() + " " + spinner_inputs[3].getSelectedItem().toString();
                break;
            case 3: // V(out)
                shareResult = shareResult + "\nV[in] : " + editText_inputs[0].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString();
                shareResult = shareResult + "\nR1 : " + editText_inputs[1].getText().toString() + " " + spinner_inputs[1].getSelectedItem().toString();
                shareResult = shareResult + "\nR2 : " + editText_inputs[2].getText().toString() + " " + spinner_inputs[2].getSelectedItem().toString();
                break;
            default:
                break;
        }

        //Results
        shareResult = shareResult + "\n\n" + getString(R.string.string_Results);
        // All four results are shared, including the three that were entered.
        shareResult = shareResult + "\nV[in] " + textView_results_value[0].getText().toString() + " " + spinner_results[0].getSelectedItem().toString();
        shareResult = shareResult + "\nR1 : " + textView_results_value[1].getText().toString() + " " + spinner_results[1].getSelectedItem().toString();
        shareResult = shareResult + "\nR2 : " + textView_results_value[2].getText().toString() + " " + spinner_results[2].getSelectedItem().toString();
        shareResult = shareResult + "\nV[out] " + textView_results_value[3].getText().toString() + " " + spinner_results[3].getSelectedItem().toString();
    }

    // ########################################################################
    // CURRENT DIVIDER

    // Analyze Resistors Current Divider Calculator
    private void InitiateCurrentDivider(final Activity activity) {
        // Get tag for calculator class method
        TAG_CALC = "CurrentDivider";

        // Initiate number of checkboxes checked with 0
        numberOfCheckboxesChecked = 0;

        // Initiate double_inputs Array -> 5 inputs
        // I(total), I1, I2, R1, R2
        double_inputs = new Double[5];
        // Index 0 is I(total), 1 is I1, 2 is I2, 3 is R1 and 4 is R2, matching editText_inputs and
        // spinner_inputs.
        double_inputs[0] = 0.0; // I(total)
        double_inputs[1] = 0.0; // I1
        double_inputs[2] = 0.0; // I2
        double_inputs[3] = 0.0; // R1
        double_inputs[4] = 0.0; // R2

        // Initiate double_results Array
        // 5 results I(total), I1, I2, R1, R2
        double_results = new Double[5];
        double_results[0] = 0.0; // I(total)
        double_results[1] = 0.0; // I1
        double_results[2] = 0.0; // I2
        double_results[3] = 0.0; // R1
        double_results[4] = 0.0; // R2


        // Set header image and information text
        textViewTitle.setText(getString(R.string.string_Current_Divider));
        // Shares its description with the voltage divider.
        textViewDescription.setText(getString(R.string.instructions_select_parameter_to_solve_for_input_others));
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_currentdivider);

        // ########################################################################
        // Define inputs -> instantiate by layout type B (drop down box) and type A

        // Clear existing views from inputs frame
        lyt_inputs_frag_calculator.removeAllViews();

        // Inflate new input views -> selector and parameters
        View inputsLayout_1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_b, lyt_inputs_frag_calculator, false);
        View inputsLayout_2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false); // I(total)
        View inputsLayout_3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false); // I1
        View inputsLayout_4 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false); // I2
        View inputsLayout_5 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false); //R1
        View inputsLayout_6 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false); //R2
        lyt_inputs_frag_calculator.addView(inputsLayout_1);
        lyt_inputs_frag_calculator.addView(inputsLayout_2); // I(total)
        lyt_inputs_frag_calculator.addView(inputsLayout_3); // I1
        lyt_inputs_frag_calculator.addView(inputsLayout_4); // I2
        lyt_inputs_frag_calculator.addView(inputsLayout_5); // R1
        lyt_inputs_frag_calculator.addView(inputsLayout_6); // R2

        // Hide label of the selector
        inputsLayout_1.findViewById(R.id.textView_calc_inputs_type_b).setVisibility(View.GONE);

        // Hide sub title and checkbox from inputs type a layout, checkboxes stay for I1 and I2
        inputsLayout_2.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_2.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_2.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        inputsLayout_3.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_3.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        inputsLayout_4.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_4.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        inputsLayout_5.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_5.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_5.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_5.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);

        // Like R1, the R2 row keeps only its field and unit spinner.
        inputsLayout_6.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_6.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_6.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        inputsLayout_6.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);

        //SELECT PARAMETER TO CALCULATE
        // Define selector resources
        String[] array_spinner_items = new String[]{"I Total", "I1", "I2", "R1", "R2"};

        // Define and instantiate spinner
        spinnerInputSelector = (Spinner) inputsLayout_1.findViewById(R.id.spinner_calc_inputs_type_b);
        ArrayAdapter<String> adapter_spinner_input = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, array_spinner_items);
        adapter_spinner_input.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerInputSelector.setAdapter(adapter_spinner_input);

        //UNITS OF CURRENT AND RESISTANCE SPINNER
        ArrayAdapter<CharSequence> adapter_spinner_current = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_current, android.R.layout.simple_spinner_item);
        adapter_spinner_current.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<CharSequence> adapter_spinner_resistance = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_resistance, android.R.layout.simple_spinner_item);
        adapter_spinner_resistance.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Define and Instantiate spinner
        spinner_inputs = new Spinner[5];
        // Index order matches double_inputs.
        spinner_inputs[0] = inputsLayout_2.findViewById(R.id.spinner_calc_inputs_type_a); // I(total)
        spinner_inputs[1] = inputsLayout_3.findViewById(R.id.spinner_calc_inputs_type_a); // I1
        spinner_inputs[2] = inputsLayout_4.findViewById(R.id.spinner_calc_inputs_type_a); // I2
        spinner_inputs[3] = inputsLayout_5.findViewById(R.id.spinner_calc_inputs_type_a); // R1
        spinner_inputs[4] = inputsLayout_6.findViewById(R.id.spinner_calc_inputs_type_a); // R2

        spinner_inputs[0].setAdapter(adapter_spinner_current);
        spinner_inputs[1].setAdapter(adapter_spinner_current);
        spinner_inputs[2].setAdapter(adapter_spinner_current);
        spinner_inputs[3].setAdapter(adapter_spinner_resistance);
        spinner_inputs[4].setAdapter(adapter_spinner_resistance);

        // Every unit spinner starts at index 2.
        spinner_inputs[0].setSelection(2);
        spinner_inputs[1].setSelection(2);
        spinner_inputs[2].setSelection(2);
        spinner_inputs[3].setSelection(2);
        spinner_inputs[4].setSelection(2);

        // Inflate bg view
        lyt_spinner_inputs = new LinearLayout[2];
        lyt_spinner_inputs[0] = (LinearLayout) inputsLayout_3.findViewById(R.id.lyt_spinner_calc_inputs_type_a);
        lyt_spinner_inputs[1] = (LinearLayout) inputsLayout_4.findViewById(R.id.lyt_spinner_calc_inputs_type_a);

        // ########################################################################
        // Checkboxes for inputs 2 and 3
        // Inflate checkBox_inputs
        checkBox_inputs = new CheckBox[2];
        checkBox_inputs[0] = inputsLayout_3.findViewById(R.id.checkBox_sub_calc_inputs_type_a); // I1
        checkBox_inputs[1] = inputsLayout_4.findViewById(R.id.checkBox_sub_calc_inputs_type_a); // I2

        // Define inputs instantiate editText
        editText_inputs = new TextInputEditText[5];
        editText_inputs[0] = inputsLayout_2.findViewById(R.id.editText_calc_inputs_type_a); // I(total)
        editText_inputs[1] = inputsLayout_3.findViewById(R.id.editText_calc_inputs_type_a); // I1
        editText_inputs[2] = inputsLayout_4.findViewById(R.id.editText_calc_inputs_type_a); // I2
        editText_inputs[3] = inputsLayout_5.findViewById(R.id.editText_calc_inputs_type_a); // R1
        editText_inputs[4] = inputsLayout_6.findViewById(R.id.editText_calc_inputs_type_a); // R2

        // Current divider fields accept unsigned decimals only.
        editText_inputs[0].setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        editText_inputs[1].setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        editText_inputs[2].setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        editText_inputs[3].setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        editText_inputs[4].setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);

        // Define inputs instantiate textInputLayout
        textInputLayout_inputs = new TextInputLayout[5];
        // Input layouts hold the hints and are passed to HelperSolver for enabling.
        textInputLayout_inputs[0] = inputsLayout_2.findViewById(R.id.textInputLayout_calc_inputs_type_a); // I(total)
        textInputLayout_inputs[1] = inputsLayout_3.findViewById(R.id.textInputLayout_calc_inputs_type_a); // I1
        textInputLayout_inputs[2] = inputsLayout_4.findViewById(R.id.textInputLayout_calc_inputs_type_a); // I2
        textInputLayout_inputs[3] = inputsLayout_5.findViewById(R.id.textInputLayout_calc_inputs_type_a); // R1
        textInputLayout_inputs[4] = inputsLayout_6.findViewById(R.id.textInputLayout_calc_inputs_type_a); // R2

        // Set inputs labels for every input
        textInputLayout_inputs[0].setHint(Html.fromHtml((getString(R.string.string_Current) + " (I Total)")));
        textInputLayout_inputs[1].setHint(Html.fromHtml((getString(R.string.string_Current) + " (I1)")));
        textInputLayout_inputs[2].setHint(Html.fromHtml((getString(R.string.string_Current) + " (I2)")));
        textInputLayout_inputs[3].setHint(Html.fromHtml((getString(R.string.string_Resistance) + " (R1)")));
        textInputLayout_inputs[4].setHint(Html.fromHtml((getString(R.string.string_Resistance) + " (R2)")));

        // Disable I1 and I2 inputs until their checkbox is selected
        HelperSolver.setInputResources(getActivity(), "DISABLE", editText_inputs[1], textInputLayout_inputs[1], spinner_inputs[1], lyt_spinner_inputs[0]);
        HelperSolver.setInputResources(getActivity(), "DISABLE", editText_inputs[2], textInputLayout_inputs[2], spinner_inputs[2], lyt_spinner_inputs[1]);

        // Define results -> instantiate by layout type A (I total, I1, I2, R1, R2)

        // Clear existing views from results frame
        lyt_results_frag_calculator.removeAllViews();

        // Inflate new results views -> I(total), I1, I2, R1, R2
        View resultsLayout_1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false); // I(total)
        View resultsLayout_2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false); // I1
        View resultsLayout_3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false); // I2
        View resultsLayout_4 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false); // R1
        View resultsLayout_5 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false); // R2
        lyt_results_frag_calculator.addView(resultsLayout_1); // I(total)
        lyt_results_frag_calculator.addView(resultsLayout_2); // I1
        lyt_results_frag_calculator.addView(resultsLayout_3); // I2
        lyt_results_frag_calculator.addView(resultsLayout_4); // R1
        lyt_results_frag_calculator.addView(resultsLayout_5); // R2

        // Define results -> instantiate textView
        textView_results_sub = new TextView[5];
        textView_results_sub[0] = resultsLayout_1.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = resultsLayout_2.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[2] = resultsLayout_3.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[3] = resultsLayout_4.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[4] = resultsLayout_5.findViewById(R.id.textView_sub_calc_results_type_a);

        textView_results_sub[0].setText(Html.fromHtml((getString(R.string.string_Current) + "(I total)")));
        textView_results_sub[1].setText(Html.fromHtml((getString(R.string.string_Current) + " (I1)")));
        textView_results_sub[2].setText(Html.fromHtml((getString(R.string.string_Current) + " (I2)")));
        textView_results_sub[3].setText(Html.fromHtml((getString(R.string.string_Resistance)) + " (R1)"));
        textView_results_sub[4].setText(Html.fromHtml((getString(R.string.string_Resistance)) + " (R2)"));

        textView_results_sub[0].setLines(2);

        // Instantiate results text view
        textView_results_value = new TextView[5];
        // Value views are filled by displayResultsCurrentDivider for all five quantities.
        textView_results_value[0] = resultsLayout_1.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = resultsLayout_2.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[2] = resultsLayout_3.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[3] = resultsLayout_4.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[4] = resultsLayout_5.findViewById(R.id.textView_value_calc_results_type_a);

        // Instantiate results spinners
        // Define and Instantiate spinners for results
        spinner_results = new Spinner[5];
        // Each result row has its own unit spinner.
        spinner_results[0] = resultsLayout_1.findViewById(R.id.spinner_value_calc_results_type_a); // i(total)
        spinner_results[1] = resultsLayout_2.findViewById(R.id.spinner_value_calc_results_type_a); // I1
        spinner_results[2] = resultsLayout_3.findViewById(R.id.spinner_value_calc_results_type_a); // I2
        spinner_results[3] = resultsLayout_4.findViewById(R.id.spinner_value_calc_results_type_a); // R1
        spinner_results[4] = resultsLayout_5.findViewById(R.id.spinner_value_calc_results_type_a); // R2

        // Current rows use current units and resistor rows resistance units, as in the inputs.
        spinner_results[0].setAdapter(adapter_spinner_current);
        spinner_results[1].setAdapter(adapter_spinner_current);
        spinner_results[2].setAdapter(adapter_spinner_current);
        spinner_results[3].setAdapter(adapter_spinner_resistance);
        spinner_results[4].setAdapter(adapter_spinner_resistance);

        // Results start at index 2 and return there on clear.
        spinner_results[0].setSelection(2);
        spinner_results[1].setSelection(2);
        spinner_results[2].setSelection(2);
        spinner_results[3].setSelection(2);
        spinner_results[4].setSelection(2);

        // Define spinner listener
        spinnerInputSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // On each change of the solved quantity, any ticked box is unticked first, then rows
            // are shown or hidden for the new case. setChecked notifies the checkbox listener only
            // when the state actually changes, so the running count follows each untick and tick.
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reset checkboxes
                if (checkBox_inputs[0].isChecked()) {
                    checkBox_inputs[0].setChecked(false);
                }
                else if (checkBox_inputs[1].isChecked()) {
                    checkBox_inputs[1].setChecked(false);
                }
                switch (position) {
                    case 0: // I(total)
                        // Show or hide input layouts
                        inputsLayout_2.setVisibility(View.GONE); // I(total)
                        inputsLayout_3.setVisibility(View.VISIBLE); // I1
                        inputsLayout_4.setVisibility(View.VISIBLE); // I2
                        inputsLayout_5.setVisibility(View.VISIBLE); // R1
                        inputsLayout_6.setVisibility(View.VISIBLE); // R2

                        // Reset input checked
                        checkBox_inputs[0].setChecked(false); // I1
                        checkBox_inputs[0].setVisibility(View.VISIBLE);
                        checkBox_inputs[1].setChecked(false); // I2
                        checkBox_inputs[1].setVisibility(View.VISIBLE);

                        break;
                    case 1: // I1
                        // Show or hide input layouts
                        inputsLayout_2.setVisibility(View.VISIBLE); // I total
                        inputsLayout_3.setVisibility(View.GONE); // I1
                        inputsLayout_4.setVisibility(View.GONE); // I2
                        inputsLayout_5.setVisibility(View.VISIBLE); // R1
                        inputsLayout_6.setVisibility(View.VISIBLE); // R2

                        // Reset input checked
                        checkBox_inputs[0].setChecked(false); // I1
                        checkBox_inputs[1].setChecked(false); // I2

                        break;
                    // Solving for I2 takes the same inputs as I1.
                    case 2: // I2
                        // Show or hide input layouts
                        inputsLayout_2.setVisibility(View.VISIBLE); // I total
                        inputsLayout_3.setVisibility(View.GONE); // I1
                        inputsLayout_4.setVisibility(View.GONE); // I2
                        inputsLayout_5.setVisibility(View.VISIBLE); // R1
                        inputsLayout_6.setVisibility(View.VISIBLE); // R2

                        // Reset input checked
                        checkBox_inputs[0].setChecked(false); // I1
                        checkBox_inputs[1].setChecked(false); // I2

                        break;
                    // Solving for R1 hides R1 and I1; I2 is ticked so it is enabled as an entered
                    // value.
                    case 3: // R1
                        // Show or hide input layouts
                        inputsLayout_2.setVisibility(View.VISIBLE); // I total
                        inputsLayout_3.setVisibility(View.GONE); // I1
                        inputsLayout_4.setVisibility(View.VISIBLE); // I2
                        inputsLayout_5.setVisibility(View.GONE); // R1
                        inputsLayout_6.setVisibility(View.VISIBLE); // R2

                        // Select I2 as input
                        checkBox_inputs[1].setChecked(true); // I2
                        checkBox_inputs[1].setVisibility(View.VISIBLE);
                        break;
                    // Solving for R2 hides R2 and I2; I1 is ticked so it is enabled as an entered
                    // value.
                    case 4: // R2
                        // Show or hide input layouts
                        inputsLayout_2.setVisibility(View.VISIBLE); // I total
                        inputsLayout_3.setVisibility(View.VISIBLE); // I1
                        inputsLayout_4.setVisibility(View.GONE); // I2
                        inputsLayout_5.setVisibility(View.VISIBLE); // R1
                        inputsLayout_6.setVisibility(View.GONE); // R2

                        // Select I1 as input
                        checkBox_inputs[0].setChecked(true); // I1
                        checkBox_inputs[0].setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            // No change when nothing is selected.
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Set listener for every spinner result
        spinner_results[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SolverMaths.bestUnitSelection(1, double_results[0], spinner_results[0], textView_results_value[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Re-renders the stored I1.
        spinner_results[1].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SolverMaths.bestUnitSelection(1, double_results[1], spinner_results[1], textView_results_value[1]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Re-renders the stored I2.
        spinner_results[2].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SolverMaths.bestUnitSelection(1, double_results[2], spinner_results[2], textView_results_value[2]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Re-renders the stored R1.
        spinner_results[3].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SolverMaths.bestUnitSelection(1, double_results[3], spinner_results[3], textView_results_value[3]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Re-renders the stored R2.
        spinner_results[4].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SolverMaths.bestUnitSelection(1, double_results[4], spinner_results[4], textView_results_value[4]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Listeners for checkboxes in inputs 2 and 3
        checkBox_inputs[0].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

                // This overload takes the one checkbox and the one row it controls, with "ENABLE"
                // where the voltage divider passes "DISABLE"; its return replaces the running
                // count.
                numberOfCheckboxesChecked = HelperSolver.checkBoxSelection(getActivity(), checked, "ENABLE", 1,
                        numberOfCheckboxesChecked, checkBox_inputs[0], editText_inputs[1], textInputLayout_inputs[1], spinner_inputs[1], lyt_spinner_inputs[0]);
            }

        });
        checkBox_inputs[1].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

                // Same handler for I2, whose row is at input index 2 and container index 1.
                numberOfCheckboxesChecked = HelperSolver.checkBoxSelection(getActivity(), checked, "ENABLE", 1,
                        numberOfCheckboxesChecked, checkBox_inputs[1], editText_inputs[2], textInputLayout_inputs[2], spinner_inputs[2], lyt_spinner_inputs[1]);
            }

        });

    }

    // CALCULATE CURRENT DIVIDER
    private void calculateCurrentDivider(Activity activity) {
        // Define inputs I(total), I1, I2, R1, R2
        double_inputs[0] = HelperSolver.initiateDouble(editText_inputs[0], SolverMaths.getNotationFactor(spinner_inputs[0].getSelectedItemPosition())); // I(total)
        // All five fields are parsed, including hidden or disabled ones; each case below reads
        // only the values it needs.
        double_inputs[1] = HelperSolver.initiateDouble(editText_inputs[1], SolverMaths.getNotationFactor(spinner_inputs[1].getSelectedItemPosition())); // I1
        double_inputs[2] = HelperSolver.initiateDouble(editText_inputs[2], SolverMaths.getNotationFactor(spinner_inputs[2].getSelectedItemPosition())); // I2
        double_inputs[3] = HelperSolver.initiateDouble(editText_inputs[3], SolverMaths.getNotationFactor(spinner_inputs[3].getSelectedItemPosition())); // R1
        double_inputs[4] = HelperSolver.initiateDouble(editText_inputs[4], SolverMaths.getNotationFactor(spinner_inputs[4].getSelectedItemPosition())); // R2


        // Choose method by spinner selection -> I(total), I1, I2, R1, R2
        switch (spinnerInputSelector.getSelectedItemPosition()) {
            case 0: // I(total)
                if (numberOfCheckboxesChecked == 1) {
                    // With I1 known, I1, R1 and R2 must be non-zero; the calculator gets 1 as its
                    // second argument while the share builder gets 0.
                    if (checkBox_inputs[0].isChecked()) {
                        // Check for wrong input values
                        if (double_inputs[1] != 0 && double_inputs[3] != 0 && double_inputs[4] != 0) {
                            // Return method for calculator class
                            double_results = SolverResistors.CurrentDividerCalc(spinnerInputSelector.getSelectedItemPosition(), 1, double_inputs);

                            // Display results
                            displayResultsCurrentDivider(activity);

                            //Create shareResult I1 Selected
                            shareResultsCurrentDivider(spinnerInputSelector.getSelectedItemPosition(), 0);
                        } else {
                            // Clear results and show error message
                            Snackbar mySnackbar = Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG);
                            mySnackbar.show();
                            ViewUI.hideKeyboard(activity);
                            clearResults();
                        }
                    } else if (checkBox_inputs[1].isChecked()) {
                        // Check for wrong input values
                        if (double_inputs[2] != 0 && double_inputs[3] != 0 && double_inputs[4] != 0) {
                            // Return method for calculator class
                            double_results = SolverResistors.CurrentDividerCalc(spinnerInputSelector.getSelectedItemPosition(), 2, double_inputs);

                            // Display results
                            displayResultsCurrentDivider(activity);

                            //Create shareResult I2 Selected
                            shareResultsCurrentDivider(spinnerInputSelector.getSelectedItemPosition(), 1);
                        } else {
                            // Clear results and show error message
                            Snackbar mySnackbar = Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG);
                            mySnackbar.show();
                            ViewUI.hideKeyboard(activity);
                            clearResults();
                        }
                    }
                } else {
                    // Clear results and show error message
                    Snackbar mySnackbar = Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_select_1_parameter_input), Snackbar.LENGTH_LONG);
                    mySnackbar.show();
                    ViewUI.hideKeyboard(activity);
                    clearResults();

                }
                break;
            case 1: // I1
            case 2: // I2
                // Check for wrong input values
                if (double_inputs[0] != 0 && double_inputs[3] != 0 && double_inputs[4] != 0) {
                    // Return method for calculator class
                    double_results = SolverResistors.CurrentDividerCalc(spinnerInputSelector.getSelectedItemPosition(), 0, double_inputs);

                    // Display results
                    displayResultsCurrentDivider(activity);

                    //Create shareResult I1 and I2 Selected
                    shareResultsCurrentDivider(spinnerInputSelector.getSelectedItemPosition(), 0);
                } else {
                    // Clear results and show error message
                    Snackbar mySnackbar = Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG);
                    mySnackbar.show();
                    ViewUI.hideKeyboard(activity);
                    clearResults();
                }
                break;
            case 3: // R1
                // Check for wrong input values
                if (double_inputs[0] != 0 && double_inputs[2] != 0 && double_inputs[4] != 0) {
                    // Check if I2 > I(total)
                    if (double_inputs[2] > double_inputs[0]) {
                        // Clear results and show error message
                        Snackbar mySnackbar = Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_resistance_current_divider_i_total), Snackbar.LENGTH_LONG);
                        mySnackbar.show();
                        ViewUI.hideKeyboard(activity);
                        clearResults();
                    } else {
                        // Return method for calculator class
                        double_results = SolverResistors.CurrentDividerCalc(spinnerInputSelector.getSelectedItemPosition(), 0, double_inputs);

                        // Display results
                        displayResultsCurrentDivider(activity);

                        //Create shareResult R1 Selected
                        shareResultsCurrentDivider(spinnerInputSelector.getSelectedItemPosition(), 0);
                    }
                } else {
                    // Clear results and show error message
                    Snackbar mySnackbar = Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG);
                    mySnackbar.show();
                    ViewUI.hideKeyboard(activity);
                    clearResults();
                }
                break;
            case 4: // R2
                // Check for wrong input values
                if (double_inputs[0] != 0 && double_inputs[1] != 0 && double_inputs[3] != 0) {
                    // Check if I1 > I(total)
                    if (double_inputs[1] > double_inputs[0]) {
                        // Clear results and show error message
                        Snackbar mySnackbar = Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_resistance_current_divider_i_total), Snackbar.LENGTH_LONG);
                        mySnackbar.show();
                        ViewUI.hideKeyboard(activity);
                        clearResults();
                    } else {
                        // Return method for calculator class
                        double_results = SolverResistors.CurrentDividerCalc(spinnerInputSelector.getSelectedItemPosition(), 0, double_inputs);

                        // Display results
                        displayResultsCurrentDivider(activity);

                        //Create shareResult R2 Selected
                        shareResultsCurrentDivider(spinnerInputSelector.getSelectedItemPosition(), 0);
                    }
                } else {
                    // Clear results and show error message
                    Snackbar mySnackbar = Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG);
                    mySnackbar.show();
                    ViewUI.hideKeyboard(activity);
                    clearResults();
                }
                break;
            default:
                break;
        }
    }

    // Display Results Current Divider
    private void displayResultsCurrentDivider(Activity activity) {

        // Set different units for spinner, rounding etc.
        SolverMaths.bestUnitSelection(0, double_results[0], spinner_results[0], textView_results_value[0]);
        // All five rows are rendered, the solved one and the entered ones, each in its chosen
        // unit.
        SolverMaths.bestUnitSelection(0, double_results[1], spinner_results[1], textView_results_value[1]);
        SolverMaths.bestUnitSelection(0, double_results[2], spinner_results[2], textView_results_value[2]);
        SolverMaths.bestUnitSelection(0, double_results[3], spinner_results[3], textView_results_value[3]);
        SolverMaths.bestUnitSelection(0, double_results[4], spinner_results[4], textView_results_value[4]);

        // Hide Keyboard and scroll to results
        ViewUI.hideKeyboard(activity);
        // The share text is built by the calling calculation after this method returns.
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);
    }

    // Share Results Current Divider
    private void shareResultsCurrentDivider(int selector, int paramater) {

        // The share text lists the entered quantities for the solved case, then all five results.
        shareResult = getString(R.string.string_Resistors);
        shareResult = shareResult + "\n" + getString(R.string.string_Current_Divider) + "\n";

        //Inputs
        shareResult = shareResult + "\n" + getString(R.string.string_Inputs);
        switch (selector) {
            case 0: // I(total)
                switch (paramater) {
                    case 0: // I1 Checked
                        shareResult = shareResult + "\nI1 : " + editText_inputs[1].getText().toString() + " " + spinner_inputs[1].getSelectedItem().toString();
                        shareResult = shareResult + "\nR1 : " + editText_inputs[3].getText().toString() + " " + spinner_inputs[3].getSelectedItem().toString();
                        shareResult = shareResult + "\nR2 : " + editText_inputs[4].getText().toString() + " " + spinner_inputs[4].getSelectedItem().toString();
                        break;
                    case 1: // I2 Checked
                        shareResult = shareResult + "\nI2 : " + editText_inputs[2].getText().toString() + " " + spinner_inputs[2].getSelectedItem().toString();
                        shareResult = shareResult + "\nR1 : " + editText_inputs[3].getText().toString() + " " + spinner_inputs[3].getSelectedItem().toString();
                        shareResult = shareResult + "\nR2 : " + editText_inputs[4].getText().toString() + " " + spinner_inputs[4].getSelectedItem().toString();
                        break;
                    default:
                        break;
                }
                break;
            // I1 and I2 list the same inputs.
            case 1: // I1
            case 2: // I2
                shareResult = shareResult + "\nI Total : " + editText_inputs[0].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString();
                shareResult = shareResult + "\nR1 : " + editText_inputs[3].getText().toString() + " " + spinner_inputs[3].getSelectedItem().toString();
                shareResult = shareResult + "\nR2 : " + editText_inputs[4].getText().toString() + " " + spinner_inputs[4].getSelectedItem().toString();
                break;
            case 3: // R1
                shareResult = shareResult + "\nI Total : " + editText_inputs[0].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString();
                shareResult = shareResult + "\nI2 : " + editText_inputs[2].getText().toString() + " " + spinner_inputs[2].getSelectedItem().toString();
                shareResult = shareResult + "\nR2 : " + editText_inputs[4].getText().toString() + " " + spinner_inputs[4].getSelectedItem().toString();
                break;
            case 4: // R2
                shareResult = shareResult + "\nI Total : " + editText_inputs[0].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString();
                shareResult = shareResult + "\nI1 : " + editText_inputs[1].getText().toString() + " " + spinner_inputs[1].getSelectedItem().toString();
                shareResult = shareResult + "\nR1 : " + editText_inputs[3].getText().toString() + " " + spinner_inputs[3].getSelectedItem().toString();
                break;
            default:
                break;
        }


        //Results
        shareResult = shareResult + "\n\n" + getString(R.string.string_Results);
        // All five results are shared with their unit texts.
        shareResult = shareResult + "\nI Total : " + textView_results_value[0].getText().toString() + " " + spinner_results[0].getSelectedItem().toString();
        shareResult = shareResult + "\nI1 : " + textView_results_value[1].getText().toString() + " " + spinner_results[1].getSelectedItem().toString();
        shareResult = shareResult + "\nI2 : " + textView_results_value[2].getText().toString() + " " + spinner_results[2].getSelectedItem().toString();
        shareResult = shareResult + "\nR1 : " + textView_results_value[3].getText().toString() + " " + spinner_results[3].getSelectedItem().toString();
        shareResult = shareResult + "\nR2 : " + textView_results_value[4].getText().toString() + " " + spinner_results[4].getSelectedItem().toString();

    }

    // ########################################################################
    // FUNCTIONS

    //Reset inputs
    private void clearInputs() {
        // Inputs are cleared according to the calculator currently built; an empty TAG_CALC does
        // nothing.
        switch (TAG_CALC) {
            case "ColorCode": // Resistor Color Code Calculator

                // Clear arrays
                HelperSolver.clearInputs(double_inputs);

                // Set inputs to default
                SolverResistors.setColorCode(imageButton_inputs[0], 0, string_inputs_sub[0], textView_inputs_sub[0], getActivity());
                // setColorCode is called with item id 0 in place of a menu pick, putting each band
                // button and label back to its starting look.
                SolverResistors.setColorCode(imageButton_inputs[1], 0, string_inputs_sub[1], textView_inputs_sub[1], getActivity());
                SolverResistors.setColorCode(imageButton_inputs[2], 0, string_inputs_sub[2], textView_inputs_sub[2], getActivity());
                SolverResistors.setColorCode(imageButton_inputs[3], 0, string_inputs_sub[3], textView_inputs_sub[3], getActivity());
                SolverResistors.setColorCode(imageButton_inputs[4], 0, string_inputs_sub[4], textView_inputs_sub[4], getActivity());
                // With every flag cleared, calculateColorCode reports missing bands until each is
                // picked again; input_item_selection keeps its ids, but the flags keep them from
                // being used.
                boolean_inputs_selection[0] = false;
                boolean_inputs_selection[1] = false;
                boolean_inputs_selection[2] = false;
                boolean_inputs_selection[3] = false;
                boolean_inputs_selection[4] = false;
                break;

            case "ByValue": // Resistor By Value Calculator

                // Clear arrays
                HelperSolver.clearInputs(double_inputs);
                // Clears the resistance field and its spinner through the helper; the tolerance
                // and type spinners keep their selection.
                HelperSolver.clearInputs(editText_inputs, spinner_inputs, 0);

                // Set spinner default
                spinner_inputs[0].setSelection(2);

                break;

            case "SMD": // SMD Resistor Calculator

                // Clear arrays
                HelperSolver.clearInputs(double_inputs);

                // Clear used editTexts
                editText_inputs[0].setText("");

                break;
            // Series and parallel clear every field and unit spinner, shown or hidden; the count
            // selector is not reset.
            case "Series": // Series / Parallel
            case "Parallel":

                // Clear arrays
                HelperSolver.clearInputs(double_inputs);

                // Clear used editTexts
                editText_inputs[0].setText("");
                editText_inputs[1].setText("");
                editText_inputs[2].setText("");
                editText_inputs[3].setText("");
                editText_inputs[4].setText("");

                // Unit spinners go back to index 2, their starting position.
                spinner_inputs[0].setSelection(2);
                spinner_inputs[1].setSelection(2);
                spinner_inputs[2].setSelection(2);
                spinner_inputs[3].setSelection(2);
                spinner_inputs[4].setSelection(2);

                break;
            // The divider calculators pass their fields and spinners to the helper; the checkboxes
            // are not passed to it, and numberOfCheckboxesChecked is not touched here.
            case "VoltageDivider":
            case "CurrentDivider":

                // Clear arrays
                HelperSolver.clearInputs(double_inputs);

                // Clear editTexts and set spinners default
                HelperSolver.clearInputs(editText_inputs, spinner_inputs, 2);
                break;
            default:
                break;
        }
    }

    //Reset results
    private void clearResults() {
        // The share text is emptied first, for every calculator, so a reset or rejected input
        // never shares a stale result.
        shareResult = "";
        switch (TAG_CALC) {
            case "ColorCode": // Resistor Color Code Calculator

                // Clear arrays
                HelperSolver.clearResults(double_results);
                // The base band labels are rebuilt from string resources.
                string_inputs_sub[0] = String.format("%s 1 : ", getString(R.string.string_Band));
                string_inputs_sub[1] = String.format("%s 2 : ", getString(R.string.string_Band));
                string_inputs_sub[2] = String.format("%s 3 : ", getString(R.string.string_Band));
                string_inputs_sub[3] = String.format("%s (%s) : ", getString(R.string.string_Band), getString(R.string.string_Multiplier));
                string_inputs_sub[4] = String.format("%s (%s) : ", getString(R.string.string_Band), getString(R.string.string_Tolerance));

                // Clear used textViews
                textView_results_value[0].setText("");
                textView_results_value[1].setText("");
                textView_results_value[2].setText("");
                textView_results_value[3].setText("");
                textView_results_value[4].setText("");

                // Both result unit spinners go back to index 2.
                spinner_results[0].setSelection(2);
                spinner_results[1].setSelection(2);
                // The stored values are zeroed, so a later unit change renders 0.0.
                double_results[0] = 0.0;
                double_results[1] = 0.0;
                double_results[2] = 0.0;
                double_inputs[0] = 0.0;
                double_inputs[1] = 0.0;
                double_inputs[2] = 0.0;
                double_inputs[3] = 0.0;
                double_inputs[4] = 0.0;

                break;
            case "ByValue": // Resistor By Value Calculator

                // Clear arrays
                HelperSolver.clearResults(double_results);

                // Clear used textViews
                textView_results_value[0].setText("");
                textView_results_value[1].setText("");

                // A color int of 0 is fully transparent, removing the band colors ByValueCalc drew
                // on both drawings.
                imageButton_results_a[0].setBackgroundColor(0);
                imageButton_results_a[1].setBackgroundColor(0);
                imageButton_results_a[2].setBackgroundColor(0);
                imageButton_results_a[3].setBackgroundColor(0);
                imageButton_results_a[4].setBackgroundColor(0);
                imageButton_results_b[0].setBackgroundColor(0);
                imageButton_results_b[1].setBackgroundColor(0);
                imageButton_results_b[2].setBackgroundColor(0);
                imageButton_results_b[3].setBackgroundColor(0);
                imageButton_results_b[4].setBackgroundColor(0);

                break;
            case "SMD": // SMD Resistor Calculator

                // Clear arrays
                HelperSolver.clearResults(double_results);
                // Empties the resistance and tolerance texts.
                HelperSolver.clearResults(textView_results_value, "");

                break;
            case "Series": // Resistor Series Calculator
            case "Parallel": // Resistor Parallel Calculator

                // Clear arrays
                HelperSolver.clearResults(double_results);

                // Clear used spinners
                HelperSolver.clearResults(spinner_results, 2);

                // Clear used textViews
                HelperSolver.clearResults(textView_results_value, "");

                break;
            case "VoltageDivider": // Voltage Divider Calculator
            case "CurrentDivider": // Current Divider Calculator

                // Clear arrays
                double_results = HelperSolver.clearResults(spinner_results, 2, textView_results_value);
                break;
            default:
                break;
        }
    }

    // OVERRIDE METHODS

    public void onButtonPressed(Uri uri) {
        // Forwards the Uri to the attached listener; between onDetach and the next onAttach
        // nothing is sent.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement the listener interface of fragment_menu_tools; any other
        // context makes the fragment throw on attach.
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
        // Dropping the reference on detach keeps the fragment from holding the old activity.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume wipes the current calculator's inputs, results and share text. This includes
        // returning from the theory page and coming back from the background.
        clearInputs();
        // onResume follows onCreateView, so the views these calls touch already exist when the
        // first resume runs.
        clearResults();
    }

    /**
     * Set in onAttach and cleared in onDetach; onButtonPressed uses it only while it is non-null.
     */
    private fragment_menu_tools.OnFragmentInteractionListener mListener;

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
