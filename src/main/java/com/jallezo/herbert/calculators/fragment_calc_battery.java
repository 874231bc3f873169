/*
 * Runs a battery calculator screen with two modes, battery lifetime and battery capacity. The mode
 * is chosen by the type string given to newInstance, or later from a toolbar popup menu. Each
 * Initiate method sets TAG_CALC, inflates fresh input and result rows, and rebinds the shared view
 * and value arrays, so every later step works on the mode set up last. The Calculate button
 * dispatches on TAG_CALC to a calculate method, which parses the edit texts, checks them, gets
 * numbers from SolverBattery and hands them to a display method. That display method then builds
 * the shareResult text that the Share button sends. Reset, onResume and failed checks clear values
 * through HelperSolver.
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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.jallezo.herbert.R;
import com.jallezo.herbert.fragment_menu_tools;
import com.jallezo.herbert.helper.HelperLanguage;
import com.jallezo.herbert.helper.HelperSolver;
import com.jallezo.herbert.layouts.LayoutWebViewIntNav;
import com.jallezo.herbert.solver.SolverBattery;
import com.jallezo.herbert.solver.SolverMaths;
import com.jallezo.herbert.utils.ViewUI;

/**
 * Must be created through newInstance, because onCreateView switches on the type argument that
 * onCreate reads back.
 */
public class fragment_calc_battery extends Fragment {

    /**
     * Bundle key under which newInstance stores the mode string that onCreate reads back.
     */
    private static final String ARG_PARAM1_TYPE = "param1_type";

    /**
     * Helper and solver objects are held per fragment, and each field name matches its class name,
     * so calls such as HelperSolver.initiateDouble go through these instances.
     */
    private final HelperLanguage HelperLanguage = new HelperLanguage();
    private final HelperSolver HelperSolver = new HelperSolver();
    private final SolverBattery SolverBattery = new SolverBattery();
    private final SolverMaths SolverMaths = new SolverMaths();

    /**
     * Mode requested at creation, matched against "BatteryLife" and "BatteryCapacity"; it stays
     * null when the fragment has no arguments, and switching on a null String throws a
     * NullPointerException.
     */
    private String mParam1_type;
    /**
     * Mode currently on screen; it is empty until an Initiate method runs, and the Calculate,
     * clear and share logic all dispatch on it.
     */
    private String TAG_CALC = "";
    /**
     * Text handed to the share action; it is rebuilt after each successful calculation and emptied
     * by clearResults, so sharing before any calculation passes an empty string.
     */
    private String shareResult = "";

    /**
     * How many capacity-mode checkboxes are on, as returned by HelperSolver.checkBoxSelection;
     * calculateBatteryCapacity refuses to run while it is below one.
     */
    private int numberOfCheckboxesChecked = 0;

    /**
     * Parsed input values, sized per mode: two in lifetime mode (capacity, consumption) and three
     * in capacity mode (Wh, Ah, voltage), with indices matching editText_inputs.
     */
    private Double[] double_inputs;
    /**
     * Computed values; one entry in lifetime mode, and in capacity mode replaced wholesale by the
     * array that SolverBattery.CapacityCalc returns.
     */
    private Double[] double_results;

    /**
     * Bound only in capacity mode, where its two entries line up with the Wh and Ah inputs at the
     * same indices.
     */
    private CheckBox[] checkBox_inputs;
    private TextInputEditText[] editText_inputs;

    private TextInputLayout[] textInputLayout_inputs;
    private TextView textViewToolbarTitle;
    private TextView textViewTitle;
    private TextView textViewDescription;
    private TextView[] textView_results_value;

    private TextView[] textView_results_sub;
    /**
     * Unit labels; lifetime mode fills both rows, while capacity mode fills only the voltage row,
     * so the array length differs by mode.
     */
    private TextView[] textView_inputs_unit;
    private TextView[] textView_inputs_sub;

    private ImageView imageViewCircuit;

    /**
     * Containers whose children are removed and re-inflated on every mode change.
     */
    private ViewGroup lyt_results_frag_calculator;
    private ViewGroup lyt_inputs_frag_calculator;

    /**
     * Scrolled to the results after each successful calculation.
     */
    private NestedScrollView nested_scroll_view_lyt_frag_calculator;

