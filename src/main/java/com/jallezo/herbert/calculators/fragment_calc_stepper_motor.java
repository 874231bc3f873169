/*
 * Builds a stepper-motor calculator screen inside a shared calculator layout and runs its
 * calculate, reset and share actions. newInstance stores a type string in the arguments, onCreate
 * reads it back, and onCreateView inflates the layout and, for "StepperMotor", calls
 * InitiateStepperMotor, which inflates four input rows and three result rows and keeps their views
 * in the array fields. Calculate reads the inputs into double_inputs, passes them to
 * SolverStepperMotor and hands double_results to SolverMaths for display. Reset, onResume and a
 * failed calculation clear the inputs and results. TAG_CALC, set only by InitiateStepperMotor,
 * gates every calculate and clear call, and shareResult holds the text last built for sharing.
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
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jallezo.herbert.R;
import com.jallezo.herbert.fragment_menu_tools;
import com.jallezo.herbert.helper.HelperSolver;
import com.jallezo.herbert.solver.SolverMaths;
import com.jallezo.herbert.solver.SolverStepperMotor;
import com.jallezo.herbert.utils.ViewUI;

/**
 * Module Used to Calculate Steper Motor Characteristics
 * Use the {@link fragment_calc_stepper_motor#newInstance} factory method to
 * create an instance of this fragment.
 */
public class fragment_calc_stepper_motor extends Fragment {

    // Main Content
    private TextView textViewTitle;
    private TextView textViewDescription;
    private ImageView imageViewCircuit;

    // ToolBar
    private ImageView imageViewArrowToolbar;
    private TextView textViewToolbarTitle;

    // ScrollView
    private NestedScrollView nested_scroll_view_lyt_frag_calculator;

    // Instance of HelperSolver Module
    private final HelperSolver HelperSolver = new HelperSolver();

    // Instance of SolverMaths
    private final SolverMaths SolverMaths = new SolverMaths();

    // Instance of SolverStepperMotor Module
    private final SolverStepperMotor SolverStepperMotor = new SolverStepperMotor();

    // Variables Results Layout
    private TextView[] textView_results_sub;
    /**
     * The same index in textView_results_value, spinner_results and double_results refers to one
     * result row: 0 max speed, 1 min time per step, 2 max power, in the order InitiateStepperMotor
     * builds them.
     */
    private TextView[] textView_results_value;
    private Spinner[] spinner_results;
    private ViewGroup lyt_results_frag_calculator;

    // Variables Inputs Layout
    private TextView[] textView_inputs_sub;
    /**
     * spinner_inputs has three entries while editText_inputs and textInputLayout_inputs have four,
     * because input 3 (steps per revolution) has no unit spinner; code indexing across these
     * arrays must not assume equal lengths.
     */
    private Spinner[] spinner_inputs;
    private TextInputEditText[] editText_inputs;
    private TextInputLayout[] textInputLayout_inputs;
    private ViewGroup lyt_inputs_frag_calculator;

    // Variable to hold the tag of the Solver Used
    private String TAG_CALC = "";

    // Initiate Results of all the Calculations
    private Double[] double_inputs;
    /**
     * Replaced by the array SolverStepperMotor.CharacteristicsCalc returns; the result spinner
     * listeners read indexes 0 to 2, so any array stored here needs at least three entries.
     */
    private Double[] double_results;

    // String for Sharing Results
    private String shareResult = "";

    /**
     * Bundle key under which newInstance stores the calculation type and onCreate reads it back.
     */
    private static final String ARG_PARAM1_TYPE = "param1_type";

    /**
     * Stays null when the fragment has no arguments; onCreateView switches on it, and a switch on
     * a null String throws NullPointerException, so instances must be created through newInstance.
     */
    private String mParam1_type;

    /**
     * Host activity, set in onAttach and cleared in onDetach; onButtonPressed checks for null
     * because it can run outside that window.
     */
    private fragment_menu_tools.OnFragmentInteractionListener mListener;

