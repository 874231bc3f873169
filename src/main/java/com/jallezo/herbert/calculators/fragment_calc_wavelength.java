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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.jallezo.herbert.R;
import com.jallezo.herbert.fragment_menu_tools;
import com.jallezo.herbert.helper.HelperSolver;
import com.jallezo.herbert.solver.SolverMaths;
import com.jallezo.herbert.solver.SolverWavelength;
import com.jallezo.herbert.utils.ViewUI;

/**
 * @summary fragment_menu_tools calculator Wavelength
 * @description This fragment handles:
 * Frequency  - Wavelength
 */
public class fragment_calc_wavelength extends Fragment {
    // Solver Classes
    private final HelperSolver HelperSolver = new HelperSolver();
    /**
     * Helper and solver instances are per fragment. The fields shadow their class names, so calls
     * like SolverMaths.x go through these instances.
     */
    private final SolverMaths SolverMaths = new SolverMaths();
    private final SolverWavelength SolverWavelength = new SolverWavelength();
    // Parameter passed to fragment
    private static final String ARG_PARAM1_TYPE = "param1_type";
    private String mParam1_type;
    private fragment_menu_tools.OnFragmentInteractionListener mListener;
    // Current fragment variables
    private String TAG_CALC = "";
    // Share results string
    private String shareResult = "";
    // Number of Checkboxes selected to keep track of which textview to populate solution
    private int numberOfCheckboxesChecked = 0;
    // TextViews with number of results and units in the result layout
    private TextView[] textView_results_sub, textView_results_value;
    // Spinner for results visible
    private Spinner[] spinner_results;
    // Inputs section objects
    private LinearLayout[] lyt_spinner_inputs;
    private TextInputLayout[] textInputLayout_inputs;
    private CheckBox[] checkBox_inputs;
    private TextInputEditText[] editText_inputs;
    private Spinner[] spinner_inputs;
    private TextView[] textView_inputs_unit;
    // Inputs values for calculation objects
    private Double[] double_inputs, double_results;
    // Calculator Fragment layout section objects
    private ViewGroup lyt_results_frag_calculator, lyt_inputs_frag_calculator;
    private TextView textViewTitle, textViewDescription, textViewToolbarTitle;
    private ImageView imageViewCircuit, imageViewArrowToolbar;
    private NestedScrollView nested_scroll_view_lyt_frag_calculator;
    // Define the fragment interaction listener
    public interface OnFragmentInteractionListener {void onFragmentInteraction(Uri uri);}

