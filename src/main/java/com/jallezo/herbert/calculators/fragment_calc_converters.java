/*
 * Hosts eleven converters in one Android fragment and rebuilds the input and result areas of a
 * shared calculator layout whenever a converter is chosen. onCreateView builds the converter named
 * in the fragment arguments, and a popup menu can switch to another later. Each Initiate method
 * inflates its rows, refills the shared view arrays and sets TAG_CALC. The calculate, reset and
 * share buttons dispatch on TAG_CALC, so a calculate method reads the views its matching Initiate
 * method stored and passes numbers to SolverConverters or SolverMaths. Its display step then
 * writes the result rows and rebuilds shareResult for the share button.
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
import android.view.Gravity;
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
import com.jallezo.herbert.solver.SolverConverters;
import com.jallezo.herbert.solver.SolverMaths;
import com.jallezo.herbert.utils.ViewUI;

import java.math.BigInteger;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * Converter state lives in instance fields that each Initiate method overwrites, so only the most
 * recently built converter has live views. Nothing is saved when the user switches converters: the
 * new converter's Initiate method empties both containers before it inflates its own rows.
 */
public class fragment_calc_converters extends Fragment {
    // APP
    private TextInputEditText editText_inputs, editText_inputs_num[];
    /**
     * Holds one layout for single-field converters and four for Numbers, in decimal, binary,
     * hexadecimal and octal order. The code only sets the hint and, for Numbers, the gravity.
     */
    private TextInputLayout textInputLayout_inputs[];
    /**
     * spinnerInputSelector is a one-element array in every converter and holds the top selector.
     * Its position picks the kind of input or, for AWG and SWG, the gauge itself. spinner_inputs
     * is the unit spinner beside the value field, and spinner_results holds the unit spinners on
     * the result rows; only Voltage and Current set these two.
     */
    private Spinner spinnerInputSelector[], spinner_inputs, spinner_results[];
    /**
     * Both arrays are replaced by arrays sized to the active converter, from two rows for AWG up
     * to seven for Notation. Calculate, display, share and clearResults all index the rows by the
     * same positions.
     */
    private TextView textView_results_sub[], textView_results_value[];
    /**
     * Set in onAttach from the host activity and cleared in onDetach; onButtonPressed skips the
     * call while it is null.
     */
    private fragment_menu_tools.OnFragmentInteractionListener mListener;
    /**
     * Bundle key under which newInstance stores the converter name, which onCreate reads back into
     * mParam1_type.
     */
    private static final String ARG_PARAM1_TYPE = "param1_type";
    /**
     * Converter name, one of the eleven strings matched in onCreateView, such as "Voltage" or
     * "BitByte"; any other string builds no converter.
     */
    private String mParam1_type;
    /**
     * Header image of the shared layout; each Initiate method swaps its drawable, and AWG and SWG
     * set the same one.
     */
    private ImageView imageViewCircuit;
    /**
     * Title and instruction text, rewritten from string resources by each Initiate method.
     */
    private TextView textViewTitle, textViewDescription;
    /**
     * Passed to ViewUI.scrollToResult after each successful calculation so the result rows scroll
     * into view.
     */
    private NestedScrollView nested_scroll_view_lyt_frag_calculator;
    /**
     * Containers for the input and result rows. Each Initiate method empties both with
     * removeAllViews before it inflates new rows, so rows from two converters are never stacked
     * together.
     */
    private ViewGroup lyt_inputs_frag_calculator, lyt_results_frag_calculator;
    // STRING TYPES
    private String[] string_results;
    /**
     * Raw text of the visible Numbers field, kept as a field because ShareResultsNumbers prints it
     * after calculateNumbers has returned. string_results, declared above, is likewise filled by a
     * calculate method and read by the matching display method.
     */
    private String valueInput;
    // DOUBLE TYPES
    private Double[] double_results;
    /**
     * Parsed value of the last calculation. Temperature, Power and DegreesRad test it for null to
     * detect empty input, while Notation, Voltage, Current, HPkW and BitByte compare it with 0.0.
     * double_results, declared above, holds the solver's numeric output between the calculate and
     * display steps.
     */
    private Double double_inputs;
    // HELPER
    private HelperLanguage HelperLanguage = new HelperLanguage();
    /**
     * Supplies input parsing, the empty-input message, result clearing and sharing for every
     * converter here.
     */
    private HelperSolver HelperSolver = new HelperSolver();
    // SOLVER
    private SolverConverters Solver = new SolverConverters();
    /**
     * Provides notation strings, rounding, the per-index notation factors and the unit choice that
     * the result spinners use.
     */
    private final SolverMaths SolverMaths = new SolverMaths();
    // OTHER
    private String TAG_CALC = "";
    /**
     * Text that the share button hands to HelperSolver.shareResults. Each converter's share method
     * rebuilds it after a successful display, and clearResults and the reset button set it to "",
     * so a share after a reset or converter switch sends an empty string.
     */
    private String shareResult = "";

    /**
     * Public no-argument constructor that the framework uses to recreate the fragment; the
     * converter name arrives through the arguments set in newInstance.
     */
    public fragment_calc_converters() {}

    /**
     * Stores the converter name in the arguments Bundle so that it survives recreation. For
     * example, newInstance("Voltage") leads onCreateView to call InitiateVoltage.
     */
    public static fragment_calc_converters newInstance(String param1_type){
        fragment_calc_converters fragment = new fragment_calc_converters();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_TYPE, param1_type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the converter name out of the arguments before onCreateView runs; without arguments
     * mParam1_type stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when the fragment was created without newInstance, so the read
        // is guarded.
        if (getArguments() != null) {
            mParam1_type = getArguments().getString(ARG_PARAM1_TYPE);
        }
    }

