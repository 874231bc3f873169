/*
 * Android fragment that hosts three 555 timer calculators on one shared screen: astable,
 * monostable, and a frequency mode that takes either a frequency in Hz or a period in seconds and
 * shows the solver's HTML table. The launch mode comes from the string passed to newInstance, and
 * the toolbar popup can switch modes later. Each Initiate method empties and re-inflates the input
 * and result rows, rebinds the shared view and value arrays, and sets TAG_CALC, which the
 * calculate and clear buttons then switch on. A calculate method reads and scales the inputs,
 * validates them and calls SolverIC555; its display method writes the results, scrolls to them and
 * rebuilds the text the share button sends. TAG_CALC and the array fields must therefore describe
 * the mode built last, and onResume wipes inputs, results and share text whenever the fragment
 * comes back to the foreground.
 */
package com.jallezo.herbert.calculators;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.jallezo.herbert.solver.SolverIC555;
import com.jallezo.herbert.solver.SolverMaths;
import com.jallezo.herbert.utils.ViewUI;

/**
 * Holds one calculator at a time, recorded in TAG_CALC. Every array field below is sized and
 * filled by the Initiate method for that mode, so what a given index means changes with the mode.
 */
public class fragment_calc_ic555 extends Fragment {

    //create helper objects
    private final HelperLanguage HelperLanguage = new HelperLanguage();
    /**
     * Each of these fields has the same name as its type, so inside this class a call such as
     * HelperSolver.initiateDouble goes through this instance. HelperMenuTools has no field and is
     * called through its class.
     */
    private final HelperSolver HelperSolver = new HelperSolver();
    /**
     * Supplies the scale factor for each input spinner position and the unit-choosing display
     * routines used for every numeric result row.
     */
    private final SolverMaths SolverMaths = new SolverMaths();
    /**
     * Does the circuit maths; AstableCalc, MonostableCalc and FrequencyCalc are each called from
     * exactly one calculate method.
     */
    private final SolverIC555 SolverIC555 = new SolverIC555();

    //other variables
    private String TAG_CALC = "";
    /**
     * Plain text handed to the share button. It is rebuilt after each successful calculation and
     * emptied by clearResults, so sharing after an error or a reset passes an empty string.
     */
    private String shareResult = "";
    /**
     * Parsed, unit-scaled input values. Astable and Monostable allocate four entries and Frequency
     * allocates one, and each calculate method overwrites them from the edit texts before using
     * them.
     */
    private Double[] double_inputs;
    /**
     * Edit texts in on-screen order. In both timer modes index 0 is the supply voltage; in
     * Frequency mode the single entry is the value field.
     */
    private TextInputEditText[] editText_inputs;
    /**
     * Unit spinners paired by index with editText_inputs; the selected position is turned into a
     * scale factor when the value is read.
     */
    private Spinner[] spinner_inputs;
    /**
     * Layouts carrying each field's hint. In Frequency mode the hint also serves as the unit label
     * copied into the share text.
     */
    private TextInputLayout[] textInputLayout_inputs;
    /**
     * Solver output. Astable mode holds six values (Vout, frequency, period, high time, low time,
     * duty cycle) and Monostable mode holds four (Vout, R, C, time). The result unit listeners
     * read this field each time they fire, so they always see the latest array.
     */
    private Double[] double_results;
    /**
     * Result labels, indexed in the same order as double_results, which in Astable mode differs
     * from the order the rows appear on screen.
     */
    private TextView[] textView_results_sub;
    /**
     * Result value texts, written by the SolverMaths display routines or, for the astable duty
     * cycle, directly as a percentage.
     */
    private TextView[] textView_results_value;
    /**
     * Result unit spinners. Astable mode has only five because the duty cycle row has none, so
     * indices 0 to 4 line up with double_results 0 to 4.
     */
    private Spinner[] spinner_results;
    /**
     * Output for Frequency mode, which renders the solver's HTML instead of separate value rows.
     */
    private WebView webView_results;
    /**
     * How many monostable solve-for checkboxes are ticked, as returned by
     * HelperSolver.checkBoxSelection. calculateMonostable goes ahead only when this is exactly
     * one.
     */
    private int numberOfCheckboxesChecked = 0;
    /**
     * Monostable checkboxes for R1, C and T. Index i here belongs to index i + 1 in
     * editText_inputs, spinner_inputs and textInputLayout_inputs, because the voltage row has no
     * checkbox.
     */
    private CheckBox[] checkBox_inputs;
    /**
     * Unit spinner wrappers for the same three monostable rows, indexed like checkBox_inputs,
     * passed to HelperSolver together with each row's other views.
     */
    private LinearLayout[] lyt_spinner_inputs;
    /**
     * Frequency-mode selector. Position 0 means the value is a frequency and 1 means it is a
     * period; the position is passed to SolverIC555.FrequencyCalc.
     */
    private Spinner[] spinnerInputSelector;
    /**
     * Host activity viewed as the tools-menu listener; set in onAttach and cleared in onDetach.
     */
    private fragment_menu_tools.OnFragmentInteractionListener mListener;

    //declare the GUI objects
    private TextView textViewToolbarTitle;
    /**
     * ViewUI.scrollToResult moves this container after each successful calculation so the results
     * come into view.
     */
    private NestedScrollView nested_scroll_view_lyt_frag_calculator;
    /**
     * Every Initiate method removes all children of this container and re-inflates them, so rows
     * from a previous mode never remain.
     */
    private ViewGroup lyt_inputs_frag_calculator;
    /**
     * Emptied and refilled by each Initiate method in the same way as the inputs container.
     */
    private ViewGroup lyt_results_frag_calculator;
    /**
     * Circuit drawing for the mode; Frequency mode reuses the astable drawing.
     */
    private ImageView imageViewCircuit;
    /**
     * Mode title, set by each Initiate method.
     */
    private TextView textViewTitle;
    /**
     * Mode-specific instructions shown under the title.
     */
    private TextView textViewDescription;

    //declare the variables used for 'newInstance'
    private static final String ARG_PARAM1_TYPE = "param1_type";
    /**
     * Mode name read from the arguments in onCreate and matched in onCreateView against "Astable",
     * "Monostable" and "Frequency".
     */
    private String mParam1_type;