    /**
     * Host activity, cast in onAttach and cleared in onDetach.
     */
    private fragment_menu_tools.OnFragmentInteractionListener mListener;

    public fragment_calc_battery() {
        // Required empty public constructor
    }

    /**
     * Stores the mode string in the arguments bundle, which the framework keeps when it re-creates
     * the fragment.
     */
    public static fragment_calc_battery newInstance(String param1) {
        fragment_calc_battery fragment = new fragment_calc_battery();

        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_TYPE, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParam1_type stays null, and the mode switch in onCreateView then
        // throws.
        if (getArguments() != null) {
            mParam1_type = getArguments().getString(ARG_PARAM1_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment.
        View rootView = inflater.inflate(R.layout.layout_fragment_calculator, container, false);

        // Hide the MainActivity Toolbar
        Toolbar mainActivityToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_MainActivity);
        // Hidden because the calculator layout supplies its own toolbar with back and mode
        // controls.
        mainActivityToolbar.setVisibility(View.GONE);

        // Scroll view
        nested_scroll_view_lyt_frag_calculator = ((NestedScrollView) rootView.findViewById(R.id.nested_scroll_view_lyt_frag_calculator));

        //back Button onClick listener
        rootView.findViewById(R.id.lyt_back_toolbar_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get the FragmentManager
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null) {
                    // Check the FragmentManager backstack
                    if (fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStack();
                    } else {
                        getActivity().onBackPressed();
                    }
                }
            }
        });

        //Go to theory button onClick listener
        View fab_theory_lyt_frag_calculator = rootView.findViewById(R.id.fab_theory_lyt_frag_calculator);
        fab_theory_lyt_frag_calculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                new LayoutWebViewIntNav();
                // Swaps the main container for the theory web view, passing the theory URL list,
                // base URL and current language code; adding to the back stack lets back return to
                // this calculator.
                fragmentManager.beginTransaction()
                        .replace(R.id.activity_main_frag_container, LayoutWebViewIntNav.newInstance(getResources().getStringArray(R.array.array_urls_theory), getString(R.string.html_baseURL_theory), HelperLanguage.getLangCode(getContext()), 15))
                        .addToBackStack(null)
                        .commit();
            }
        });

        //Layouts
        lyt_inputs_frag_calculator = (ViewGroup) rootView.findViewById(R.id.lyt_inputs_frag_calculator);
        lyt_results_frag_calculator = (ViewGroup) rootView.findViewById(R.id.lyt_results_frag_calculator);

        //Views
        imageViewCircuit = ((ImageView) rootView.findViewById(R.id.imageView_circuit_lyt_frag_calculator));
        textViewTitle = (TextView) rootView.findViewById(R.id.textView_title_lyt_frag_calculator);
        textViewDescription = (TextView) rootView.findViewById(R.id.textView_description_lyt_frag_calculator);

        //Toolbar
        textViewToolbarTitle = (TextView) rootView.findViewById(R.id.lyt_textView_toolbar_calculator);
        textViewToolbarTitle.setText(getString(R.string.string_Battery));

        //Spinner
        final View view_spinner = rootView.findViewById(R.id.lyt_spinner_toolbar_calculator);
        // The popup is anchored to the toolbar spinner view and filled from the battery
        // sub-calculator menu once; only its item listener is attached again on each tap.
        final PopupMenu popMenuSpinner = new PopupMenu(getActivity(), view_spinner);
        popMenuSpinner.getMenuInflater().inflate(R.menu.menu_battery_sub_calculator, popMenuSpinner.getMenu());
        view_spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popMenuSpinner.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Picking a mode re-runs its Initiate method, which inflates new input
                        // rows, so any values already typed are discarded. Other item ids are
                        // ignored but the click is still reported as handled.
                        switch (item.getItemId()) {
                            case R.id.menu_calc_sub_battery_life:
                                InitiateBatteryLife(getActivity());
                                break;
                            case R.id.menu_calc_sub_battery_capacity:
                                InitiateBatteryCapacity(getActivity());
                                break;
                        }
                        return true;
                    }
                });
                popMenuSpinner.show();
            }
        });

        //ComponentType
        switch (mParam1_type) {
            case "BatteryLife":
                InitiateBatteryLife(getActivity());
                break;
            case "BatteryCapacity":
                InitiateBatteryCapacity(getActivity());
                break;
        }

        //Calculate Button onClick listener
        rootView.findViewById(R.id.bt_calculate_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches on the mode last set up rather than the creation argument, since the
                // popup menu can change it.
                switch (TAG_CALC) {
                    case "BatteryLife":
                        calculateBatteryLife(getActivity());
                        break;
                    case "BatteryCapacity":
                        calculateBatteryCapacity(getActivity());
                        break;
                }
            }
        });

        //Clear Button onClick listener
        rootView.findViewById(R.id.bt_reset_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset empties both the parsed values and the text fields, then the results.
                clearInputs();
                clearResults();
                shareResult = "";
            }
        });

        //Share Button onClick listener
        rootView.findViewById(R.id.bt_share_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the text built by the last successful calculation; after Reset or a failed
                // check this is an empty string.
                HelperSolver.shareResults(getActivity(), shareResult);
            }
        });

        return rootView;
    }

    /**
     * Sets up lifetime mode with two numeric inputs (capacity in mAh, consumption in mA) and one
     * result row. The value arrays are recreated so that their sizes match the rows inflated
     * below.
     */
    private void InitiateBatteryLife(Activity activity) {
        TAG_CALC = "BatteryLife";

        //Title
        textViewTitle.setText(getString(R.string.string_Battery_Lifetime));
        textViewDescription.setText(getString(R.string.instructions_BatteryLife));

        //CircuitImage
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_battery);

        //Inputs arrays
        double_inputs = new Double[2];
        double_inputs[0] = 0.0; //BatteryCapacity
        double_inputs[1] = 0.0; //DeviceConsumption

        //Results arrays
        double_results = new Double[1];
        double_results[0] = 0.0; //BatteryLife

        //Inputs

        //Inflate layouts
        lyt_inputs_frag_calculator.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int layout = R.layout.layout_calc_inputs_type_a;
        ViewGroup viewGroup = lyt_inputs_frag_calculator;
        // Both rows come from the same input template; inflating with attachToRoot false still
        // applies the parent's layout params, and the rows are added explicitly next.
        View[] inputs = {
            inflater.inflate(layout, viewGroup, false),
            inflater.inflate(layout, viewGroup, false)
        };

        // Add views
        lyt_inputs_frag_calculator.addView(inputs[0]);
        lyt_inputs_frag_calculator.addView(inputs[1]);

        // Remove views
        inputs[0].findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputs[0].findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputs[0].findViewById(R.id.spinner_calc_inputs_type_a).setVisibility(View.GONE);
        inputs[1].findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputs[1].findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputs[1].findViewById(R.id.spinner_calc_inputs_type_a).setVisibility(View.GONE);

        //Inputs views map
        editText_inputs = new TextInputEditText[2];
        editText_inputs[0] = (TextInputEditText) inputs[0].findViewById(R.id.editText_calc_inputs_type_a); // BatteryCapacity
        editText_inputs[1] = (TextInputEditText) inputs[1].findViewById(R.id.editText_calc_inputs_type_a); // DeviceConsumption

        //Inputs input type
        editText_inputs[0].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[1].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        //Inputs textInputLayout map
        textInputLayout_inputs = new TextInputLayout[2];
        textInputLayout_inputs[0] = (TextInputLayout) inputs[0].findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[1] = (TextInputLayout) inputs[1].findViewById(R.id.textInputLayout_calc_inputs_type_a);

        //Inputs textInputLayout hint text
        textInputLayout_inputs[0].setHint(Html.fromHtml(getString(R.string.string_Battery_Capacity)));
        textInputLayout_inputs[1].setHint(Html.fromHtml(getString(R.string.string_Device_Consumption)));

        //Inputs textView map
        textView_inputs_unit = new TextView[2];
        textView_inputs_unit[0] = (TextView) inputs[0].findViewById(R.id.textView_calc_inputs_type_a);
        textView_inputs_unit[1] = (TextView) inputs[1].findViewById(R.id.textView_calc_inputs_type_a);

        //Inputs textView units
        textView_inputs_unit[0].setText("mAh"); // BatteryCapacity
        textView_inputs_unit[1].setText("mA");   // DeviceCurrentConsumption

        //Results

        //Inflate layouts
        lyt_results_frag_calculator.removeAllViews();
        inflater = LayoutInflater.from(getContext());
        layout = R.layout.layout_calc_results_type_a;
        viewGroup = lyt_results_frag_calculator;
        View[] results = {
            inflater.inflate(layout, viewGroup, false)
        };

        // Add views
        lyt_results_frag_calculator.addView(results[0]);

        // Remove views
        results[0].findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);

        //Results views map
        textView_results_sub = new TextView[1];
        textView_results_sub[0] = (TextView) results[0].findViewById(R.id.textView_sub_calc_results_type_a);

        //Results subscript text
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Battery_Lifetime)));

        //Results view map
        textView_results_value = new TextView[1];
        // The display and share steps read these two arrays, so they must be bound before
        // calculateBatteryLife runs.
        textView_results_value[0] = (TextView) results[0].findViewById(R.id.textView_value_calc_results_type_a);
    }

    /**
     * Reads both fields, and only when both are non-zero asks SolverBattery.LifetimeCalc for the
     * lifetime, which displayResultsBatteryLife then formats. A zero in either field shows the
     * empty-input message, hides the keyboard and clears any earlier result, so a stale lifetime
     * is not left on screen.
     */
    private void calculateBatteryLife(Activity activity) {
        //Initiate double_inputs from editText_inputs
        double_inputs[0] = HelperSolver.initiateDouble(editText_inputs[0], false); // BatteryCapacity
        double_inputs[1] = HelperSolver.initiateDouble(editText_inputs[1], false); // DeviceConsumption

        //Check
        if (double_inputs[0] != 0 && double_inputs[1] != 0) {
            //Calculate results
            double_results[0] = SolverBattery.LifetimeCalc(double_inputs[0], double_inputs[1]); // BatteryLife

            //Display results to their views
            displayResultsBatteryLife(activity);
        } else {
            //Display message
            Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
            //Hide Keyboard
            ViewUI.hideKeyboard(activity);
            //Clear Results
            clearResults();
        }
    }

    /**
     * Splits the decimal lifetime into hours, minutes and seconds and shows them on one line, then
     * hides the keyboard, scrolls to the result and rebuilds the share text, which reads back this
     * displayed value.
     */
    private void displayResultsBatteryLife(Activity activity) {
        //Extract hours, minutes and seconds from decimal_time
        int time_array[] = SolverMaths.decimalTo_hhmmss(double_results[0]);
        String hours = time_array[0] + getResources().getString(R.string.string_unit_hour);
        String minutes = time_array[1] + getResources().getString(R.string.string_unit_min);
        String seconds = time_array[2] + getResources().getString(R.string.string_unit_sec);

        //Set Text
        textView_results_value[0].setText(String.format("%s %s %s", hours, minutes, seconds)); // BatteryLife

        //Hide Keyboard
        ViewUI.hideKeyboard(activity);

        //Scroll to result
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);

        //Share Results
        ShareResultsBatteryLife();
    }

    /**
     * Builds the share text from the raw edit-text strings rather than the parsed doubles, and
     * from the result label and value exactly as displayed, so it must run after
     * displayResultsBatteryLife has set that value.
     */
    private void ShareResultsBatteryLife() {
        //Results

        //Title it
        shareResult = (getString(R.string.string_Battery));
        shareResult += "\n" + (getString(R.string.string_Battery_Lifetime));
        //Inputs
        shareResult += "\n\n" + (getString(R.string.string_Inputs));
        shareResult += "\n" + (getString(R.string.string_Battery_Capacity)) + " : " + editText_inputs[0].getText().toString() + " mAh"; // BatteryCapacity
        shareResult += "\n" + (getString(R.string.string_Device_Consumption)) + " : " + editText_inputs[1].getText().toString() + " mA"; // DeviceConsumption
        //Results
        shareResult += "\n\n" + (getString(R.string.string_Results));
        shareResult += "\n" + textView_results_sub[0].getText().toString() + " : " + textView_results_value[0].getText().toString(); // BatteryLife
    }

    /**
     * Sets up capacity mode: Wh and Ah rows, each with a checkbox, and a voltage row without one.
     * Both checkbox rows start disabled through setInputResources. The checkbox listeners are
     * attached last because they use the arrays bound here, and they store each new count in
     * numberOfCheckboxesChecked.
     */
    private void InitiateBatteryCapacity(Activity activity) {
        TAG_CALC = "BatteryCapacity";

        //Title
        textViewTitle.setText(getString(R.string.string_Battery_Capacity));
        textViewDescription.setText(getString(R.string.instructions_BatteryCapacity));

        //CircuitImage
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_battery);

        //Reset checks
        numberOfCheckboxesChecked = 0;

        //Inputs arrays
        double_inputs = new Double[3];
        double_inputs[0] = 0.0; //Watt hour
        double_inputs[1] = 0.0; //Amp hour
        double_inputs[2] = 0.0; //BatteryVoltage

        //Results arrays
        double_results = new Double[3];
        double_results[0] = 0.0; //Watt hour
        double_results[1] = 0.0; //Amp hour
        double_results[2] = 0.0; //mAmp hour