    /**
     * Inflates the shared calculator layout, hides the activity toolbar and wires the back,
     * theory, converter-menu, calculate, reset and share controls. It then builds the starting
     * converter and returns the view. The Initiate call here runs before onResume, which later
     * clears the inputs and results it left.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // APP
        View view = inflater.inflate(R.layout.layout_fragment_calculator, container, false);
        // Looks the toolbar up in the host activity, not in this fragment's view, so the activity
        // layout must contain toolbar_MainActivity.
        Toolbar toolbarMain = ((Toolbar) getActivity().findViewById(R.id.toolbar_MainActivity));
        // 8 is the value of View.GONE, so the activity toolbar is hidden while this page shows;
        // nothing in this class makes it visible again.
        toolbarMain.setVisibility(8);
        // Kept as a field so each display method can scroll it to the results.
        nested_scroll_view_lyt_frag_calculator = (NestedScrollView) view.findViewById(R.id.nested_scroll_view_lyt_frag_calculator);
        // -- FRAG BACK BUTTON
        View btn_back = view.findViewById(R.id.lyt_back_toolbar_calculator);
        // The back control inside this layout pops the fragment back stack when it holds entries
        // and otherwise hands over to the activity's back handling. It therefore works whether or
        // not this fragment was added with addToBackStack.
        btn_back.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                // getFragmentManager can be null when the fragment is not attached, and then the
                // click does nothing.
                FragmentManager fm = getFragmentManager();
                if (fm != null) {
                    // A non-empty back stack means an earlier screen can be restored by popping.
                    if (fm.getBackStackEntryCount() > 0) {
                        fm.popBackStack();
                    } else {
                        // With an empty stack, the activity decides what back means, for example
                        // finishing.
                        getActivity().onBackPressed();
                    }
                }
            }
        });
        // -- FRAG FAB THEORY
        view.findViewById(R.id.fab_theory_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the activity's fragment container with the theory web view and adds the
                // transaction to the back stack, so back returns to this converter page.
                FragmentTransaction fm_tran = getActivity().getSupportFragmentManager()
                        .beginTransaction();
                // A throwaway instance is used only to reach newInstance, which builds the
                // fragment that is actually shown.
                LayoutWebViewIntNav frag_webview_intnav = new LayoutWebViewIntNav();
                // The theory URL list comes from resources, and newInstance receives it together
                // with a base URL and the current language code.
                String array_update_weburls[] = getResources().getStringArray(R.array.array_urls_theory);
                // Option index handed unchanged to LayoutWebViewIntNav.newInstance; its meaning
                // lives in that class.
                int array_option = 14;
                // replace removes this page's view from the container. When back restores it,
                // onCreateView and onResume run again, and onResume clears the inputs and results.
                fm_tran.replace(R.id.activity_main_frag_container, frag_webview_intnav
                        .newInstance(array_update_weburls, getString(R.string.html_baseURL_theory),
                                HelperLanguage.getLangCode(getContext()), array_option))
                        .addToBackStack(null)
                        .commit();
            }
        });
        // CALC
        lyt_inputs_frag_calculator = (ViewGroup) view.findViewById(R.id.lyt_inputs_frag_calculator);
        lyt_results_frag_calculator = (ViewGroup) view.findViewById(R.id.lyt_results_frag_calculator);
        imageViewCircuit = (ImageView) view.findViewById(R.id.imageView_circuit_lyt_frag_calculator);
        textViewTitle = (TextView) view.findViewById(R.id.textView_title_lyt_frag_calculator);
        textViewDescription = (TextView) view.findViewById(R.id.textView_description_lyt_frag_calculator);
        // -- CALC SPINNER TOOLBAR
        View lyt_spinner_toolbar_calculator = view.findViewById(R.id.lyt_spinner_toolbar_calculator);
        // The popup is created once per view and anchored to the toolbar spinner area, then filled
        // from menu_converters_sub_calculator.
        final PopupMenu popMenuSpinner = new PopupMenu(getActivity(), lyt_spinner_toolbar_calculator);
        // The menu ids inflated here must match the cases handled in onMenuItemClick, or a chosen
        // item does nothing.
        popMenuSpinner.getMenuInflater().inflate(R.menu.menu_converters_sub_calculator, popMenuSpinner.getMenu());
        // Clicking the spinner area opens the converter list.
        lyt_spinner_toolbar_calculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item listener is attached inside the click handler, so each click replaces
                // the previous listener with an equivalent one before the menu shows.
                popMenuSpinner.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Each item rebuilds the page through the same Initiate method that the
                        // startup switch uses. mParam1_type is not updated, so a recreated
                        // fragment starts again from the converter in its arguments.
                        switch (item.getItemId()) {
                            case R.id.menu_converters_sub_number:
                                InitiateNumbers(getActivity());
                                break;
                            case R.id.menu_converters_sub_temperature:
                                InitiateTemperature(getActivity());
                                break;
                            case R.id.menu_converters_sub_notation:
                                InitiateNotation(getActivity());
                                break;
                            case R.id.menu_converters_sub_AWG:
                                InitiateAWG(getActivity());
                                break;
                            case R.id.menu_converters_sub_SWG:
                                InitiateSWG(getActivity());
                                break;
                            case R.id.menu_converters_sub_voltage:
                                InitiateVoltage(getActivity());
                                break;
                            case R.id.menu_converters_sub_current:
                                InitiateCurrent(getActivity());
                                break;
                            case R.id.menu_converters_sub_power:
                                InitiatePower(getActivity());
                                break;
                            case R.id.menu_converters_sub_degrees_rad:
                                InitiateDegreesRad(getActivity());
                                break;
                            case R.id.menu_converters_sub_hp_kw:
                                InitiateHPkW(getActivity());
                                break;
                            case R.id.menu_converters_sub_bit_byte:
                                InitiateBitByte(getActivity());
                                break;
                        }
                        // Returning true marks the menu click as handled for every item id,
                        // matched or not.
                        return true;
                    }
                });
                // The menu shows after its listener is set, so a selection always reaches the
                // current listener.
                popMenuSpinner.show();
            }
        });
        // INIT CALCULATORS
        int indexModel = -1;
        // The first switch maps the argument string to an index, and the second maps the index to
        // an Initiate method. An unmatched name leaves indexModel at -1, so no converter is built
        // and TAG_CALC stays "", which makes calculate do nothing. A switch on a null String
        // throws NullPointerException, so the arguments must come from newInstance.
        switch (mParam1_type) {
            case "Numbers":
                indexModel = 0;
                break;
            case "Temperature":
                indexModel = 1;
                break;
            case "Notation":
                indexModel = 2;
                break;
            case "AWG":
                indexModel = 3;
                break;
            case "SWG":
                indexModel = 4;
                break;
            case "Voltage":
                indexModel = 5;
                break;
            case "Current":
                indexModel = 6;
                break;
            case "Power":
                indexModel = 7;
                break;
            case "DegreesRad":
                indexModel = 8;
                break;
            case "HPkW":
                indexModel = 9;
                break;
            case "BitByte":
                indexModel = 10;
                break;
        }
        // Index 0 to 10 follow the same order as the names above; -1 matches no case.
        switch (indexModel) {
            case 0:
                InitiateNumbers(getActivity());
                break;
            case 1:
                InitiateTemperature(getActivity());
                break;
            case 2:
                InitiateNotation(getActivity());
                break;
            case 3:
                InitiateAWG(getActivity());
                break;
            case 4:
                InitiateSWG(getActivity());
                break;
            case 5:
                InitiateVoltage(getActivity());
                break;
            case 6:
                InitiateCurrent(getActivity());
                break;
            case 7:
                InitiatePower(getActivity());
                break;
            case 8:
                InitiateDegreesRad(getActivity());
                break;
            case 9:
                InitiateHPkW(getActivity());
                break;
            case 10:
                InitiateBitByte(getActivity());
                break;
        }
        // -- ACTIONS CALCULATE BUTTON
        view.findViewById(R.id.bt_calculate_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches on the name that the last Initiate method stored, so the calculation
                // reads the views currently on screen. With TAG_CALC "" no case matches and the
                // click has no effect.
                switch (TAG_CALC) {
                    case "Numbers":
                        calculateNumbers(getActivity());
                        break;
                    case "Temperature":
                        calculateTemperature(getActivity());
                        break;
                    case "Notation":
                        calculateNotation(getActivity());
                        break;
                    case "AWG":
                        calculateAWG(getActivity());
                        break;
                    case "SWG":
                        calculateSWG(getActivity());
                        break;
                    case "Voltage":
                        calculateVoltage(getActivity());
                        break;
                    case "Current":
                        calculateCurrent(getActivity());
                        break;
                    case "Power":
                        calculatePower(getActivity());
                        break;
                    case "DegreesRad":
                        calculateDegreesRad(getActivity());
                        break;
                    case "HPkW":
                        calculateHPkW(getActivity());
                        break;
                    case "BitByte":
                        calculateBitByte(getActivity());
                        break;
                }
            }
        });
        // -- ACTIONS RESET BUTTON
        view.findViewById(R.id.bt_reset_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the active converter's inputs and then its results. clearResults already
                // sets shareResult to "", so the next assignment leaves it unchanged.
                clearInputs();
                clearResults();
                shareResult = "";
            }
        });
        // -- ACTIONS SHARE BUTTON
        view.findViewById(R.id.bt_share_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever text the last successful calculation built; after a reset, a
                // converter switch or onResume, that text is "".
                HelperSolver.shareResults(getActivity(), shareResult);
            }
        });
        // The returned view already holds the starting converter's rows, because Initiate ran
        // above.
        return view;
    }

    /**
     * NUMBERS
     *  Binary, Decimal, Hexadecimal, Octal
     */
    private void InitiateNumbers(Activity activity) {
        // DATA SETUP
        TAG_CALC = "Numbers";
        // Builds one radix selector and four input rows, one per radix, all hidden until the
        // selector listener shows the row that matches its position. Four result rows show the
        // value in base 10, 2, 16 and 8.
        textViewTitle.setText(getString(R.string.string_Numbers));
        textViewDescription.setText(getString(R.string.instructions_ConverterNumber));
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_numberconverter);
        // -- INPUTS
        lyt_inputs_frag_calculator.removeAllViews();
        // The five rows are inflated with attachToRoot false and then added, so the addView calls
        // set their order: selector first, then the decimal, binary, hexadecimal and octal inputs.
        final View inputView_b = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_b, lyt_inputs_frag_calculator, false);
        final View inputView_num_dec = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_num_dec, lyt_inputs_frag_calculator, false);
        final View inputView_num_bin = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_num_bin, lyt_inputs_frag_calculator, false);
        final View inputView_num_hex = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_num_hex, lyt_inputs_frag_calculator, false);
        final View inputView_num_oct = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_num_oct, lyt_inputs_frag_calculator, false);
        lyt_inputs_frag_calculator.addView(inputView_b);
        lyt_inputs_frag_calculator.addView(inputView_num_dec);
        lyt_inputs_frag_calculator.addView(inputView_num_bin);
        lyt_inputs_frag_calculator.addView(inputView_num_hex);
        lyt_inputs_frag_calculator.addView(inputView_num_oct);

        // Hides the caption of the selector row, leaving only the spinner.
        inputView_b.findViewById(R.id.textView_calc_inputs_type_b).setVisibility(GONE);
        spinnerInputSelector = new Spinner[1];
        spinnerInputSelector[0] = (Spinner) inputView_b.findViewById(R.id.spinner_calc_inputs_type_b);
        // Entry order in array_spinner_converters_numbers decides which position means which
        // radix; positions 0 to 3 are read below as decimal, binary, hexadecimal and octal.
        ArrayAdapter<CharSequence> arrayAdapter0 = ArrayAdapter.createFromResource(activity, R.array.array_spinner_converters_numbers, android.R.layout.simple_spinner_item);
        arrayAdapter0.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerInputSelector[0].setAdapter(arrayAdapter0);

        // Indices 0 to 3 hold the decimal, binary, hexadecimal and octal fields. calculateNumbers
        // and clearInputs pick a field by the selector position, so this order must match the
        // selector's entries.
        editText_inputs_num = new TextInputEditText[4];
        editText_inputs_num[0] = (TextInputEditText) inputView_num_dec.findViewById(R.id.editText_calc_inputs_type_num_dec);
        editText_inputs_num[1] = (TextInputEditText) inputView_num_bin.findViewById(R.id.editText_calc_inputs_type_num_bin);
        editText_inputs_num[2] = (TextInputEditText) inputView_num_hex.findViewById(R.id.editText_calc_inputs_type_num_hex);
        editText_inputs_num[3] = (TextInputEditText) inputView_num_oct.findViewById(R.id.editText_calc_inputs_type_num_oct);
        textInputLayout_inputs = new TextInputLayout[4];
        textInputLayout_inputs[0] = (TextInputLayout) inputView_num_dec.findViewById(R.id.textInputLayout_calc_inputs_type_num_dec);
        textInputLayout_inputs[1] = (TextInputLayout) inputView_num_bin.findViewById(R.id.textInputLayout_calc_inputs_type_num_bin);
        textInputLayout_inputs[2] = (TextInputLayout) inputView_num_hex.findViewById(R.id.textInputLayout_calc_inputs_type_num_hex);
        textInputLayout_inputs[3] = (TextInputLayout) inputView_num_oct.findViewById(R.id.textInputLayout_calc_inputs_type_num_oct);
        // Numbers is the only converter that centres its field layouts; each of the four gets the
        // same "Value" hint.
        textInputLayout_inputs[0].setGravity(Gravity.CENTER);
        textInputLayout_inputs[1].setGravity(Gravity.CENTER);
        textInputLayout_inputs[2].setGravity(Gravity.CENTER);
        textInputLayout_inputs[3].setGravity(Gravity.CENTER);
        textInputLayout_inputs[0].setHint(getString(R.string.string_Value));
        textInputLayout_inputs[1].setHint(getString(R.string.string_Value));
        textInputLayout_inputs[2].setHint(getString(R.string.string_Value));
        textInputLayout_inputs[3].setHint(getString(R.string.string_Value));

        // All four input rows start hidden. Android reports the initial selection, position 0 for
        // a fresh adapter, to the listener below, which then reveals the decimal row.
        inputView_num_dec.setVisibility(GONE);
        inputView_num_bin.setVisibility(GONE);
        inputView_num_hex.setVisibility(GONE);
        inputView_num_oct.setVisibility(GONE);
        // -- RESULTS
        lyt_results_frag_calculator.removeAllViews();
        // Four result rows come from the same layout with their unit spinners hidden, because the
        // radix is written into the value text itself.
        final View resultView_a = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultView_b = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultView_c = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultView_d = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        lyt_results_frag_calculator.addView(resultView_a);
        lyt_results_frag_calculator.addView(resultView_b);
        lyt_results_frag_calculator.addView(resultView_c);
        lyt_results_frag_calculator.addView(resultView_d);

        resultView_a.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        resultView_b.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        resultView_c.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        resultView_d.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        // Labels are fixed in the same order that displayResultsNumbers fills: row 0 decimal, 1
        // binary, 2 hexadecimal, 3 octal.
        textView_results_sub = new TextView[4];
        textView_results_sub[0] = (TextView) resultView_a.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = (TextView) resultView_b.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[2] = (TextView) resultView_c.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[3] = (TextView) resultView_d.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[0].setText(getString(R.string.string_Decimal));
        textView_results_sub[1].setText(getString(R.string.string_Binary));
        textView_results_sub[2].setText(getString(R.string.string_Hexa));
        textView_results_sub[3].setText(getString(R.string.string_Octal));
        // The value views receive the converted strings; each is found inside its own inflated
        // row, so the shared view id does not clash.
        textView_results_value = new TextView[4];
        textView_results_value[0] = (TextView) resultView_a.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = (TextView) resultView_b.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[2] = (TextView) resultView_c.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[3] = (TextView) resultView_d.findViewById(R.id.textView_value_calc_results_type_a);

        // Two lines per value leave room for long results, such as the 31 binary digits of
        // 2147483646.
        textView_results_value[0].setLines(2);
        textView_results_value[1].setLines(2);
        textView_results_value[2].setLines(2);
        textView_results_value[3].setLines(2);
        // -- INPUT LISTENERS
        spinnerInputSelector[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Shows only the row for the chosen radix. A position above 3 would change no
                // visibility and would fail on the array index below.
                switch (position) {
                    case 0:
                        inputView_num_dec.setVisibility(VISIBLE);
                        inputView_num_bin.setVisibility(GONE);
                        inputView_num_hex.setVisibility(GONE);
                        inputView_num_oct.setVisibility(GONE);
                        break;
                    case 1:
                        inputView_num_dec.setVisibility(GONE);
                        inputView_num_bin.setVisibility(VISIBLE);
                        inputView_num_hex.setVisibility(GONE);
                        inputView_num_oct.setVisibility(GONE);
                        break;
                    case 2:
                        inputView_num_dec.setVisibility(GONE);
                        inputView_num_bin.setVisibility(GONE);
                        inputView_num_hex.setVisibility(VISIBLE);
                        inputView_num_oct.setVisibility(GONE);
                        break;
                    case 3:
                        inputView_num_dec.setVisibility(GONE);
                        inputView_num_bin.setVisibility(GONE);
                        inputView_num_hex.setVisibility(GONE);
                        inputView_num_oct.setVisibility(VISIBLE);
                        break;
                }
                // Empties the field of the newly chosen radix and the results. A field that is
                // hidden again keeps its text, but calculateNumbers reads only the field at the
                // selected position.
                editText_inputs_num[position].setText("");
                clearResults();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }
    // NUMBERS [ALGORITHM]
    private void calculateNumbers(Activity activity) {
        // DATA SETUP
        valueInput = editText_inputs_num[spinnerInputSelector[0].getSelectedItemPosition()].getText().toString();
        // string_results is reset before the checks, so a rejected value leaves an empty array
        // rather than the previous conversion; the visible rows keep their old text until display
        // runs.
        string_results = new String[4];
        // ALGORITHM
        if (valueInput.isEmpty()) {
            // Empty text shows the helper's message and then clears both the visible field and the
            // four result rows.
            HelperSolver.showEmptyInputMessage(getActivity());
            clearInputs();
            clearResults();
        } else {
            // Accepts values up to 2147483646. compareTo is negative when the parsed input is
            // larger, so decimal 2147483647 gives -1 and is rejected, while 2147483646 gives 0 and
            // reaches the solver.
            BigInteger maxValue = BigInteger.valueOf(2147483646);
            String errorMessage = getString(R.string.message_error_value_must_be_less_than);
            // Each case parses with the radix of its input row (10, 2, 16 or 8) and appends the
            // limit 2147483647 written in that radix to the message. Text with a digit outside the
            // radix, such as "12" as binary, makes the BigInteger constructor throw
            // NumberFormatException.
            switch (spinnerInputSelector[0].getSelectedItemPosition()) {
                case 0:
                    // Negative entries such as "-5" lie below maxValue and pass the check; only
                    // values above the limit are stopped here.
                    if (maxValue.compareTo(new BigInteger(valueInput, 10)) < 0) {
                        errorMessage += " 2147483647";
                        // A rejection shows a long Snackbar on the activity's mainCordinatorLayout
                        // and hides the keyboard, but the input and any earlier results stay as
                        // they were.
                        Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), errorMessage, Snackbar.LENGTH_LONG).show();
                        ViewUI.hideKeyboard(activity);
                    } else {
                        // Passes the selector position as the source radix index, together with
                        // the raw string. The returned array must hold four strings in decimal,
                        // binary, hexadecimal and octal order for displayResultsNumbers.
                        string_results = Solver.converterNumber(spinnerInputSelector[0].getSelectedItemPosition(), valueInput);
                        displayResultsNumbers(activity);
                    }
                    break;
                case 1:
                    // Binary input is limited the same way: 31 ones equal 2147483647, one more
                    // than maxValue, so that value itself is refused.
                    if (maxValue.compareTo(new BigInteger(valueInput, 2)) < 0) {
                        errorMessage += " 1111111111111111111111111111111";
                        Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), errorMessage, Snackbar.LENGTH_LONG).show();
                        ViewUI.hideKeyboard(activity);
                    } else {
                        string_results = Solver.converterNumber(spinnerInputSelector[0].getSelectedItemPosition(), valueInput);
                        displayResultsNumbers(activity);
                    }
                    break;
                case 2:
                    // Radix 16 accepts the digits a to f in either case, so "ff" and "FF" both
                    // parse to 255 before the comparison.
                    if (maxValue.compareTo(new BigInteger(valueInput, 16)) < 0) {
                        errorMessage += " 7FFFFFFF";
                        Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), errorMessage, Snackbar.LENGTH_LONG).show();
                        ViewUI.hideKeyboard(activity);
                    } else {
                        string_results = Solver.converterNumber(spinnerInputSelector[0].getSelectedItemPosition(), valueInput);
                        displayResultsNumbers(activity);
                    }
                    break;
                case 3:
                    // 17777777777 in octal equals 2147483647, so the message names a limit that
                    // the check itself refuses.
                    if (maxValue.compareTo(new BigInteger(valueInput, 8)) < 0) {
                        errorMessage += " 17777777777";
                        Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), errorMessage, Snackbar.LENGTH_LONG).show();
                        ViewUI.hideKeyboard(activity);
                    } else {
                        string_results = Solver.converterNumber(spinnerInputSelector[0].getSelectedItemPosition(), valueInput);
                        displayResultsNumbers(activity);
                    }
                    break;
            }
        }
    }
    // NUMBERS [RESULTS]
    private void displayResultsNumbers(Activity activity) {
        // Appends the radix as HTML subscript text. The hexadecimal string is upper-cased, so "ff"
        // shows as FF with a subscript 16. The share step runs last because it reads the text
        // these lines set.
        textView_results_value[0].setText(Html.fromHtml(string_results[0] + " <sub>(10)</sub>"));
        textView_results_value[1].setText(Html.fromHtml(string_results[1] + " <sub>(2)</sub>"));
        textView_results_value[2].setText(Html.fromHtml(string_results[2].toUpperCase() + " <sub>(16)</sub>"));
        textView_results_value[3].setText(Html.fromHtml(string_results[3] + " <sub>(8)</sub>"));
        ViewUI.hideKeyboard(activity);
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);
        ShareResultsNumbers();
    }
    // NUMBERS [SHARE RESULTS]
    private void ShareResultsNumbers() {
        // SUBJECT
        shareResult = getString(R.string.string_Converters);
        // Builds the share text from the selector label, the raw input and the four displayed
        // values. getText().toString() drops the subscript styling, so a decimal line reads like
        // "<decimal label> (10) : 255 (10)".
        shareResult += "\n" + getString(R.string.string_Numbers) + "\n";
        // INPUTS
        shareResult += "\n" + getString(R.string.string_Inputs);
        shareResult += "\n" + spinnerInputSelector[0].getSelectedItem().toString() + " : " + valueInput;
        // RESULTS
        shareResult += "\n\n" + getString(R.string.string_Results);
        shareResult += "\n" + getResources().getString(R.string.string_Decimal) + " (10)";
        shareResult += " : " + textView_results_value[0].getText().toString();
        shareResult += "\n" + getResources().getString(R.string.string_Binary) + " (2)";
        shareResult += " : " + textView_results_value[1].getText().toString();
        shareResult += "\n" + getResources().getString(R.string.string_Hexa) + " (16)";
        shareResult += " : " + textView_results_value[2].getText().toString();
        shareResult += "\n" + getResources().getString(R.string.string_Octal) + " (8)";
        shareResult += " : " + textView_results_value[3].getText().toString();
    }

    /**
     * TEMPERATURE
     * CELCIUS, FAHRENHEIT, KELVIN
     */
    private void InitiateTemperature(Activity activity) {
        // DATA SETUP
        TAG_CALC = "Temperature";
        // Sets up a single value field under a source-scale selector, and three result rows for
        // Celsius, Fahrenheit and Kelvin.
        textViewTitle.setText(getString(R.string.string_Temperature));
        textViewDescription.setText(getString(R.string.instructions_ConverterTemperature));
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_temperatureconverter);
        // -- INPUTS
        lyt_inputs_frag_calculator.removeAllViews();
        // Two rows: the selector row, then the value row with its caption, checkbox, sub-label and
        // unit spinner area hidden.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        final View inputView_b = inflater.inflate(R.layout.layout_calc_inputs_type_b, lyt_inputs_frag_calculator, false);
        final View inputView_a = inflater.inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        lyt_inputs_frag_calculator.addView(inputView_b);
        lyt_inputs_frag_calculator.addView(inputView_a);
        inputView_b.findViewById(R.id.textView_calc_inputs_type_b).setVisibility(GONE);
        inputView_a.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(GONE);
        inputView_a.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(GONE);
        inputView_a.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(GONE);
        inputView_a.findViewById(R.id.lyt_spinner_calc_inputs_type_a).setVisibility(GONE);
        // The new one-element array replaces whatever selector the previous converter stored, so
        // later reads reach this spinner.
        spinnerInputSelector = new Spinner[1];
        spinnerInputSelector[0] = (Spinner) inputView_b.findViewById(R.id.spinner_calc_inputs_type_b);
        // Entry order of array_spinner_converters_temperature decides which source scale each
        // position passes to converterTemperature.
        ArrayAdapter<CharSequence> arrayAdapter0 = ArrayAdapter.createFromResource(activity, R.array.array_spinner_converters_temperature, android.R.layout.simple_spinner_item);
        arrayAdapter0.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerInputSelector[0].setAdapter(arrayAdapter0);
        // The single value field is shared by the name editText_inputs with every converter except
        // Numbers.
        editText_inputs = (TextInputEditText) inputView_a.findViewById(R.id.editText_calc_inputs_type_a);
        // The signed decimal keyboard lets values such as -40.5 be typed; the selector listener
        // sets the same type again.
        editText_inputs.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        // A one-element layout array keeps the shape that other code indexes with 0.
        textInputLayout_inputs = new TextInputLayout[1];
        textInputLayout_inputs[0] = (TextInputLayout) inputView_a.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[0].setHint(getString(R.string.string_Value));
        // -- RESULTS
        lyt_results_frag_calculator.removeAllViews();
        // Three result rows are filled in Celsius, Fahrenheit and Kelvin order, matching the unit
        // suffixes that calculateTemperature appends.
        final View resultView_a = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultView_b = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultView_c = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        lyt_results_frag_calculator.addView(resultView_a);
        lyt_results_frag_calculator.addView(resultView_b);
        lyt_results_frag_calculator.addView(resultView_c);
        resultView_a.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        resultView_b.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        resultView_c.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        textView_results_sub = new TextView[3];
        textView_results_sub[0] = (TextView) resultView_a.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = (TextView) resultView_b.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[2] = (TextView) resultView_c.findViewById(R.id.textView_sub_calc_results_type_a);
        // Labels pass through Html.fromHtml, so markup in the string resources renders as
        // formatting.
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Celsius)));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_Fahrenheit)));
        textView_results_sub[2].setText(Html.fromHtml(getString(R.string.string_Kelvin)));
        // The value views are indexed 0 to 2 in the same order as the labels.
        textView_results_value = new TextView[3];
        textView_results_value[0] = (TextView) resultView_a.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = (TextView) resultView_b.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[2] = (TextView) resultView_c.findViewById(R.id.textView_value_calc_results_type_a);
        // -- INPUT LISTENERS
        spinnerInputSelector[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Changing the source scale empties the field and the results, so a number typed
                // for one scale is not converted as another.
                editText_inputs.setText("");
                editText_inputs.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                clearResults();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    /**
     * TEMPERATURE [ALGORITHM]
     */
    private void calculateTemperature(Activity activity) {
        // DATA SETUP
        double_inputs = HelperSolver.initiateDouble(editText_inputs, true);
        // Both arrays are reset before the check; double_results is then replaced by the solver's
        // array when input is present.
        double_results = new Double[3];
        string_results = new String[3];
        // ALGORITHM
        if (double_inputs == null) {
            // A null from initiateDouble counts as no usable number; the field and result rows are
            // then cleared as well.
            HelperSolver.showEmptyInputMessage(activity);
            clearInputs();
            clearResults();
        } else {
            // The three returned values are read as Celsius, Fahrenheit and Kelvin, whatever the
            // source scale, and each is formatted with its unit suffix by resolveNotationString.
            double_results = Solver.converterTemperature(double_inputs, spinnerInputSelector[0].getSelectedItemPosition());
            string_results[0] = SolverMaths.resolveNotationString(double_results[0], "°C");
            string_results[1] = SolverMaths.resolveNotationString(double_results[1], "°F");
            string_results[2] = SolverMaths.resolveNotationString(double_results[2], "K");
            displayResultsTemperature(activity);
        }
    }
    // TEMPERATURE [RESULTS]
    private void displayResultsTemperature(Activity activity) {
        // Formatted strings go through Html.fromHtml, so markup produced by resolveNotationString
        // renders.
        textView_results_value[0].setText(Html.fromHtml(string_results[0]));
        textView_results_value[1].setText(Html.fromHtml(string_results[1]));
        textView_results_value[2].setText(Html.fromHtml(string_results[2]));
        ViewUI.hideKeyboard(activity);
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);
        shareResultsTemperature();
    }
    // TEMPERATURE [SHARE RESULTS]
    private void shareResultsTemperature() {
        // SUBJECT
        shareResult = getString(R.string.string_Converters);
        // The share text starts with the converters title and the converter name, followed by a
        // blank line.
        shareResult += "\n" + getString(R.string.string_Temperature) + "\n";
        // INPUTS
        shareResult += "\n" + getString(R.string.string_Inputs);
        // double_inputs is concatenated with Double's default text, so typing "25" shares as
        // "25.0" while the result lines keep their displayed form.
        shareResult += "\n" + spinnerInputSelector[0].getSelectedItem().toString() + " : " + double_inputs;
        // RESULTS
        shareResult += "\n\n" + getString(R.string.string_Results);
        shareResult += "\n" + getResources().getString(R.string.string_Celsius);
        shareResult += " : " + textView_results_value[0].getText().toString();
        shareResult += "\n" + getResources().getString(R.string.string_Fahrenheit);
        shareResult += " : " + textView_results_value[1].getText().toString();
        shareResult += "\n" + getResources().getString(R.string.string_Kelvin);
        shareResult += " : " + textView_results_value[2].getText().toString();
    }

    /**
     * NOTATION
     */
    private void InitiateNotation(Activity activity) {
        // DATA SETUP
        TAG_CALC = "Notation";
        // Sets up a value field with a prefix selector and seven result rows that express the same
        // quantity from mega down to pico.
        textViewTitle.setText(getString(R.string.string_Notation));
        textViewDescription.setText(getString(R.string.instructions_ConverterNotation));
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_notationconverter);
        // -- INPUTS
        lyt_inputs_frag_calculator.removeAllViews();
        // One inflater is reused for both input rows; the other converters call
        // LayoutInflater.from for each row.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        final View inputView_b = inflater.inflate(R.layout.layout_calc_inputs_type_b, lyt_inputs_frag_calculator, false);
        final View inputView_a = inflater.inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        lyt_inputs_frag_calculator.addView(inputView_b);
        lyt_inputs_frag_calculator.addView(inputView_a);
        inputView_b.findViewById(R.id.textView_calc_inputs_type_b).setVisibility(GONE);
        inputView_a.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(GONE);
        inputView_a.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(GONE);
        inputView_a.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(GONE);
        inputView_a.findViewById(R.id.lyt_spinner_calc_inputs_type_a).setVisibility(GONE);
        spinnerInputSelector = new Spinner[1];
        spinnerInputSelector[0] = (Spinner) inputView_b.findViewById(R.id.spinner_calc_inputs_type_b);
        // The prefix list's order decides the index that getNotationFactor receives in
        // calculateNotation.
        ArrayAdapter<CharSequence> arrayAdapter0 = ArrayAdapter.createFromResource(activity,R.array.array_spinner_converters_notation, android.R.layout.simple_spinner_item);
        arrayAdapter0.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerInputSelector[0].setAdapter(arrayAdapter0);
        editText_inputs = (TextInputEditText) inputView_a.findViewById(R.id.editText_calc_inputs_type_a);
        // The starting keyboard accepts digits only; after the selector listener runs it becomes
        // signed decimal.
        editText_inputs.setInputType(InputType.TYPE_CLASS_NUMBER);
        textInputLayout_inputs = new TextInputLayout[1];
        textInputLayout_inputs[0] = (TextInputLayout) inputView_a.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[0].setHint(getString(R.string.string_Value));
        // -- RESULTS
        lyt_results_frag_calculator.removeAllViews();
        // Seven result rows, each with its unit spinner hidden, because the prefix is carried by
        // the row label.
        final View resultView_a = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultView_b = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultView_c = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultView_d = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultView_e = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultView_f = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultView_g = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        lyt_results_frag_calculator.addView(resultView_a);
        lyt_results_frag_calculator.addView(resultView_b);
        lyt_results_frag_calculator.addView(resultView_c);
        lyt_results_frag_calculator.addView(resultView_d);
        lyt_results_frag_calculator.addView(resultView_e);
        lyt_results_frag_calculator.addView(resultView_f);
        lyt_results_frag_calculator.addView(resultView_g);

        resultView_a.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        resultView_b.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        resultView_c.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        resultView_d.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        resultView_e.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        resultView_f.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        resultView_g.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        // The label order must match the order of strings that converterNotation returns.
        textView_results_sub = new TextView[7];
        textView_results_sub[0] = (TextView) resultView_a.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = (TextView) resultView_b.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[2] = (TextView) resultView_c.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[3] = (TextView) resultView_d.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[4] = (TextView) resultView_e.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[5] = (TextView) resultView_f.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[6] = (TextView) resultView_g.findViewById(R.id.textView_sub_calc_results_type_a);
        // Rows run mega, kilo, base, milli, micro, nano, pico.
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_M_mega)));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_k_kilo)));
        textView_results_sub[2].setText(Html.fromHtml(getString(R.string.string_base)));
        textView_results_sub[3].setText(Html.fromHtml(getString(R.string.string_m_milli)));
        textView_results_sub[4].setText(Html.fromHtml(getString(R.string.string_u_micro)));
        textView_results_sub[5].setText(Html.fromHtml(getString(R.string.string_n_nano)));
        textView_results_sub[6].setText(Html.fromHtml(getString(R.string.string_p_pico)));
        // The value views share indices 0 to 6 with the labels and with string_results.
        textView_results_value = new TextView[7];
        textView_results_value[0] = (TextView) resultView_a.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = (TextView) resultView_b.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[2] = (TextView) resultView_c.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[3] = (TextView) resultView_d.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[4] = (TextView) resultView_e.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[5] = (TextView) resultView_f.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[6] = (TextView) resultView_g.findViewById(R.id.textView_value_calc_results_type_a);
        // -- INPUT LISTENERS
        spinnerInputSelector[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new prefix empties the field and the results, because the same number would
                // stand for a different quantity.
                editText_inputs.setText("");
                editText_inputs.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                clearResults();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    /**
     * NOTATION [ALGORITHM]
     */
    private void calculateNotation(Activity activity) {
        // DATA SETUP
        double_inputs = HelperSolver.initiateDouble(editText_inputs, false);
        // Seven slots, one per result row; the solver's array replaces this one on success.
        string_results = new String[7];
        // ALGORITHM
        if (double_inputs == 0.0) {
            // Comparing with 0.0 treats zero like an empty field, so typing "0" shows the
            // empty-input message and clears the field and the rows.
            HelperSolver.showEmptyInputMessage(activity);
            clearInputs();
            clearResults();
        } else {
            // Multiplies the entry by the factor for the selected prefix index to get one base
            // value. For example, entry 4.7 with factor f becomes 4.7·f, which converterNotation
            // then writes in each of the seven prefixes.
            double mainValue = double_inputs *
                    SolverMaths.getNotationFactor(spinnerInputSelector[0].getSelectedItemPosition());
            string_results = Solver.converterNotation(mainValue);
            displayResultsNotation(activity);
        }
    }
    // NOTATION [RESULTS]
    private void displayResultsNotation(Activity activity) {
        // Each string goes through Html.fromHtml before being shown, row by row in prefix order.
        textView_results_value[0].setText(Html.fromHtml(string_results[0]));
        textView_results_value[1].setText(Html.fromHtml(string_results[1]));
        textView_results_value[2].setText(Html.fromHtml(string_results[2]));
        textView_results_value[3].setText(Html.fromHtml(string_results[3]));
        textView_results_value[4].setText(Html.fromHtml(string_results[4]));
        textView_results_value[5].setText(Html.fromHtml(string_results[5]));
        textView_results_value[6].setText(Html.fromHtml(string_results[6]));
        ViewUI.hideKeyboard(activity);
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);
        shareResultsNotation();
    }
    // NOTATION [SHARE RESULTS]
    private void shareResultsNotation() {
        // SUBJECT
        shareResult = getString(R.string.string_Converters);
        // The converter title and name head the share text.
        shareResult += "\n" + getString(R.string.string_Notation) + "\n";
        // INPUTS
        shareResult += "\n" + getString(R.string.string_Inputs);
        // The input line joins the prefix label with Double's default text, so "4.7" is shared as
        // "4.7".
        shareResult += "\n" + spinnerInputSelector[0].getSelectedItem().toString() + " : " + double_inputs;
        // RESULTS
        shareResult += "\n\n" + getString(R.string.string_Results);
        shareResult += "\n" + getResources().getString(R.string.string_M_mega);
        shareResult += " : " + textView_results_value[0].getText().toString();
        shareResult += "\n" + getResources().getString(R.string.string_k_kilo);
        shareResult += " : " + textView_results_value[1].getText().toString();
        shareResult += "\n" + getResources().getString(R.string.string_base);
        shareResult += " : " + textView_results_value[2].getText().toString();
        shareResult += "\n" + getResources().getString(R.string.string_m_milli);
        shareResult += " : " + textView_results_value[3].getText().toString();
        shareResult += "\n" + getResources().getString(R.string.string_u_micro);
        shareResult += " : " + textView_results_value[4].getText().toString();
        shareResult += "\n" + getResources().getString(R.string.string_n_nano);
        shareResult += " : " + textView_results_value[5].getText().toString();
        shareResult += "\n" + getResources().getString(R.string.string_p_pico);
        shareResult += " : " + textView_results_value[6].getText().toString();
    }

    /**
     * AWG - AMERICAN WIRE GAUGE
     * Wire (d), Area
     */
    private void InitiateAWG(Activity activity) {
        // DATA SETUP
        TAG_CALC = "AWG";
        // AWG has no text field: the gauge is picked straight from the selector, and the results
        // are diameter and cross-section area.
        textViewTitle.setText(getString(R.string.string_AWG_number));
        textViewDescription.setText(getString(R.string.instructions_ConverterAWG));
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_awg);
        // -- INPUTS
        lyt_inputs_frag_calculator.removeAllViews();
        // Only the selector row is added to the input container.
        final View inputView_b = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_b, lyt_inputs_frag_calculator, false);
        lyt_inputs_frag_calculator.addView(inputView_b);
        inputView_b.findViewById(R.id.textView_calc_inputs_type_b).setVisibility(GONE);
        spinnerInputSelector = new Spinner[1];
        spinnerInputSelector[0] = (Spinner) inputView_b.findViewById(R.id.spinner_calc_inputs_type_b);
        // Position 0 of array_list_awg_number counts as "nothing chosen": calculateAWG rejects it
        // and clearInputs resets the selector to it.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity,R.array.array_list_awg_number, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerInputSelector[0].setAdapter(adapter);
        // -- RESULTS
        lyt_results_frag_calculator.removeAllViews();
        // Two result rows, diameter and area, with their unit spinners hidden.
        final View resultView_a = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultView_b = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        lyt_results_frag_calculator.addView(resultView_a);
        lyt_results_frag_calculator.addView(resultView_b);
        resultView_a.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        resultView_b.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        textView_results_sub = new TextView[2];
        textView_results_sub[0] = (TextView) resultView_a.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = (TextView) resultView_b.findViewById(R.id.textView_sub_calc_results_type_a);
        // The labels come from resources through Html.fromHtml, so markup in them renders.
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_diameter_mm)));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_area_mm)));
        textView_results_value = new TextView[2];
        textView_results_value[0] = (TextView) resultView_a.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = (TextView) resultView_b.findViewById(R.id.textView_value_calc_results_type_a);

        // The area row gets two lines, leaving room for a longer value.
        textView_results_value[1].setLines(2);
        // -- INPUT LISTENERS
        spinnerInputSelector[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Changing the gauge clears only the results, since there is no field to reset.
                clearResults();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    /**
     * AWG - AMERICAN WIRE GAUGE [ALGORITHM]
     */
    private void calculateAWG(Activity activity) {
        // DATA SETUP
        double_results = new Double[2];
        // The arrays are reset first, so a rejected selection leaves nothing from an earlier gauge
        // for display to read.
        string_results = new String[2];
        // ALGORITHM
        if (spinnerInputSelector[0].getSelectedItemPosition() == 0) {
            // Position 0 counts as empty input; clearInputs then sets the selector to 0 again.
            HelperSolver.showEmptyInputMessage(activity);
            clearInputs();
            clearResults();
        } else {
            // converterAWG receives the selector position itself, so the gauge list order must
            // line up with the solver's table, and position 0 is never sent.
            double_results = Solver.converterAWG(spinnerInputSelector[0].getSelectedItemPosition());
            // Each value is rounded by preciseRounding and followed by a space and the millimetre
            // unit string; the area line uses the square-millimetre unit.
            string_results[0] = String.format("%s %s", SolverMaths.preciseRounding(double_results[0]), getString(R.string.string_units_mm));
            string_results[1] = String.format("%s %s", SolverMaths.preciseRounding(double_results[1]), getString(R.string.string_units_mm2));
            displayResultsAWG(activity);
        }
    }
    // AWG - AMERICAN WIRE GAUGE [RESULTS]
    private void displayResultsAWG(Activity activity) {
        // The two strings are shown, the keyboard is hidden and the view scrolls before the share
        // text is built.
        textView_results_value[0].setText(Html.fromHtml(string_results[0]));
        textView_results_value[1].setText(Html.fromHtml(string_results[1]));
        ViewUI.hideKeyboard(activity);
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);
        shareResultsAWG();
    }
    // AWG - AMERICAN WIRE GAUGE [SHARE RESULTS]
    private void shareResultsAWG() {
        // SUBJECT
        shareResult = getString(R.string.string_Converters);
        shareResult += "\n" + getString(R.string.string_AWG_number) + "\n";
        // INPUTS
        shareResult += "\n" + getString(R.string.string_Inputs);
        // The input line repeats the gauge label text as shown in the selector, not its position.
        shareResult += "\n" + getString(R.string.string_AWG_number) + " : " + spinnerInputSelector[0].getSelectedItem().toString();
        // RESULTS
        shareResult += "\n\n" + getString(R.string.string_Results);
        shareResult += "\n" + getResources().getString(R.string.string_diameter_mm);
        shareResult += " : " + textView_results_value[0].getText().toString();
        shareResult += "\n" + getResources().getString(R.string.string_area_mm);
        shareResult += " : " + textView_results_value[1].getText().toString();
    }

    /**
     * SWG - STANDARD WIRE GAUGE
     * Wire (d), Area
     */
    private void InitiateSWG(Activity activity) {
        // DATA SETUP
        TAG_CALC = "SWG";
        // SWG mirrors AWG in layout, but its results come from resource arrays rather than the
        // solver.
        textViewTitle.setText(getString(R.string.string_SWG_number));
        textViewDescription.setText(getString(R.string.instructions_ConverterSWG));
        // Uses the same drawable as AWG.
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_awg);
        // -- INPUTS
        lyt_inputs_frag_calculator.removeAllViews();
        // A single selector row serves as the only input.
        final View inputView_b = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_b, lyt_inputs_frag_calculator, false);
        lyt_inputs_frag_calculator.addView(inputView_b);
        inputView_b.findViewById(R.id.textView_calc_inputs_type_b).setVisibility(GONE);
        spinnerInputSelector = new Spinner[1];
        spinnerInputSelector[0] = (Spinner) inputView_b.findViewById(R.id.spinner_calc_inputs_type_b);
        // Position 0 of array_list_swg_number is the placeholder that calculateSWG rejects.
        ArrayAdapter<CharSequence> arrayAdapter0 = ArrayAdapter.createFromResource(activity, R.array.array_list_swg_number, android.R.layout.simple_spinner_item);
        arrayAdapter0.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerInputSelector[0].setAdapter(arrayAdapter0);
        // -- RESULTS
        lyt_results_frag_calculator.removeAllViews();
        // Two result rows, diameter and area, with their unit spinners hidden.
        final View resultView_a = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultView_b = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        lyt_results_frag_calculator.addView(resultView_a);
        lyt_results_frag_calculator.addView(resultView_b);
        resultView_a.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        resultView_b.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        textView_results_sub = new TextView[2];
        textView_results_sub[0] = (TextView) resultView_a.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = (TextView) resultView_b.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_diameter_mm)));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_area_mm)));
        textView_results_value = new TextView[2];
        textView_results_value[0] = (TextView) resultView_a.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = (TextView) resultView_b.findViewById(R.id.textView_value_calc_results_type_a);
        // As in AWG, only the area value gets two lines.
        textView_results_value[1].setLines(2);
        // -- INPUT LISTENERS
        spinnerInputSelector[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new gauge clears the old results and leaves nothing else to reset.
                clearResults();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    /**
     * SWG - STANDARD WIRE GAUGE [ALGORITHM]
     */
    private void calculateSWG(Activity activity) {
        // DATA SETUP
        string_results = new String[2];
        // ALGORITHM
        if (spinnerInputSelector[0].getSelectedItemPosition() == 0) {
            // The placeholder position shows the empty-input message and resets the selector and
            // the rows.
            HelperSolver.showEmptyInputMessage(activity);
            clearInputs();
            clearResults();
        } else {
            // Values come from parallel string arrays, so array_list_swg_d_mm and
            // array_list_swg_area_mm need an entry at every position of array_list_swg_number.
            // Position 5, for example, reads element 5 of each.
            String array_d_mm[] = getResources().getStringArray(R.array.array_list_swg_d_mm);
            // The resource text is used as is, with no rounding, followed by a space and the
            // millimetre unit.
            string_results[0] = String.format("%s %s", array_d_mm[spinnerInputSelector[0].getSelectedItemPosition()], getString(R.string.string_units_mm));
            String array_area_mm[] = getResources().getStringArray(R.array.array_list_swg_area_mm);
            // The area line is built the same way with the square-millimetre unit.
            string_results[1] = String.format("%s %s", array_area_mm[spinnerInputSelector[0].getSelectedItemPosition()], getString(R.string.string_units_mm2));
            // Unlike the other display methods, this one takes the strings as a parameter; here it
            // is the same string_results array.
            displayResultsSWG(activity, string_results);
        }
    }
    // SWG - STANDARD WIRE GAUGE [RESULTS]
    private void displayResultsSWG(Activity activity, String[] values) {
        // The first value goes to the diameter row and the second to the area row.
        textView_results_value[0].setText(Html.fromHtml(values[0]));
        textView_results_value[1].setText(Html.fromHtml(values[1]));
        ViewUI.hideKeyboard(activity);
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);
        shareResultsSWG();
    }
    // SWG - STANDARD WIRE GAUGE [SHARE RESULTS]
    private void shareResultsSWG() {
        // SUBJECT
        shareResult = getString(R.string.string_Converters);
        // The share text starts with the SWG heading.
        shareResult += "\n" + getString(R.string.string_SWG_number) + "\n";
        // INPUTS
        shareResult += "\n" + getString(R.string.string_Inputs);
        // The selected gauge text becomes the input line.
        shareResult += "\n" + getString(R.string.string_SWG_number) + " : " + spinnerInputSelector[0].getSelectedItem().toString();
        // RESULTS
        shareResult += "\n\n" + getString(R.string.string_Results);
        shareResult += "\n" + getResources().getString(R.string.string_diameter_mm);
        shareResult += " : " + textView_results_value[0].getText().toString();
        shareResult += "\n" + getResources().getString(R.string.string_area_mm);
        shareResult += " : " + textView_results_value[1].getText().toString();
    }

    /**
     * VOLTAGE
     */
    private void InitiateVoltage(Activity activity) {
        // DATA SETUP
        TAG_CALC = "Voltage";
        // double_results starts as three zeros, so the result spinner listeners, which Android
        // calls once a selection is first laid out, pass numbers rather than nulls to
        // bestUnitSelection.
        double_results = new Double[3];
        double_results[0] = 0.0;
        double_results[1] = 0.0;
        double_results[2] = 0.0;
        // Voltage takes a value with a unit prefix and fills three result rows, each with its own
        // unit spinner.
        textViewTitle.setText(getString(R.string.string_Voltage));
        textViewDescription.setText(getString(R.string.instructions_ConverterVoltage));
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_convertervoltage);
        // -- INPUTS
        lyt_inputs_frag_calculator.removeAllViews();
        // Two rows: the selector row, then the value row with its caption, checkbox and sub-label
        // hidden but its unit spinner kept.
        final View inputView_b = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_b, lyt_inputs_frag_calculator, false);
        final View inputView_a = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        lyt_inputs_frag_calculator.addView(inputView_b);
        lyt_inputs_frag_calculator.addView(inputView_a);
        inputView_b.findViewById(R.id.textView_calc_inputs_type_b).setVisibility(GONE);
        inputView_a.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(GONE);
        inputView_a.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(GONE);
        inputView_a.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(GONE);

        // The selector picks the kind of voltage that was entered; its position goes to
        // converterRMS.
        spinnerInputSelector = new Spinner[1];
        spinnerInputSelector[0] = (Spinner) inputView_b.findViewById(R.id.spinner_calc_inputs_type_b);
        ArrayAdapter<CharSequence> arrayAdapter0 = ArrayAdapter.createFromResource(activity, R.array.array_spinner_converters_voltage, android.R.layout.simple_spinner_item);
        arrayAdapter0.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerInputSelector[0].setAdapter(arrayAdapter0);
        // The field reference is replaced for this converter; earlier converters' fields are no
        // longer reachable.
        editText_inputs = (TextInputEditText) inputView_a.findViewById(R.id.editText_calc_inputs_type_a);
        // The starting keyboard takes unsigned decimals; the selector listener later sets signed
        // decimal.
        editText_inputs.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        textInputLayout_inputs = new TextInputLayout[1];
        textInputLayout_inputs[0] = (TextInputLayout) inputView_a.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        // The hint adds "(V)" after the localised word for voltage.
        textInputLayout_inputs[0].setHint(getString(R.string.string_Voltage) + " (V)");
        // One adapter feeds the input unit spinner and all three result spinners, so they offer
        // the same units in the same order. An index maps to a multiplier through
        // getNotationFactor.
        ArrayAdapter<CharSequence> arrayAdapter1 = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_voltage, android.R.layout.simple_spinner_item);
        arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The input unit spinner sits inside the value row; its position picks the factor used
        // when parsing.
        spinner_inputs = (Spinner) inputView_a.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs.setAdapter(arrayAdapter1);
        // Index 2 is the default unit. clearInputs resets the input spinner to it and clearResults
        // resets the result spinners to it.
        spinner_inputs.setSelection(2);
        // -- RESULTS
        lyt_results_frag_calculator.removeAllViews();
        // Three result rows with their unit spinners left visible, unlike most converters.
        final View resultView_a = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultView_b = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultView_c = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        lyt_results_frag_calculator.addView(resultView_a);
        lyt_results_frag_calculator.addView(resultView_b);
        lyt_results_frag_calculator.addView(resultView_c);
        // Labels run peak, peak-to-peak and RMS, matching the order of converterRMS's values.
        textView_results_sub = new TextView[3];
        textView_results_sub[0] = (TextView) resultView_a.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = (TextView) resultView_b.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[2] = (TextView) resultView_c.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_v_peak)));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_v_peak_peak)));
        textView_results_sub[2].setText(Html.fromHtml(getString(R.string.string_v_rms)));
        // The value views follow the same order and are written by bestUnitSelection, not by
        // setText here.
        textView_results_value = new TextView[3];
        textView_results_value[0] = (TextView) resultView_a.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = (TextView) resultView_b.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[2] = (TextView) resultView_c.findViewById(R.id.textView_value_calc_results_type_a);

        // Each result row gets its own spinner so the user can view that row in a different unit.
        spinner_results = new Spinner[3];
        spinner_results[0] = (Spinner) resultView_a.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[1] = (Spinner) resultView_b.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[2] = (Spinner) resultView_c.findViewById(R.id.spinner_value_calc_results_type_a);
        // Sharing arrayAdapter1 ties the result units to the input unit list.
        spinner_results[0].setAdapter(arrayAdapter1);
        spinner_results[1].setAdapter(arrayAdapter1);
        spinner_results[2].setAdapter(arrayAdapter1);
        // All three start on the same default index as the input spinner.
        spinner_results[0].setSelection(2);
        spinner_results[1].setSelection(2);
        spinner_results[2].setSelection(2);
        // -- INPUT LISTENERS
        spinnerInputSelector[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new kind of input empties the field, switches the keyboard to signed decimal
                // and clears the results.
                editText_inputs.setText("");
                editText_inputs.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                clearResults();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        // Picking another unit on a result row reformats that row from its stored value. The
        // listeners pass 1 as the first argument of bestUnitSelection and the display method
        // passes 0; the meaning of that argument lives in SolverMaths.
        spinner_results[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // double_results[0] is read when the event fires, so it sees the latest
                // calculation or the zeros set at setup.
                SolverMaths.bestUnitSelection(1, double_results[0], spinner_results[0], textView_results_value[0]);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        // The same reformatting for the peak-to-peak row.
        spinner_results[1].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SolverMaths.bestUnitSelection(1, double_results[1], spinner_results[1], textView_results_value[1]);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        // The same reformatting for the RMS row.
        spinner_results[2].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SolverMaths.bestUnitSelection(1, double_results[2], spinner_results[2], textView_results_value[2]);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }
    // VOLTAGE [ALGORITHM]
    private void calculateVoltage(Activity activity) {
        // DATA SETUP
        double_inputs  = HelperSolver.initiateDouble(editText_inputs, SolverMaths.getNotationFactor(spinner_inputs.getSelectedItemPosition()));
        // ALGORITHM
        if (double_inputs == 0.0) {
            // A 0.0 result covers an empty or zero entry; the field, input unit, result spinners
            // and rows are all reset.
            HelperSolver.showEmptyInputMessage(activity);
            clearInputs();
            clearResults();
        } else {
            // converterRMS receives the parsed value and the selector position and returns the
            // three values in peak, peak-to-peak and RMS order. Both the display method and the
            // spinner listeners read that order.
            double_results = Solver.converterRMS(double_inputs, spinnerInputSelector[0].getSelectedItemPosition());
            displayResultsVoltage(activity);
        }
    }
    // VOLTAGE [RESULTS]
    private void displayResultsVoltage(Activity activity) {
        // Each row passes its own value, spinner and text view; bestUnitSelection sets the shown
        // text for that row.
        SolverMaths.bestUnitSelection(0, double_results[0], spinner_results[0], textView_results_value[0]);
        SolverMaths.bestUnitSelection(0, double_results[1], spinner_results[1], textView_results_value[1]);
        SolverMaths.bestUnitSelection(0, double_results[2], spinner_results[2], textView_results_value[2]);
        ViewUI.hideKeyboard(activity);
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);
        shareResultsVoltage();
    }
    // VOLTAGE [SHARE RESULTS]
    private void shareResultsVoltage() {
        // SUBJECT
        shareResult = getString(R.string.string_Converters);
        // The share text is headed by the converter title and the voltage heading.
        shareResult += "\n" + getString(R.string.string_Voltage) + "\n";
        // INPUTS
        shareResult += "\n" + getString(R.string.string_Inputs);
        // The selector label ends its own line with " : ", and the next line holds the typed text
        // and input unit, for example "12" followed by the unit label.
        shareResult += "\n" + spinnerInputSelector[0].getSelectedItem().toString() + " : ";
        // The raw field text is shared, not the parsed value, so the number appears exactly as
        // typed.
        shareResult += "\n" + editText_inputs.getText().toString() + " " + spinner_inputs.getSelectedItem().toString();
        // RESULTS
        shareResult += "\n\n" + getString(R.string.string_Results);
        // Each result line adds the unit currently selected on that row's spinner after the
        // displayed value.
        shareResult += "\n" + getResources().getString(R.string.string_v_peak);
        shareResult += " : " + textView_results_value[0].getText().toString() + " " + spinner_results[0].getSelectedItem().toString();
        shareResult += "\n" + getResources().getString(R.string.string_v_peak_peak);
        shareResult += " : " + textView_results_value[1].getText().toString() + " " + spinner_results[1].getSelectedItem().toString();
        shareResult += "\n" + getResources().getString(R.string.string_v_rms);
        shareResult += " : " + textView_results_value[2].getText().toString() + " " + spinner_results[2].getSelectedItem().toString();
    }

    /**
     * CURRENT
     */
    private void InitiateCurrent(Activity activity) {
        // DATA SETUP
        TAG_CALC = "Current";
        // Current uses the same zero preload as Voltage so its result spinner listeners have
        // numbers to pass.
        double_results = new Double[3];
        double_results[0] = 0.0;
        double_results[1] = 0.0;
        double_results[2] = 0.0;
        // The current converter repeats the voltage layout with current labels, units and hint.
        textViewTitle.setText(getString(R.string.string_Current));
        textViewDescription.setText(getString(R.string.instructions_ConverterCurrent));
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_convertercurrent);
        // -- INPUTS
        lyt_inputs_frag_calculator.removeAllViews();
        // The two input rows are inflated and added the same way as for voltage, with the unit
        // spinner area kept.
        final View inputView_b = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_b, lyt_inputs_frag_calculator, false);
        final View inputView_a = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        lyt_inputs_frag_calculator.addView(inputView_b);
        lyt_inputs_frag_calculator.addView(inputView_a);
        inputView_b.findViewById(R.id.textView_calc_inputs_type_b).setVisibility(GONE);
        inputView_a.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(GONE);
        inputView_a.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(GONE);
        inputView_a.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(GONE);

        // The selector's position tells converterRMS what kind of current was entered.
        spinnerInputSelector = new Spinner[1];
        spinnerInputSelector[0] = (Spinner) inputView_b.findViewById(R.id.spinner_calc_inputs_type_b);
        ArrayAdapter<CharSequence> arrayAdapter0 = ArrayAdapter.createFromResource(activity,R.array.array_spinner_converters_current, android.R.layout.simple_spinner_item);
        arrayAdapter0.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerInputSelector[0].setAdapter(arrayAdapter0);
        // arrayAdapter1 is shared by the input spinner and the three result spinners, so their
        // indices mean the same unit.
        ArrayAdapter<CharSequence> arrayAdapter1 = ArrayAdapter.createFromResource(activity,R.array.array_spinner_units_current, android.R.layout.simple_spinner_item);
        arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_inputs = (Spinner) inputView_a.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs.setAdapter(arrayAdapter1);
        // Default unit index 2, the same index that clearInputs and clearResults restore.
        spinner_inputs.setSelection(2);
        // Starts as unsigned decimal; the selector listener switches it to signed.
        editText_inputs = (TextInputEditText) inputView_a.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        textInputLayout_inputs = new TextInputLayout[1];
        textInputLayout_inputs[0] = (TextInputLayout) inputView_a.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        // The hint adds "(A)" after the localised word for current.
        textInputLayout_inputs[0].setHint(getString(R.string.string_Current) + " (A)");
        // -- RESULTS
        lyt_results_frag_calculator.removeAllViews();
        // Three result rows whose spinners stay visible for per-row units.
        final View resultView_a = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultView_b = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultView_c = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        lyt_results_frag_calculator.addView(resultView_a);
        lyt_results_frag_calculator.addView(resultView_b);
        lyt_results_frag_calculator.addView(resultView_c);
        textView_results_sub = new TextView[3];
        textView_results_sub[0] = (TextView) resultView_a.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = (TextView) resultView_b.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[2] = (TextView) resultView_c.findViewById(R.id.textView_sub_calc_results_type_a);
        // Labels run peak, peak-to-peak and RMS current.
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_i_peak)));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_i_peak_peak)));
        textView_results_sub[2].setText(Html.fromHtml(getString(R.string.string_i_rms)));
        textView_results_value = new TextView[3];
        textView_results_value[0] = (TextView) resultView_a.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = (TextView) resultView_b.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[2] = (TextView) resultView_c.findViewById(R.id.textView_value_calc_results_type_a);

        // The result spinners are filled from the unit list and start on index 2.
        spinner_results = new Spinner[3];
        spinner_results[0] = (Spinner) resultView_a.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[1] = (Spinner) resultView_b.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[2] = (Spinner) resultView_c.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[0].setAdapter(arrayAdapter1);
        spinner_results[1].setAdapter(arrayAdapter1);
        spinner_results[2].setAdapter(arrayAdapter1);
        spinner_results[0].setSelection(2);
        spinner_results[1].setSelection(2);
        spinner_results[2].setSelection(2);
        // -- INPUT LISTENERS
        spinnerInputSelector[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // A new input kind resets the field, its keyboard type and the results.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                editText_inputs.setText("");
                editText_inputs.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                clearResults();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        // Each result spinner reformats its own row from double_results when its unit changes.
        spinner_results[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first argument is 1 here, as in the voltage listeners.
                SolverMaths.bestUnitSelection(1, double_results[0], spinner_results[0], textView_results_value[0]);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        // Same handling for the peak-to-peak row.
        spinner_results[1].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SolverMaths.bestUnitSelection(1, double_results[1], spinner_results[1], textView_results_value[1]);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        // Same handling for the RMS row.
        spinner_results[2].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SolverMaths.bestUnitSelection(1, double_results[2], spinner_results[2], textView_results_value[2]);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }
    // CURRENT [ALGORITHM]
    private void calculateCurrent(Activity activity) {
        // DATA SETUP
        double_inputs = HelperSolver.initiateDouble(editText_inputs, SolverMaths.getNotationFactor(spinner_inputs.getSelectedItemPosition()));
        // ALGORITHM
        if (double_inputs == 0.0) {
            // A zero or empty entry shows the message and then resets the field, the input unit
            // and the result rows.
            HelperSolver.showEmptyInputMessage(activity);
            clearInputs();
            clearResults();
        } else {
            // The same converterRMS call as for voltage; the two converters differ only in labels,
            // hint and unit list.
            double_results = Solver.converterRMS(double_inputs, spinnerInputSelector[0].getSelectedItemPosition());
            displayResultsCurrent(activity);
        }
    }
    // CURRENT [RESULTS]
    private void displayResultsCurrent(Activity activity) {
        // Display passes 0 as the first argument, as in the voltage display.
        SolverMaths.bestUnitSelection(0, double_results[0], spinner_results[0], textView_results_value[0]);
        SolverMaths.bestUnitSelection(0, double_results[1], spinner_results[1], textView_results_value[1]);
        SolverMaths.bestUnitSelection(0, double_results[2], spinner_results[2], textView_results_value[2]);
        ViewUI.hideKeyboard(activity);
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);
        shareResultsCurrent();
    }
    // CURRENT [SHARE RESULTS]
    private void shareResultsCurrent() {
        // SUBJECT
        shareResult = getString(R.string.string_Converters);
        // The share text is headed by the current heading.
        shareResult += "\n" + getString(R.string.string_Current) + "\n";
        // INPUTS
        shareResult += "\n" + getString(R.string.string_Inputs);
        // As with voltage, the label and the typed value with its unit go on separate lines.
        shareResult += "\n" + spinnerInputSelector[0].getSelectedItem().toString() + " : ";
        shareResult += "\n" + editText_inputs.getText().toString() + " " + spinner_inputs.getSelectedItem().toString();
        // RESULTS
        shareResult += "\n\n" + getString(R.string.string_Results);
        // Each line holds the row label, the displayed value and the unit chosen on that row.
        shareResult += "\n" + getResources().getString(R.string.string_i_peak);
        shareResult += " : " + textView_results_value[0].getText().toString() + " " + spinner_results[0].getSelectedItem().toString();
        shareResult += "\n" + getResources().getString(R.string.string_i_peak_peak);
        shareResult += " : " + textView_results_value[1].getText().toString() + " " + spinner_results[1].getSelectedItem().toString();
        shareResult += "\n" + getResources().getString(R.string.string_i_rms);
        shareResult += " : " + textView_results_value[2].getText().toString() + " " + spinner_results[2].getSelectedItem().toString();
    }

    /**
     * POWER DECIBEL
     */
    private void InitiatePower(Activity activity) {
        // DATA SETUP
        TAG_CALC = "Power";
        // Converts one entered power figure into milliwatts, watts, dBm and dBW rows.
        textViewTitle.setText(getString(R.string.string_Power));
        textViewDescription.setText(getString(R.string.instructions_ConverterPower));
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_powerconverter);
        // -- INPUTS
        lyt_inputs_frag_calculator.removeAllViews();
        // The input row hides its unit spinner area, because the selector alone says which unit
        // was typed.
        final View inputView_b = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_b, lyt_inputs_frag_calculator, false);
        final View inputView_a = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        lyt_inputs_frag_calculator.addView(inputView_b);
        lyt_inputs_frag_calculator.addView(inputView_a);
        inputView_b.findViewById(R.id.textView_calc_inputs_type_b).setVisibility(GONE);
        inputView_a.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(GONE);
        inputView_a.findViewById(R.id.lyt_spinner_calc_inputs_type_a).setVisibility(GONE);
        inputView_a.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(GONE);
        inputView_a.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(GONE);
        // The selector's position is passed to converterPowerdB as the source unit.
        spinnerInputSelector = new Spinner[1];
        spinnerInputSelector[0] = (Spinner) inputView_b.findViewById(R.id.spinner_calc_inputs_type_b);
        ArrayAdapter<CharSequence> arrayAdapter0 = ArrayAdapter.createFromResource(activity, R.array.array_spinner_converters_power, android.R.layout.simple_spinner_item);
        arrayAdapter0.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerInputSelector[0].setAdapter(arrayAdapter0);
        editText_inputs = (TextInputEditText) inputView_a.findViewById(R.id.editText_calc_inputs_type_a);
        // Signed decimal, so negative dBm and dBW can be typed; the selector listener sets the same.
        editText_inputs.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        // The hint reads "(W)" whatever unit the selector shows.
        textInputLayout_inputs = new TextInputLayout[1];
        textInputLayout_inputs[0] = (TextInputLayout) inputView_a.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[0].setHint(getString(R.string.string_Power) + " (W)");
        // -- RESULTS
        lyt_results_frag_calculator.removeAllViews();
        // Four result rows, their unit spinners hidden.
        final View resultView_a = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultView_b = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultView_c = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultView_d = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        lyt_results_frag_calculator.addView(resultView_a);
        lyt_results_frag_calculator.addView(resultView_b);
        lyt_results_frag_calculator.addView(resultView_c);
        lyt_results_frag_calculator.addView(resultView_d);
        resultView_a.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        resultView_b.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        resultView_c.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        resultView_d.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        textView_results_sub = new TextView[4];
        textView_results_sub[0] = (TextView) resultView_a.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = (TextView) resultView_b.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[2] = (TextView) resultView_c.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[3] = (TextView) resultView_d.findViewById(R.id.textView_sub_calc_results_type_a);
        // The label order must match the four strings that converterPowerdB returns.
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_p_mW)));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_p_W)));
        textView_results_sub[2].setText(Html.fromHtml(getString(R.string.string_p_dBmW)));
        textView_results_sub[3].setText(Html.fromHtml(getString(R.string.string_p_dBW)));
        // The value views receive those strings directly.
        textView_results_value = new TextView[4];
        textView_results_value[0] = (TextView) resultView_a.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = (TextView) resultView_b.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[2] = (TextView) resultView_c.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[3] = (TextView) resultView_d.findViewById(R.id.textView_value_calc_results_type_a);
        // -- INPUT LISTENERS
        spinnerInputSelector[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new source unit empties the field and results, and sets the same signed
                // decimal type again.
                editText_inputs.setText("");
                editText_inputs.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                clearResults();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }
    // POWER DECIBEL [ALGORITHM]
    private void calculatePower(Activity activity) {
        // DATA SETUP
        double_inputs = HelperSolver.initiateDouble(editText_inputs, true);
        // Four slots, one per row; the solver's array replaces this one when input is present.
        string_results = new String[4];
        // ALGORITHM
        if (double_inputs == null) {
            // Here empty input only shows the message; the field and any earlier results stay on
            // screen.
            HelperSolver.showEmptyInputMessage(activity);
        } else {
            // converterPowerdB returns ready-formatted strings, so no rounding or unit suffix is
            // added here.
            string_results = Solver.converterPowerdB(double_inputs, spinnerInputSelector[0].getSelectedItemPosition());
            displayResultsPower(activity);
        }
    }
    // POWER DECIBEL [RESULTS]
    private void displayResultsPower(Activity activity) {
        // Each string goes through Html.fromHtml on its way to the row.
        textView_results_value[0].setText(Html.fromHtml(string_results[0]));
        textView_results_value[1].setText(Html.fromHtml(string_results[1]));
        textView_results_value[2].setText(Html.fromHtml(string_results[2]));
        textView_results_value[3].setText(Html.fromHtml(string_results[3]));
        ViewUI.hideKeyboard(activity);
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);
        shareResultsPower();
    }
    // POWER DECIBEL [SHARE RESULTS]
    private void shareResultsPower() {
        // SUBJECT
        shareResult = getString(R.string.string_Converters);
        // The share text is headed by the power heading.
        shareResult += "\n" + getString(R.string.string_Power) + "\n";
        // INPUTS
        shareResult += "\n" + getString(R.string.string_Inputs);
        // The input line uses Double's default text, so "-30" is shared as "-30.0".
        shareResult += "\n" + spinnerInputSelector[0].getSelectedItem().toString() + " : " + double_inputs;
        // RESULTS
        shareResult += "\n\n" + getString(R.string.string_Results);
        // The result lines pair each row label with its shown value.
        shareResult += "\n" + getResources().getString(R.string.string_p_mW);
        shareResult += " : " + textView_results_value[0].getText().toString();
        shareResult += "\n" + getResources().getString(R.string.string_p_W);
        shareResult += " : " + textView_results_value[1].getText().toString();
        shareResult += "\n" + getResources().getString(R.string.string_p_dBmW);
        shareResult += " : " + textView_results_value[2].getText().toString();
        shareResult += "\n" + getResources().getString(R.string.string_p_dBW);
        shareResult += " : " + textView_results_value[3].getText().toString();
    }

    /**
     * DEGREES RAD
     */
    private void InitiateDegreesRad(Activity activity) {
        // DATA SETUP
        TAG_CALC = "DegreesRad";
        // Converts between degrees and radians and shows the radians both as a number and as a
        // multiple of π.
        textViewTitle.setText(getString(R.string.string_Degrees_Rad));
        textViewDescription.setText(getString(R.string.instructions_ConverterDegreesRad));
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_raddegreeconverter);
        // -- INPUTS
        lyt_inputs_frag_calculator.removeAllViews();
        // Two input rows, with the value row's caption, unit spinner area, sub-label and checkbox
        // hidden.
        final View inputView_b = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_b, lyt_inputs_frag_calculator, false);
        final View inputView_a = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        lyt_inputs_frag_calculator.addView(inputView_b);
        lyt_inputs_frag_calculator.addView(inputView_a);
        inputView_b.findViewById(R.id.textView_calc_inputs_type_b).setVisibility(GONE);
        inputView_a.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(GONE);
        inputView_a.findViewById(R.id.lyt_spinner_calc_inputs_type_a).setVisibility(GONE);
        inputView_a.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(GONE);
        inputView_a.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(GONE);
        // The selector's position tells converterDegreesRad which unit was typed.
        spinnerInputSelector = new Spinner[1];
        spinnerInputSelector[0] = (Spinner) inputView_b.findViewById(R.id.spinner_calc_inputs_type_b);
        ArrayAdapter<CharSequence> arrayAdapter0 = ArrayAdapter.createFromResource(activity, R.array.array_spinner_converters_degreesrad, android.R.layout.simple_spinner_item);
        arrayAdapter0.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerInputSelector[0].setAdapter(arrayAdapter0);
        // The field is the one inside the newly inflated value row.
        editText_inputs = (TextInputEditText) inputView_a.findViewById(R.id.editText_calc_inputs_type_a);
        // Starts as unsigned decimal; the selector listener makes it signed so negative angles can
        // be typed.
        editText_inputs.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        textInputLayout_inputs = new TextInputLayout[1];
        textInputLayout_inputs[0] = (TextInputLayout) inputView_a.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[0].setHint(getString(R.string.string_Value));
        // -- RESULTS
        lyt_results_frag_calculator.removeAllViews();
        // Two result rows, degrees and radians.
        final View resultView_a = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultView_b = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        lyt_results_frag_calculator.addView(resultView_a);
        lyt_results_frag_calculator.addView(resultView_b);
        resultView_a.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        resultView_b.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        // The labels are set from string resources through Html.fromHtml.
        textView_results_sub = new TextView[2];
        textView_results_sub[0] = (TextView) resultView_a.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = (TextView) resultView_b.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_degrees)));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_radians)));
        textView_results_value = new TextView[2];
        textView_results_value[0] = (TextView) resultView_a.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = (TextView) resultView_b.findViewById(R.id.textView_value_calc_results_type_a);
        // -- INPUT LISTENER
        spinnerInputSelector[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // A new source unit empties the field and the results.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                editText_inputs.setText("");
                editText_inputs.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                clearResults();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }
    // DEGREES RAD [ALGORITHM]
    private void calculateDegreesRad(Activity activity) {
        // DATA SETUP
        double_inputs = HelperSolver.initiateDouble(editText_inputs, true);
        // Three numeric slots: degrees, radians and the radians divided by π, which the solver's
        // array replaces.
        double_results = new Double[3];
        // Only two strings are needed, because the radians row combines two values.
        string_results = new String[2];
        // ALGORITHM
        if (double_inputs == null) {
            // Null input shows the message only, leaving the field and earlier results on screen.
            HelperSolver.showEmptyInputMessage(activity);
        } else {
            // The solver gets the parsed value and the selector position, and its array is read at
            // indices 0 to 2 below.
            double_results = Solver.converterDegreesRad(double_inputs, spinnerInputSelector[0].getSelectedItemPosition());
            // Degrees use Double's default text with no rounding, so 90.0 shows as "90.0 °".
            string_results[0] = double_results[0] + " °";
            // The radians row joins two rounded values with the localised "or". If the solver
            // returned 1.5708 and 0.5, the row would read "1.5708 rads <or> 0.5π", subject to
            // preciseRounding.
            string_results[1] = SolverMaths.preciseRounding(double_results[1])
                    + " rads " + getString(R.string.string_or) + " "
                    + SolverMaths.preciseRounding(double_results[2]) + "π";
            displayResultsDegreesRad(activity);
        }
    }
    // DEGREES RAD [RESULTS]
    private void displayResultsDegreesRad(Activity activity) {
        // Both strings go through Html.fromHtml before being set.
        textView_results_value[0].setText(Html.fromHtml(string_results[0]));
        textView_results_value[1].setText(Html.fromHtml(string_results[1]));
        ViewUI.hideKeyboard(activity);
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);
        shareResultsDegreesRad();
    }
    // DEGREES RAD [SHARE RESULTS]
    private void shareResultsDegreesRad() {
        // SUBJECT
        shareResult = getString(R.string.string_Converters);
        // The share text is headed by the degrees/radians heading.
        shareResult += "\n" + getString(R.string.string_Degrees_Rad) + "\n";
        // INPUTS
        shareResult += "\n" + getString(R.string.string_Inputs);
        // The input line uses the raw field text rather than the parsed value.
        shareResult += "\n" + spinnerInputSelector[0].getSelectedItem().toString() + " : " + editText_inputs.getText().toString();
        // RESULTS
        shareResult += "\n\n" + getString(R.string.string_Results);
        shareResult += "\n" + getResources().getString(R.string.string_degrees);
        shareResult += " : " + textView_results_value[0].getText().toString();
        shareResult += "\n" + getResources().getString(R.string.string_radians);
        shareResult += " : " + textView_results_value[1].getText().toString();
    }

    /**
     * HORSEPOWER KILOWATT
     */
    private void InitiateHPkW(Activity activity) {
        // DATA SETUP
        TAG_CALC = "HPkW";
        // Converts one power value among three horsepower variants and kilowatts.
        textViewTitle.setText(getString(R.string.string_hp_kW));
        textViewDescription.setText(getString(R.string.instructions_ConverterHPkW));
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_hpconverter);
        // -- INPUTS
        lyt_inputs_frag_calculator.removeAllViews();
        // Two input rows, with the unit spinner area and extra labels of the value row hidden.
        final View inputView_b = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_b, lyt_inputs_frag_calculator, false);
        final View inputView_a = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        lyt_inputs_frag_calculator.addView(inputView_b);
        lyt_inputs_frag_calculator.addView(inputView_a);
        inputView_b.findViewById(R.id.textView_calc_inputs_type_b).setVisibility(GONE);
        inputView_a.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(GONE);
        inputView_a.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(GONE);
        inputView_a.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(GONE);
        inputView_a.findViewById(R.id.lyt_spinner_calc_inputs_type_a).setVisibility(GONE);
        // The selector position becomes the source unit index passed to converterPowerHPkW.
        spinnerInputSelector = new Spinner[1];
        spinnerInputSelector[0] = (Spinner) inputView_b.findViewById(R.id.spinner_calc_inputs_type_b);
        ArrayAdapter<CharSequence> arrayAdapter0 = ArrayAdapter.createFromResource(activity, R.array.array_spinner_converters_hpkw, android.R.layout.simple_spinner_item);
        arrayAdapter0.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerInputSelector[0].setAdapter(arrayAdapter0);
        // Starts as unsigned decimal; the selector listener widens it to signed.
        editText_inputs = (TextInputEditText) inputView_a.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        textInputLayout_inputs = new TextInputLayout[1];
        textInputLayout_inputs[0] = (TextInputLayout) inputView_a.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[0].setHint(getString(R.string.string_Value));
        // -- RESULTS
        lyt_results_frag_calculator.removeAllViews();
        // Four result rows with their unit spinners hidden.
        final View resultView_a = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultView_b = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultView_c = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultView_d = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        lyt_results_frag_calculator.addView(resultView_a);
        lyt_results_frag_calculator.addView(resultView_b);
        lyt_results_frag_calculator.addView(resultView_c);
        lyt_results_frag_calculator.addView(resultView_d);
        resultView_a.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        resultView_b.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        resultView_c.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        resultView_d.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        // Label views in the row order of the solver's four values.
        textView_results_sub = new TextView[4];
        textView_results_sub[0] = (TextView) resultView_a.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = (TextView) resultView_b.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[2] = (TextView) resultView_c.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[3] = (TextView) resultView_d.findViewById(R.id.textView_sub_calc_results_type_a);
        // These labels are set as plain strings, without Html.fromHtml.
        textView_results_sub[0].setText(getString(R.string.string_p_hp_i));
        textView_results_sub[1].setText(getString(R.string.string_p_hp_e));
        textView_results_sub[2].setText(getString(R.string.string_p_hp_m));
        textView_results_sub[3].setText(getString(R.string.string_p_kW));
        textView_results_value = new TextView[4];
        textView_results_value[0] = (TextView) resultView_a.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = (TextView) resultView_b.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[2] = (TextView) resultView_c.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[3] = (TextView) resultView_d.findViewById(R.id.textView_value_calc_results_type_a);

        // Every value row gets two lines to fit a six-decimal number and its unit.
        textView_results_value[0].setLines(2);
        textView_results_value[1].setLines(2);
        textView_results_value[2].setLines(2);
        textView_results_value[3].setLines(2);
        // -- INPUT LISTENERS
        spinnerInputSelector[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new source unit clears the field and the results.
                editText_inputs.setText("");
                editText_inputs.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                clearResults();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }
    // HORSEPOWER KILOWATT [ALGORITHM]
    private void calculateHPkW(Activity activity) {
        // DATA SETUP
        double_inputs = HelperSolver.initiateDouble(editText_inputs, false);
        // Both arrays are reset before the empty-input check.
        double_results = new Double[4];
        string_results = new String[4];
        // ALGORITHM
        if (double_inputs == 0.0) {
            // A zero or empty entry shows the message only; unlike Notation, the field and rows
            // are not cleared.
            HelperSolver.showEmptyInputMessage(activity);
        } else {
            // The four returned values are read in the same order as the row labels.
            double_results = Solver.converterPowerHPkW(double_inputs, spinnerInputSelector[0].getSelectedItemPosition());
            // Each value is rounded to six decimal places and followed by a space and its unit
            // string.
            string_results[0] = String.format("%s %s", SolverMaths.rounding6decimalPoints(double_results[0]), getString(R.string.string_units_hp_i));
            string_results[1] = String.format("%s %s", SolverMaths.rounding6decimalPoints(double_results[1]), getString(R.string.string_units_hp_e));
            string_results[2] = String.format("%s %s", SolverMaths.rounding6decimalPoints(double_results[2]), getString(R.string.string_units_hp_m));
            string_results[3] = String.format("%s %s", SolverMaths.rounding6decimalPoints(double_results[3]), getString(R.string.string_units_kW));
            displayResultsHPkW(activity);
        }
    }
    // HORSEPOWER KILOWATT [RESULTS]
    private void displayResultsHPkW(Activity activity) {
        // Each string goes through Html.fromHtml into its row.
        textView_results_value[0].setText(Html.fromHtml(string_results[0]));
        textView_results_value[1].setText(Html.fromHtml(string_results[1]));
        textView_results_value[2].setText(Html.fromHtml(string_results[2]));
        textView_results_value[3].setText(Html.fromHtml(string_results[3]));
        ViewUI.hideKeyboard(activity);
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);
        shareResultsHPkW();
    }
    // HORSEPOWER KILOWATT [SHARE RESULTS]
    private void shareResultsHPkW() {
        // SUBJECT
        shareResult = getString(R.string.string_Converters);
        // The share text is headed by the horsepower/kilowatt heading.
        shareResult += "\n" + getString(R.string.string_hp_kW) + "\n";
        // INPUTS
        shareResult += "\n" + getString(R.string.string_Inputs);
        // The input line shares the raw field text.
        shareResult += "\n" + spinnerInputSelector[0].getSelectedItem().toString() + " : " + editText_inputs.getText().toString();
        // RESULTS
        shareResult += "\n\n" + getString(R.string.string_Results);
        // Result labels come from getString, the same resources as the row labels.
        shareResult += "\n" + getString(R.string.string_p_hp_i);
        shareResult += " : " + textView_results_value[0].getText().toString();
        shareResult += "\n" + getString(R.string.string_p_hp_e);
        shareResult += " : " + textView_results_value[1].getText().toString();
        shareResult += "\n" + getString(R.string.string_p_hp_m);
        shareResult += " : " + textView_results_value[2].getText().toString();
        shareResult += "\n" + getString(R.string.string_p_kW);
        shareResult += " : " + textView_results_value[3].getText().toString();
    }

    /**
     * BIT BYTE
     */
    private void InitiateBitByte(Activity activity) {
        // DATA SETUP
        TAG_CALC = "BitByte";
        // Converts a data size across bits, bytes and decimal-prefixed byte units up to terabytes.
        textViewTitle.setText(getString(R.string.string_Bit_Byte));
        textViewDescription.setText(getString(R.string.instructions_ConverterBitByte));
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_bitconverter);
        // -- INPUTS
        lyt_inputs_frag_calculator.removeAllViews();
        // Two input rows; the value row hides its caption, extras and unit spinner area.
        final View inputView_b = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_b, lyt_inputs_frag_calculator, false);
        final View inputView_a = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        lyt_inputs_frag_calculator.addView(inputView_b);
        lyt_inputs_frag_calculator.addView(inputView_a);
        inputView_b.findViewById(R.id.textView_calc_inputs_type_b).setVisibility(GONE);
        inputView_a.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(GONE);
        inputView_a.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(GONE);
        inputView_a.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(GONE);
        inputView_a.findViewById(R.id.lyt_spinner_calc_inputs_type_a).setVisibility(GONE);
        // The selector position tells converterBitByte which unit was typed.
        spinnerInputSelector = new Spinner[1];
        spinnerInputSelector[0] = (Spinner) inputView_b.findViewById(R.id.spinner_calc_inputs_type_b);
        ArrayAdapter<CharSequence> arrayAdapter0 = ArrayAdapter.createFromResource(activity, R.array.array_spinner_converters_bitbyte, android.R.layout.simple_spinner_item);
        arrayAdapter0.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerInputSelector[0].setAdapter(arrayAdapter0);
        // Starts as unsigned decimal; the selector listener sets signed decimal.
        editText_inputs = (TextInputEditText) inputView_a.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        textInputLayout_inputs = new TextInputLayout[1];
        textInputLayout_inputs[0] = (TextInputLayout) inputView_a.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[0].setHint(getString(R.string.string_Value));
        // -- RESULTS
        lyt_results_frag_calculator.removeAllViews();
        // Six result rows, their unit spinners hidden.
        final View resultView_a = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultView_b = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultView_c = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultView_d = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultView_e = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View resultView_f = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        lyt_results_frag_calculator.addView(resultView_a);
        lyt_results_frag_calculator.addView(resultView_b);
        lyt_results_frag_calculator.addView(resultView_c);
        lyt_results_frag_calculator.addView(resultView_d);
        lyt_results_frag_calculator.addView(resultView_e);
        lyt_results_frag_calculator.addView(resultView_f);
        resultView_a.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        resultView_b.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        resultView_c.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        resultView_d.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        resultView_e.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        resultView_f.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(GONE);
        // Labels run bit, byte, kilobyte, megabyte, gigabyte and terabyte, which must match the
        // solver's order.
        textView_results_sub = new TextView[6];
        textView_results_sub[0] = (TextView) resultView_a.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = (TextView) resultView_b.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[2] = (TextView) resultView_c.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[3] = (TextView) resultView_d.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[4] = (TextView) resultView_e.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[5] = (TextView) resultView_f.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_bit)));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_Byte)));
        textView_results_sub[2].setText(Html.fromHtml(getString(R.string.string_kiloByte)));
        textView_results_sub[3].setText(Html.fromHtml(getString(R.string.string_MegaByte)));
        textView_results_sub[4].setText(Html.fromHtml(getString(R.string.string_GigaByte)));
        textView_results_sub[5].setText(Html.fromHtml(getString(R.string.string_TeraByte)));
        // Value views share indices 0 to 5 with the labels.
        textView_results_value = new TextView[6];
        textView_results_value[0] = (TextView) resultView_a.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = (TextView) resultView_b.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[2] = (TextView) resultView_c.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[3] = (TextView) resultView_d.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[4] = (TextView) resultView_e.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[5] = (TextView) resultView_f.findViewById(R.id.textView_value_calc_results_type_a);
        // -- INPUT LISTENERS
        spinnerInputSelector[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new source unit empties the field and the results.
                editText_inputs.setText("");
                editText_inputs.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                clearResults();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }
    // BIT BYTE [ALGORITHM]
    private void calculateBitByte(Activity activity) {
        // DATA SETUP
        double_inputs = HelperSolver.initiateDouble(editText_inputs, false);
        // Six numeric and six text slots, replaced on success.
        double_results = new Double[6];
        string_results = new String[6];
        // Zero or empty input shows the message and resets the field and rows.
        if (double_inputs == 0.0) {
            HelperSolver.showEmptyInputMessage(activity);
            clearInputs();
            clearResults();
        } else {
            // The solver's six values are read in the row order above.
            double_results = Solver.converterBitByte(double_inputs, spinnerInputSelector[0].getSelectedItemPosition());
            // Each value is rounded to twelve decimals, turned into text with String.valueOf and
            // followed by a space and its unit.
            string_results[0] = String.format("%s %s", String.valueOf(SolverMaths.rounding12decimalPoints(double_results[0])), getString(R.string.string_units_b));
            string_results[1] = String.format("%s %s", String.valueOf(SolverMaths.rounding12decimalPoints(double_results[1])), getString(R.string.string_units_B));
            string_results[2] = String.format("%s %s", String.valueOf(SolverMaths.rounding12decimalPoints(double_results[2])), getString(R.string.string_units_kB));
            string_results[3] = String.format("%s %s", String.valueOf(SolverMaths.rounding12decimalPoints(double_results[3])), getString(R.string.string_units_MB));
            string_results[4] = String.format("%s %s", String.valueOf(SolverMaths.rounding12decimalPoints(double_results[4])), getString(R.string.string_units_GB));
            string_results[5] = String.format("%s %s", String.valueOf(SolverMaths.rounding12decimalPoints(double_results[5])), getString(R.string.string_units_TB));
            displayResultsBitByte(activity);
        }
    }
    // BIT BYTE [RESULTS]
    private void displayResultsBitByte(Activity activity) {
        // The six strings go through Html.fromHtml into the rows.
        textView_results_value[0].setText(Html.fromHtml(string_results[0]));
        textView_results_value[1].setText(Html.fromHtml(string_results[1]));
        textView_results_value[2].setText(Html.fromHtml(string_results[2]));
        textView_results_value[3].setText(Html.fromHtml(string_results[3]));
        textView_results_value[4].setText(Html.fromHtml(string_results[4]));
        textView_results_value[5].setText(Html.fromHtml(string_results[5]));
        ViewUI.hideKeyboard(activity);
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);
        shareResultsBitByte();
    }
    // BIT BYTE [SHARE RESULTS]
    private void shareResultsBitByte() {
        // SUBJECT
        shareResult = getString(R.string.string_Converters);
        // The share text is headed by the bit/byte heading.
        shareResult += "\n" + getString(R.string.string_Bit_Byte) + "\n";
        // INPUTS
        shareResult += "\n" + getString(R.string.string_Inputs);
        // The input line uses Double's default text, so "8" is shared as "8.0".
        shareResult += "\n" + spinnerInputSelector[0].getSelectedItem().toString() + " : " + double_inputs;
        // RESULTS
        shareResult += "\n\n" + getString(R.string.string_Results);
        // The result lines use the unit strings as labels rather than the row label resources.
        shareResult += "\n" + getResources().getString(R.string.string_units_b);
        shareResult += " : " + textView_results_value[0].getText().toString();
        shareResult += "\n" + getResources().getString(R.string.string_units_B);
        shareResult += " : " + textView_results_value[1].getText().toString();
        shareResult += "\n" + getResources().getString(R.string.string_units_kB);
        shareResult += " : " + textView_results_value[2].getText().toString();
        shareResult += "\n" + getResources().getString(R.string.string_units_MB);
        shareResult += " : " + textView_results_value[3].getText().toString();
        shareResult += "\n" + getResources().getString(R.string.string_units_GB);
        shareResult += " : " + textView_results_value[4].getText().toString();
        shareResult += "\n" + getResources().getString(R.string.string_units_TB);
        shareResult += " : " + textView_results_value[5].getText().toString();
    }

    /**
     * CLEAR INPUTS
     */
    private void clearInputs() {
        // Dispatches on TAG_CALC, so only the active converter's controls are touched; with
        // TAG_CALC "" no case matches and nothing changes.
        switch (TAG_CALC) {
            case "Numbers":
                // For Numbers, only the field of the currently selected radix is emptied.
                editText_inputs_num[spinnerInputSelector[0].getSelectedItemPosition()].setText("");
                break;
            // Temperature, Notation and Power each have the single shared field.
            case "Temperature":
            case "Notation":
            case "Power":
                editText_inputs.setText("");
                break;
            // Voltage and Current also have an input unit spinner to reset.
            case "Voltage":
            case "Current":
                editText_inputs.setText("");
                // Index 2 is the same default unit that their Initiate methods select.
                spinner_inputs.setSelection(2);
                break;
            // For AWG and SWG the selector is the input, so it returns to placeholder position 0,
            // which calculate treats as empty.
            case "AWG":
            case "SWG":
                spinnerInputSelector[0].setSelection(0);
                break;
            // The remaining single-field converters clear the same way as Temperature.
            case "DegreesRad":
            case "HPkW":
            case "BitByte":
                editText_inputs.setText("");
                break;
        }
    }

    /**
     * CLEAR RESULTS
     */
    private void clearResults() {
        // shareResult is emptied before the switch, so even with TAG_CALC "" the share button
        // afterwards sends an empty string.
        shareResult = "";
        // The cases differ only in whether result spinners and stored values must also be reset.
        switch (TAG_CALC) {
            case "Numbers":
            case "Temperature":
            case "Notation":
            case "AWG":
            case "SWG":
            case "DegreesRad":
            case "HPkW":
            case "BitByte":
                // Passes the active value views and "" to the helper for the text-only converters.
                HelperSolver.clearResults(textView_results_value, "");
                break;
            // Voltage and Current also reset their result unit spinners and stored values.
            case "Voltage":
            case "Current":
                // Resets the result spinners to index 2, then hands double_results to the helper's
                // overload before the row text is emptied.
                HelperSolver.clearResults(spinner_results, 2);
                HelperSolver.clearResults(double_results);
                HelperSolver.clearResults(textView_results_value, "");
                break;
            // Power is listed separately, but it does the same as the text-only converters.
            case "Power":
                HelperSolver.clearResults(textView_results_value, "");
                break;
        }
    }

    /**
     * Forwards a Uri to the attached host; once onDetach has run, mListener is null and the call
     * is skipped.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Requires the host to implement fragment_menu_tools.OnFragmentInteractionListener and throws
     * RuntimeException otherwise. The interface checked is the one in fragment_menu_tools, not the
     * one nested in this class.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast is safe only inside this instanceof check.
        if (context instanceof fragment_menu_tools.OnFragmentInteractionListener) {
            mListener = (fragment_menu_tools.OnFragmentInteractionListener) context;
        } else {
            // The message names the host's toString output followed by the required interface.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Drops the host reference so the fragment keeps no link to a detached activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // onButtonPressed checks for this null.
        mListener = null;
    }

    /**
     * Clears the active converter's inputs and results on every resume, including the first
     * display after onCreateView and the return from the theory page, so no result or share text
     * carries over.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Inputs are cleared before results, the same order the reset button uses.
        clearInputs();
        clearResults();
    }

    /**
     * Nested interface with a single Uri callback; onAttach and mListener use
     * fragment_menu_tools's interface of the same name instead.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
