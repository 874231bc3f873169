/*
 * Runs an LED calculator that turns a source voltage, an LED voltage (typed in or taken from a
 * colour choice), an LED current and an LED count into a resistance, a dissipated power and a
 * note. newInstance stores the calculator type in the arguments and onCreate reads it back.
 * onCreateView inflates the shared calculator layout and, for the type "LED", calls InitiateLED to
 * build the input and result rows and set TAG_CALC. The Calculate button runs calculateLED, which
 * calls SolverLED.LEDCalc, then displayResultsLED and shareResultsLED. The Reset button and
 * onResume clear the form. All of these work on the same view arrays and Double arrays, indexed in
 * a fixed order.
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
import com.jallezo.herbert.helper.HelperLanguage;
import com.jallezo.herbert.helper.HelperSolver;
import com.jallezo.herbert.layouts.LayoutWebViewInt;
import com.jallezo.herbert.solver.SolverLED;
import com.jallezo.herbert.solver.SolverMaths;
import com.jallezo.herbert.utils.ViewUI;

/**
 * fragment for LED Calculations.
 */
public class fragment_calc_led extends Fragment
        {

    /**
     * Bundle key that newInstance writes the calculator type under and onCreate reads it from.
     */
    private static final String ARG_PARAM1_TYPE = "param1_type";

    /**
     * Calculator type taken from the arguments; onCreateView switches on it, and only "LED" builds
     * a calculator.
     */
    private String mParam1_type;

    /**
     * Host activity callback, set in onAttach and cleared in onDetach; onButtonPressed uses it
     * only while it is non-null.
     */
    private fragment_menu_tools.OnFragmentInteractionListener mListener;

    //Solvers
    private final HelperSolver HelperSolver = new HelperSolver();
    /**
     * Each fragment has its own solver instances. These field names shadow their class names, so
     * calls written as SolverMaths.x(...) or SolverLED.x(...) in this class resolve to these
     * fields.
     */
    private final SolverMaths SolverMaths = new SolverMaths();
    private final SolverLED SolverLED = new SolverLED();

    //UI
    private NestedScrollView nested_scroll_view_lyt_frag_calculator;
    /**
     * Assigned in onCreateView, where the arrow is hidden straight away.
     */
    private ImageView imageViewArrowToolbar;
    private ImageView imageViewCircuit;
    private TextView textViewTitle;
    private TextView textViewDescription;
    private TextView textViewToolbarTitle;
    private ViewGroup lyt_inputs_frag_calculator;
    private ViewGroup lyt_results_frag_calculator;
    /**
     * These arrays stay null until InitiateLED fills them. For the input arrays, index 0 is source
     * voltage, 1 is LED voltage, 2 is LED current and 3 is the LED count, except that
     * spinner_inputs[3] is the LED colour choice. textView_results_value has three entries
     * (resistance, power, notes), while spinner_results has only two.
     */
    private TextInputEditText[] editText_inputs;
    private Spinner[] spinner_inputs;
    private TextInputLayout[] textInputLayout_inputs;
    private TextView[] textView_inputs_sub;
    private TextView[] textView_results_sub;
    private TextView[] textView_results_value;
    private Spinner[] spinner_results;

    //General
    private String TAG_CALC = "";
    /**
     * Text the Share button sends. shareResultsLED rebuilds it after each displayed calculation,
     * and it is set back to empty by Reset and by every clearResults call.
     */
    private String shareResult = "";
    /**
     * Values scaled by each row's notation factor, in the input index order; index 1 is filled
     * only after the other three pass validation.
     */
    private Double[] double_inputs;
    /**
     * Index 0 is resistance and index 1 is power. The array is replaced by SolverLED.LEDCalc or
     * HelperSolver.clearResults, and the result unit spinners reformat their rows from it.
     */
    private Double[] double_results;


    /**
     * Pass "LED" to get a working calculator; any other type leaves TAG_CALC empty, so Calculate
     * and Reset do nothing.
     */
    public static fragment_calc_led newInstance(String param1_type) {
        fragment_calc_led fragment = new fragment_calc_led();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_TYPE, param1_type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments through this constructor; the type still arrives because
     * it travels in the arguments Bundle.
     */
    public fragment_calc_led() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1_type = getArguments().getString(ARG_PARAM1_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.layout_fragment_calculator, container, false);

        //Initiate the Toolbar
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_MainActivity);
        // Hides the activity's toolbar, because this layout has its own toolbar row with a back
        // control and a title; nothing in this class shows the activity toolbar again.
        toolbar.setVisibility(View.GONE);

        // Nested Scroll View
        nested_scroll_view_lyt_frag_calculator =
                (NestedScrollView) v.findViewById(R.id.nested_scroll_view_lyt_frag_calculator);

        //Toolbar back pressed
        v.findViewById(R.id.lyt_back_toolbar_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager manager = getFragmentManager();
                // getFragmentManager returns null once the fragment is detached, and then the
                // click is ignored. Otherwise one back-stack entry is popped if any exist, and
                // only an empty back stack falls through to the activity's own back handling.
                if(manager!=null){
                    if (manager.getBackStackEntryCount() > 0) {
                        manager.popBackStack();
                    } else {
                        getActivity().onBackPressed();
                    }
                }

            }
        });
        //Theory Button
        v.findViewById(R.id.fab_theory_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            // Replaces the main container with the pinout web page and adds that swap to the back
            // stack, so the back control returns here. On return the view is rebuilt and onResume
            // clears the form.
            @Override
            public void onClick(View v) {

                //Fragment Transaction Manager
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // The page path is the base URL, then the app's language code, then entry 37 of
                // the pinout URL array. That array must have at least 38 entries, or this click throws.
                String url_to_open = getString(R.string.html_baseURL_pinouts)
                        + new HelperLanguage().getLangCode(getContext()) + getResources().getStringArray(R.array.array_urls_pinouts)[37];
                //Replace Fragment
                transaction.replace(R.id.activity_main_frag_container,
                        LayoutWebViewInt.newInstance(url_to_open,getString(R.string.string_Pinouts)))
                        .addToBackStack(null)
                        .commit();

            }
        });

        // Toolbar Views
        imageViewArrowToolbar = (ImageView) v.findViewById(R.id.imageView_arrow_toolbar_calculator);
        // The arrow is not used on this screen.
        imageViewArrowToolbar.setVisibility(View.GONE);

        // View Groups
        lyt_inputs_frag_calculator = (ViewGroup) v.findViewById(R.id.lyt_inputs_frag_calculator);
        lyt_results_frag_calculator = (ViewGroup) v.findViewById(R.id.lyt_results_frag_calculator);

        // Calculator Views
        imageViewCircuit = (ImageView) v.findViewById(R.id.imageView_circuit_lyt_frag_calculator);
        textViewTitle = (TextView) v.findViewById(R.id.textView_title_lyt_frag_calculator);
        textViewDescription = (TextView) v.findViewById(R.id.textView_description_lyt_frag_calculator);
        textViewToolbarTitle = (TextView)v.findViewById(R.id.lyt_textView_toolbar_calculator);
        // The toolbar title is always the LED string, whatever type was passed.
        textViewToolbarTitle.setText(getString(R.string.string_LED));
        //noinspection SwitchStatementWithoutDefaultBranch
        switch (mParam1_type){
            case "LED":
                // InitiateLED has to run before any button or onResume is used, because it sets
                // TAG_CALC and fills every view and value array that those paths read.
                InitiateLED(getActivity());
                break;
        }

        //Calculate Button
        v.findViewById(R.id.bt_calculate_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dispatches on TAG_CALC, not on mParam1_type; while the tag is empty the click
                // does nothing.
                switch (TAG_CALC){
                    case "LED":
                        calculateLED(getActivity());
                        break;
                }

            }
        });

        //Reset Button
        v.findViewById(R.id.bt_reset_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Inputs are cleared before results. Setting the colour spinner back to position 0
                // re-enables the LED voltage row through its listener.
                clearInputs();
                clearResults();
                shareResult = "";

            }
        });

        //Share Button
        v.findViewById(R.id.bt_share_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the current shareResult, which is empty if nothing has been calculated
                // since the last reset or resume.
                HelperSolver.shareResults(getActivity(),shareResult);

            }
        });

        return v;
    }

    /**
     * Sets TAG_CALC, zeroes both value arrays, fills the title, instructions and circuit image,
     * and then builds five input rows and three result rows. It stores each row's widgets in the
     * field arrays and attaches the listeners. Running it again removes the old rows first, so the
     * arrays always point at the rows currently on screen.
     */
    private void InitiateLED(Activity activity){

        // Tag Calculator
        TAG_CALC = "LED";

        // Initiate Inputs & Results
        double_inputs = new Double[4];
        double_inputs[0] = 0.0;
        double_inputs[1] = 0.0;
        double_inputs[2] = 0.0;
        double_inputs[3] = 0.0;
        // Results start at zero so that a unit spinner listener firing before the first
        // calculation still reads numbers.
        double_results = new Double[2];
        double_results[0] = 0.0;
        double_results[1] = 0.0;

        // Title,Description & Image
        textViewTitle.setText(getString(R.string.string_LED));
        textViewDescription.setText(getString(R.string.instructions_LED));
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_led);

        // Inputs
        lyt_inputs_frag_calculator.removeAllViews();
        // The order of the addView calls below sets the screen order: source voltage, LED voltage,
        // colour choice (type_b layout), LED current, LED count.
        final View lyt_inputs_a = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        final View lyt_inputs_b = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        final View lyt_inputs_c = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_calc_inputs_type_b, lyt_inputs_frag_calculator, false);
        final View lyt_inputs_d = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        final View lyt_inputs_e = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        lyt_inputs_frag_calculator.addView(lyt_inputs_a);
        lyt_inputs_frag_calculator.addView(lyt_inputs_b);
        lyt_inputs_frag_calculator.addView(lyt_inputs_c);
        lyt_inputs_frag_calculator.addView(lyt_inputs_d);
        lyt_inputs_frag_calculator.addView(lyt_inputs_e);

        //Do not use Checkboxes
        lyt_inputs_a.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        lyt_inputs_a.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        lyt_inputs_a.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        // Rows b and d keep their sub text, which receives the info strings further down; rows a
        // and e hide it.
        lyt_inputs_b.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        lyt_inputs_b.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        lyt_inputs_d.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        lyt_inputs_d.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        lyt_inputs_e.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        lyt_inputs_e.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        lyt_inputs_e.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        // Row e also hides its spinner container, so the LED count has no unit and is read without
        // a notation factor.
        lyt_inputs_e.findViewById(R.id.lyt_spinner_calc_inputs_type_a).setVisibility(View.GONE);


        // Spinner Inputs
        //Spinner adapters
        ArrayAdapter<CharSequence> spinner_adapter_voltage = ArrayAdapter.createFromResource(activity,
                R.array.array_spinner_units_voltage,
                android.R.layout.simple_spinner_item);
        spinner_adapter_voltage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<CharSequence> spinner_adapter_current = ArrayAdapter.createFromResource(activity,
                R.array.array_spinner_units_current,
                android.R.layout.simple_spinner_item);
        spinner_adapter_current.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<CharSequence> spinner_adapter_resistance = ArrayAdapter.createFromResource(activity,
                R.array.array_spinner_units_resistance,
                android.R.layout.simple_spinner_item);
        spinner_adapter_resistance.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<CharSequence> spinner_adapter_power = ArrayAdapter.createFromResource(activity,
                R.array.array_spinner_units_power,
                android.R.layout.simple_spinner_item);
        spinner_adapter_power.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<CharSequence> spinner_adapter_led = ArrayAdapter.createFromResource(activity,
                R.array.array_spinner_led_colors,
                android.R.layout.simple_spinner_item);
        spinner_adapter_led.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //Initiate Inputs
        spinner_inputs = new Spinner[4]; //Source Voltage,LED Voltage,LED Current,# of LEDs
        // Array order differs from row order: index 2 comes from row d (current), and index 3, the
        // colour spinner, comes from row c's type_b layout.
        spinner_inputs[0] = (Spinner) lyt_inputs_a.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[1] = (Spinner) lyt_inputs_b.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[2] = (Spinner) lyt_inputs_d.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[3] = (Spinner) lyt_inputs_c.findViewById(R.id.spinner_calc_inputs_type_b);

        //Set Adapters
        spinner_inputs[0].setAdapter(spinner_adapter_voltage);
        // One adapter instance serves both voltage spinners, so they list the same units.
        spinner_inputs[1].setAdapter(spinner_adapter_voltage);
        spinner_inputs[2].setAdapter(spinner_adapter_current);
        spinner_inputs[3].setAdapter(spinner_adapter_led);

        //Set default spinner selections
        spinner_inputs[0].setSelection(2);
        spinner_inputs[1].setSelection(2);
        spinner_inputs[2].setSelection(3);
        // The colour spinner starts at position 0. Both calculateLED and the listener below treat
        // position 0 as "use the typed LED voltage".
        spinner_inputs[3].setSelection(0);

        // EditText Inputs
        editText_inputs = new TextInputEditText[4]; //Source Voltage,LED Voltage,LED Current,# of LEDs
        editText_inputs[0] = (TextInputEditText) lyt_inputs_a.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[1] = (TextInputEditText) lyt_inputs_b.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[2] = (TextInputEditText) lyt_inputs_d.findViewById(R.id.editText_calc_inputs_type_a);
        // Index 3 comes from row e, the LED count row, not from row c as spinner_inputs[3] does.
        editText_inputs[3] = (TextInputEditText) lyt_inputs_e.findViewById(R.id.editText_calc_inputs_type_a);

        //Set exclusive "decimal number" inputType
        editText_inputs[0].setInputType(8194);
        editText_inputs[1].setInputType(8194);
        editText_inputs[2].setInputType(8194);
        editText_inputs[3].setInputType(8194);
        // TextInputLayouts Inputs
        textInputLayout_inputs = new TextInputLayout[4]; //Source Voltage,LED Voltage,LED Current,# of LEDs
        textInputLayout_inputs[0] = (TextInputLayout) lyt_inputs_a.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[1] = (TextInputLayout) lyt_inputs_b.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[2] = (TextInputLayout) lyt_inputs_d.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[3] = (TextInputLayout) lyt_inputs_e.findViewById(R.id.textInputLayout_calc_inputs_type_a);


        // Hints go through Html.fromHtml so that any markup in the string resources is rendered.
        textInputLayout_inputs[0].setHint(Html.fromHtml(getString(R.string.string_Voltage)
                + " (" + getString(R.string.string_Source) + ")"));
        textInputLayout_inputs[1].setHint(Html.fromHtml(getString(R.string.string_Voltage) + " (LED)"));
        textInputLayout_inputs[2].setHint(Html.fromHtml(getString(R.string.string_Current) + " (LED)"));
        textInputLayout_inputs[3].setHint(Html.fromHtml(getString(R.string.string_Number_of_LEDs) + " (n)"));

        // textView sub
        textView_inputs_sub = new TextView[3];
        // Index 0 is row b's sub text, index 1 is row c's label (set to "or" between the typed
        // voltage and the colour choice), and index 2 is row d's sub text.
        textView_inputs_sub[0] = (TextView) lyt_inputs_b.findViewById(R.id.textView_sub_calc_inputs_type_a);
        textView_inputs_sub[1] = (TextView) lyt_inputs_c.findViewById(R.id.textView_calc_inputs_type_b);
        textView_inputs_sub[2] = (TextView) lyt_inputs_d.findViewById(R.id.textView_sub_calc_inputs_type_a);
        textView_inputs_sub[0].setText(getText(R.string.string_Vled_info));
        textView_inputs_sub[1].setText(getText(R.string.string_or));
        textView_inputs_sub[2].setText(getText(R.string.string_Iled_info));


        // LYT Results
        lyt_results_frag_calculator.removeAllViews();
        // Three result rows: resistance, power and a notes row. Notes holds only text, so its
        // spinner is hidden.
        final View lyt_results_a = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View lyt_results_b = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View lyt_results_c = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        lyt_results_frag_calculator.addView(lyt_results_a);
        lyt_results_frag_calculator.addView(lyt_results_b);
        lyt_results_frag_calculator.addView(lyt_results_c);
        //Don't need of Spinner on Notes
        lyt_results_c.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);

        // textView Result
        textView_results_sub = new TextView[3];
        textView_results_sub[0] = (TextView) lyt_results_a.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = (TextView) lyt_results_b.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[2] = (TextView) lyt_results_c.findViewById(R.id.textView_sub_calc_results_type_a);

        // Result labels use Html.fromHtml, as the input hints do.
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Resistance) + " (R)"));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_Power_Dissipated_LED) + " (P)"));
        textView_results_sub[2].setText(Html.fromHtml(getString(R.string.string_Notes)));

        // textView value
        textView_results_value = new TextView[3];
        textView_results_value[0] = (TextView) lyt_results_a.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = (TextView) lyt_results_b.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[2] = (TextView) lyt_results_c.findViewById(R.id.textView_value_calc_results_type_a);


        //Spinner Results
        spinner_results = new Spinner[2]; //Resistance,Power
        spinner_results[0] = (Spinner) lyt_results_a.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[1] = (Spinner) lyt_results_b.findViewById(R.id.spinner_value_calc_results_type_a);

        //Set Adapters
        spinner_results[0].setAdapter(spinner_adapter_resistance);
        spinner_results[1].setAdapter(spinner_adapter_power);

        //Set default spinner selections
        spinner_results[0].setSelection(2);
        spinner_results[1].setSelection(2);

        //onItemSelected(s)
        //Enable or disable LED Voltage input
        spinner_inputs[3].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int selected_item_position, long id) {
                // Position 0 enables the typed LED voltage and its unit spinner. Any other
                // position disables both, because calculateLED then takes the voltage from the
                // colour. For example, picking position 3 greys out row b.
                if(selected_item_position == 0){
                    editText_inputs[1].setEnabled(true);
                    spinner_inputs[1].setEnabled(true);
                }
                else{
                    editText_inputs[1].setEnabled(false);
                    spinner_inputs[1].setEnabled(false);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Results Resistance
        spinner_results[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // When the user picks a unit, the stored resistance is reformatted into this row.
                // This call passes 1 as its first argument, where displayResultsLED passes 0.
                SolverMaths.bestUnitSelection(1,double_results[0],spinner_results[0],textView_results_value[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Results Power
        spinner_results[1].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same as for resistance, using the stored power value and its own row.
                SolverMaths.bestUnitSelection(1,double_results[1],spinner_results[1],textView_results_value[1]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Reads the source voltage, current and count, scaling each by its unit spinner's notation
     * factor (the count has none). All three must be non-zero. The LED voltage is then either read
     * from row b or derived from the colour, the array goes to SolverLED.LEDCalc, and the results
     * are shown. Any failed check shows the empty-input snackbar, hides the keyboard and clears
     * the results.
     */
    private void calculateLED(Activity activity){

        // Initiate values from Inputs
        double_inputs[0] = HelperSolver.initiateDouble(editText_inputs[0],
                SolverMaths.getNotationFactor(spinner_inputs[0].getSelectedItemPosition()));
        // Zeroed here so a value from an earlier run is never used; it is filled only after the
        // other three inputs pass.
        double_inputs[1] = 0.0; //temporary placeholder
        double_inputs[2] = HelperSolver.initiateDouble(editText_inputs[2],
                SolverMaths.getNotationFactor(spinner_inputs[2].getSelectedItemPosition()));
        // The count row has no unit spinner, so the boolean overload is used with false instead of
        // a notation factor.
        double_inputs[3] = HelperSolver.initiateDouble(editText_inputs[3],false);


        // For example, 5 V, 20 mA and a count of 0 fail this check and fall to the error branch
        // below, clearing any earlier results.
        if(double_inputs[0] != 0 && double_inputs[2] != 0 && double_inputs[3] != 0){

            // Position 0 of the colour spinner means the LED voltage is typed by the user.
            if(spinner_inputs[3].getSelectedItemPosition() == 0)
            {
                double_inputs[1] = HelperSolver.initiateDouble(editText_inputs[1],
                        SolverMaths.getNotationFactor(spinner_inputs[1].getSelectedItemPosition()));
                // A typed LED voltage that reads as 0 takes the same error path as the other
                // inputs.
                if(double_inputs[1] == 0){
                    Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input),
                            Snackbar.LENGTH_LONG).show();
                    ViewUI.hideKeyboard(activity);
                    clearResults();
                }
                else{
                    // LEDCalc receives the whole array in input index order. The array it returns
                    // replaces double_results and is read as index 0 resistance and index 1 power.
                    double_results = SolverLED.LEDCalc(double_inputs);
                    displayResultsLED(activity);
                }
            }
            else
            {
                // Any other colour position supplies the voltage through getLEDVoltageFromColor.
                // For example, position 2 calls getLEDVoltageFromColor(2), and any text left in
                // row b is ignored.
                double_inputs[1] = SolverLED.getLEDVoltageFromColor(spinner_inputs[3].getSelectedItemPosition());
                double_results = SolverLED.LEDCalc(double_inputs);
                displayResultsLED(activity);
            }


        }
        else {
            // The snackbar is anchored on the activity's mainCordinatorLayout. Clearing the
            // results also empties shareResult, so no stale values or share text remain.
            Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input),
                    Snackbar.LENGTH_LONG).show();
            ViewUI.hideKeyboard(activity);
            clearResults();
        }

    }

    /**
     * Formats the resistance and power into their rows, sets the note, hides the keyboard, scrolls
     * to the results and rebuilds the share text. The share text must come last because it copies
     * the formatted text now on screen.
     */
    private void displayResultsLED(Activity activity){

        //Resistance,Power
        SolverMaths.bestUnitSelection(0,double_results[0],spinner_results[0],textView_results_value[0]);
        SolverMaths.bestUnitSelection(0,double_results[1],spinner_results[1],textView_results_value[1]);
        //Notes
        if(double_results[0]< 0){
            textView_results_value[2].setText(getString(R.string.message_error_led));
        }
        else{
            textView_results_value[2].setText("");
        }

        //UI
        ViewUI.hideKeyboard(activity);
        // Scrolls the nested scroll view so the result rows come into view after the keyboard is
        // hidden.
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);
        //Share String
        shareResultsLED();

    }

    /**
     * Builds the share text from the raw text of the input fields and the displayed result text,
     * each followed by its spinner's current label. It does not use the Double arrays, so the
     * shared numbers match what the user sees. Each line has the form "label : text unit".
     */
    private void shareResultsLED(){
        shareResult = getString(R.string.string_LED);
        //INPUTS
        shareResult += "\n" + getString(R.string.string_Inputs);
        shareResult += "\n" + getString(R.string.string_Voltage) +
                " (" + getString(R.string.string_Source) + ")" + " : " +
                editText_inputs[0].getText().toString() +
                " " + spinner_inputs[0].getSelectedItem().toString(); //Source Voltage
        // When a colour is chosen, the colour name replaces the LED voltage line; the LED count
        // line never has a unit.
        if(spinner_inputs[3].getSelectedItemPosition() != 0){
            shareResult += "\n" + spinner_inputs[3].getSelectedItem().toString(); //Color of LED, if not the first item.
        }
        else{
            shareResult += "\n" +getString(R.string.string_Voltage) + " (LED)" + " : " +
                    editText_inputs[1].getText().toString() +
                    " " + spinner_inputs[1].getSelectedItem().toString(); //LED Voltage
        }
        shareResult += "\n" + getString(R.string.string_Current) + " (LED)" + " : " +
                editText_inputs[2].getText().toString() +
                " " + spinner_inputs[2].getSelectedItem().toString(); //LED Current
        shareResult += "\n" + getString(R.string.string_Number_of_LEDs) + " (n)" + " : " +
                editText_inputs[3].getText().toString(); //Number of LEDs

        //RESULTS
        shareResult += "\n\n" + getString(R.string.string_Results);
        // The result values come from the formatted text views, so they carry whatever unit
        // bestUnitSelection last chose.
        shareResult += "\n" + getResources().getString(R.string.string_Resistance) + " (R)" + " : " +
                textView_results_value[0].getText().toString() +
                " " + spinner_results[0].getSelectedItem().toString(); //Resistance
        shareResult += "\n" + getResources().getString(R.string.string_power_dissipated) + " (P)" + " : " +
                textView_results_value[1].getText().toString() +
                " " + spinner_results[1].getSelectedItem().toString(); //Power Dissipated
    }

    /**
     * Does nothing until InitiateLED has set TAG_CALC. For LED it zeroes double_inputs and empties
     * each field, putting each unit spinner back to the same default positions InitiateLED sets
     * (2, 2, 3).
     */
    private void clearInputs(){

        //noinspection SwitchStatementWithoutDefaultBranch
        switch (TAG_CALC){
            case "LED":
                //Inputs
                HelperSolver.clearInputs(double_inputs);
                HelperSolver.clearInputs(editText_inputs[0],spinner_inputs[0],2); //Source Voltage
                HelperSolver.clearInputs(editText_inputs[1],spinner_inputs[1],2); //LED Voltage
                HelperSolver.clearInputs(editText_inputs[2],spinner_inputs[2],3); //LED Current
                editText_inputs[3].setText("");
                // Returning to position 0 makes the colour spinner's listener re-enable the LED
                // voltage row.
                spinner_inputs[3].setSelection(0);
                break;
        }
    }

    /**
     * shareResult is emptied even when TAG_CALC is empty; the views are touched only for a known
     * tag.
     */
    private void clearResults(){
        shareResult = "";

        //noinspection SwitchStatementWithoutDefaultBranch
        switch (TAG_CALC){
            // The helper's return value replaces double_results, so the unit spinner listeners
            // read it from then on.
            case "LED":
                //Results
                double_results = HelperSolver.clearResults(
                        spinner_results,2,textView_results_value);
                // The helper above covers the two rows with spinners; the Notes row is blanked here.
                textView_results_value[2].setText("");
                break;
        }
    }

    /**
     * Forwards the URI to the host only while the fragment is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement fragment_menu_tools' listener interface, not the one nested
        // below; any other host makes attachment throw.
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
        mListener = null;
    }

    @Override
    public void onResume() {
        // Runs after onCreateView, so the arrays from InitiateLED exist, and it resets the form on
        // every resume, including returning from the theory page.
        super.onResume();
        clearInputs();
        clearResults();
    }

    /**
     * Declares a single URI callback; the mListener field is typed with fragment_menu_tools'
     * interface instead.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);

    }
}
