/*
 * Zener-diode calculator screen with three modes chosen from a popup menu: a voltage-regulator
 * sizing calculation, a selector that looks up diode models from voltage and power choices, and a
 * model lookup that shows one diode's voltage and power. Each Initiate method rebuilds the input
 * and result rows, resizes the shared view and value arrays for its mode, and stores the mode in
 * TAG_CALC. The Calculate, Reset and onResume paths switch on TAG_CALC, so that tag must match
 * whichever views were last built. A successful calculation ends by rebuilding shareResult, which
 * the Share button sends as plain text.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import com.jallezo.herbert.R;
import com.jallezo.herbert.fragment_menu_tools;
import com.jallezo.herbert.helper.HelperLanguage;
import com.jallezo.herbert.helper.HelperSolver;
import com.jallezo.herbert.layouts.LayoutWebViewIntNav;
import com.jallezo.herbert.solver.SolverMaths;
import com.jallezo.herbert.solver.SolverZenerDiode;
import com.jallezo.herbert.utils.ViewUI;

/**
 * The fields below are reused by all three modes, so after a mode switch only the entries built by
 * the last Initiate call are valid, and their array sizes differ per mode.
 */
public class fragment_calc_zener_diode extends Fragment {
    /**
     * Bundle key that newInstance and onCreate share for the starting mode name.
     */
    private static final String ARG_PARAM1_TYPE = "param1_type";

    private fragment_menu_tools.OnFragmentInteractionListener mListener;
    private final HelperLanguage HelperLanguage = new HelperLanguage();
    private final HelperSolver HelperSolver = new HelperSolver();
    private final SolverMaths SolverMaths = new SolverMaths();
    /**
     * The helpers are plain per-fragment instances; the field names shadow their class names, so
     * calls such as SolverMaths.bestUnitSelection below go through these instances.
     */
    private final SolverZenerDiode SolverZenerDiode = new SolverZenerDiode();

    /**
     * Holds "VoltageRegulator", "Selector" or "Models" once a mode is built; stays "" until then,
     * and in that state the calculate, clear and reset switches match no case and do nothing.
     */
    private String TAG_CALC = "";
    private String mParam1_type;
    /**
     * Text for the Share button; it stays "" until a calculation fills it, and every clearResults
     * call empties it again.
     */
    private String shareResult = "";
    /**
     * Allocated only by InitiateVoltageRegulator with four slots: max input voltage, min input
     * voltage, output voltage and load current.
     */
    private Double[] double_inputs;
    /**
     * Voltage-regulator results in order R1, power of R1, diode voltage and diode power; the
     * spinner listeners read this field, so clearResults may replace the array without rewiring
     * them.
     */
    private Double[] double_results;
    private ImageView imageViewCircuit;
    private NestedScrollView nested_scroll_view_lyt_frag_calculator;
    private ViewGroup lyt_inputs_frag_calculator;
    private ViewGroup lyt_results_frag_calculator;
    /**
     * Sized 4 by the voltage regulator, 2 by the selector and 1 by the models mode; code that
     * indexes it must run only in the matching mode.
     */
    private Spinner[] spinner_inputs;
    private Spinner[] spinner_results;
    private TextInputEditText[] editText_inputs;
    private TextInputLayout[] textInputLayout_inputs;
    private TextView textViewTitle;
    private TextView textViewDescription;
    private TextView textViewToolbarTitle;
    /**
     * Only the models mode fills this array, with one entry.
     */
    private TextView[] textView_inputs_sub;
    private TextView[] textView_inputs_type;
    private TextView[] textView_results_sub;
    private TextView[] textView_results_value;

    public fragment_calc_zener_diode() {

    }

    /**
     * Builds the fragment with its starting mode in the arguments; onCreateView later switches on
     * that string, so it must be "VoltageRegulator", "Selector" or "Models" for any screen to be
     * built.
     */
    public static fragment_calc_zener_diode newInstance(String param1_type) {
        fragment_calc_zener_diode fragment = new fragment_calc_zener_diode();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_TYPE, param1_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read once here; onCreateView then uses it to pick the first mode to build.
            mParam1_type = getArguments().getString(ARG_PARAM1_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.layout_fragment_calculator,
                container,false);
        ((Toolbar) getActivity().findViewById(R.id.toolbar_MainActivity)).setVisibility(View.GONE);

        // Obtaining the view
        nested_scroll_view_lyt_frag_calculator = rootView.findViewById(R.id.nested_scroll_view_lyt_frag_calculator);

        // Back button
        rootView.findViewById(R.id.lyt_back_toolbar_calculator).setOnClickListener(new View.OnClickListener() {
            // Back steps through this fragment manager's back stack when it has entries, for
            // example after the theory page was added, and otherwise hands back to the activity.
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

        // Theory button
        rootView.findViewById(R.id.fab_theory_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps in the web-view theory page with the theory URL list, base URL, current
                // language code and the number 16, and adds the swap to the back stack so Back
                // returns here.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_frag_container,
                        LayoutWebViewIntNav.newInstance(getResources().getStringArray(R.array.array_urls_theory),
                        getString(R.string.html_baseURL_theory), HelperLanguage.getLangCode(getContext()),
                        16)).addToBackStack(null).commit();
            }
        });