//Inputs

        //Inflate layouts
        lyt_inputs_frag_calculator.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int layout = R.layout.layout_calc_inputs_type_a;
        ViewGroup viewGroup = lyt_inputs_frag_calculator;
        View[] inputs = {
            inflater.inflate(layout, viewGroup, false),
            inflater.inflate(layout, viewGroup, false),
            inflater.inflate(layout, viewGroup, false)
        };
        // Add views
        lyt_inputs_frag_calculator.addView(inputs[0]);
        lyt_inputs_frag_calculator.addView(inputs[1]);
        lyt_inputs_frag_calculator.addView(inputs[2]);

        // Remove views
        inputs[0].findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        inputs[0].findViewById(R.id.spinner_calc_inputs_type_a).setVisibility(View.GONE);
        inputs[1].findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        inputs[1].findViewById(R.id.spinner_calc_inputs_type_a).setVisibility(View.GONE);
        inputs[2].findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputs[2].findViewById(R.id.spinner_calc_inputs_type_a).setVisibility(View.GONE);

        //checkBoxes views map
        checkBox_inputs = new CheckBox[2];
        checkBox_inputs[0] = (CheckBox) inputs[0].findViewById(R.id.checkBox_sub_calc_inputs_type_a); //WattHour
        checkBox_inputs[1] = (CheckBox) inputs[1].findViewById(R.id.checkBox_sub_calc_inputs_type_a); //AmpHour

        //Inputs views map
        editText_inputs = new TextInputEditText[3];
        editText_inputs[0] = (TextInputEditText) inputs[0].findViewById(R.id.editText_calc_inputs_type_a); //WattHour
        editText_inputs[1] = (TextInputEditText) inputs[1].findViewById(R.id.editText_calc_inputs_type_a); //AmpHour
        editText_inputs[2] = (TextInputEditText) inputs[2].findViewById(R.id.editText_calc_inputs_type_a); //BatteryVoltage

        //Inputs input type
        editText_inputs[0].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[1].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[2].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        //Inputs textInputLayout map
        textInputLayout_inputs = new TextInputLayout[3];
        textInputLayout_inputs[0] = (TextInputLayout) inputs[0].findViewById(R.id.textInputLayout_calc_inputs_type_a); //WattHour
        textInputLayout_inputs[1] = (TextInputLayout) inputs[1].findViewById(R.id.textInputLayout_calc_inputs_type_a); //AmpHour
        textInputLayout_inputs[2] = (TextInputLayout) inputs[2].findViewById(R.id.textInputLayout_calc_inputs_type_a); //BatteryVoltage

        //Inputs textInputLayout hint text
        textInputLayout_inputs[0].setHint(Html.fromHtml(getString(R.string.string_watt_hour)));
        textInputLayout_inputs[1].setHint(Html.fromHtml(getString(R.string.string_amp_hour)));
        // The voltage unit is appended to the hint string itself before the HTML is parsed.
        textInputLayout_inputs[2].setHint(Html.fromHtml(getString(R.string.string_Voltage) + " (V)"));

        //Inputs textView map
        textView_inputs_sub = new TextView[3];
        textView_inputs_sub[0] = (TextView) inputs[0].findViewById(R.id.textView_sub_calc_inputs_type_a); //WattHour
        textView_inputs_sub[1] = (TextView) inputs[1].findViewById(R.id.textView_sub_calc_inputs_type_a); //AmpHour
        textView_inputs_sub[2] = (TextView) inputs[2].findViewById(R.id.textView_sub_calc_inputs_type_a); //BatteryVoltage

        //Inputs subscript
        textView_inputs_sub[0].setText(getString(R.string.string_batterycapacity_watt_info));
        textView_inputs_sub[1].setText(getString(R.string.string_batterycapacity_amp_info));
        textView_inputs_sub[2].setText(getString(R.string.string_batterycapacity_voltage_info));

        //Inputs textView map
        textView_inputs_unit = new TextView[1];
        textView_inputs_unit[0] = (TextView) inputs[2].findViewById(R.id.textView_calc_inputs_type_a); //BatteryVoltage

        //Inputs textView units
        textView_inputs_unit[0].setText("V");

        //Set inputs resources
        HelperSolver.setInputResources(getActivity(), "DISABLE", editText_inputs[0], textInputLayout_inputs[0]); // WattHour
        HelperSolver.setInputResources(getActivity(), "DISABLE", editText_inputs[1], textInputLayout_inputs[1]); // AmpHour

        //Results

        //Inflate layouts
        lyt_results_frag_calculator.removeAllViews();
        inflater = LayoutInflater.from(getContext());
        layout = R.layout.layout_calc_results_type_a;
        viewGroup = lyt_results_frag_calculator;
        View[] results = {
            inflater.inflate(layout, viewGroup, false),
            inflater.inflate(layout, viewGroup, false),
            inflater.inflate(layout, viewGroup, false)
        };

        // Add views
        lyt_results_frag_calculator.addView(results[0]);
        lyt_results_frag_calculator.addView(results[1]);
        lyt_results_frag_calculator.addView(results[2]);

        // Remove views
        results[0].findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);
        results[1].findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);
        results[2].findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);

        //Results views map
        textView_results_sub = new TextView[3];
        textView_results_sub[0] = (TextView) results[0].findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = (TextView) results[1].findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[2] = (TextView) results[2].findViewById(R.id.textView_sub_calc_results_type_a);

        //Results subscript text
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_watt_hour)));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_amp_hour)));
        // The third row's label comes from its own info string, separate from the plain Ah label
        // of the second row.
        textView_results_sub[2].setText(Html.fromHtml(getString(R.string.string_batterycapacity_amp_result_info)));

        //Results view map
        textView_results_value = new TextView[3];
        textView_results_value[0] = (TextView) results[0].findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = (TextView) results[1].findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[2] = (TextView) results[2].findViewById(R.id.textView_value_calc_results_type_a);

        //Check box (checked, not checked) for disabling, enabling editText inputs
        checkBox_inputs[0].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                numberOfCheckboxesChecked = HelperSolver.checkBoxSelection(getActivity(), checked, 0, "ENABLE", 1, numberOfCheckboxesChecked, checkBox_inputs, editText_inputs, textInputLayout_inputs);
            }
        });
        checkBox_inputs[1].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                numberOfCheckboxesChecked = HelperSolver.checkBoxSelection(getActivity(), checked, 1, "ENABLE", 1, numberOfCheckboxesChecked, checkBox_inputs, editText_inputs, textInputLayout_inputs);
            }
        });
    }

    /**
     * Parses all three fields, then requires at least one checked checkbox. For each checked one,
     * that value and the voltage must be non-zero before CapacityCalc runs with the checked index.
     * A zero shows the empty-input message, clears results and stops the loop.
     */
    private void calculateBatteryCapacity(Activity activity) {
        //Initiate double_inputs from editText_inputs
        double_inputs[0] = HelperSolver.initiateDouble(editText_inputs[0], false); //WattHour
        double_inputs[1] = HelperSolver.initiateDouble(editText_inputs[1], false); //AmpHour
        double_inputs[2] = HelperSolver.initiateDouble(editText_inputs[2], false); //BatteryVoltage

        //Check
        if (numberOfCheckboxesChecked < 1) {
            //Display message
            Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_select_1_parameter_input), Snackbar.LENGTH_LONG).show();
            //Hide Keyboard
            ViewUI.hideKeyboard(activity);
            //Clear Results
            clearResults();
        } else {
            // Example: with only Ah checked, i = 0 is skipped, and at i = 1 both double_inputs[1]
            // and the voltage in double_inputs[2] must be non-zero before CapacityCalc(1,
            // double_inputs) runs.
            for (int i = 0; i < checkBox_inputs.length; i++) {
                if (checkBox_inputs[i].isChecked()) {
                    if (double_inputs[i] != 0 && double_inputs[2] != 0) {
                        //Calculate results
                        double_results = SolverBattery.CapacityCalc(i, double_inputs);

                        //Display results to their views
                        displayResultsBatteryCapacity(activity);
                    } else {
                        //Display message
                        Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
                        //Hide Keyboard
                        ViewUI.hideKeyboard(activity);
                        //Clear Results
                        clearResults();
                        // Stops at the first failing checked row, so no later row is calculated
                        // after an error message.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Formats results through resolveNotationString with unit suffixes, reading indices 0, 1 and 3
     * of the array CapacityCalc returned. It then hides the keyboard, scrolls to the results and
     * rebuilds the share text.
     */
    private void displayResultsBatteryCapacity(Activity activity) {
        //Set Text
        textView_results_value[0].setText(SolverMaths.resolveNotationString(double_results[0], "Wh"));     //Watt hour
        textView_results_value[1].setText(SolverMaths.resolveNotationString(double_results[1], "Ah"));     //Amp hour
        textView_results_value[2].setText(SolverMaths.resolveNotationString(double_results[3], "Ah"));     //Amp hour / 0.8

        //Hide Keyboard
        ViewUI.hideKeyboard(activity);

        //Scroll to result
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);

        //Share Results
        ShareResultsBatteryCapacity();
    }

    /**
     * Adds only one checked input to the share text, Wh when both are checked because of the
     * else-if. It then adds the voltage and all three results exactly as displayed.
     */
    private void ShareResultsBatteryCapacity() {
        //Results

        //Title it
        shareResult = (getString(R.string.string_Battery));
        shareResult += "\n" + (getString(R.string.string_Battery_Capacity));

        //Inputs
        shareResult += "\n" + (getString(R.string.string_Inputs));
        if (checkBox_inputs[0].isChecked()) {
            shareResult += "\n" + (getString(R.string.string_watt_hour)) + " : " + editText_inputs[0].getText().toString();       //Watt hour
        } else if (checkBox_inputs[1].isChecked()) {
            shareResult += "\n" + (getString(R.string.string_amp_hour)) + " : " + editText_inputs[1].getText().toString();       //Amp hour
        }
        shareResult += "\n" + (getString(R.string.string_Voltage)) + " (V)" + " : " + editText_inputs[2].getText().toString() + " V";       //BatteryVoltage

        //Results
        shareResult += "\n\n" + (getString(R.string.string_Results));
        shareResult += "\n" + textView_results_sub[0].getText().toString() + " : " + textView_results_value[0].getText().toString();        // Watt hour
        shareResult += "\n" + textView_results_sub[1].getText().toString() + " : " + textView_results_value[1].getText().toString();        // Amp hour
        shareResult += "\n" + textView_results_sub[2].getText().toString() + " : " + textView_results_value[2].getText().toString();        // Amp hour
    }

    /**
     * Both modes clear the same way; the switch only skips the state before any mode is set up,
     * when the arrays are still null.
     */
    private void clearInputs() {
        switch (TAG_CALC) {
            case "BatteryLife":
            case "BatteryCapacity":
                //Inputs
                //Clear double_inputs
                HelperSolver.clearInputs(double_inputs);
                //Clear editText_inputs
                HelperSolver.clearInputs(editText_inputs);
                break;
        }
    }

    /**
     * shareResult is emptied in every case, even before a mode exists, so a failed check never
     * leaves an older result available to share.
     */
    private void clearResults() {
        shareResult = "";
        switch (TAG_CALC) {
            case "BatteryLife":
            case "BatteryCapacity":
                //Results
                //Clear double_results
                HelperSolver.clearResults(double_results);
                //Clear textView_results_value
                HelperSolver.clearResults(textView_results_value, "");
                break;
        }
    }

    /**
     * Forwards a URI to the host only while attached; mListener is null before onAttach and after
     * onDetach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is checked against the listener type declared in fragment_menu_tools, not this
        // class's nested interface, and any other context fails at once with a RuntimeException.
        if (context instanceof fragment_menu_tools.OnFragmentInteractionListener) {
            mListener = (fragment_menu_tools.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity it was detached from.
        mListener = null;
    }

    @Override
    public void onResume() {
        // Inputs and results are cleared on every resume, so values entered before leaving the
        // screen are not kept. clearResults also empties shareResult.
        super.onResume();
        clearInputs();
        clearResults();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