    //void onCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments come from newInstance, and the framework keeps them when the fragment is
        // re-created, so the launch mode survives a rotation.
        if (getArguments() != null) {
            mParam1_type = getArguments().getString(ARG_PARAM1_TYPE);
        }
    }//void onCreate

    //onCreateView
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        //create the other views from the xml layout file
        View view = inflater.inflate(R.layout.layout_fragment_calculator, container, false);
        //hide the main toolbar and assign the 'GUI' objects, view must be used to find id's
        ((Toolbar) getActivity().findViewById(R.id.toolbar_MainActivity)).setVisibility(View.GONE);
        // The activity's own toolbar was hidden just above because this layout supplies its own
        // back button, title and mode popup.
        nested_scroll_view_lyt_frag_calculator = (NestedScrollView) view.findViewById(R.id.nested_scroll_view_lyt_frag_calculator);
        //define listener for the back toolbar item
        view.findViewById(R.id.lyt_back_toolbar_calculator)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back pops the top back stack entry when there is one and otherwise falls
                        // through to the activity's normal back handling. If no fragment manager
                        // is available, the tap does nothing.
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
        //define listener for the theory FAB
        view.findViewById(R.id.fab_theory_lyt_frag_calculator)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The theory pages replace the whole activity container and the
                        // transaction is added to the back stack, so back returns here. The view
                        // is then rebuilt through onCreateView from mParam1_type, so a mode chosen
                        // later from the popup gives way to the launch mode, and onResume clears
                        // the fields.
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        // The theory page receives the URL array, a base URL, the current language
                        // code and the number 12, all passed straight to
                        // LayoutWebViewIntNav.newInstance.
                        transaction
                                .replace(R.id.activity_main_frag_container, LayoutWebViewIntNav.newInstance(getResources().getStringArray(R.array.array_urls_theory),
                                        getString(R.string.html_baseURL_theory),
                                        HelperLanguage.getLangCode(getContext()),
                                        12))
                                .addToBackStack(null).commit();
                    }
                });
        //assign the 'GUI' objects
        lyt_inputs_frag_calculator = (ViewGroup) view.findViewById(R.id.lyt_inputs_frag_calculator);
        lyt_results_frag_calculator = (ViewGroup) view.findViewById(R.id.lyt_results_frag_calculator);
        imageViewCircuit = (ImageView) view.findViewById(R.id.imageView_circuit_lyt_frag_calculator);
        textViewTitle = (TextView) view.findViewById(R.id.textView_title_lyt_frag_calculator);
        textViewDescription = (TextView) view.findViewById(R.id.textView_description_lyt_frag_calculator);
        //assign the views
        textViewToolbarTitle = (TextView) view.findViewById(R.id.lyt_textView_toolbar_calculator);
        //update the text view in the custom toolbar
        textViewToolbarTitle.setText(getString(R.string.string_IC_555));

        //initiate spinner for sub-calculators
        final View toolbarSpinnerView = view.findViewById(R.id.lyt_spinner_toolbar_calculator); //obtain the pop-up spinner view

        // The popup is anchored to the toolbar spinner area and filled from the sub-calculator
        // menu resource once for each view creation.
        final PopupMenu popMenuSpinner = new PopupMenu(getActivity(), toolbarSpinnerView);
        popMenuSpinner.getMenuInflater().inflate(R.menu.menu_ic_555_sub_calculator, popMenuSpinner.getMenu());

        // define on click event
        toolbarSpinnerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item listener is assigned again on every tap before the popup is shown. Each
                // mode item rebuilds the calculator in place, while the pinout item leaves this
                // screen through HelperMenuTools.
                popMenuSpinner.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.menu_calc_sub_ic_555_astable:
                                InitiateAstable(getActivity());
                                break;
                            case R.id.menu_calc_sub_ic_555_monostable:
                                InitiateMonostable(getActivity());
                                break;
                            case R.id.menu_calc_sub_ic_555_frequency:
                                InitiateFrequency(getActivity());
                                break;
                            case R.id.menu_calc_sub_ic_555_ic555_pinout:
                                // The pinout item hands over a menu type string and the number 34
                                // as they stand; this fragment keeps no state for it.
                                HelperMenuTools.openMenuType((AppCompatActivity) getActivity(), "fragment_tools_menu_pinouts", 34);
                                break;
                        }
                        // Returning true marks every clicked item as handled, including any id the
                        // switch does not list.
                        return true;
                    }
                });

                popMenuSpinner.show();  //show the popup
            }
        });

        //initiate the desired calculator GUI
        switch (mParam1_type) {
            // Builds the launch mode. A string that matches no case builds nothing, which leaves
            // TAG_CALC empty, so the calculate and clear switches also find no case to run.
            case "Astable":
                InitiateAstable(getActivity());
                break;
            case "Monostable":
                InitiateMonostable(getActivity());
                break;
            case "Frequency":
                InitiateFrequency(getActivity());
                break;
        }
        //define listener for the calculate button
        view.findViewById(R.id.bt_calculate_lyt_frag_calculator)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dispatch goes by TAG_CALC, not mParam1_type, so the button runs
                        // whichever calculator is currently on screen after a popup switch.
                        switch (TAG_CALC) {
                            case "Astable":
                                calculateAstable(getActivity());
                                break;
                            case "Monostable":
                                calculateMonostable(getActivity());
                                break;
                            case "Frequency":
                                calculateFrequency(getActivity());
                                break;
                        }
                    }
                });
        //define listener for the clear button
        view.findViewById(R.id.bt_reset_lyt_frag_calculator)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Inputs are cleared before results. clearResults also empties
                        // shareResult, so nothing from an earlier calculation can be shared after
                        // a reset.
                        clearInputs();
                        clearResults();
                        shareResult = ""; //remove saved share results
                    }
                });
        //define listener for the share button
        view.findViewById(R.id.bt_share_lyt_frag_calculator)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // shareResult is empty until a calculation succeeds and again after any
                        // clear or failed calculation, and it is passed to the helper as it is.
                        HelperSolver.shareResults(getActivity(), shareResult);
                    }
                });

        return view;
    }//Create View

    //initiate astable
    private void InitiateAstable(final Activity activity) {
        //define calculator type
        TAG_CALC = "Astable";

        //display fragment header
        textViewTitle.setText(getString(R.string.string_Astable));

        //display fragment description
        textViewDescription.setText(getString(R.string.instructions_enter_all_values_to_calculate));

        //display circuit image
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_ci555astable);

        //initialise input data arrays
        double_inputs = new Double[4];
        // Inputs start at zero: index 0 Vcc, 1 R1, 2 R2, 3 C, matching the order in which the rows
        // are added below.
        double_inputs[0] = 0.0;
        double_inputs[1] = 0.0;
        double_inputs[2] = 0.0;
        double_inputs[3] = 0.0;

        //initialise results arrays
        double_results = new Double[6];
        // Six result slots: 0 Vout, 1 frequency, 2 period, 3 high time, 4 low time, 5 duty cycle.
        // They start at zero rather than null, so a unit listener that fires before any
        // calculation reads a number.
        double_results[0] = 0.0;
        double_results[1] = 0.0;
        double_results[2] = 0.0;
        double_results[3] = 0.0;
        double_results[4] = 0.0;
        double_results[5] = 0.0;

        //remove inflated views from inputs and results to avoid duplication
        lyt_inputs_frag_calculator.removeAllViews();
        //inflate the type a layouts into the inputs container
        final View inputVoltage = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        // The container is passed only for layout parameters and the rows are not attached here;
        // the addView calls below attach them and fix their order.
        final View inputR1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        final View inputR2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        final View inputC = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        //add views to container
        lyt_inputs_frag_calculator.addView(inputVoltage);
        lyt_inputs_frag_calculator.addView(inputR1);
        lyt_inputs_frag_calculator.addView(inputR2);
        lyt_inputs_frag_calculator.addView(inputC);

        //remove sub views
        inputVoltage.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputVoltage.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputVoltage.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        inputR1.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputR1.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputR1.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        inputR2.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputR2.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputR2.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        inputC.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputC.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputC.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        //add adapters to spinners
        //obtain array for voltage
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_voltage, android.R.layout.simple_spinner_item);
        // Each adapter is created once and shared by every spinner that shows the same unit list,
        // on both the input side and the result side.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //obtain array for resistance
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_resistance, android.R.layout.simple_spinner_item);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //obtain array for capacitance
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_capacitance, android.R.layout.simple_spinner_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //obtain array for frequency
        ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_frequency, android.R.layout.simple_spinner_item);
        // In this mode the frequency and time lists are used only by result spinners.
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //obtain array for time
        ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_time, android.R.layout.simple_spinner_item);
        adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //find the desired wrapper views that hold the view groups
        //input spinners
        spinner_inputs = new Spinner[4];
        // The spinner, edit text and layout arrays share indices with double_inputs: 0 Vcc, 1 R1,
        // 2 R2, 3 C.
        spinner_inputs[0] = (Spinner) inputVoltage.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[1] = (Spinner) inputR1.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[2] = (Spinner) inputR2.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[3] = (Spinner) inputC.findViewById(R.id.spinner_calc_inputs_type_a);

        //add array adapters to spinners
        spinner_inputs[0].setAdapter(adapter);
        spinner_inputs[1].setAdapter(adapter1);
        // R1 and R2 share one resistance adapter.
        spinner_inputs[2].setAdapter(adapter1);
        spinner_inputs[3].setAdapter(adapter2);

        //default spinner selections
        spinner_inputs[0].setSelection(2);
        // Default unit positions are 2 for voltage and both resistances and 4 for capacitance;
        // clearInputs later restores these same positions.
        spinner_inputs[1].setSelection(2);
        spinner_inputs[2].setSelection(2);
        spinner_inputs[3].setSelection(4);

        //inputs edit texts
        editText_inputs = new TextInputEditText[4];
        editText_inputs[0] = (TextInputEditText) inputVoltage.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[1] = (TextInputEditText) inputR1.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[2] = (TextInputEditText) inputR2.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[3] = (TextInputEditText) inputC.findViewById(R.id.editText_calc_inputs_type_a);
        // Only the supply voltage field accepts a minus sign; the resistances and the capacitance
        // take unsigned decimals. A negative Vcc is still turned away by the 4.5 to 16 range test.
        editText_inputs[0].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[1].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[2].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[3].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        //text input layouts
        textInputLayout_inputs = new TextInputLayout[4];
        // Hints combine a localised name with a fixed symbol, and they are what the user sees in
        // each empty field.
        textInputLayout_inputs[0] = (TextInputLayout) inputVoltage.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[1] = (TextInputLayout) inputR1.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[2] = (TextInputLayout) inputR2.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[3] = (TextInputLayout) inputC.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[0].setHint(Html.fromHtml(getString(R.string.string_Voltage) + " V(cc)"));
        textInputLayout_inputs[1].setHint(Html.fromHtml(getString(R.string.string_Resistance) + " (R1)"));
        textInputLayout_inputs[2].setHint(Html.fromHtml(getString(R.string.string_Resistance) + " (R2)"));
        textInputLayout_inputs[3].setHint(Html.fromHtml(getString(R.string.string_Capacitance) + " (C)"));

        //remove inflated views from inputs and results to avoid duplication
        lyt_results_frag_calculator.removeAllViews();
        //inflate the type a layouts into the results container
        final View resultVoltageOut = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        // On screen the six result rows appear in this order: Vout, frequency, period, duty cycle,
        // high, low.
        final View resultFrequency = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultPeriod = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultDutyCycle = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultHigh = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultLow = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        //add views to container
        lyt_results_frag_calculator.addView(resultVoltageOut);
        lyt_results_frag_calculator.addView(resultFrequency);
        lyt_results_frag_calculator.addView(resultPeriod);
        lyt_results_frag_calculator.addView(resultDutyCycle);
        lyt_results_frag_calculator.addView(resultHigh);
        lyt_results_frag_calculator.addView(resultLow);

        //remove spinner from duty cycle
        resultDutyCycle.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);

        //results text views
        textView_results_sub = new TextView[6];
        // Labels are stored in solver order, not screen order: indices 3 and 4 are the high and
        // low rows, and index 5 is the duty cycle row shown fourth.
        textView_results_sub[0] = (TextView) resultVoltageOut.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = (TextView) resultFrequency.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[2] = (TextView) resultPeriod.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[3] = (TextView) resultHigh.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[4] = (TextView) resultLow.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[5] = (TextView) resultDutyCycle.findViewById(R.id.textView_sub_calc_results_type_a);
        //update label headers
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Voltage) + " V(out)"));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_Frequency) + " (ƒ)"));
        textView_results_sub[2].setText(Html.fromHtml(getString(R.string.string_Period) + " (T)"));
        textView_results_sub[3].setText(Html.fromHtml("T [" + getString(R.string.string_High) + "]"));
        textView_results_sub[4].setText(Html.fromHtml("T [" + getString(R.string.string_Low) + "]"));
        textView_results_sub[5].setText(Html.fromHtml(getString(R.string.string_Duty_Cycle)));

        //results text views
        textView_results_value = new TextView[6];
        // Value views follow the same solver order, so textView_results_value[5] is the duty cycle
        // text that displayResultsAstable writes directly.
        textView_results_value[0] = (TextView) resultVoltageOut.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = (TextView) resultFrequency.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[2] = (TextView) resultPeriod.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[3] = (TextView) resultHigh.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[4] = (TextView) resultLow.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[5] = (TextView) resultDutyCycle.findViewById(R.id.textView_value_calc_results_type_a);

        //results spinners, no spinner for the duty cycle
        spinner_results = new Spinner[5];
        // Index k here pairs with double_results[k] for k from 0 to 4; there is no entry for the
        // duty cycle.
        spinner_results[0] = (Spinner) resultVoltageOut.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[1] = (Spinner) resultFrequency.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[2] = (Spinner) resultPeriod.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[3] = (Spinner) resultHigh.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[4] = (Spinner) resultLow.findViewById(R.id.spinner_value_calc_results_type_a);
        //add array adapters to spinners
        spinner_results[0].setAdapter(adapter);
        // Frequency uses the frequency list, while the period, high and low times all use the time
        // list.
        spinner_results[1].setAdapter(adapter3);
        spinner_results[2].setAdapter(adapter4);
        spinner_results[3].setAdapter(adapter4);
        spinner_results[4].setAdapter(adapter4);
        //default spinner selections
        spinner_results[0].setSelection(2);
        // The result default positions 2, 2, 0, 0, 0 are the same ones clearResults restores for
        // this mode.
        spinner_results[1].setSelection(2);
        spinner_results[2].setSelection(0);
        spinner_results[3].setSelection(0);
        spinner_results[4].setSelection(0);

        //update results after user changes selected unit
        spinner_results[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Picking another unit shows the stored result again in that unit. These listeners
            // pass 1 as the first argument, where displayResultsAstable passes 0, together with
            // the current double_results entry.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //apply to the results spinner 0
                SolverMaths.bestUnitSelection(1, double_results[0], spinner_results[0], textView_results_value[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //update results after user changes selected unit
        spinner_results[1].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // The frequency row uses bestUnitSelection, the same routine as the voltage row.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //apply to the results spinner 1
                SolverMaths.bestUnitSelection(1, double_results[1], spinner_results[1], textView_results_value[1]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //update results after user changes selected unit
        spinner_results[2].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // The period, high and low rows use bestTimeUnitSelection because their spinners hold
            // the time unit list.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //apply to the results spinner 2
                SolverMaths.bestTimeUnitSelection(1, double_results[2], spinner_results[2], textView_results_value[2]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //update time results after user changes selected unit
        spinner_results[3].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //apply to the results spinner 3
                SolverMaths.bestTimeUnitSelection(1, double_results[3], spinner_results[3], textView_results_value[3]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //update time results after user changes selected unit
        spinner_results[4].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //apply to the results spinner 4
                SolverMaths.bestTimeUnitSelection(1, double_results[4], spinner_results[4], textView_results_value[4]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }//void InitiateAstable

    //calculate astable
    private void calculateAstable(Activity activity) {
        //collect the inputs
        //get the numbers
        double_inputs[0] = HelperSolver.initiateDouble(editText_inputs[0], SolverMaths.getNotationFactor(spinner_inputs[0].getSelectedItemPosition()));
        // Each field is read through HelperSolver.initiateDouble with the notation factor for its
        // spinner position, so the comparisons and the solver call below work on scaled values,
        // not on the digits as typed.
        double_inputs[1] = HelperSolver.initiateDouble(editText_inputs[1], SolverMaths.getNotationFactor(spinner_inputs[1].getSelectedItemPosition()));
        double_inputs[2] = HelperSolver.initiateDouble(editText_inputs[2], SolverMaths.getNotationFactor(spinner_inputs[2].getSelectedItemPosition()));
        double_inputs[3] = HelperSolver.initiateDouble(editText_inputs[3], SolverMaths.getNotationFactor(spinner_inputs[3].getSelectedItemPosition()));
        //check inputs are not empty
        if (double_inputs[0] != 0 && double_inputs[1] != 0 && double_inputs[2] != 0 && double_inputs[3] != 0) {
            // This test runs only when all four values are non-zero, so a zero Vcc gets the
            // empty-input message, not the Vcc message. Vcc must lie between 4.5 and 16 inclusive
            // after scaling: 12 passes, while 3 or 18 lands in this branch.
            if (double_inputs[0] < 4.5 || double_inputs[0] > 16) {
                //inform user
                Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_IC555_Vcc), Snackbar.LENGTH_LONG).show();
                //hide keyboard, clear fields
                ViewUI.hideKeyboard(activity);
                // Clearing results on failure also empties shareResult, so an older result is
                // never shared next to an error.
                clearResults();
            } else {
                //calculate
                double_results = SolverIC555.AstableCalc(double_inputs);
                // AstableCalc returns the array that replaced double_results just above, and the
                // unit listeners set up in InitiateAstable read that new array from now on.
                displayResultsAstable(activity);
            }
        } else {
            //inform user
            Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
            //hide keyboard, clear fields
            ViewUI.hideKeyboard(activity);
            // Same clean-up as the range failure, run after the empty-input message.
            clearResults();
        }
    }//void calculateAstable

    /**
     * Writes each result through the unit-choosing routine with first argument 0, then hides the
     * keyboard, scrolls to the results and rebuilds the share text. Sharing runs last because it
     * copies the value texts and spinner units that these calls have just set.
     */
    private void displayResultsAstable(Activity activity) {
        //update the results
        SolverMaths.bestUnitSelection(0, double_results[0], spinner_results[0], textView_results_value[0]);
        SolverMaths.bestUnitSelection(0, double_results[1], spinner_results[1], textView_results_value[1]);
        SolverMaths.bestTimeUnitSelection(0, double_results[2], spinner_results[2], textView_results_value[2]);
        SolverMaths.bestTimeUnitSelection(0, double_results[3], spinner_results[3], textView_results_value[3]);
        SolverMaths.bestTimeUnitSelection(0, double_results[4], spinner_results[4], textView_results_value[4]);
        // The duty cycle has no unit spinner, so its rounded value is written directly. In the
        // format string %% yields a literal percent sign, so a rounded 66.7 is shown as "66.7 %".
        textView_results_value[5].setText(String.format("%s %%", SolverMaths.preciseRounding(double_results[5])));
        //hide keyboard
        ViewUI.hideKeyboard(activity);
        //scroll to the visible result
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);
        //share result
        shareResultsAstable();
    }//void displayResultsAstable

    //prepare share results
    private void shareResultsAstable() {
        //general details
        shareResult = getString(R.string.string_IC_555); //circuit type
        // The share text is built from what is on screen: each edit text as typed with its unit
        // name, and each result text with the unit its spinner currently shows.
        shareResult += "\n" + getString(R.string.string_Astable) + "\n";
        //inputs
        shareResult += "\n" + getString(R.string.string_Inputs);
        // Input lines use bracket notation such as V[cc], while the field hints use parentheses.
        shareResult += "\n" + "V[cc] : ";
        shareResult += editText_inputs[0].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString();
        shareResult += "\n" + "R1 : ";
        shareResult += editText_inputs[1].getText().toString() + " " + spinner_inputs[1].getSelectedItem().toString();
        shareResult += "\n" + "R2 : ";
        shareResult += editText_inputs[2].getText().toString() + " " + spinner_inputs[2].getSelectedItem().toString();
        shareResult += "\n" + "C : ";
        shareResult += editText_inputs[3].getText().toString() + " " + spinner_inputs[3].getSelectedItem().toString();
        //results
        shareResult += "\n\n" + getString(R.string.string_Results);
        shareResult += "\n" + getString(R.string.string_Voltage) + "V[out] : ";
        shareResult += textView_results_value[0].getText().toString() + " " + spinner_results[0].getSelectedItem().toString();
        shareResult += "\n" + getString(R.string.string_Frequency) + " (ƒ) : ";
        shareResult += textView_results_value[1].getText().toString() + " " + spinner_results[1].getSelectedItem().toString();
        shareResult += "\n" + getString(R.string.string_Period) + " (T) : ";
        shareResult += textView_results_value[2].getText().toString() + " " + spinner_results[2].getSelectedItem().toString();
        // The duty cycle is listed before the high and low times, unlike the array order, and has
        // no unit appended because its text already ends in %.
        shareResult += "\n" + getString(R.string.string_Duty_Cycle) + " : ";
        shareResult += textView_results_value[5].getText().toString();
        shareResult += "\n" + "T[" + getString(R.string.string_High) + "] : ";
        shareResult += textView_results_value[3].getText().toString() + " " + spinner_results[3].getSelectedItem().toString();
        shareResult += "\n" + "T[" + getString(R.string.string_Low) + "] : ";
        shareResult += textView_results_value[4].getText().toString() + " " + spinner_results[4].getSelectedItem().toString();
    }//void shareResultsAstable

    //initiate monostable
    private void InitiateMonostable(final Activity activity) {
        //define calculator type
        TAG_CALC = "Monostable";

        //display fragment header
        textViewTitle.setText(getString(R.string.string_Monostable));

        //display fragment description
        textViewDescription.setText(getString(R.string.instructions_select_parameter_to_solve_for_input_others));

        //display circuit image
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_ci555monostable);

        //reset parameter count
        numberOfCheckboxesChecked = 0;

        //initialise input data arrays
        double_inputs = new Double[4];
        // Input slots are 0 Vcc, 1 R1, 2 C, 3 T. The checkbox count was reset just above because
        // the rows are re-inflated with every box unticked.
        double_inputs[0] = 0.0;
        double_inputs[1] = 0.0;
        double_inputs[2] = 0.0;
        double_inputs[3] = 0.0;

        //initialise results arrays
        double_results = new Double[4];
        // Four result slots in the order Vout, R, C, time, matching the result rows added below.
        double_results[0] = 0.0;
        double_results[1] = 0.0;
        double_results[2] = 0.0;
        double_results[3] = 0.0;

        //remove inflated views from inputs and results to avoid duplication
        lyt_inputs_frag_calculator.removeAllViews();
        //inflate the type a layouts into the inputs container
        final View inputVoltage = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        final View inputR1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        final View inputC = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        final View inputT = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        //add views to container
        lyt_inputs_frag_calculator.addView(inputVoltage);
        lyt_inputs_frag_calculator.addView(inputR1);
        lyt_inputs_frag_calculator.addView(inputC);
        lyt_inputs_frag_calculator.addView(inputT);

        //remove sub views
        inputVoltage.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        // Only the voltage row loses its checkbox. The R1, C and T rows keep theirs so the user
        // can tick the one to solve for.
        inputVoltage.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputVoltage.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        inputR1.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputR1.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        inputC.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputC.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        inputT.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputT.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        //add adapters to spinners
        //obtain array for voltage
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_voltage, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //obtain array for resistance
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_resistance, android.R.layout.simple_spinner_item);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //obtain array for capacitance
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_capacitance, android.R.layout.simple_spinner_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //obtain array for frequency
        ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_frequency, android.R.layout.simple_spinner_item);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //obtain array for time
        ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_time, android.R.layout.simple_spinner_item);
        adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //find the desired wrapper views that hold the view groups
        //input spinners
        spinner_inputs = new Spinner[4];
        // Indices are 0 Vcc, 1 R1, 2 C, 3 T. T gets the time list, and calculateMonostable reads
        // it with getTimeFactor rather than getNotationFactor.
        spinner_inputs[0] = (Spinner) inputVoltage.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[1] = (Spinner) inputR1.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[2] = (Spinner) inputC.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[3] = (Spinner) inputT.findViewById(R.id.spinner_calc_inputs_type_a);

        //add array adapters to spinners
        spinner_inputs[0].setAdapter(adapter);
        spinner_inputs[1].setAdapter(adapter1);
        spinner_inputs[2].setAdapter(adapter2);
        spinner_inputs[3].setAdapter(adapter4);

        //default spinner selections
        spinner_inputs[0].setSelection(2);
        // The defaults 2, 2, 4, 0 are the positions clearInputs restores for this mode.
        spinner_inputs[1].setSelection(2);
        spinner_inputs[2].setSelection(4);
        spinner_inputs[3].setSelection(0);

        //linear layout of spinner
        lyt_spinner_inputs = new LinearLayout[3];
        // Only the three solvable rows have wrappers here, so lyt_spinner_inputs[i] belongs to
        // editText_inputs[i + 1].
        lyt_spinner_inputs[0] = (LinearLayout) inputR1.findViewById(R.id.lyt_spinner_calc_inputs_type_a);
        lyt_spinner_inputs[1] = (LinearLayout) inputC.findViewById(R.id.lyt_spinner_calc_inputs_type_a);
        lyt_spinner_inputs[2] = (LinearLayout) inputT.findViewById(R.id.lyt_spinner_calc_inputs_type_a);

        //checkboxes to select the parameter to solve for
        checkBox_inputs = new CheckBox[3];
        // The checkbox order R1, C, T sets the mode number passed to MonostableCalc: a tick on
        // index 0 gives 1, on index 1 gives 2 and on index 2 gives 3.
        checkBox_inputs[0] = (CheckBox) inputR1.findViewById(R.id.checkBox_sub_calc_inputs_type_a);
        checkBox_inputs[1] = (CheckBox) inputC.findViewById(R.id.checkBox_sub_calc_inputs_type_a);
        checkBox_inputs[2] = (CheckBox) inputT.findViewById(R.id.checkBox_sub_calc_inputs_type_a);

        //inputs edit texts
        editText_inputs = new TextInputEditText[4];
        editText_inputs[0] = (TextInputEditText) inputVoltage.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[1] = (TextInputEditText) inputR1.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[2] = (TextInputEditText) inputC.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[3] = (TextInputEditText) inputT.findViewById(R.id.editText_calc_inputs_type_a);
        // As in astable mode, only Vcc accepts a sign.
        editText_inputs[0].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[1].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[2].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[3].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        //text input layouts
        textInputLayout_inputs = new TextInputLayout[4];
        textInputLayout_inputs[0] = (TextInputLayout) inputVoltage.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[1] = (TextInputLayout) inputR1.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[2] = (TextInputLayout) inputC.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[3] = (TextInputLayout) inputT.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[0].setHint(Html.fromHtml(getString(R.string.string_Voltage) + " V(cc)"));
        textInputLayout_inputs[1].setHint(Html.fromHtml(getString(R.string.string_Resistance) + " (R1)"));
        textInputLayout_inputs[2].setHint(Html.fromHtml(getString(R.string.string_Capacitance) + " (C)"));
        textInputLayout_inputs[3].setHint(Html.fromHtml(getString(R.string.string_Period) + " (T)"));

        //enable resources of inputs
        HelperSolver.setInputResources(getActivity(), "ENABLE", editText_inputs[1], textInputLayout_inputs[1], spinner_inputs[1], lyt_spinner_inputs[0]);
        // All three solvable rows start enabled. The checkbox listeners later pass these same
        // views to HelperSolver with "DISABLE" and the tick state.
        HelperSolver.setInputResources(getActivity(), "ENABLE", editText_inputs[2], textInputLayout_inputs[2], spinner_inputs[2], lyt_spinner_inputs[1]);
        HelperSolver.setInputResources(getActivity(), "ENABLE", editText_inputs[3], textInputLayout_inputs[3], spinner_inputs[3], lyt_spinner_inputs[2]);

        //remove inflated views from inputs and results to avoid duplication
        lyt_results_frag_calculator.removeAllViews();
        //inflate the type a layouts into the results container
        final View resultVoltage = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        // One type-a result row is inflated for each solver output.
        final View resultResistance = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultCapacitance = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultTime = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        //add views to container
        lyt_results_frag_calculator.addView(resultVoltage);
        lyt_results_frag_calculator.addView(resultResistance);
        lyt_results_frag_calculator.addView(resultCapacitance);
        lyt_results_frag_calculator.addView(resultTime);

        //results text views
        textView_results_sub = new TextView[4];
        // Unlike astable mode, the result label, value and spinner arrays follow screen order: 0
        // Vout, 1 R, 2 C, 3 time.
        textView_results_sub[0] = (TextView) resultVoltage.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = (TextView) resultResistance.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[2] = (TextView) resultCapacitance.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[3] = (TextView) resultTime.findViewById(R.id.textView_sub_calc_results_type_a);
        //update label headers
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Voltage) + " V(out)"));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_Resistance) + " (R)"));
        textView_results_sub[2].setText(Html.fromHtml(getString(R.string.string_Capacitance) + " (C)"));
        textView_results_sub[3].setText(Html.fromHtml(getString(R.string.string_Time) + " (t)"));

        //results text views
        textView_results_value = new TextView[4];
        textView_results_value[0] = (TextView) resultVoltage.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = (TextView) resultResistance.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[2] = (TextView) resultCapacitance.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[3] = (TextView) resultTime.findViewById(R.id.textView_value_calc_results_type_a);

        //results spinners
        spinner_results = new Spinner[4];
        spinner_results[0] = (Spinner) resultVoltage.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[1] = (Spinner) resultResistance.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[2] = (Spinner) resultCapacitance.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[3] = (Spinner) resultTime.findViewById(R.id.spinner_value_calc_results_type_a);
        //add array adapters to spinners
        spinner_results[0].setAdapter(adapter);
        // The result spinners reuse the input adapters, so R, C and time choose from the same
        // lists as the R1, C and T inputs.
        spinner_results[1].setAdapter(adapter1);
        spinner_results[2].setAdapter(adapter2);
        spinner_results[3].setAdapter(adapter4);
        //default spinner selections
        spinner_results[0].setSelection(2);
        // The defaults 2, 2, 4, 0 match what clearResults restores for this mode.
        spinner_results[1].setSelection(2);
        spinner_results[2].setSelection(4);
        spinner_results[3].setSelection(0);

        //update results after user changes selected unit
        spinner_results[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // On a unit change, the voltage, resistance and capacitance rows call
            // bestUnitSelection with first argument 1; the time row further down uses
            // bestTimeUnitSelection.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //apply to the results spinner 0
                SolverMaths.bestUnitSelection(1, double_results[0], spinner_results[0], textView_results_value[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //update results after user changes selected unit
        spinner_results[1].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //apply to the results spinner 1
                SolverMaths.bestUnitSelection(1, double_results[1], spinner_results[1], textView_results_value[1]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //update results after user changes selected unit
        spinner_results[2].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //apply to the results spinner 2
                SolverMaths.bestUnitSelection(1, double_results[2], spinner_results[2], textView_results_value[2]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //update time results after user changes selected unit
        spinner_results[3].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //apply to the results spinner 3
                SolverMaths.bestTimeUnitSelection(1, double_results[3], spinner_results[3], textView_results_value[3]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //remove input
        checkBox_inputs[0].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Each tick or untick goes through HelperSolver.checkBoxSelection. It receives the
            // tick state, the current count and this row's checkbox and views, and its return
            // value becomes the new count. The same "DISABLE" and 1 arguments are passed for all
            // three rows.
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                //deactivate editing
                numberOfCheckboxesChecked =
                        HelperSolver.checkBoxSelection(getActivity(), b,
                                "DISABLE", 1, numberOfCheckboxesChecked,
                                checkBox_inputs[0], editText_inputs[1], textInputLayout_inputs[1],
                                spinner_inputs[1], lyt_spinner_inputs[0]);
            }
        });

        //remove input
        checkBox_inputs[1].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Checkbox 1 drives the capacitance row, editText_inputs[2], and its wrapper
            // lyt_spinner_inputs[1].
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                //deactivate editing
                numberOfCheckboxesChecked =
                        HelperSolver.checkBoxSelection(getActivity(), b,
                                "DISABLE", 1, numberOfCheckboxesChecked,
                                checkBox_inputs[1], editText_inputs[2], textInputLayout_inputs[2],
                                spinner_inputs[2], lyt_spinner_inputs[1]);
            }
        });

        //remove input
        checkBox_inputs[2].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Checkbox 2 drives the time row, editText_inputs[3], and its wrapper
            // lyt_spinner_inputs[2].
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                //deactivate editing
                numberOfCheckboxesChecked =
                        HelperSolver.checkBoxSelection(getActivity(), b,
                                "DISABLE", 1, numberOfCheckboxesChecked,
                                checkBox_inputs[2], editText_inputs[3], textInputLayout_inputs[3],
                                spinner_inputs[3], lyt_spinner_inputs[2]);
            }
        });
    }//void InitiateMonostable

    //calculate monostable
    private void calculateMonostable(Activity activity) {
        //collect the inputs
        //get the numbers
        double_inputs[0] = HelperSolver.initiateDouble(editText_inputs[0], SolverMaths.getNotationFactor(spinner_inputs[0].getSelectedItemPosition()));
        // All four fields are read whichever one is being solved for. The solved-for field is
        // passed to the solver as it stands and is not checked for zero.
        double_inputs[1] = HelperSolver.initiateDouble(editText_inputs[1], SolverMaths.getNotationFactor(spinner_inputs[1].getSelectedItemPosition()));
        double_inputs[2] = HelperSolver.initiateDouble(editText_inputs[2], SolverMaths.getNotationFactor(spinner_inputs[2].getSelectedItemPosition()));
        // T is the only input scaled with getTimeFactor, because its spinner shows the time unit
        // list.
        double_inputs[3] = HelperSolver.initiateDouble(editText_inputs[3], SolverMaths.getTimeFactor(spinner_inputs[3].getSelectedItemPosition()));
        //check
        if (numberOfCheckboxesChecked == 1) {
            //check supply voltage range
            if (double_inputs[0] < 4.5 || double_inputs[0] > 16) {
                //inform user
                Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_IC555_Vcc), Snackbar.LENGTH_LONG).show();
                //hide keyboard, clear fields
                ViewUI.hideKeyboard(activity);
                // Unlike astable mode, the range test comes before any empty check, so an empty or
                // zero Vcc gets the Vcc message here.
                clearResults();
            } else {
                //check which input to solve for
                if (checkBox_inputs[0].isChecked()) {
                    //check other inputs are not empty
                    if (double_inputs[2] != 0 && double_inputs[3] != 0) {
                        //calculate
                        double_results = SolverIC555.MonostableCalc(1, double_inputs[0], double_inputs[1], double_inputs[2], double_inputs[3]);
                        // The solver receives the mode number and all four scaled inputs, and the
                        // array it returns replaced double_results before this display call.
                        displayResultsMonostable(activity);

                    } else {
                        //inform user
                        Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
                        //hide keyboard, clear fields
                        ViewUI.hideKeyboard(activity);
                        // Solving for R1 (mode 1) needs C and T to be non-zero.
                        clearResults();
                    }//inputs not empty
                } else if (checkBox_inputs[1].isChecked()) {
                    //check other inputs are not empty
                    if (double_inputs[1] != 0 && double_inputs[3] != 0) {
                        //calculate
                        double_results = SolverIC555.MonostableCalc(2, double_inputs[0], double_inputs[1], double_inputs[2], double_inputs[3]);
                        // Solving for C (mode 2) needs R1 and T to be non-zero.
                        displayResultsMonostable(activity);
                    } else {
                        //inform user
                        Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
                        //hide keyboard, clear fields
                        ViewUI.hideKeyboard(activity);
                        clearResults();
                    }//inputs not empty
                } else if (checkBox_inputs[2].isChecked()) {
                    //check other inputs are not empty
                    if (double_inputs[1] != 0 && double_inputs[2] != 0) {
                        //calculate
                        double_results = SolverIC555.MonostableCalc(3, double_inputs[0], double_inputs[1], double_inputs[2], double_inputs[3]);
                        // Solving for T (mode 3) needs R1 and C to be non-zero.
                        displayResultsMonostable(activity);
                    } else {
                        //inform user
                        Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
                        //hide keyboard, clear fields
                        ViewUI.hideKeyboard(activity);
                        clearResults();
                    }//inputs not empty
                } //checkbox check
            }//voltage range
        } else {
            //inform user
            Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_select_1_parameter_solve), Snackbar.LENGTH_LONG).show();
            //hide keyboard, clear fields
            ViewUI.hideKeyboard(activity);
            // Reached when no box is ticked, or more than one; for example, ticking both R1 and C
            // makes the count 2, and this message asks for a single parameter.
            clearResults();
        }//check
    }//void calculateMonostable

    //display monostable results
    private void displayResultsMonostable(Activity activity) {
        //update the results
        SolverMaths.bestUnitSelection(0, double_results[0], spinner_results[0], textView_results_value[0]);
        // Every result is shown through the routines with first argument 0, and the time result
        // uses the time variant. The share text is built last so it picks up the texts and units
        // these calls have just set.
        SolverMaths.bestUnitSelection(0, double_results[1], spinner_results[1], textView_results_value[1]);
        SolverMaths.bestUnitSelection(0, double_results[2], spinner_results[2], textView_results_value[2]);
        SolverMaths.bestTimeUnitSelection(0, double_results[3], spinner_results[3], textView_results_value[3]);
        //hide keyboard
        ViewUI.hideKeyboard(activity);
        //scroll to the visible result
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);
        //share result
        shareResultsMonostable();
    }//void displayResultsMonostable

    //prepare share results
    private void shareResultsMonostable() {
        //general details
        shareResult = getString(R.string.string_IC_555); //circuit type
        shareResult += "\n" + getString(R.string.string_Monostable) + "\n";
        //inputs
        shareResult += "\n" + getString(R.string.string_Inputs);
        shareResult += "\n" + "V[cc] : ";
        // Vcc is listed every time because it has no checkbox.
        shareResult += editText_inputs[0].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString();
        //share only the inputs that were not solved for
        if (checkBox_inputs[0].isChecked() == false) {
            // Only inputs the user filled in are listed; the row being solved for is left out
            // because its checkbox is ticked.
            shareResult += "\n" + "R1 : ";
            shareResult += editText_inputs[1].getText().toString() + " " + spinner_inputs[1].getSelectedItem().toString();
        }
        if (checkBox_inputs[1].isChecked() == false) {
            shareResult += "\n" + "C : ";
            shareResult += editText_inputs[2].getText().toString() + " " + spinner_inputs[2].getSelectedItem().toString();
        }
        if (checkBox_inputs[2].isChecked() == false) {
            shareResult += "\n" + "T : ";
            shareResult += editText_inputs[3].getText().toString() + " " + spinner_inputs[3].getSelectedItem().toString();
        }
        //results
        shareResult += "\n\n" + getString(R.string.string_Results);
        // All four result rows are listed, whichever parameter was solved for, each with its
        // current unit.
        shareResult += "\n" + getString(R.string.string_Voltage) + "V[out] : ";
        shareResult += textView_results_value[0].getText().toString() + " " + spinner_results[0].getSelectedItem().toString();
        shareResult += "\n" + getString(R.string.string_Resistance) + " (R) : ";
        shareResult += textView_results_value[1].getText().toString() + " " + spinner_results[1].getSelectedItem().toString();
        shareResult += "\n" + getString(R.string.string_Capacitance) + " (C) : ";
        shareResult += textView_results_value[2].getText().toString() + " " + spinner_results[2].getSelectedItem().toString();
        shareResult += "\n" + getString(R.string.string_Period) + " (T) : ";
        shareResult += textView_results_value[3].getText().toString() + " " + spinner_results[3].getSelectedItem().toString();
    }//void shareResultsMonostable

    //initiate frequency
    private void InitiateFrequency(final Activity activity) {
        //define calculator type
        TAG_CALC = "Frequency";

        //display fragment header
        textViewTitle.setText(getString(R.string.string_Frequency));

        //display fragment description
        textViewDescription.setText(getString(R.string.instructions_IC555Frequency));

        //display circuit image
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_ci555astable);

        //initialise input data array
        double_inputs = new Double[1];
        // One input slot. double_results and the result view arrays are not rebuilt here because
        // the output goes to a WebView, so they keep whatever the previous mode left in them.
        double_inputs[0] = 0.0;

        //remove inflated views from inputs and results to avoid duplication
        lyt_inputs_frag_calculator.removeAllViews();
        //inflate the type b and type a layouts into the inputs container
        final View selectorView = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_b, lyt_inputs_frag_calculator, false);
        // A type-b row holds the frequency/period selector and a type-a row holds the single value
        // field.
        final View inputValue = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        //add views to container
        lyt_inputs_frag_calculator.addView(selectorView);
        lyt_inputs_frag_calculator.addView(inputValue);

        //remove sub views
        selectorView.findViewById(R.id.textView_calc_inputs_type_b).setVisibility(View.GONE);
        // The value row loses its checkbox and its whole unit spinner area, so the number is read
        // without a unit factor and its unit appears only in the hint.
        inputValue.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputValue.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputValue.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        inputValue.findViewById(R.id.lyt_spinner_calc_inputs_type_a).setVisibility(View.GONE);

        //setup selector
        String[] arrayOfOptions = {getString(R.string.string_Frequency) + " (ƒ)", getString(R.string.string_Period) + " (T)"};
        // Option 0 is frequency and option 1 is period, following the order of arrayOfOptions.
        spinnerInputSelector = new Spinner[1];
        spinnerInputSelector[0] = (Spinner) selectorView.findViewById(R.id.spinner_calc_inputs_type_b);
        //adapter
        ArrayAdapter adapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, arrayOfOptions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //add adapter to spinner
        spinnerInputSelector[0].setAdapter(adapter);

        //inputs edit texts
        editText_inputs = new TextInputEditText[1];
        editText_inputs[0] = (TextInputEditText) inputValue.findViewById(R.id.editText_calc_inputs_type_a);
        // No sign flag is set here, so only unsigned decimals can be typed.
        editText_inputs[0].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); //allow input of numbers

        //text input layouts
        textInputLayout_inputs = new TextInputLayout[1];
        textInputLayout_inputs[0] = (TextInputLayout) inputValue.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        // The starting hint matches option 0, frequency; the selector listener switches it to the
        // seconds string when period is chosen.
        textInputLayout_inputs[0].setHint("Hz");

        //remove pre-inflated views to avoid duplication
        lyt_results_frag_calculator.removeAllViews();
        //inflate the type e layout into the results container
        final View resultWebView = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_e, lyt_results_frag_calculator, false);
        //add view to container
        lyt_results_frag_calculator.addView(resultWebView);
        //assign webview as output
        webView_results = (WebView) resultWebView.findViewById(R.id.webView_calc_results_type_a);

        //define listener for the spinner input selector
        spinnerInputSelector[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Switching between frequency and period empties the value field and the results, so a
            // number typed for one option is never calculated as the other.
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                //reset
                editText_inputs[0].setText("");
                //switch input mode
                switch (position) {
                    case 0:
                        //set units
                        textInputLayout_inputs[0].setHint("Hz");
                        break;
                    case 1:
                        //set units
                        textInputLayout_inputs[0].setHint(getString(R.string.string_seconds));
                        break;
                }//switch
                //clear old results
                clearResults();
            }//on selected

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }//void InitiateFrequency

    //calculate frequency
    private void calculateFrequency(Activity activity) {
        //get the inputs
        double_inputs[0] = HelperSolver.initiateDouble(editText_inputs[0], false);
        //check edit text is not empty
        if (double_inputs[0] == 0) {
            //inform user
            Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
            //hide keyboard, clear fields
            ViewUI.hideKeyboard(activity);
            // A value of zero counts as empty. Otherwise the WebView is first pointed at
            // about:blank to stop any earlier load. FrequencyCalc then receives the value, the
            // selector position (0 frequency, 1 period) and a localised header string, and returns
            // the HTML that displayResultsFrequency renders.
            clearResults();
        } else {
            //stop loading url of previous calculation
            webView_results.loadUrl("about:blank");
            //calculate
            displayResultsFrequency(activity, SolverIC555.FrequencyCalc(double_inputs[0], spinnerInputSelector[0].getSelectedItemPosition(),
                    getString(R.string.html_header_results_ic555_frequency)));
        }
    }//void calculateFrequency

    //display frequency results
    private void displayResultsFrequency(Activity activity, String html) {
        //update the results
        webView_results.setWebViewClient(new WebViewClient());
        //hardware layer on API 19 and above, software layer below
        if (Build.VERSION.SDK_INT >= 19) {
            // A new WebViewClient was set just above, which keeps any navigation inside this
            // WebView instead of passing it to another app.
            webView_results.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView_results.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        //settings
        webView_results.getSettings().setJavaScriptEnabled(true);
        // These settings are applied again on every display: JavaScript is on, overview mode with
        // a wide viewport fits the page to the view width, and both zoom control options are off.
        webView_results.getSettings().setLoadWithOverviewMode(true);
        webView_results.getSettings().setBuiltInZoomControls(false);
        webView_results.getSettings().setDisplayZoomControls(false);
        webView_results.getSettings().setUseWideViewPort(true);
        // The cache is bypassed on each load. The HTML then arrives as a string with a null base
        // URL, so relative references in it have no base to resolve against.
        webView_results.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //load html string
        webView_results.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        //hide keyboard
        ViewUI.hideKeyboard(activity);
        //scroll to the visible result
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);
        //share result
        shareResultsFrequency(html);
    }//void displayResultsFrequency

    //prepare frequency share results
    private void shareResultsFrequency(String html) {
        //general details
        shareResult = getString(R.string.string_IC_555); //circuit type
        // The mode line uses the Frequency title even when the input was a period.
        shareResult += "\n" + getString(R.string.string_Frequency) + "\n";
        //inputs
        shareResult += "\n" + getString(R.string.string_Inputs);
        // The input line is the selected option label, the value as typed and the hint used as its
        // unit; for the period option that hint is the seconds string.
        shareResult += "\n" + spinnerInputSelector[0].getSelectedItem().toString() + " : ";
        shareResult += editText_inputs[0].getText().toString() + " " + textInputLayout_inputs[0].getHint();
        //results: the table's rows as shown, one line each, cells split by " | "
        shareResult += "\n\n" + getString(R.string.string_Results);
        // Text before the first "<tr" is dropped, a <br> is inserted before each row so that
        // Html.fromHtml starts every row on a new line, and only the boundaries between adjacent
        // cells become " | ". For
        // "<h3>x</h3><tr><th>f</th><th>T</th></tr><tr><td>1</td><td>2</td></tr>" the result is one
        // line "f | T" and one line "1 | 2".
        shareResult += Html.fromHtml(html.substring(html.indexOf("<tr")).replace("<tr", "<br><tr")
                .replace("</th><th>", " | ").replace("</td><td>", " | ")).toString();
    }//void shareResultsFrequency

    //clear fields
    private void clearInputs() {
        // Clears only the current mode, because the arrays hold that mode's views; the unit
        // positions restored match the defaults each Initiate method set.
        switch (TAG_CALC) {
            case "Astable":
                //clear
                HelperSolver.clearInputs(double_inputs);
                // The shared helper is given 2, the default position of Vcc, R1 and R2, and the
                // capacitance spinner is then set back to its own default of 4.
                HelperSolver.clearInputs(editText_inputs, spinner_inputs, 2);
                //clear the general options
                spinner_inputs[3].setSelection(4);
                break;
            case "Monostable":
                //clear
                HelperSolver.clearInputs(double_inputs);
                // Here index 2 is capacitance (default 4) and index 3 is time (default 0), and
                // both are set again after the shared call.
                HelperSolver.clearInputs(editText_inputs, spinner_inputs, 2);
                //clear the general options
                spinner_inputs[2].setSelection(4);
                spinner_inputs[3].setSelection(0);
                break;
            case "Frequency":
                //clear
                HelperSolver.clearInputs(double_inputs);
                // Frequency mode has no unit spinner, so only the value array and the field are
                // cleared; the selector keeps its position.
                HelperSolver.clearInputs(editText_inputs);
                break;
        }
    }//clearInputs

    //clear results
    private void clearResults() {
        // shareResult is emptied first for every TAG_CALC value, including an empty one that
        // matches no case below.
        shareResult = "";
        switch (TAG_CALC) {
            case "Astable":
                //clear results
                HelperSolver.clearInputs(double_results);
                // double_results is zeroed before the unit spinners are reset, so a listener that
                // reacts to the reset shows zero rather than the old value.
                spinner_results[0].setSelection(2);
                spinner_results[1].setSelection(2);
                spinner_results[2].setSelection(0);
                spinner_results[3].setSelection(0);
                spinner_results[4].setSelection(0);
                // Every value text in this mode's array is set to the empty string, including the
                // duty cycle at index 5.
                HelperSolver.clearResults(textView_results_value, "");
                break;
            case "Monostable":
                //clear results
                HelperSolver.clearInputs(double_results);
                // Positions 2, 2, 4, 0 are the monostable defaults set in InitiateMonostable.
                spinner_results[0].setSelection(2);
                spinner_results[1].setSelection(2);
                spinner_results[2].setSelection(4);
                spinner_results[3].setSelection(0);
                HelperSolver.clearResults(textView_results_value, "");
                break;
            // The WebView is cleared by loading a minimal empty document; the numeric result
            // arrays, which belong to the other modes, are left alone.
            case "Frequency":
                //load an empty page to clear the results
                webView_results.loadDataWithBaseURL(null, "<html></html>", "text/html", "utf-8", null);
                break;
        }
    }//clearResults

    //communication with fragment tools
    public void onButtonPressed(Uri uri) {
        // Forwards a URI to the host activity only while the fragment is attached.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }//void onButtonPressed

    //onAttach
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener declared in fragment_menu_tools, not the interface
        // nested at the end of this class. Any other host makes attaching fail at once with a
        // RuntimeException that names the context.
        if (context instanceof fragment_menu_tools.OnFragmentInteractionListener) {
            mListener = (fragment_menu_tools.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }//void onAttach

    //onDetach
    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference makes onButtonPressed do nothing after detach and stops the
        // fragment from holding the activity.
        mListener = null;
    }//void onDetach

    //resume method
    @Override
    public void onResume() {
        // Each return to the foreground, including coming back from the theory pages or from
        // another app, wipes the inputs, the results and the share text for whatever mode TAG_CALC
        // names.
        super.onResume();
        //clear fields
        clearInputs();
        clearResults();
    }

    //factory method
    public static fragment_calc_ic555 newInstance(String param1_type) {
        // The mode string is stored in the arguments bundle rather than in a field so that it is
        // restored with the fragment. Pass "Astable", "Monostable" or "Frequency" to get a built
        // calculator.
        fragment_calc_ic555 fragment = new fragment_calc_ic555();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_TYPE, param1_type);
        fragment.setArguments(args);
        return fragment;
    }//fragment_calc_ic555 newInstance

    //interface definition
    public interface OnFragmentInteractionListener {
        /**
         * Separate from fragment_menu_tools.OnFragmentInteractionListener, which is the type
         * onAttach requires of the host.
         */
        void onFragmentInteraction(Uri uri);
    }//onFragmentInteractionListener

}//class fragment_calc_ic555