    /**
     * The framework recreates fragments through this no-argument constructor, which is why the
     * calculation type travels in the arguments Bundle instead of a constructor parameter.
     */
    public fragment_calc_stepper_motor() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @return A new instance of fragment fragment_calc_stepper_motor.
     */
    public static fragment_calc_stepper_motor newInstance(String current_calculation_type) {
        // The value passed must match a case label in onCreateView, here "StepperMotor"; any other
        // string builds no calculator and leaves all three buttons inert.
        fragment_calc_stepper_motor fragment = new fragment_calc_stepper_motor();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_TYPE, current_calculation_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments Bundle is kept across recreation, so the type is restored here each time
        // the fragment is created again.
        if (getArguments() != null) {
            mParam1_type = getArguments().getString(ARG_PARAM1_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_fragment_calculator, container, false);

        // Hide Activity Toolbar
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar_MainActivity);
        // The activity toolbar is hidden because this layout supplies its own toolbar row with a
        // back link and title.
        toolbar.setVisibility(View.GONE);

        // ScrollView Reference
        nested_scroll_view_lyt_frag_calculator = view.findViewById(R.id.nested_scroll_view_lyt_frag_calculator);

        // Back to Previous Fragment Listener
        view.findViewById(R.id.lyt_back_toolbar_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops this fragment off the back stack when an entry exists and otherwise falls
                // back to the activity's normal back handling; when getFragmentManager returns
                // null the tap does nothing.
                FragmentManager fragmentManager = getFragmentManager();
                if(fragmentManager != null) {
                    if (fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStack();
                    } else {
                        getActivity().onBackPressed();
                    }
                }
            }
        });

        // Disable Default FAB from the layout
        view.findViewById(R.id.fab_theory_lyt_frag_calculator).setVisibility(View.GONE);

        // Disable Default Arrow ToolBar
        imageViewArrowToolbar = view.findViewById(R.id.imageView_arrow_toolbar_calculator);
        // The layout's own arrow icon is hidden; the back action stays available through the click
        // listener on the surrounding toolbar row.
        imageViewArrowToolbar.setVisibility(View.GONE);

        // Reference Inputs Layout
        lyt_inputs_frag_calculator = view.findViewById(R.id.lyt_inputs_frag_calculator);

        // Reference Results Layout
        lyt_results_frag_calculator = view.findViewById(R.id.lyt_results_frag_calculator);

        // References to Images and Text Views
        imageViewCircuit = view.findViewById(R.id.imageView_circuit_lyt_frag_calculator);
        textViewTitle = view.findViewById(R.id.textView_title_lyt_frag_calculator);
        textViewDescription = view.findViewById(R.id.textView_description_lyt_frag_calculator);
        textViewToolbarTitle = view.findViewById(R.id.lyt_textView_toolbar_calculator);
        // The toolbar title is fixed to the stepper-motor name regardless of the type argument.
        textViewToolbarTitle.setText(getString(R.string.string_Stepper_Mottor));

        // Set current type of Calculations depending of the Module called
        String mParam1_type = this.mParam1_type;
        // Only "StepperMotor" is handled; any other value leaves TAG_CALC empty, so calculate,
        // reset and the onResume clearing all fall through their switches without touching the
        // view arrays, which stay null.
        switch (mParam1_type) {
            case "StepperMotor":
                InitiateStepperMotor(getActivity());
                break;
        }

        // Set Calculate Button Listener
        view.findViewById(R.id.bt_calculate_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches on TAG_CALC rather than mParam1_type, so the button acts only after
                // InitiateStepperMotor has built the views and arrays it uses.
                switch (TAG_CALC){
                    case "StepperMotor":
                        calculateStepperMotor(getActivity());
                    break;
                }
            }
        });

        // Set Reset Button Listener
        view.findViewById(R.id.bt_reset_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inputs are cleared before results; after a reset shareResult is empty, so
                // sharing straight away passes an empty string to shareResults.
                clearInputs();
                clearResults();
                shareResult = "";
            }
        });

        // Set Share Button Listener
        view.findViewById(R.id.bt_share_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares whatever shareResult holds; it is rebuilt only after a calculation that
                // passed the zero check and is emptied on reset, on failed input and on resume.
                HelperSolver.shareResults(getActivity(), shareResult);
            }
        });

        return view;
    }


    // Initiate Stepper Motor Layout
    private void InitiateStepperMotor(Activity activity){
        // Set Reference Tag of the current Solver being used
        TAG_CALC = "StepperMotor";

        // Initiate Calculations Variables
        double_inputs = new Double[4];
        // Inputs start at 0 in the order voltage, current, inductance, steps per revolution,
        // matching the four input rows added below.
        double_inputs[0] = 0.;
        double_inputs[1] = 0.;
        double_inputs[2] = 0.;
        double_inputs[3] = 0.;
        // Results start at 0 so the spinner listeners, which fire on the initial selections set
        // later in this method, have values to read before any calculation runs.
        double_results = new Double[3];
        double_results[0] = 0.;
        double_results[1] = 0.;
        double_results[2] = 0.;

        // Update Titles ...
        textViewTitle.setText(getString(R.string.string_Stepper_Mottor));
        // Title, description and circuit image are set here rather than in the shared layout,
        // because that layout is reused by other calculators.
        textViewDescription.setText(getString(R.string.instructions_StepperMotor));

        // ... and the Image
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_steppermotor);

        // Reset All Inputs Layout
        lyt_inputs_frag_calculator.removeAllViews();

        // Set Inputs Layout (using Type A for all Inputs)
        View viewInput0 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        View viewInput1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        View viewInput2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        View viewInput3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        lyt_inputs_frag_calculator.addView(viewInput0);
        lyt_inputs_frag_calculator.addView(viewInput1);
        lyt_inputs_frag_calculator.addView(viewInput2);
        lyt_inputs_frag_calculator.addView(viewInput3);

        // Remove/Replace What is not need for this calculator
        // volts
        viewInput0.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        // Rows 0, 1 and 3 hide the subtitle, checkbox and extra label; row 2 keeps its subtitle
        // for the inductance heading set below, and row 3 also hides its spinner row because steps
        // per revolution is a plain count with no unit.
        viewInput0.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        viewInput0.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        // current
        viewInput1.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        viewInput1.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        viewInput1.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        // Inductance
        viewInput2.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        viewInput2.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        // Steps/rev
        viewInput3.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        viewInput3.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        viewInput3.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        viewInput3.findViewById(R.id.lyt_spinner_calc_inputs_type_a).setVisibility(View.GONE);

        // Set the Adapters (Spinners)
        ArrayAdapter<CharSequence> spinnerAdapterCurrent = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_current, android.R.layout.simple_spinner_item);
        // Six adapters are built from unit string arrays, and each is attached to exactly one
        // spinner: three for the input rows and three for the result rows.
        spinnerAdapterCurrent.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<CharSequence> spinnerAdapterInductance = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_inductance, android.R.layout.simple_spinner_item);
        spinnerAdapterInductance.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<CharSequence> spinnerAdapterVoltage = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_voltage, android.R.layout.simple_spinner_item);
        spinnerAdapterVoltage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<CharSequence> spinnerAdapterRevolutions = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_revolutions, android.R.layout.simple_spinner_item);
        spinnerAdapterRevolutions.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<CharSequence> spinnerAdapterTime = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_time, android.R.layout.simple_spinner_item);
        spinnerAdapterTime.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<CharSequence> spinnerAdapterPower = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_power, android.R.layout.simple_spinner_item);
        spinnerAdapterPower.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Link Spinners to the corresponding Layout
        spinner_inputs = new Spinner[3];
        spinner_inputs[0] = viewInput0.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[1] = viewInput1.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[2] = viewInput2.findViewById(R.id.spinner_calc_inputs_type_a);
        // Set Adapters and Default Selection
        spinner_inputs[0].setAdapter(spinnerAdapterVoltage);
        spinner_inputs[1].setAdapter(spinnerAdapterCurrent);
        spinner_inputs[2].setAdapter(spinnerAdapterInductance);
        // Default selections are positions in the unit resource arrays; calculateStepperMotor
        // turns the selected position into a factor with SolverMaths.getNotationFactor, so
        // reordering an array changes both the default label and the factor applied.
        spinner_inputs[0].setSelection(2);
        spinner_inputs[1].setSelection(2);
        spinner_inputs[2].setSelection(4);

        // Link EditTexts to the corresponding View
        editText_inputs = new TextInputEditText[4];
        // Input EditTexts are indexed in row order, so editText_inputs[i] pairs with
        // double_inputs[i] and, for i below 3, with spinner_inputs[i].
        editText_inputs[0] = viewInput0.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[1] = viewInput1.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[2] = viewInput2.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[3] = viewInput3.findViewById(R.id.editText_calc_inputs_type_a);
        // Set the default inputType to Decimal
        editText_inputs[0].setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        editText_inputs[1].setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        editText_inputs[2].setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        editText_inputs[3].setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);

        // Link TextInputLayout to the corresponding View
        textInputLayout_inputs = new TextInputLayout[4];
        textInputLayout_inputs[0] = viewInput0.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[1] = viewInput1.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[2] = viewInput2.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[3] = viewInput3.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        // Update Hints On TextInputLayout
        textInputLayout_inputs[0].setHint(Html.fromHtml(getString(R.string.string_Voltage) + " (V)"));
        textInputLayout_inputs[1].setHint(Html.fromHtml(getString(R.string.string_Current) + " (Imax)"));
        textInputLayout_inputs[2].setHint(Html.fromHtml(getString(R.string.string_Inductance) + " (L)"));
        textInputLayout_inputs[3].setHint(Html.fromHtml(getString(R.string.string_Steps_per_Revolution)));

        // Link TextViews to the corresponding View
        textView_inputs_sub = new TextView[1];
        // Only row 2 keeps a visible subtitle, so this array has a single entry.
        textView_inputs_sub[0] = viewInput2.findViewById(R.id.textView_sub_calc_inputs_type_a);
        // Update Subtitle ...
        textView_inputs_sub[0].setText(getText(R.string.string_Motor_Inductance));

        // Reset All Results Layout
        lyt_results_frag_calculator.removeAllViews();

        // Set Results Layout (Type A)
        View viewResult0 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        View viewResult1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        View viewResult2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        lyt_results_frag_calculator.addView(viewResult0);
        lyt_results_frag_calculator.addView(viewResult1);
        lyt_results_frag_calculator.addView(viewResult2);

        // Link TextViews to the corresponding View
        textView_results_sub = new TextView[3];
        textView_results_sub[0] = viewResult0.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = viewResult1.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[2] = viewResult2.findViewById(R.id.textView_sub_calc_results_type_a);
        // Update Subtitle with the correct HTML notation ...
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Max_Speed)));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_Min_Time_per_Step)));
        textView_results_sub[2].setText(Html.fromHtml(getString(R.string.string_Max_Power)));

        // Link TextViews to the corresponding View
        textView_results_value = new TextView[3];
        textView_results_value[0] = viewResult0.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = viewResult1.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[2] = viewResult2.findViewById(R.id.textView_value_calc_results_type_a);

        // Link Spinners  to the corresponding View
        spinner_results = new Spinner[3];
        spinner_results[0] = viewResult0.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[1] = viewResult1.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[2] = viewResult2.findViewById(R.id.spinner_value_calc_results_type_a);
        // Set Adapters and Default Selection
        spinner_results[0].setAdapter(spinnerAdapterRevolutions);
        spinner_results[1].setAdapter(spinnerAdapterTime);
        spinner_results[2].setAdapter(spinnerAdapterPower);
        // Default result units are positions 0, 0 and 2; clearResults resets to the same
        // positions, so the two places must change together.
        spinner_results[0].setSelection(0);
        spinner_results[1].setSelection(0);
        spinner_results[2].setSelection(2);

        // Set Spinners Listener to update results when changing units
        spinner_results[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Redisplays the stored result when the user picks another unit, passing 1 as the
                // first argument where displayResultsStepperMotor passes 0; it reads
                // double_results at call time, so it always uses the latest calculation.
                SolverMaths.bestRevUnitSelection(1,double_results[0],spinner_results[0],textView_results_value[0]);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_results[1].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same pattern for min time per step, using the time-specific SolverMaths method.
                SolverMaths.bestTimeUnitSelection(1, double_results[1],spinner_results[1],textView_results_value[1]);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_results[2].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same pattern for max power, using the general SolverMaths unit method.
                SolverMaths.bestUnitSelection(1,double_results[2],spinner_results[2],textView_results_value[2]);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    // Starts Stepper Motor Calculations
    private void calculateStepperMotor(Activity activity){
        // Read all inputs, applying the selected Numerical Prefix Factor
        double_inputs[0] = HelperSolver.initiateDouble(editText_inputs[0], SolverMaths.getNotationFactor(spinner_inputs[0].getSelectedItemPosition()));
        double_inputs[1] = HelperSolver.initiateDouble(editText_inputs[1], SolverMaths.getNotationFactor(spinner_inputs[1].getSelectedItemPosition()));
        double_inputs[2] = HelperSolver.initiateDouble(editText_inputs[2], SolverMaths.getNotationFactor(spinner_inputs[2].getSelectedItemPosition()));
        // Steps per revolution has no unit spinner, so it is read with false in place of a factor.
        // Any input that reads as 0 blocks the calculation: for example voltage 12, current 1.5,
        // inductance 2.5 and steps 0 leave double_inputs[3] at 0, so the solver is not called, a
        // snackbar shows and the results are cleared.
        double_inputs[3] = HelperSolver.initiateDouble(editText_inputs[3], false);

        // Only Start Calculations if no field is equal to Zero
        if (double_inputs[0] != 0 && double_inputs[1] != 0 && double_inputs[2] != 0 && double_inputs[3] != 0) {
            // Start Calculations ...
            double_results = SolverStepperMotor.CharacteristicsCalc(double_inputs);
            // ... then display results
            displayResultsStepperMotor(activity);
        } else {
            // Show Error Message if an input is empty or equal to zero
            Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
            // The keyboard is hidden so the snackbar and cleared results are visible; clearResults
            // also empties shareResult, so a result from an earlier run cannot be shared after
            // failed input.
            ViewUI.hideKeyboard(activity);

            // ... and Clear Results
            clearResults();
        }
    }

    //  display Results
    private void displayResultsStepperMotor(Activity activity){
        // using SolverMaths Class to handle Results
        SolverMaths.bestRevUnitSelection(0,double_results[0],spinner_results[0],textView_results_value[0]);
        // Each result is handed to SolverMaths together with its unit spinner and value TextView,
        // with 0 as the first argument, in contrast to the 1 passed by the spinner listeners.
        SolverMaths.bestTimeUnitSelection(0,double_results[1],spinner_results[1],textView_results_value[1]);
        SolverMaths.bestUnitSelection(0,double_results[2],spinner_results[2],textView_results_value[2]);

        // ... then Hide Keyboard if Visible
        ViewUI.hideKeyboard(activity);

        // ... Scroll to the Results
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);

        // Update Sharing Results
        shareResultsStepperMotor();
    }

    // Update String for Sharing Results
    private void shareResultsStepperMotor(){
        // Header
        shareResult = getString(R.string.string_Stepper_Mottor);

        // Inputs Section
        shareResult +=  "\n" + getString(R.string.string_Inputs);
        // Input lines copy the typed text and the selected unit label rather than the scaled
        // doubles, so the shared text shows what the user entered.
        shareResult +=  "\n" + getString(R.string.string_Voltage) + " (V)" + " : " + editText_inputs[0].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString();
        shareResult +=  "\n" + getString(R.string.string_Current) + " (Imax)" + " : " + editText_inputs[1].getText().toString() + " " + spinner_inputs[1].getSelectedItem().toString();
        shareResult +=  "\n" + getString(R.string.string_Motor_Inductance) + " (L)" + " : " + editText_inputs[2].getText().toString() + " " + spinner_inputs[2].getSelectedItem().toString();
        // Steps per revolution has no unit spinner, so its line ends with the typed text only.
        shareResult +=  "\n" + getString(R.string.string_Steps_per_Revolution) + " : " + editText_inputs[3].getText().toString();

        // Results Section
        shareResult +=  "\n\n" + getString(R.string.string_Results);
        // Result lines place the displayed value text directly before the unit label, with no
        // separator between them.
        shareResult +=  "\n" + getResources().getString(R.string.string_Max_Speed) + " : " + textView_results_value[0].getText().toString() + spinner_results[0].getSelectedItem().toString();
        shareResult +=  "\n" + getResources().getString(R.string.string_Min_Time_per_Step) + " : " + textView_results_value[1].getText().toString() + spinner_results[1].getSelectedItem().toString();
        shareResult +=  "\n" + getResources().getString(R.string.string_Max_Power) + " : " + textView_results_value[2].getText().toString() + spinner_results[2].getSelectedItem().toString();
    }

    // Clear/Reset All Inputs
    private void clearInputs(){
        // Acts only once a calculator is set up; HelperSolver clears both the stored doubles and
        // the four EditTexts.
        switch (TAG_CALC){
            case "StepperMotor":
                HelperSolver.clearInputs(double_inputs);
                HelperSolver.clearInputs(editText_inputs);
                break;
        }
    }

    // Clear/Reset All Results ...
    private void clearResults(){
        // Emptied before the switch so the share text is cleared even when no calculator is set.
        shareResult = "";
        // Do nothing if no calculator is set
        switch (TAG_CALC){
            case "StepperMotor":
                // Reset Spinners to Default Unit
                spinner_results[0].setSelection(0);
                spinner_results[1].setSelection(0);
                spinner_results[2].setSelection(2);

                // Clear Double
                HelperSolver.clearResults(double_results);

                // Set Results TextView to Empty
                HelperSolver.clearResults(textView_results_value, "");
                break;
        }
    }

    /**
     * Forwards a Uri to the host activity's listener, and does nothing while the fragment is
     * detached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement fragment_menu_tools.OnFragmentInteractionListener, not the
        // interface nested in this class; any other host makes attachment throw a
        // RuntimeException.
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
        // Clears the host reference so the fragment holds no activity after detaching.
        mListener = null;
    }

    /**
     * Interaction callback interface for this fragment.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Single callback carrying a Uri from the fragment to its host.
         */
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onResume(){
        // Runs each time the fragment comes to the foreground, including right after first
        // creation, so typed inputs and results are wiped on every resume; the views already exist
        // because onCreateView runs before onResume.
        super.onResume();

        // Reset All Inputs and Results
        clearInputs();
        clearResults();
    }
}