    /**
     * The framework re-creates fragments through this no-argument constructor. State must come
     * from the arguments, not from constructor parameters.
     */
    public fragment_calc_wavelength() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment fragment_calc_wavelength.
     */
    public static fragment_calc_wavelength newInstance(String param1) {
        // The type travels in the arguments bundle so it survives the framework re-creating the
        // fragment.
        fragment_calc_wavelength fragment = new fragment_calc_wavelength();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_TYPE, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is constructed directly. mParam1_type then stays
        // null.
        if (getArguments() != null) {
            mParam1_type = getArguments().getString(ARG_PARAM1_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.layout_fragment_calculator, container, false);
        // Set reference to the toolbar and hide it
        Toolbar toolbar_MainActivity = this.getActivity().findViewById(R.id.toolbar_MainActivity);
        // Hides the host activity's toolbar. The host layout must contain toolbar_MainActivity.
        // This fragment never shows it again.
        toolbar_MainActivity.setVisibility(View.GONE);
        // Set reference to the nested scroll view
        nested_scroll_view_lyt_frag_calculator = rootView.findViewById(R.id.nested_scroll_view_lyt_frag_calculator);
        // Set reference to the toolbar button back functionality
        rootView.findViewById(R.id.lyt_back_toolbar_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops this fragment if there is a back stack entry. Otherwise it lets the
                // activity handle back as usual.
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
        // Set reference to the theory button and hide it
        rootView.findViewById(R.id.fab_theory_lyt_frag_calculator).setVisibility(View.GONE);
        // Set reference to the toolbar arrow and hide it
        imageViewArrowToolbar = rootView.findViewById(R.id.imageView_arrow_toolbar_calculator);
        imageViewArrowToolbar.setVisibility(View.GONE);
        // Set reference to the content layouts
        lyt_inputs_frag_calculator = rootView.findViewById(R.id.lyt_inputs_frag_calculator);
        lyt_results_frag_calculator = rootView.findViewById(R.id.lyt_results_frag_calculator);
        // Set reference to images and text views
        imageViewCircuit = rootView.findViewById(R.id.imageView_circuit_lyt_frag_calculator);
        textViewTitle = rootView.findViewById(R.id.textView_title_lyt_frag_calculator);
        textViewDescription = rootView.findViewById(R.id.textView_description_lyt_frag_calculator);
        textViewToolbarTitle = rootView.findViewById(R.id.lyt_textView_toolbar_calculator);
        textViewToolbarTitle.setText(getString(R.string.string_Wavelength));
        // Set reference to the calculate button
        rootView.findViewById(R.id.bt_calculate_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TAG_CALC stays empty until an initializer runs, so with an unknown type the
                // calculate button does nothing.
                switch (TAG_CALC) {
                    case "Wavelength":
                        calculateWavelength(getActivity());
                        break;
                    default:
                        break;
                }
            }
        });
        // Set reference to the reset button
        rootView.findViewById(R.id.bt_reset_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear inputs, results and the share string
                clearInputs();
                clearResults();
                // Emptied so that a share after reset does not send stale results.
                shareResult = "";
            }
        });
        // Set reference to the share button
        rootView.findViewById(R.id.bt_share_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever the last successful calculation built. Before any calculation, or
                // after a reset, this is the empty string.
                HelperSolver.shareResults(getActivity(), shareResult);
            }
        });
        // Switch calculator initialization based on the current TAG
        switch (mParam1_type) {
            case "Wavelength":
                InitiateWavelength(getActivity());
                break;
            default:
                break;
        }
        return rootView;
    }

    private void InitiateWavelength(Activity activity) {
        // Set the current TAG calculator
        TAG_CALC = "Wavelength";
        // Initiate the number of CheckBoxes Selected
        numberOfCheckboxesChecked = 0;
        // Initiate the input values for Calculation / results to zero
        double_inputs = new Double[2];
        double_inputs[0] = 0.0; double_inputs[1] = 0.0;
        // Results start at 0.0 rather than null. The result spinner listeners below read these
        // values and may fire on the first layout, before any calculation.
        double_results = new Double[2];
        double_results[0] = 0.0; double_results[1] = 0.0;
        // Set the fragment title, description, and image
        textViewTitle.setText(getString(R.string.string_Wavelength));
        textViewDescription.setText(getString(R.string.instructions_Wavelength));
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_wavelength);
        // Inflate the Calculator Inputs layout
        lyt_inputs_frag_calculator.removeAllViews();
        // Inflated with the parent for layout params but not attached. The rows are added
        // explicitly below.
        ViewGroup INPUTS_1 = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        ViewGroup INPUTS_2 = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        ViewGroup INPUTS_3 = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        // Add the layouts to the main inputs layout
        lyt_inputs_frag_calculator.addView(INPUTS_1);
        lyt_inputs_frag_calculator.addView(INPUTS_2);
        lyt_inputs_frag_calculator.addView(INPUTS_3);
        // Toggle the visibility of the content views & hide the calculator specific constant
        INPUTS_1.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        INPUTS_1.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        INPUTS_2.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        INPUTS_2.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        INPUTS_3.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        // The third row shows only the speed of light constant. Its input widgets are hidden.
        INPUTS_3.findViewById(R.id.textInputLayout_calc_inputs_type_a).setVisibility(View.GONE);
        INPUTS_3.findViewById(R.id.editText_calc_inputs_type_a).setVisibility(View.GONE);
        INPUTS_3.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        INPUTS_3.findViewById(R.id.spinner_calc_inputs_type_a).setVisibility(View.GONE);
        // Create an ArrayAdapters using the string array for each spinner
        ArrayAdapter Adapter_spinner_unit_Frequency = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_frequency, android.R.layout.simple_spinner_item);
        Adapter_spinner_unit_Frequency.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter Adapter_spinner_units_distance = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_distance, android.R.layout.simple_spinner_item);
        Adapter_spinner_units_distance.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Initiate the spinner objects with inflated inputs
        spinner_inputs = new Spinner[2];
        spinner_inputs[0] = INPUTS_1.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[1] = INPUTS_2.findViewById(R.id.spinner_calc_inputs_type_a);
        // Set the array adapter for the spinner and the default selection
        spinner_inputs[0].setAdapter(Adapter_spinner_unit_Frequency);
        spinner_inputs[1].setAdapter(Adapter_spinner_units_distance);
        // These default indexes are repeated in clearInputs. Change both places together.
        spinner_inputs[0].setSelection(2);
        spinner_inputs[1].setSelection(1);
        // Initiate the spinner layout objects with inflated inputs
        lyt_spinner_inputs = new LinearLayout[2];
        lyt_spinner_inputs[0] = INPUTS_1.findViewById(R.id.lyt_spinner_calc_inputs_type_a);
        lyt_spinner_inputs[1] = INPUTS_2.findViewById(R.id.lyt_spinner_calc_inputs_type_a);
        // Initiate the checkbox objects with inflated inputs
        checkBox_inputs = new CheckBox[2];
        checkBox_inputs[0] = INPUTS_1.findViewById(R.id.checkBox_sub_calc_inputs_type_a);
        checkBox_inputs[1] = INPUTS_2.findViewById(R.id.checkBox_sub_calc_inputs_type_a);
        // Initiate the edittext objects with inflated inputs
        editText_inputs = new TextInputEditText[2];
        editText_inputs[0] = INPUTS_1.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[1] = INPUTS_2.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[0].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[1].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Initiate the textinputlayout objects with inflated inputs
        textInputLayout_inputs = new TextInputLayout[2];
        textInputLayout_inputs[0] = INPUTS_1.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[1] = INPUTS_2.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        // Set the names of the CheckBoxes with HTML
        textInputLayout_inputs[0].setHint(Html.fromHtml(getString(R.string.string_Frequency) + " (&#402;)"));
        textInputLayout_inputs[1].setHint(Html.fromHtml(getString(R.string.string_Wavelength) + " (&#955;)"));
        // Initiate the textview objects with inflated inputs for the constant
        textView_inputs_unit = new TextView[1];
        // Set the content unit constant value and text
        textView_inputs_unit[0] = INPUTS_3.findViewById(R.id.textView_calc_inputs_type_a);
        // MATCH_PARENT replaces the inflated layout params so the constant text fills the third
        // row.
        textView_inputs_unit[0].setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        textView_inputs_unit[0].setText(String.format("%s (C) : %s", getString(R.string.string_Speed_of_Light), getString(R.string.string_Cspeed_value)));
        // Intialize the editext Input
        HelperSolver.setInputResources(getActivity(), "DISABLE", editText_inputs[0], textInputLayout_inputs[0], spinner_inputs[0], lyt_spinner_inputs[0]);
        HelperSolver.setInputResources(getActivity(), "DISABLE", editText_inputs[1], textInputLayout_inputs[1], spinner_inputs[1], lyt_spinner_inputs[1]);
        // Inflate the Calculator Results layout
        lyt_results_frag_calculator.removeAllViews();
        ViewGroup RESULTS_1 = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        ViewGroup RESULTS_2 = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        // Add the layouts to the main results layout
        lyt_results_frag_calculator.addView(RESULTS_1);
        lyt_results_frag_calculator.addView(RESULTS_2);
        // Initiate the textview objects with inflated inputs for result subname mapped with the inflated layout
        textView_results_sub = new TextView[2];
        textView_results_sub[0] = RESULTS_1.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = RESULTS_2.findViewById(R.id.textView_sub_calc_results_type_a);
        // Set the parameter name of the result
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Frequency) + " (&#402;)"));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_Wavelength) + " (&#955;)"));
        // Initiate the textview objects with inflated inputs for result value mapped with the inflated layout
        textView_results_value = new TextView[2];
        textView_results_value[0] = RESULTS_1.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = RESULTS_2.findViewById(R.id.textView_value_calc_results_type_a);
        /// Initiate the spinner objects with inflated result mapped with the inflated layout
        spinner_results = new Spinner[2];
        spinner_results[0] = RESULTS_1.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[1] = RESULTS_2.findViewById(R.id.spinner_value_calc_results_type_a);
        // Initiate the spinner objects for frequency and distance with the array adapter and the result mapped onto drop down view
        spinner_results[0].setAdapter(Adapter_spinner_unit_Frequency);
        spinner_results[1].setAdapter(Adapter_spinner_units_distance);
        // Set the default selection for the results Spinner
        spinner_results[0].setSelection(0);
        spinner_results[1].setSelection(1);
        // Set the functionality for the results Spinner to adjust the index according to the units
        spinner_results[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Fires on every unit change of the result spinner, including programmatic
                // setSelection calls. It re-formats the stored result with mode 1, whereas
                // displayResultsWavelength uses mode 0.
                SolverMaths.bestUnitSelection(1, double_results[0], spinner_results[0], textView_results_value[0]);
            }
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        // Set the functionality for the results Spinner to adjust the index according to the units
        spinner_results[1].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SolverMaths.bestDistUnitSelection(1, double_results[1], spinner_results[1], textView_results_value[1]);
            }
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        // Set check change listener for the calculator checkbox inputs
        checkBox_inputs[0].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The returned count replaces the field. Every checkbox change must pass through
                // checkBoxSelection, or the count drifts from the boxes and calculateWavelength
                // rejects valid input.
                numberOfCheckboxesChecked = HelperSolver.checkBoxSelection(getActivity(), isChecked, 0, "ENABLE", 1, numberOfCheckboxesChecked, checkBox_inputs, editText_inputs, textInputLayout_inputs, spinner_inputs, lyt_spinner_inputs);
            }
        });
        // Set check change listener for the calculator checkbox inputs
        checkBox_inputs[1].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                numberOfCheckboxesChecked = HelperSolver.checkBoxSelection(getActivity(), isChecked, 1, "ENABLE", 1, numberOfCheckboxesChecked, checkBox_inputs, editText_inputs, textInputLayout_inputs, spinner_inputs, lyt_spinner_inputs);
            }
        });
    }

    private void calculateWavelength(Activity activity) {
        // Get the input values for calculation
        double_inputs[0] = HelperSolver.initiateDouble(editText_inputs[0], SolverMaths.getNotationFactor(spinner_inputs[0].getSelectedItemPosition()));
        double_inputs[1] = HelperSolver.initiateDouble(editText_inputs[1], SolverMaths.getDistanceFactor(spinner_inputs[1].getSelectedItemPosition()));
        // If there is one checkbox checked
        if (numberOfCheckboxesChecked == 1) {
            // If frequency checkbox is selected and edittext is empty show a snackbar message and clear results
            if (checkBox_inputs[0].isChecked()) {
                // Any input that yields zero is rejected with the empty-input message and clears
                // the results. This covers an empty field and a typed 0 alike.
                if (double_inputs[0] == 0) {
                    Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
                    ViewUI.hideKeyboard(activity);
                    clearResults();
                } else {
                    // Get the results from the Solver Class and Set the best solution units to the interface
                    double_results = SolverWavelength.ConverterCalc(1, double_inputs);
                    displayResultsWavelength(activity);
                }
                // If wavelength checkbox is selected and edittext is empty show a snackbar message and clear results
            } else if (checkBox_inputs[1].isChecked()) {
                // This is an else-if, so frequency wins if both boxes were somehow checked. That
                // only holds while numberOfCheckboxesChecked matches the real checkbox state.
                if (double_inputs[1] == 0) {
                    Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
                    ViewUI.hideKeyboard(activity);
                    clearResults();
                } else {
                    // Get the results from the Solver Class and Set the best solution units to the interface
                    double_results = SolverWavelength.ConverterCalc(0, double_inputs);
                    displayResultsWavelength(activity);
                }
            }
        } else {
            // If not exactly one checkbox is selected show a snackbar message and clear results
            Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_select_1_parameter_solve), Snackbar.LENGTH_LONG).show();
            ViewUI.hideKeyboard(activity);
            clearResults();
        }
    }

    /**
     * Shows the results in their best units, scrolls to them, and rebuilds the share text from the
     * displayed values. The share text therefore matches what is on screen.
     */
    private void displayResultsWavelength(Activity activity) {
        // Set the best solution units to the interface
        SolverMaths.bestUnitSelection(0, double_results[0], spinner_results[0], textView_results_value[0]);
        SolverMaths.bestDistUnitSelection(0, double_results[1], spinner_results[1], textView_results_value[1]);
        // Scroll down and close the keyboard
        ViewUI.hideKeyboard(activity);
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);
        // Share the results string for this calculator
        shareResultsWavelength();
    }

    private void shareResultsWavelength() {
        // Set the share message for Wavelength Calculator
        shareResult = getString(R.string.string_Wavelength);
        shareResult += "\n" + getString(R.string.string_Inputs);
        // Only the input that was checked, and so actually used, goes into the shared text,
        // together with its raw typed text and selected unit.
        if (checkBox_inputs[0].isChecked()) {
            shareResult += "\n" + getString(R.string.string_Frequency) + " : " + editText_inputs[0].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString();
        }
        if (checkBox_inputs[1].isChecked()) {
            shareResult += "\n" + getString(R.string.string_Wavelength) + " : " + editText_inputs[1].getText().toString() + " " + spinner_inputs[1].getSelectedItem().toString();
        }
        shareResult += "\n\n" + getString(R.string.string_Results);
        shareResult += "\n" + textView_results_sub[0].getText().toString() + " : " +  textView_results_value[0].getText().toString() + spinner_results[0].getSelectedItem().toString();
        shareResult += "\n" + textView_results_sub[1].getText().toString() + " : " +  textView_results_value[1].getText().toString() + spinner_results[1].getSelectedItem().toString();
    }

    private void clearInputs() {
        // Does nothing until an initializer has set TAG_CALC. The arrays used here do not exist
        // before that.
        switch (TAG_CALC) {
            case "Wavelength":
                HelperSolver.clearInputs(double_inputs);
                HelperSolver.clearInputs(editText_inputs);
                // Restores the same default units as InitiateWavelength.
                spinner_inputs[0].setSelection(2);
                spinner_inputs[1].setSelection(1);
                break;
            default:
                break;
        }
    }

    private void clearResults() {
        shareResult = "";
        switch (TAG_CALC) {
            case "Wavelength":
                // The selections are set before the values are zeroed. Any listener call in
                // between sees the old results.
                spinner_results[0].setSelection(2);
                spinner_results[1].setSelection(1);
                HelperSolver.clearResults(double_results);
                HelperSolver.clearResults(textView_results_value, "");
                break;
            default:
                break;
        }
    }

    // Method to handle fragment interactions with the main activity
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement fragment_menu_tools.OnFragmentInteractionListener. The interface
        // declared in this class is not the one checked. Any other host makes attach throw.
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
        // Cleared so onButtonPressed does nothing after the fragment leaves its activity.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clear Inputs, results and the share string
        clearInputs();
        clearResults();
    }
}