        // Obtaining the views
        lyt_inputs_frag_calculator = rootView.findViewById(R.id.lyt_inputs_frag_calculator);
        // These lookups must finish before any Initiate call, because every mode writes its title,
        // description and circuit image into these views.
        lyt_results_frag_calculator = rootView.findViewById(R.id.lyt_results_frag_calculator);
        imageViewCircuit = rootView.findViewById(R.id.imageView_circuit_lyt_frag_calculator);
        textViewTitle = rootView.findViewById(R.id.textView_title_lyt_frag_calculator);
        textViewDescription = rootView.findViewById(R.id.textView_description_lyt_frag_calculator);
        textViewToolbarTitle = rootView.findViewById(R.id.lyt_textView_toolbar_calculator);

        textViewToolbarTitle.setText(getString(R.string.string_Zener_Diode)); // Setting the toolbar text

        // Popup menu
        final View spinnerToolbar = rootView.findViewById(R.id.lyt_spinner_toolbar_calculator);
        // The menu is anchored to the toolbar's spinner-like view and drops down below it.
        final PopupMenu popMenuSpinner = new PopupMenu(getActivity(), spinnerToolbar);

        popMenuSpinner.getMenuInflater().inflate(R.menu.menu_battery_sub_zener_diode, popMenuSpinner.getMenu()); // Inflating

        spinnerToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item listener is set again on each click before showing; each item rebuilds
                // the screen for its mode and returns true to mark the click handled.
                popMenuSpinner.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.menu_calc_sub_zener_diode_models:
                                InitiateModels(getActivity());
                                break;
                            case R.id.menu_calc_sub_zener_diode_selector:
                                InitiateSelector(getActivity());
                                break;
                            case R.id.menu_calc_sub_zener_diode_voltage_regulator:
                                InitiateVoltageRegulator(getActivity());
                                break;
                        }
                        return true;
                    }
                });
                popMenuSpinner.show(); // Open popup menu
            }
        });

        // Initiating the UI
        switch (mParam1_type) {
            // Builds the first mode from the argument; this call sets TAG_CALC before onResume
            // clears the form.
            case "VoltageRegulator":
                InitiateVoltageRegulator(getActivity());
                break;
            case "Selector":
                InitiateSelector(getActivity());
                break;
            case "Models":
                InitiateModels(getActivity());
                break;
        }

        // Calculate button
        rootView.findViewById(R.id.bt_calculate_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends Calculate to the mode that was built last, so it uses the inputs and
                // results that mode created.
                switch (TAG_CALC) {
                    case "VoltageRegulator":
                        calculateVoltageRegulator(getActivity());
                        break;
                    case "Selector":
                        calculateSelector(getActivity());
                        break;
                    case "Models":
                        calculateModels(getActivity());
                        break;
                }
            }
        });

        // Reset button
        rootView.findViewById(R.id.bt_reset_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears inputs first, then results; clearResults also empties shareResult.
                clearInputs();
                clearResults();
                shareResult = "";
            }
        });

        // Share button
        rootView.findViewById(R.id.bt_share_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares whatever the last successful calculation stored, or an empty string after
                // a reset.
                HelperSolver.shareResults(getActivity(), shareResult);
            }
        });
        return rootView;
    }

// INTERFACE

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement fragment_menu_tools' listener interface, not the one nested in
        // this class; any other host makes attaching fail at once.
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
        // Drops the host reference so onButtonPressed does nothing after detach.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume, including a return from the theory page, starts the current mode with empty
        // inputs and results.
        clearInputs();
        clearResults();
    }

    /**
     * One-method callback with a Uri; onAttach checks the host against fragment_menu_tools'
     * interface of the same shape instead.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

// CALCULATION METHODS

    /**
     * Voltage Regulator
     * @param activity Activity from the initiation
     */
    private void InitiateVoltageRegulator(Activity activity) {
        // Sets the tag first so Calculate and the clear methods take the regulator branch from now
        // on.
        TAG_CALC = "VoltageRegulator";
        textViewTitle.setText(getString(R.string.string_Voltage_Regulator));
        textViewDescription.setText(getString(R.string.instructions_ZenerVoltageRegulator));
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_zener_voltageregulator);

        // Both arrays start at 0.0 so the spinner listeners below have a number to format before
        // any calculation.
        double_inputs = new Double[4]; // Instantiating the array
        double_inputs[0] = 0.0;
        double_inputs[1] = 0.0;
        double_inputs[2] = 0.0;
        double_inputs[3] = 0.0;

        double_results = new Double[4]; // Instantiating the array
        double_results[0] = 0.0;
        double_results[1] = 0.0;
        double_results[2] = 0.0;
        double_results[3] = 0.0;

		/*
		  Inputs
		 */
        lyt_inputs_frag_calculator.removeAllViews(); // Removing existing views

        // Inflating views
        View inputType1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a,
                lyt_inputs_frag_calculator, false);
        // The four inputs use the same row layout; rows are inflated without attaching and then
        // added in order, so index 0 is the top row.
        View inputType2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a,
                lyt_inputs_frag_calculator, false);
        View inputType3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a,
                lyt_inputs_frag_calculator, false);
        View inputType4 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a,
                lyt_inputs_frag_calculator, false);

        // Adding inflated views
        lyt_inputs_frag_calculator.addView(inputType1);
        lyt_inputs_frag_calculator.addView(inputType2);
        lyt_inputs_frag_calculator.addView(inputType3);
        lyt_inputs_frag_calculator.addView(inputType4);

        // Hiding non usable inputs
        inputType1.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        // Only the text field and its unit spinner are kept in each row; the sub-label, check box
        // and side text are hidden.
        inputType1.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputType1.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        inputType2.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputType2.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputType2.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        inputType3.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputType3.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputType3.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        inputType4.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputType4.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        inputType4.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        // Setting entries to spinners
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity,
                R.array.array_spinner_units_voltage, android.R.layout.simple_spinner_item);
        // The voltage adapter is shared by three input spinners and by the diode-voltage result
        // spinner; current, resistance and power each get their own adapter.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<CharSequence> adapter_current = ArrayAdapter.createFromResource(activity,
                R.array.array_spinner_units_current, android.R.layout.simple_spinner_item);
        adapter_current.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<CharSequence> adapter_res = ArrayAdapter.createFromResource(activity,
                R.array.array_spinner_units_resistance, android.R.layout.simple_spinner_item);
        adapter_res.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<CharSequence> adapter_power = ArrayAdapter.createFromResource(activity,
                R.array.array_spinner_units_power, android.R.layout.simple_spinner_item);
        adapter_power.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Input spinners
        spinner_inputs = new Spinner[4];
        spinner_inputs[0] = inputType1.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[1] = inputType2.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[2] = inputType3.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[3] = inputType4.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[0].setAdapter(adapter);
        spinner_inputs[1].setAdapter(adapter);
        spinner_inputs[2].setAdapter(adapter);
        // Only the fourth input is a current, so it takes the current units.
        spinner_inputs[3].setAdapter(adapter_current);
        // Every spinner starts at position 2 of its unit list; clearInputs and clearResults reset
        // to the same position.
        spinner_inputs[0].setSelection(2);
        spinner_inputs[1].setSelection(2);
        spinner_inputs[2].setSelection(2);
        spinner_inputs[3].setSelection(2);

        // Edit text views
        editText_inputs = new TextInputEditText[4];
        editText_inputs[0] = inputType1.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[1] = inputType2.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[2] = inputType3.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[3] = inputType4.findViewById(R.id.editText_calc_inputs_type_a);
        // Decimal numeric keyboard with no sign flag.
        editText_inputs[0].setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[1].setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[2].setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[3].setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // Text input layouts
        textInputLayout_inputs = new TextInputLayout[4];
        textInputLayout_inputs[0] = inputType1.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[1] = inputType2.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[2] = inputType3.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[3] = inputType4.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        // Hints are passed through Html.fromHtml so markup in the string resources shows as
        // formatted text.
        textInputLayout_inputs[0].setHint(Html.fromHtml(getString(R.string.string_Max_Voltage) + " (in)"));
        textInputLayout_inputs[1].setHint(Html.fromHtml(getString(R.string.string_Min_Voltage) + " (in)"));
        textInputLayout_inputs[2].setHint(Html.fromHtml(getString(R.string.string_Voltage) + " (out)"));
        textInputLayout_inputs[3].setHint(Html.fromHtml(getString(R.string.string_Load)));

		/*
		  Results
		 */

        lyt_results_frag_calculator.removeAllViews(); // Removing existing views

        // Inflating views
        View resultType1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a,
                lyt_results_frag_calculator, false);
        View resultType2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a,
                lyt_results_frag_calculator, false);
        View resultType3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a,
                lyt_results_frag_calculator, false);
        View resultType4 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a,
                lyt_results_frag_calculator, false);

        // Adding inflated views
        lyt_results_frag_calculator.addView(resultType1);
        // Result rows are added in the same order as double_results, so row n shows
        // double_results[n].
        lyt_results_frag_calculator.addView(resultType2);
        lyt_results_frag_calculator.addView(resultType3);
        lyt_results_frag_calculator.addView(resultType4);

        // Results
        textView_results_sub = new TextView[4];
        textView_results_sub[0] = resultType1.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = resultType2.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[2] = resultType3.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[3] = resultType4.findViewById(R.id.textView_sub_calc_results_type_a);
        // The sub-labels give row 0 as the minimum R1, rows 1 and 3 as powers, and row 2 as the
        // diode voltage.
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Min_value_R) + " (R1)"));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_Power) + " (P)"));
        textView_results_sub[2].setText(Html.fromHtml(getString(R.string.string_Voltage) + " (Vdiode)"));
        textView_results_sub[3].setText(Html.fromHtml(getString(R.string.string_Power) + " (P)"));

        textView_results_value = new TextView[4];
        textView_results_value[0] = resultType1.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = resultType2.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[2] = resultType3.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[3] = resultType4.findViewById(R.id.textView_value_calc_results_type_a);

        // Result spinners
        spinner_results = new Spinner[4];
        spinner_results[0] = resultType1.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[1] = resultType2.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[2] = resultType3.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[3] = resultType4.findViewById(R.id.spinner_value_calc_results_type_a);
        // Row 0 shows ohms, rows 1 and 3 power units, and row 2 reuses the voltage adapter.
        spinner_results[0].setAdapter(adapter_res);
        spinner_results[1].setAdapter(adapter_power);
        spinner_results[2].setAdapter(adapter);
        spinner_results[3].setAdapter(adapter_power);
        spinner_results[0].setSelection(2);
        spinner_results[1].setSelection(2);
        spinner_results[2].setSelection(2);
        spinner_results[3].setSelection(2);

        // Setting listeners for spinners
        spinner_results[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // When the user picks a unit, this redraws the stored result in that unit through
                // bestUnitSelection called with 1; the calculate path calls it with 0.
                SolverMaths.bestUnitSelection(1, double_results[0],
                        spinner_results[0], textView_results_value[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Same unit-change handling for the R1 power row.
        spinner_results[1].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SolverMaths.bestUnitSelection(1, double_results[1],
                        spinner_results[1], textView_results_value[1]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Same unit-change handling for the diode-voltage row.
        spinner_results[2].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SolverMaths.bestUnitSelection(1, double_results[2],
                        spinner_results[2], textView_results_value[2]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Same unit-change handling for the diode-power row.
        spinner_results[3].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SolverMaths.bestUnitSelection(1, double_results[3],
                        spinner_results[3], textView_results_value[3]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Reads the four inputs with their unit factors, rejects a zero in any of them, checks the
     * headroom rule, then computes and shows the four results.
     */
    private void calculateVoltageRegulator(Activity activity) {
        // Collecting inputs
        double_inputs[0] =  HelperSolver.initiateDouble(editText_inputs[0],
                SolverMaths.getNotationFactor(spinner_inputs[0].getSelectedItemPosition()));
        // Each value is read from its text field and passed the factor that
        // SolverMaths.getNotationFactor returns for its unit spinner's selected position.
        double_inputs[1] = HelperSolver.initiateDouble(editText_inputs[1],
                SolverMaths.getNotationFactor(spinner_inputs[1].getSelectedItemPosition())); // 0.0 if empty
        double_inputs[2] = HelperSolver.initiateDouble(editText_inputs[2],
                SolverMaths.getNotationFactor(spinner_inputs[2].getSelectedItemPosition()));
        double_inputs[3] = HelperSolver.initiateDouble(editText_inputs[3],
                SolverMaths.getNotationFactor(spinner_inputs[3].getSelectedItemPosition()));

        // NULL INPUT CHECK
        if ((double_inputs[0] == 0) || (double_inputs[1] == 0) || (double_inputs[2] == 0)
                || (double_inputs[3] == 0)) {
            // A zero in any input blocks the calculation; this also keeps the load from being zero
            // when it is used as a divisor below.
            Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout),
                    getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
            ViewUI.hideKeyboard(activity);
            clearResults();
        } else {

            // Output voltage plus 0.8 may not exceed the minimum input voltage; for example Vmin 9
            // and Vout 8.5 gives 9.3 > 9 and is rejected, while Vout 5 gives 5.8 and passes. On
            // rejection the results already on screen stay as they were.
            if ((double_inputs[2] + 0.8) > double_inputs[1]) { // VOUT TOO CLOSE TO VIN MINIMUM
                Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout),
                        getString(R.string.message_error_zener_vout), Snackbar.LENGTH_LONG).show();
                ViewUI.hideKeyboard(activity);
            } else {
                // CALCULATING RESULTS
                double_results[0] = (double_inputs[1] - double_inputs[2]) / double_inputs[3];
                // Power of R1 at Vin max: (Vmax - Vout)^2 / R1.
                double_results[1] = (Math.pow((double_inputs[0] - double_inputs[2]), 2)) / double_results[0];
                // The diode voltage is the requested output voltage, here 5.
                double_results[2] = double_inputs[2];
                // Power of the diode at Vin max with no load: ((Vmax - Vout) / R1) * Vout.
                double_results[3] = ((double_inputs[0] - double_inputs[2]) / double_results[0]) * double_inputs[2];

                // Display runs only on the passing branch, so shareResult is rebuilt only after a
                // successful calculation.
                displayResultsVoltageRegulator(activity);
            }
        }
    }

    /**
     * Writes each result into its row through bestUnitSelection with 0, then hides the keyboard,
     * scrolls to the results and builds the share text.
     */
    private void displayResultsVoltageRegulator(Activity activity) {
        // Displaying the results
        SolverMaths.bestUnitSelection(0, double_results[0],
                spinner_results[0], textView_results_value[0]);
        SolverMaths.bestUnitSelection(0, double_results[1],
                spinner_results[1], textView_results_value[1]);
        SolverMaths.bestUnitSelection(0, double_results[2],
                spinner_results[2], textView_results_value[2]);
        SolverMaths.bestUnitSelection(0, double_results[3],
                spinner_results[3], textView_results_value[3]);

        // Keyboard hiding and scrolling come after the values are written, so the scroll lands on
        // filled rows.
        ViewUI.hideKeyboard(activity);
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator); // Scroll to result

        // Setting the shareResult string
        ShareResultsVoltageRegulator();
    }

    /**
     * Builds the share text from titles, the raw typed input text with each selected unit, and the
     * displayed results with each result unit.
     */
    private void ShareResultsVoltageRegulator() {
        // Shared results
        shareResult = getString(R.string.string_Zener_Diode);
        shareResult += "\n" + getString(R.string.string_Voltage_Regulator);

        // Inputs
        shareResult += "\n\n" + getString(R.string.string_Inputs);
        // The typed text is copied as entered, followed by the unit spinner's current label.
        shareResult += "\n" + getString(R.string.string_Max_Voltage) + " (V) : "
                + editText_inputs[0].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString();
        shareResult += "\n" + getString(R.string.string_Min_Voltage) + " (V) : "
                + editText_inputs[1].getText().toString() + " " + spinner_inputs[1].getSelectedItem().toString();
        shareResult += "\n" + getString(R.string.string_Voltage) + " (V) : "
                + editText_inputs[2].getText().toString() + " " + spinner_inputs[2].getSelectedItem().toString();
        shareResult += "\n" + getString(R.string.string_Load) + " (A) : "
                + editText_inputs[3].getText().toString() + " " + spinner_inputs[3].getSelectedItem().toString();

        // Results
        shareResult += "\n\n" + getString(R.string.string_Results);
        // Line for the results heading; R1 is then listed with the resistance label.
        shareResult += "\n" + getResources().getString(R.string.string_Min_value_R);
        shareResult += "\n" + getResources().getString(R.string.string_Resistance) + " (R1) : "
                + textView_results_value[0].getText().toString() + " " + spinner_results[0].getSelectedItem().toString();
        shareResult += "\n" + getResources().getString(R.string.string_Power) + " (P) : "
                + textView_results_value[1].getText().toString() + " " + spinner_results[1].getSelectedItem().toString();
        shareResult += "\n" + getResources().getString(R.string.string_Voltage) + " V(diode) : "
                + textView_results_value[2].getText().toString() + " " + spinner_results[2].getSelectedItem().toString();
        shareResult += "\n" + getResources().getString(R.string.string_Power) + " (P) : "
                + textView_results_value[3].getText().toString() + " " + spinner_results[3].getSelectedItem().toString();
    }

    /**
     * Selector
     * @param activity Activity from the initiation
     */
    private void InitiateSelector(Activity activity) {
        // Sets the tag for the selector branch; this mode uses no double arrays.
        TAG_CALC = "Selector";
        textViewTitle.setText(getString(R.string.string_Selector));
        textViewDescription.setText(getString(R.string.instructions_ZenerSelector));
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_zener_selector);

		/*
		  Inputs
		 */
        lyt_inputs_frag_calculator.removeAllViews(); // Removing existing views

        // Inflating views
        View inputType4 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_d,
                lyt_inputs_frag_calculator, false);

        // Adding inflated views
        lyt_inputs_frag_calculator.addView(inputType4);

        // Setting entries to spinners
        ArrayAdapter<CharSequence> adapterType4_1 = ArrayAdapter.createFromResource(activity,
                R.array.array_calc_zener_selector_voltage, android.R.layout.simple_spinner_item);
        // The two spinners list fixed voltage and power choices from resources instead of free
        // numbers.
        adapterType4_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<CharSequence> adapterType4_2 = ArrayAdapter.createFromResource(activity,
                R.array.array_calc_zener_selector_power, android.R.layout.simple_spinner_item);
        adapterType4_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Input spinners
        spinner_inputs = new Spinner[2]; // Instantiating the array
        // Both spinners sit in one type-d row; SolverZenerDiode.SelectorCalc later receives the
        // whole two-entry array.
        spinner_inputs[0] = inputType4.findViewById(R.id.spinner_input_1_type_d);
        spinner_inputs[1] = inputType4.findViewById(R.id.spinner_input_2_type_d);
        spinner_inputs[0].setAdapter(adapterType4_1);
        spinner_inputs[1].setAdapter(adapterType4_2);

        // Input textviews
        textView_inputs_type = new TextView[2];
        // Side labels for the two choices: voltage on the first, power on the second.
        textView_inputs_type[0] = inputType4.findViewById(R.id.textView_input_1_type_d);
        textView_inputs_type[1] = inputType4.findViewById(R.id.textView_input_2_type_d);
        textView_inputs_type[0].setText(Html.fromHtml(getString(R.string.string_Voltage) + " (V)"));
        textView_inputs_type[1].setText(Html.fromHtml(getString(R.string.string_Power) + " (P)"));

		/*
		  Results
		 */

        lyt_results_frag_calculator.removeAllViews(); // Removing existing views

        // Inflating views
        View resultType1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a,
                lyt_results_frag_calculator, false);
        // Row 0 is a heading and rows 1 and 2 hold the two suggested models.
        View resultType2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a,
                lyt_results_frag_calculator, false);
        View resultType3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a,
                lyt_results_frag_calculator, false);

        // Adding inflated views
        lyt_results_frag_calculator.addView(resultType1);
        lyt_results_frag_calculator.addView(resultType2);
        lyt_results_frag_calculator.addView(resultType3);

        // Hiding non usable result views
        resultType1.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);
        // Row 0 keeps only its label, so it reads as a heading.
        resultType1.findViewById(R.id.textView_value_calc_results_type_a).setVisibility(View.GONE);

        // Rows 1 and 2 keep their value text but hide the unit spinner, since the results are
        // model names.
        resultType2.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);

        resultType3.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);

        // Results
        textView_results_sub = new TextView[3];
        // Row 0 gets the component-model heading; rows 1 and 2 are labelled as option 1 and option
        // 2.
        textView_results_sub[0] = resultType1.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = resultType2.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[2] = resultType3.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Component_Model)));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_Option) + " 1"));
        textView_results_sub[2].setText(Html.fromHtml(getString(R.string.string_Option) + " 2"));

        // Only two value slots: index 0 is row 1 and index 1 is row 2, skipping the heading row.
        textView_results_value = new TextView[2]; // Instantiating the array
        textView_results_value[0] = resultType2.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = resultType3.findViewById(R.id.textView_value_calc_results_type_a);
    }

    /**
     * Passes the current spinner choices to the selector solver and shows the strings it returns.
     */
    private void calculateSelector(Activity activity) {
        displayResultsSelector(activity, SolverZenerDiode.SelectorCalc(spinner_inputs)); // Display of the results
    }

    /**
     * Expects at least two strings; an empty string in either slot is shown as the "nothing" text
     * instead of a blank row.
     */
    private void displayResultsSelector(Activity activity, String[] results) {
        final String noIdea = getString(R.string.string_Nothing);

        // DISPLAYING RESULT(S)
        if (results[0].isEmpty()) {
            // When no model matches, the row shows the localized "nothing" text, and the share
            // text copies that text.
            textView_results_value[0].setText(noIdea);
        } else {
            textView_results_value[0].setText(results[0]);
        }

        if (results[1].isEmpty()) {
            textView_results_value[1].setText(noIdea);
        } else {
            textView_results_value[1].setText(results[1]);
        }

        // Keyboard hiding and scrolling come after the values are set, as in the regulator mode.
        ViewUI.hideKeyboard(activity);
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator); // Scroll to result

        // Setting the share results string
        ShareResultsSelector();
    }

    /**
     * Builds the share text from the two spinner labels and the two displayed options.
     */
    private void ShareResultsSelector() {
        // Shared results
        shareResult = getString(R.string.string_Zener_Diode);
        shareResult += "\n" + getString(R.string.string_Selector);

        // Inputs
        shareResult += "\n" + getString(R.string.string_Inputs);
        // The inputs are the selected spinner labels, since this mode has no typed values.
        shareResult += "\n" + getString(R.string.string_Voltage) + " (V) : "
                + spinner_inputs[0].getSelectedItem().toString();
        shareResult += "\n" + getString(R.string.string_Power) + " (P) : "
                + spinner_inputs[1].getSelectedItem().toString();

        // Results
        shareResult += "\n\n" + getString(R.string.string_Results);
        // The shared options are read back from the value views, so they include the "nothing"
        // text where it was shown.
        shareResult += "\n" + getResources().getString(R.string.string_Component_Model);
        shareResult += "\n" + getResources().getString(R.string.string_Option) + " 1 : "
                + textView_results_value[0].getText().toString();
        shareResult += "\n" + getResources().getString(R.string.string_Option) + " 2 : "
                + textView_results_value[1].getText().toString();
    }

    /**
     * Models
     * @param activity Activity from the initiation
     */
    private void InitiateModels(Activity activity) {
        // Sets the tag for the models branch; the title reuses the diode name instead of a mode
        // name.
        TAG_CALC = "Models";
        textViewTitle.setText(getString(R.string.string_Zener_Diode));
        textViewDescription.setText(getString(R.string.instructions_ZenerModels));
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_zener_selector);

		/*
		  Inputs
		 */
        lyt_inputs_frag_calculator.removeAllViews(); // Removing existing views

        // Inflating views
        View inputType7 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_b,
                lyt_inputs_frag_calculator, false);

        // Adding inflated views
        lyt_inputs_frag_calculator.addView(inputType7);

        // Input spinners
        spinner_inputs = new Spinner[1]; // Instantiating the array
        // A single type-b row holds the model spinner; its entries come from the zener model list
        // resource.
        spinner_inputs[0] = inputType7.findViewById(R.id.spinner_calc_inputs_type_b);

        // Setting entries to the first spinner
        ArrayAdapter<CharSequence> adapterType7 = ArrayAdapter.createFromResource(activity,
                R.array.array_calc_zener_model, android.R.layout.simple_spinner_item);
        adapterType7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_inputs[0].setAdapter(adapterType7);

        // Input text views
        textView_inputs_sub = new TextView[1];
        // The row's text view only gets a hint naming the component model.
        textView_inputs_sub[0] = inputType7.findViewById(R.id.textView_calc_inputs_type_b);
        textView_inputs_sub[0].setHint(getString(R.string.string_Component_Model));

		/*
		  Results
		 */

        lyt_results_frag_calculator.removeAllViews(); // Removing existing views

        // Inflating views
        View resultType1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a,
                lyt_results_frag_calculator, false);
        // Three rows: the chosen model name, its voltage and its power, all shown as text with the
        // unit spinners hidden.
        View resultType2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a,
                lyt_results_frag_calculator, false);
        View resultType3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a,
                lyt_results_frag_calculator, false);

        // Adding inflated views
        lyt_results_frag_calculator.addView(resultType1);
        lyt_results_frag_calculator.addView(resultType2);
        lyt_results_frag_calculator.addView(resultType3);

        // Hiding non usable result views
        resultType1.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);

        resultType2.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);

        resultType3.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);

        // Results
        textView_results_sub = new TextView[3];
        // Labels: component model, voltage (V) and power (P), matching the order
        // displayResultsModels writes.
        textView_results_sub[0] = resultType1.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = resultType2.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[2] = resultType3.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Component_Model)));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_Voltage) + " (V)"));
        textView_results_sub[2].setText(Html.fromHtml(getString(R.string.string_Power) + " (P)"));

        // Unlike the selector, row 0 has a value slot here, so the three value views map
        // one-to-one onto the rows.
        textView_results_value = new TextView[3]; // Instantiating the array
        textView_results_value[0] = resultType1.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = resultType2.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[2] = resultType3.findViewById(R.id.textView_value_calc_results_type_a);
    }

    private void calculateModels(Activity activity) {
        // Looks up the selected model's label through SolverZenerDiode.ModelCalc and shows the
        // returned pair.
        displayResultsModels(activity, SolverZenerDiode.ModelCalc(spinner_inputs[0].getSelectedItem().toString())); // Display of the results
    }

    /**
     * Shows the model name from the spinner, then result[0] with " V" and result[1] with " W"; the
     * result array needs at least two entries.
     */
    private void displayResultsModels(Activity activity, String[] result) {
        // DISPLAYING RESULT(S)
        textView_results_value[0].setText(spinner_inputs[0].getSelectedItem().toString());
        textView_results_value[1].setText(String.format("%s V", result[0]));
        textView_results_value[2].setText(String.format("%s W", result[1]));

        // Keyboard hiding and scrolling come after the values are set, as in the other modes.
        ViewUI.hideKeyboard(activity);
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator); // Scroll to result

        // Setting the share results string
        shareResultsModels();
    }

    /**
     * Builds the share text from the chosen model and the three displayed values, so it must run
     * after they are set.
     */
    private void shareResultsModels() {
        // Shared results
        shareResult = getString(R.string.string_Zener_Diode);
        // The model heading is followed by an extra newline, giving a blank line before the inputs
        // section.
        shareResult += "\n" + getString(R.string.string_Component_Model)+ "\n";

        // Inputs
        shareResult += "\n" + getString(R.string.string_Inputs);
        shareResult += "\n" + getString(R.string.string_Component_Model) + " : "
                + spinner_inputs[0].getSelectedItem().toString();

        // Results
        shareResult += "\n\n" + getString(R.string.string_Results);
        // The voltage and power lines copy the displayed text, which already carries the " V" and
        // " W" suffixes.
        shareResult += "\n" + getResources().getString(R.string.string_Component_Model) + " : "
                + textView_results_value[0].getText().toString();
        shareResult += "\n" + getResources().getString(R.string.string_Voltage) + " (V) : "
                + textView_results_value[1].getText().toString();
        shareResult += "\n" + getResources().getString(R.string.string_Power) + " (P) : "
                + textView_results_value[2].getText().toString();
    }

    // GENERAL METHODS

    /**
     * Clear Inputs
     */
    private void clearInputs() {
        // Clears only what the current mode built; an empty TAG_CALC matches no case, so nothing
        // is touched.
        switch (TAG_CALC) {
            case "VoltageRegulator":
                // Resets the stored input doubles, then the text fields and input spinners; the
                // regulator spinners go back to position 2, as set by InitiateVoltageRegulator.
                HelperSolver.clearInputs(double_inputs); // Clearing the double array
                // Clearing inputs
                HelperSolver.clearInputs(editText_inputs, spinner_inputs, 2);
                break;
            case "Selector":
                // The selector only has spinners; both go back to their first entry.
                HelperSolver.clearInputs(spinner_inputs, 0);
                break;
            case "Models":
                // The models mode has one spinner, which goes back to its first model.
                spinner_inputs[0].setSelection(0);
                break;
        }
    }

    /**
     * Clear Results
     */
    private void clearResults() {
        // Emptied on every call, so a stale result can never be shared after a clear.
        shareResult = "";
        switch (TAG_CALC) {
            case "VoltageRegulator":
                // The helper resets the result spinners to position 2 and clears the value views;
                // its returned array replaces double_results, which the unit listeners then read.
                double_results = HelperSolver.clearResults(spinner_results, 2,
                        textView_results_value); // Clearing the double array
                break;
            // The selector and models modes share one path: their value views are set to an empty
            // string and they have no spinners or doubles to reset.
            case "Selector":
            case "Models":
                HelperSolver.clearResults(textView_results_value, "");
                break;
        }
    }
}
