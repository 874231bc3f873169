/*
 * Runs a voltage-regulator calculator with four modes. The 78XX and 79XX modes take a voltage and
 * a current picked from two lists, and the LM317 and LM337 modes solve any two checked values out
 * of V(out), R1 and R2. The mode key arrives as a fragment argument or from the toolbar popup
 * menu, and Initiate7XXX or InitiateLM3XX then rebuilds the input and result rows, sets TAG_CALC
 * and refills the view arrays that every later method indexes into. The calculate button
 * dispatches on TAG_CALC to a calculate method, which calls SolverVoltageRegulator, then a display
 * method, then a share method that rebuilds shareResult from what is on screen. Reset and onResume
 * clear through clearInputs and clearResults, which also switch on TAG_CALC, so a mode must be
 * initiated before any of them runs.
 */
package com.jallezo.herbert.calculators;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import com.jallezo.herbert.solver.SolverMaths;
import com.jallezo.herbert.solver.SolverVoltageRegulator;
import com.jallezo.herbert.utils.ViewUI;

/**
 * Each mode's views are held in arrays that are replaced whenever a mode is initiated, so what an
 * index such as textView_results_value[3] refers to depends on which Initiate method ran last.
 * TAG_CALC holds the active mode key ("78XX", "79XX", "LM317" or "LM337"). It stays empty until an
 * Initiate method sets it, and while it is empty the calculate, clear and reset switches do
 * nothing.
 */
public class fragment_calc_voltage_regulator extends Fragment
{
    /**
     * Field declarations
     * - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
     */
    private String TAG_CALC = "";
    /**
     * Text handed to HelperSolver.shareResults by the share button. It is rebuilt in full by
     * shareResults7XXX or shareResultsLM3XX after each successful display, and set back to empty
     * by reset and by clearResults.
     */
    private String shareResult = "";
    /**
     * These helper fields carry the same names as their classes, and Java picks a variable over a
     * type in that position. Calls written as HelperLanguage.getLangCode(...) or
     * HelperSolver.shareResults(...) below therefore run on these instances. HelperMenuTools has
     * no such field, so its call goes to the class.
     */
    private final HelperLanguage HelperLanguage = new HelperLanguage();
    private final HelperSolver HelperSolver = new HelperSolver();
    private final SolverMaths SolverMaths = new SolverMaths();
    /**
     * Both modes use this instance: LM7XXXCalc returns ready-made display strings, and LM3XXCalc
     * returns an array of doubles that displayResultsLM3XX formats.
     */
    private final SolverVoltageRegulator SolverVoltageRegulator = new SolverVoltageRegulator();
    /**
     * Used only in LM3XX mode, with three entries for V(out), R1 and R2. The index matches
     * double_inputs, editText_inputs and textInputLayout_inputs, so index j of each array belongs
     * to the same input row.
     */
    private CheckBox[] checkBox_inputs;
    /**
     * double_inputs holds the three parsed LM3XX inputs. double_results holds the eight LM3XX
     * outputs in display order: V(in) min, V(in) max, V(out), R1, R2, C1 in μF, C2 in nF, C3 in
     * nF.
     */
    private Double[] double_inputs, double_results;
    /**
     * spinner_inputs is shared by both modes with different meanings. In 78XX/79XX mode it holds
     * the voltage and current list pickers, and in LM317/LM337 mode it holds the unit pickers for
     * R1 and R2. spinner_results exists only in LM3XX mode, for the R1 and R2 result units.
     */
    private Spinner[] spinner_inputs, spinner_results;
    private TextInputEditText[] editText_inputs;
    /**
     * Containers of the R1 and R2 unit spinners, handed to HelperSolver together with the spinner
     * so the whole block follows the row's state.
     */
    private LinearLayout[] lyt_spinner_inputs;
    /**
     * textView_results_value has 5 entries in 78XX/79XX mode and 9 in LM3XX mode.
     * textView_inputs_unit has one entry, the fixed "V" label of the V(out) row.
     */
    private TextView[] textView_results_sub, textView_results_value, textView_inputs_unit;
    private TextInputLayout[] textInputLayout_inputs;
    /**
     * Shows the circuit picture for the active mode; each Initiate case swaps the drawable.
     */
    private ImageView imageViewCircuit;
    private TextView textViewTitle,textViewDescription,textViewToolbarTitle;
    /**
     * Scrolled by ViewUI.scrollToResult after each display so the result rows come into view.
     */
    private NestedScrollView nested_scroll_view_lyt_frag_calculator;
    private int[] selector; // Selector for the different cases of number of inputs
    /**
     * Running count of checked LM3XX boxes. Each checkbox listener passes it to
     * HelperSolver.checkBoxSelection and stores the returned value, and calculateLM3XX rejects
     * counts of 1 or less. InitiateLM3XX resets it to 0, but clearInputs leaves it and the
     * checkbox states as they are.
     */
    private int numberOfCheckboxesChecked = 0;
    /**
     * Only used by the 78XX/79XX path, filled by LM7XXXCalc and read by index 0 to 4 in
     * displayResults7XXX.
     */
    private String[] string_results;


    /**
     * Views declarations
     * - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
     */
    private ViewGroup lyt_inputs_frag_calculator;
    /**
     * Both containers are emptied and refilled by each Initiate method, which is why switching
     * modes never leaves old rows behind.
     */
    private ViewGroup lyt_results_frag_calculator;

    /** - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */
    private fragment_menu_tools.OnFragmentInteractionListener mListener;

    /**
     * Android recreates fragments through this no-argument constructor, so setup data has to
     * travel in the arguments bundle built by newInstance.
     */
    public fragment_calc_voltage_regulator() {
        // Required empty public constructor
    }

    /**
     * Field declarations
     * - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
     */
    // The fragment initialization parameter
    private static final String ARG_PARAM1_TYPE = "param1_type";
    /**
     * Mode key read from the arguments in onCreate and switched on once in onCreateView. Only
     * "78XX", "79XX", "LM317" and "LM337" select a mode; any other value leaves the screen without
     * inputs or results.
     */
    private String mParam1_type;

    /**
     * Puts the mode key into the fragment's arguments bundle instead of a field, so the key is
     * still there when the system recreates the fragment.
     */
    public static fragment_calc_voltage_regulator newInstance(String param1_type)
    {
        fragment_calc_voltage_regulator fragment = new fragment_calc_voltage_regulator();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_TYPE, param1_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without arguments, mParam1_type stays null when onCreateView switches on it.
        if (getArguments() != null)
        {
            mParam1_type = getArguments().getString(ARG_PARAM1_TYPE);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.layout_fragment_calculator, container, false);

        // Hide the main toolbar
        Toolbar toolbar_mainActivity = (Toolbar)getActivity().findViewById(R.id.toolbar_MainActivity);
        // The calculator layout supplies its own toolbar row (back button, title and mode popup),
        // so the activity's toolbar is hidden while this view is built.
        toolbar_mainActivity.setVisibility(View.GONE);

        // Variables initialization
        nested_scroll_view_lyt_frag_calculator = (NestedScrollView)view.findViewById(R.id.nested_scroll_view_lyt_frag_calculator);

        // Main toolbar
        view.findViewById(R.id.lyt_back_toolbar_calculator)
        .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back pops this fragment's back-stack entry when there is one, and otherwise
                // falls through to the activity's normal back handling. With a null manager the
                // click does nothing.
                FragmentManager manager = getFragmentManager();
                if(manager != null )
                {
                    if (manager.getBackStackEntryCount() > 0) { manager.popBackStack(); }
                    else { getActivity().onBackPressed(); }
                }
            }
        });
        view.findViewById(R.id.fab_theory_lyt_frag_calculator)
        .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the theory web page in place of this fragment. It uses the theory URL
                // array, the base URL, the device language code from HelperLanguage and the fixed
                // value 10.
                FragmentTransaction transaction = getActivity()
                        .getSupportFragmentManager()
                        .beginTransaction();
                LayoutWebViewIntNav layoutWebViewIntNav = new LayoutWebViewIntNav();
                Fragment fragment = layoutWebViewIntNav.newInstance(
                        getResources().getStringArray(R.array.array_urls_theory),
                        getString(R.string.html_baseURL_theory),
                        HelperLanguage.getLangCode(getContext()),
                        10);
                // addToBackStack(null) lets the back button return from the theory page to this
                // calculator.
                transaction.replace(R.id.activity_main_frag_container, fragment).addToBackStack(null).commit();
            }
        });

        // Views initialization
        lyt_inputs_frag_calculator = (ViewGroup) view.findViewById(R.id.lyt_inputs_frag_calculator);
        lyt_results_frag_calculator = (ViewGroup) view.findViewById(R.id.lyt_results_frag_calculator);
        imageViewCircuit = (ImageView)view.findViewById(R.id.imageView_circuit_lyt_frag_calculator);
        textViewTitle = (TextView)view.findViewById(R.id.textView_title_lyt_frag_calculator);
        textViewDescription = (TextView)view.findViewById(R.id.textView_description_lyt_frag_calculator);

        textViewToolbarTitle = (TextView) view.findViewById(R.id.lyt_textView_toolbar_calculator);
        // The toolbar title is fixed here; the active mode is shown in textViewTitle by the
        // Initiate methods.
        textViewToolbarTitle.setText(getString(R.string.string_Voltage_Regulator));
        final View lyt_spinner_r_reg = view.findViewById(R.id.lyt_spinner_toolbar_calculator);
        // The popup is anchored to the toolbar's spinner-like row and its menu is inflated once.
        // The item listener is set again on every click, and each new one replaces the last.
        final PopupMenu popMenuSpinner = new PopupMenu(getActivity(),lyt_spinner_r_reg);
        MenuInflater menuInflater = popMenuSpinner.getMenuInflater();
        menuInflater.inflate(R.menu.menu_v_reg_sub_calculator,popMenuSpinner.getMenu());
        lyt_spinner_r_reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popMenuSpinner.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The 78XX/79XX and LM317/LM337 items rebuild this screen in place through
                        // the Initiate methods. The two pinout items hand over to the tools menu
                        // through HelperMenuTools with "fragment_tools_menu_pinouts" and the
                        // values 31 or 32.
                        switch (item.getItemId()) {
                            case R.id.menu_calc_sub_v_reg_78xx:
                                Initiate7XXX(getActivity(),0);
                                break;

                            case R.id.menu_calc_sub_v_reg_79xx:
                                Initiate7XXX(getActivity(),1);
                                break;

                            case R.id.menu_calc_sub_v_reg_7xxx_pinout:
                                HelperMenuTools.openMenuType((AppCompatActivity)getActivity(), "fragment_tools_menu_pinouts", 31);
                                break;

                            case R.id.menu_calc_sub_v_reg_lm317:
                                InitiateLM3XX(getActivity(),0);
                                break;

                            case R.id.menu_calc_sub_v_reg_lm337:
                                InitiateLM3XX(getActivity(),1);
                                break;

                            case R.id.menu_calc_sub_v_reg_lm3xx_pinout:
                                HelperMenuTools.openMenuType((AppCompatActivity)getActivity(), "fragment_tools_menu_pinouts", 32);
                                break;

                        }
                        // Returning true reports every item as handled, including ids that match
                        // no case.
                        return true;
                    }
                });
                popMenuSpinner.show();

            }
        });

        // Builds the first screen from the argument. This must run before onResume, whose
        // clearInputs and clearResults index into the arrays the Initiate methods create.
        switch(mParam1_type)
        {
            case "78XX":    Initiate7XXX(getActivity(),0); break;
            case "79XX":    Initiate7XXX(getActivity(),1); break;
            case "LM317":   InitiateLM3XX(getActivity(),0); break;
            case "LM337":   InitiateLM3XX(getActivity(),1); break;
        }

        view.findViewById(R.id.bt_calculate_lyt_frag_calculator)
        .setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Dispatches on TAG_CALC rather than on mParam1_type, because the popup menu can
                // change the mode after creation. Selection 0 picks the positive part (78XX,
                // LM317) and 1 the negative part (79XX, LM337).
                switch(TAG_CALC)
                {
                    case "78XX":    calculate7XXX(getActivity(),0); break;
                    case "79XX":    calculate7XXX(getActivity(),1); break;
                    case "LM317":   calculateLM3XX(getActivity(),0); break;
                    case "LM337":   calculateLM3XX(getActivity(),1); break;
                }
            }
        });
        view.findViewById(R.id.bt_reset_lyt_frag_calculator)
        .setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Inputs are cleared before results; clearResults already empties shareResult, and
                // the next line repeats it.
                clearInputs();
                clearResults();
                shareResult = "";
            }
        });
        view.findViewById(R.id.bt_share_lyt_frag_calculator)
        .setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Sends whatever text the last successful display left in shareResult, or the
                // empty string after a reset, clear or failed calculation.
                HelperSolver.shareResults(getActivity(), shareResult);
            }
        });

        return view;
    }

    /**
     * Initiate 7*XX
     * - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
     */
    private void Initiate7XXX(Activity activity, int selection)
    {
        // Selection 0 sets up the 78XX screen and 1 the 79XX screen. The two cases differ only in
        // TAG_CALC and the circuit image, and the instruction string has TAG_CALC formatted into
        // it.
        switch(selection)
        {
            case 0:
                TAG_CALC = "78XX";
                textViewTitle.setText(String.format("%s - %s", getString(R.string.string_Voltage_Regulator), TAG_CALC));
                textViewDescription.setText(String.format(getString(R.string.instructions_VoltageRegulator7XXX), TAG_CALC));
                imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_lm7800);
                break;
            case 1:
                TAG_CALC = "79XX";
                textViewTitle.setText(String.format("%s - %s", getString(R.string.string_Voltage_Regulator), TAG_CALC));
                textViewDescription.setText(String.format(getString(R.string.instructions_VoltageRegulator7XXX), TAG_CALC));
                imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_lm7900);
                break;
        }

        /** INPUTS
         * - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */
        lyt_inputs_frag_calculator.removeAllViews();
        // The type_d input layout holds two spinners and no text fields, so 78XX/79XX input is
        // made only by choosing list entries.
        View input_1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_d, lyt_inputs_frag_calculator, false);
        lyt_inputs_frag_calculator.addView(input_1);

        // Spinner initialization: one array for voltage, one for current
        ArrayAdapter<CharSequence> adapter_v_reg_7xxx_v = ArrayAdapter.createFromResource(
                activity,
                R.array.array_spinner_voltage_regulator_7xxx_v,
                android.R.layout.simple_spinner_item);
        adapter_v_reg_7xxx_v.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The current list uses its own resource array; the voltage and current lists are
        // independent pickers.
        ArrayAdapter<CharSequence> adapter_v_reg_7xxx_i = ArrayAdapter.createFromResource(
                activity,
                R.array.array_spinner_voltage_regulator_7xxx_i,
                android.R.layout.simple_spinner_item);
        adapter_v_reg_7xxx_i.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The array is replaced, so any LM3XX unit spinners stored here before are dropped. The
        // listeners that the LM3XX checkboxes registered on the old views go with them.
        spinner_inputs = new Spinner[2];
        spinner_inputs[0] = (Spinner) input_1.findViewById(R.id.spinner_input_1_type_d);
        spinner_inputs[1] = (Spinner) input_1.findViewById(R.id.spinner_input_2_type_d);
        // LM7XXXCalc later receives only the positions chosen in these spinners, not their text.
        // Reordering either resource array changes which entry the solver computes for.
        spinner_inputs[0].setAdapter(adapter_v_reg_7xxx_v);
        spinner_inputs[1].setAdapter(adapter_v_reg_7xxx_i);


        /** - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */
        // RESULTS initialization
        lyt_results_frag_calculator.removeAllViews();
        // Five type_a result rows in fixed order: model, V(in), C1, C2, C3, matching
        // string_results indices 0 to 4.
        View res_1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        View res_2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        View res_3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        View res_4 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        View res_5 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        // Results are added to the layout
        lyt_results_frag_calculator.addView(res_1);
        lyt_results_frag_calculator.addView(res_2);
        lyt_results_frag_calculator.addView(res_3);
        lyt_results_frag_calculator.addView(res_4);
        lyt_results_frag_calculator.addView(res_5);

        /** - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */
        // Hiding spinners, none of these results uses a unit selection
        res_1.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE); // Model
        // Each row's unit spinner is hidden because LM7XXXCalc returns finished strings that
        // already carry their units.
        res_2.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE); // V[in]
        res_3.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE); // C1
        res_4.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE); // C2
        res_5.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE); // C3

        // RESULTS
        textView_results_sub = new TextView[5];
        // Mapping all the result views to the already created names
        textView_results_sub[0] = (TextView) res_1.findViewById(R.id.textView_sub_calc_results_type_a);
        // Index k of textView_results_sub and textView_results_value always comes from result row
        // k+1, which is the order displayResults7XXX and shareResults7XXX rely on.
        textView_results_sub[1] = (TextView) res_2.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[2] = (TextView) res_3.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[3] = (TextView) res_4.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[4] = (TextView) res_5.findViewById(R.id.textView_sub_calc_results_type_a);

        // Assigning labels to each result
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Component_Model)));
        // Html.fromHtml is applied so that markup inside the localized label strings is rendered
        // rather than shown as text.
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_Voltage) + " V(in)"));
        textView_results_sub[2].setText(Html.fromHtml(getString(R.string.string_Capacitance) + " C1"));
        textView_results_sub[3].setText(Html.fromHtml(getString(R.string.string_Capacitance) + " C2"));
        textView_results_sub[4].setText(Html.fromHtml(getString(R.string.string_Capacitance) + " C3"));

        // A new array of five replaces any nine-entry LM3XX array, so later index 5 to 8 accesses
        // only happen in LM3XX mode.
        textView_results_value = new TextView[5];
        // Mapping all the result views to the already created names
        textView_results_value[0] = (TextView) res_1.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = (TextView) res_2.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[2] = (TextView) res_3.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[3] = (TextView) res_4.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[4] = (TextView) res_5.findViewById(R.id.textView_value_calc_results_type_a);

        // Align some views to the other side considering the text lengths
        textView_results_value[1].setGravity(Gravity.START);
    }
    /**
     * Example: with selection 0 and spinner positions 2 and 1, the solver gets ("7800", 2, 1) and
     * returns the five strings shown. Selection 1 sends "7900" instead.
     */
    private void calculate7XXX(Activity activity, int selection)
    {
        // Initiate and pass values
        string_results = new String[5];

        switch(selection)
        {
            // This replaces the empty array created just above; the five-slot array only remains
            // if selection is neither 0 nor 1.
            case 0: string_results = SolverVoltageRegulator.LM7XXXCalc("7800", spinner_inputs[0].getSelectedItemPosition(), spinner_inputs[1].getSelectedItemPosition()); break;
            case 1: string_results = SolverVoltageRegulator.LM7XXXCalc("7900", spinner_inputs[0].getSelectedItemPosition(), spinner_inputs[1].getSelectedItemPosition()); break;
        }

        // The display method reads string_results and spinner_inputs again, so it must run after
        // this assignment.
        displayResults7XXX(activity, selection);
    }
    private void displayResults7XXX(Activity activity, int selection)
    {
        // Display the results, no need to check since all options will display all values
        textView_results_value[0].setText(string_results[0]);
        // Each entry is shown as returned by the solver, with no rounding or unit conversion here.
        textView_results_value[1].setText(string_results[1]);
        textView_results_value[2].setText(string_results[2]);
        textView_results_value[3].setText(string_results[3]);
        textView_results_value[4].setText(string_results[4]);

        // The keyboard is hidden and the view scrolled before the share text is built; the share
        // text copies from these views, so writing them first matters.
        ViewUI.hideKeyboard(activity);
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);
        shareResults7XXX(selection);
    }
    /**
     * Builds the 78XX/79XX share text from the live spinner selections and result views, so it
     * reflects exactly what is on screen at the time of the call.
     */
    private void shareResults7XXX(int selection)
    {
        // Starts from scratch instead of appending, so repeated calculations never pile up old
        // text.
        shareResult = getString(R.string.string_Voltage_Regulator);
        switch(selection)
        {
            case 0: shareResult += " - 78XX"; break;
            case 1: shareResult += " - 79XX"; break;
        }
        shareResult += "\n\n" + getString(R.string.string_Inputs);
        // Inputs are shared as the selected list text, for example the chosen voltage entry, not
        // as the position the solver received.
        shareResult += "\n" + getString(R.string.string_Voltage) + " : "; shareResult += spinner_inputs[0].getSelectedItem().toString();
        shareResult += "\n" + getString(R.string.string_Current) + " : "; shareResult += spinner_inputs[1].getSelectedItem().toString();
        shareResult += "\n\n" + getString(R.string.string_Results);
        shareResult += "\n" + getString(R.string.string_Component_Model) + " : "; shareResult += textView_results_value[0].getText().toString();
        // The V(in) label is followed by a line break because its value may span more than one
        // line, as it does in LM3XX mode with min and max.
        shareResult += "\nV[IN] : \n"; shareResult += textView_results_value[1].getText().toString();
        shareResult += "\nC1 : "; shareResult += textView_results_value[2].getText().toString();
        shareResult += "\nC2 : "; shareResult += textView_results_value[3].getText().toString();
        shareResult += "\nC3 : "; shareResult += textView_results_value[4].getText().toString();
    }

    /**
     * Initiate LM3XX
     * - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
     */
    private void InitiateLM3XX(Activity activity, int selection)
    {
        // Selection 0 sets up LM317 and 1 sets up LM337. Both use the same instructions for
        // solving from two parameters and differ only in TAG_CALC and the circuit image.
        switch(selection)
        {
            case 0:
                TAG_CALC = "LM317";
                textViewTitle.setText(String.format("%s - %s", getString(R.string.string_Voltage_Regulator), TAG_CALC));
                textViewDescription.setText(getString(R.string.instructions_select_2_params_solve_the_rest));
                imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_lm317);
                break;
            case 1:
                TAG_CALC = "LM337";
                textViewTitle.setText(String.format("%s - %s", getString(R.string.string_Voltage_Regulator), TAG_CALC));
                textViewDescription.setText(getString(R.string.instructions_select_2_params_solve_the_rest));
                imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_lm337);
                break;
        }

        /** - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */
        // Reset
        numberOfCheckboxesChecked = 0;

        /** - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */
        // Initialize variables
        double_inputs = new Double[3];
        // Every input slot starts at 0.0, the same value calculateLM3XX treats as an empty checked
        // input.
        double_inputs[0] = 0.0; double_inputs[1] = 0.0; double_inputs[2] = 0.0;

        // All eight results start at 0.0 so the result-spinner listeners can read them before any
        // calculation has run.
        double_results = new Double[8];
        double_results[0] = 0.0; double_results[1] = 0.0; double_results[2] = 0.0; double_results[3] = 0.0; double_results[4] = 0.0;
        double_results[5] = 0.0; double_results[6] = 0.0; double_results[7] = 0.0;

        /** INPUTS
         * - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */
        lyt_inputs_frag_calculator.removeAllViews();
        // Type A inputs are used, they will need some modifications since these are used for solving results as well
        View input_1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        // Three type_a rows: V(out), R1, R2. Each has a checkbox, text field, unit text and unit
        // spinner, and only the parts each row needs stay visible.
        View input_2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        View input_3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);

        // Inputs are added to the layout
        lyt_inputs_frag_calculator.addView(input_1);
        lyt_inputs_frag_calculator.addView(input_2);
        lyt_inputs_frag_calculator.addView(input_3);

        // Hiding spinner, subs & labels
        input_1.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        // The V(out) row keeps its plain unit text and hides the spinner, because voltage is
        // always entered in volts.
        input_1.findViewById(R.id.spinner_calc_inputs_type_a).setVisibility(View.GONE);
        input_2.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        // The R1 and R2 rows hide the plain unit text and keep the spinner, so their value is
        // scaled by the chosen unit when calculating.
        input_2.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        input_3.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        input_3.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);


        /** - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */
        // Spinner initialization
        ArrayAdapter<CharSequence> adapterUnitR = ArrayAdapter.createFromResource(
                activity,
                R.array.array_spinner_units_resistance,
                android.R.layout.simple_spinner_item);
        adapterUnitR.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Both unit spinners share the one resistance adapter; selections are kept per spinner, so
        // each row can pick its own unit.
        spinner_inputs = new Spinner[2];
        spinner_inputs[0] = (Spinner) input_2.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[1] = (Spinner) input_3.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[0].setAdapter(adapterUnitR);
        spinner_inputs[1].setAdapter(adapterUnitR);
        // Set
        spinner_inputs[0].setSelection(2); // Preset k
        spinner_inputs[1].setSelection(2); // Preset k
        // Fill in the not defined spinners
        lyt_spinner_inputs = new LinearLayout[2];
        // The spinner containers are gathered so HelperSolver can switch the spinner and its
        // surrounding layout together with the text field.
        lyt_spinner_inputs[0] = (LinearLayout) input_2.findViewById(R.id.lyt_spinner_calc_inputs_type_a);
        lyt_spinner_inputs[1] = (LinearLayout) input_3.findViewById(R.id.lyt_spinner_calc_inputs_type_a);

        /** - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */
        checkBox_inputs = new CheckBox[3];
        // The checkboxes mark which two inputs are given; the unchecked one is what the solver
        // computes.
        checkBox_inputs[0] = (CheckBox) input_1.findViewById(R.id.checkBox_sub_calc_inputs_type_a);
        checkBox_inputs[1] = (CheckBox) input_2.findViewById(R.id.checkBox_sub_calc_inputs_type_a);
        checkBox_inputs[2] = (CheckBox) input_3.findViewById(R.id.checkBox_sub_calc_inputs_type_a);

        // Index 0 is V(out), 1 is R1 and 2 is R2. calculateLM3XX reads them in this order into
        // double_inputs.
        editText_inputs = new TextInputEditText[3];
        editText_inputs[0] = (TextInputEditText)input_1.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[1] = (TextInputEditText)input_2.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[2] = (TextInputEditText)input_3.findViewById(R.id.editText_calc_inputs_type_a);
        // Decimal numeric input, so values like 2.2 can be typed.
        editText_inputs[0].setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        editText_inputs[1].setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        editText_inputs[2].setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);

        textInputLayout_inputs = new TextInputLayout[3];
        textInputLayout_inputs[0] = (TextInputLayout)input_1.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[1] = (TextInputLayout)input_2.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[2] = (TextInputLayout)input_3.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        // The hints name each field because the sub labels were hidden above.
        textInputLayout_inputs[0].setHint(Html.fromHtml(getString(R.string.string_Voltage) + " V(out)"));
        textInputLayout_inputs[1].setHint(Html.fromHtml(getString(R.string.string_Resistance) + " (R1)"));
        textInputLayout_inputs[2].setHint(Html.fromHtml(getString(R.string.string_Resistance) + " (R2)"));

        textView_inputs_unit = new TextView[1];
        textView_inputs_unit[0] = (TextView)input_1.findViewById(R.id.textView_calc_inputs_type_a);
        // The V(out) row's only unit indicator, since its spinner is hidden.
        textView_inputs_unit[0].setText("V");

        // Initiate interface functions & variables
        HelperSolver.setInputResources(getActivity(),"DISABLE", editText_inputs[0], textInputLayout_inputs[0], textView_inputs_unit[0]);
        // All three inputs start in the helper's "DISABLE" state. The checkbox listeners below
        // pass "ENABLE" when a box is ticked, and the V(out) row uses the unit-text overload while
        // R1 and R2 use the spinner overload.
        HelperSolver.setInputResources(getActivity(),"DISABLE", editText_inputs[1], textInputLayout_inputs[1], spinner_inputs[0], lyt_spinner_inputs[0]);
        HelperSolver.setInputResources(getActivity(),"DISABLE", editText_inputs[2], textInputLayout_inputs[2], spinner_inputs[1], lyt_spinner_inputs[1]);


        /** - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */
        // RESULTS initialization
        lyt_results_frag_calculator.removeAllViews();
        // Type A results are used which is the basic one that consists of sub and value
        View res_1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        // Nine result rows in the order model, V(in), V(out), R1, R2, C1, C2, C3, notes. Row k+1
        // feeds index k of both text view arrays.
        View res_2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        View res_3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        View res_4 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        View res_5 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        View res_6 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        View res_7 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        View res_8 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        View res_9 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        // Results are added to the layout
        lyt_results_frag_calculator.addView(res_1);
        lyt_results_frag_calculator.addView(res_2);
        lyt_results_frag_calculator.addView(res_3);
        lyt_results_frag_calculator.addView(res_4);
        lyt_results_frag_calculator.addView(res_5);
        lyt_results_frag_calculator.addView(res_6);
        lyt_results_frag_calculator.addView(res_7);
        lyt_results_frag_calculator.addView(res_8);
        lyt_results_frag_calculator.addView(res_9);

        /** - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */
        // Hiding spinners
        // Spinners are hidden because they'll be used only for 2 of the 9 results, so they'll be set visible only in those
        res_1.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE); // Model
        // Rows 4 and 5 (R1, R2) are left out of this list so their unit spinners stay visible.
        res_2.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE); // V in
        res_3.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE); // V out
        res_6.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE); // C1
        res_7.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE); // C2
        res_8.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE); // C3
        res_9.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE); // Notes

        // RESULTS
        textView_results_sub = new TextView[9];
        // Mapping all the result views to the already created names
        textView_results_sub[0] = (TextView) res_1.findViewById(R.id.textView_sub_calc_results_type_a);
        // Index order here must match displayResultsLM3XX and shareResultsLM3XX, which address
        // rows only by number.
        textView_results_sub[1] = (TextView) res_2.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[2] = (TextView) res_3.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[3] = (TextView) res_4.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[4] = (TextView) res_5.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[5] = (TextView) res_6.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[6] = (TextView) res_7.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[7] = (TextView) res_8.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[8] = (TextView) res_9.findViewById(R.id.textView_sub_calc_results_type_a);

        // Assigning labels to each result
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Component_Model)));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_Voltage) + " V(in)"));
        textView_results_sub[2].setText(Html.fromHtml(getString(R.string.string_Voltage) + " V(out)"));
        textView_results_sub[3].setText(Html.fromHtml(getString(R.string.string_Resistance) + " (R1)"));
        textView_results_sub[4].setText(Html.fromHtml(getString(R.string.string_Resistance) + " (R2)"));
        textView_results_sub[5].setText(Html.fromHtml(getString(R.string.string_Capacitance) + " (C1)"));
        textView_results_sub[6].setText(Html.fromHtml(getString(R.string.string_Capacitance) + " (C2)"));
        textView_results_sub[7].setText(Html.fromHtml(getString(R.string.string_Capacitance) + " (C3)"));
        textView_results_sub[8].setText(Html.fromHtml(getString(R.string.string_Notes)));

        textView_results_value = new TextView[9];
        // Mapping all the result views to the already created names
        textView_results_value[0] = (TextView) res_1.findViewById(R.id.textView_value_calc_results_type_a);
        // Value views 3 and 4 are written through SolverMaths.bestUnitSelection, and the others
        // are set directly from formatted doubles or strings.
        textView_results_value[1] = (TextView) res_2.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[2] = (TextView) res_3.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[3] = (TextView) res_4.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[4] = (TextView) res_5.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[5] = (TextView) res_6.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[6] = (TextView) res_7.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[7] = (TextView) res_8.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[8] = (TextView) res_9.findViewById(R.id.textView_value_calc_results_type_a);

        // Align some views to the other side considering the text lengths
        textView_results_value[1].setGravity(Gravity.START); // V[IN]

        /** - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */
        spinner_results = new Spinner[2];
        // Mapping all the result views to the already created names
        spinner_results[0] = (Spinner) res_4.findViewById(R.id.spinner_value_calc_results_type_a);
        // Rows 4 and 5 are the only result rows whose spinner is visible, matching
        // double_results[3] (R1) and [4] (R2).
        spinner_results[1] = (Spinner) res_5.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[0].setAdapter(adapterUnitR);
        spinner_results[1].setAdapter(adapterUnitR);
        // Preset k
        spinner_results[0].setSelection(2);
        // Setting a selection can fire the item listener registered below once the spinner is laid
        // out, and that listener reads double_results, which is why it is filled with zeros first.
        spinner_results[1].setSelection(2);

        // When the user picks another unit for R1, the value is shown again in that unit from
        // double_results[3]. The first argument here is 1, while displayResultsLM3XX calls the
        // same method with 0.
        spinner_results[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                SolverMaths.bestUnitSelection(1, double_results[3], spinner_results[0], textView_results_value[3]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Same as for R1, but reading double_results[4] into result row 5.
        spinner_results[1].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                SolverMaths.bestUnitSelection(1, double_results[4], spinner_results[1], textView_results_value[4]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        /** - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */
        // Checkbox listeners
        checkBox_inputs[0].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Row 0 uses the array overload with index 0 and the unit-text views. The limit 2
                // and the current count go to the helper, and its returned count replaces
                // numberOfCheckboxesChecked.
                numberOfCheckboxesChecked = HelperSolver.checkBoxSelection(getActivity(),
                        isChecked, 0, "ENABLE", 2, numberOfCheckboxesChecked, checkBox_inputs, editText_inputs, textInputLayout_inputs, textView_inputs_unit);
            }
        });
        checkBox_inputs[1].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Rows 1 and 2 use the overload that takes the single row's checkbox, field,
                // layout, unit spinner and spinner container. They share the same limit of 2 and
                // the same count.
                numberOfCheckboxesChecked = HelperSolver.checkBoxSelection(getActivity(),
                        isChecked, "ENABLE", 2, numberOfCheckboxesChecked, checkBox_inputs[1], editText_inputs[1], textInputLayout_inputs[1], spinner_inputs[0], lyt_spinner_inputs[0]);
            }
        });
        checkBox_inputs[2].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                numberOfCheckboxesChecked = HelperSolver.checkBoxSelection(getActivity(),
                        isChecked, "ENABLE", 2, numberOfCheckboxesChecked, checkBox_inputs[2], editText_inputs[2], textInputLayout_inputs[2], spinner_inputs[1], lyt_spinner_inputs[1]);
            }
        });
    }
    /**
     * Reads the three fields, checks that at least two boxes are ticked and that every ticked
     * value is non-zero, and records the ticked indices in selector. It then calls LM3XXCalc and
     * displays. Any failed check shows a Snackbar, clears the results and returns without
     * displaying.
     */
    private void calculateLM3XX(Activity activity, int selection)
    {
        /** - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */
        // Initiate and pass values
        double_inputs[0] = HelperSolver.initiateDouble(editText_inputs[0], false); // V out
        // V(out) is read with false. R1 and R2 are scaled by the notation factor of their unit
        // spinner's current position, so the same typed number gives different resistances for
        // different units.
        double_inputs[1] = HelperSolver.initiateDouble(editText_inputs[1], SolverMaths.getNotationFactor(spinner_inputs[0].getSelectedItemPosition())); // R1
        double_inputs[2] = HelperSolver.initiateDouble(editText_inputs[2], SolverMaths.getNotationFactor(spinner_inputs[1].getSelectedItemPosition())); // R2

        // A fresh selector on each run, so indices from an earlier calculation can never leak into
        // this one.
        selector = new int[2];
        // This one works like a "reset", don't change the value
        selector[0] = 9;
        // 9 matches no input index. A slot still holding 9 after the loop means fewer than two
        // valid inputs were recorded.
        selector[1] = 9;

        // Try to catch the mistakes
        // Check if it's only one input
        // Or if it's None
        // Selector matrix is used in order to store inputs' values
        if(numberOfCheckboxesChecked <= 1)
        {
            // The Snackbar is attached to the activity's coordinator layout, found through the
            // activity and not through this fragment's view.
            Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout),
                    getString(R.string.message_error_select_2_parameter), Snackbar.LENGTH_LONG).show();
            ViewUI.hideKeyboard(activity);
            // Clearing on error also empties shareResult, so sharing after a failed run cannot
            // send an old result.
            clearResults();
            return;
        }
        // Main else that will pass the values if the correct constraints apply
        else
        {
            // If the program arrives here, it means that at least 2 are checked
            // Inputs validation
            // Inputs are checked and stored on a selector matrix which is analyzed later on
            int i = 0;
            // j runs upward, so selector always lists the ticked inputs in ascending order.
            // Example: V(out)=5 and R2=1 ticked, R1 not: j=0 stores selector[0]=0, j=1 is skipped,
            // j=2 stores selector[1]=2, and the solver gets (0, 2, selection, inputs).
            for (int j = 0; j < checkBox_inputs.length; j++)
            {
                if(checkBox_inputs[j].isChecked())
                {
                    // The Double is unboxed for this comparison, so any ticked value that parsed
                    // to exactly 0.0 stops the calculation.
                    if(double_inputs[j] == 0.0)
                    {
                        Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout),
                                getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
                        ViewUI.hideKeyboard(activity);
                        clearResults();
                        return;
                    }
                    else
                    {
                        // i counts stored indices and advances only for ticked, non-zero inputs.
                        selector[i] = j;
                        i++;
                    }
                }
            }

            // Only solve when two inputs were selected
            if(selector[0] != 9 && selector[1] != 9)
            {
                // The solver receives the two given indices, the part (0 for LM317, 1 for LM337)
                // and all three inputs, and its returned array replaces double_results as a whole.
                double_results = SolverVoltageRegulator.LM3XXCalc(selector[0], selector[1], selection, double_inputs);
            }
        }
        // Reached only with two checked, non-zero inputs; both checks above return before it.
        displayResultsLM3XX(activity, selection, selector[0], selector[1]);
    }
    /**
     * userInput and userInput2 are the two selector indices, passed through only for the share
     * text; the display itself reads double_results.
     */
    private void displayResultsLM3XX(Activity activity, int selection, int userInput, int userInput2)
    {
        /** - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */
        // Display the results, no need to check since all options will display all values
        switch(selection)
        {
            case 0: textView_results_value[0].setText("LM317"); break;
            case 1: textView_results_value[0].setText("LM337"); break;
        }

        // V(in) is shown as a two-line min/max range from results 0 and 1, which is why this row
        // was set to start gravity.
        textView_results_value[1].setText(
                String.format("min: %s  V\nmax: %s  V",
                        SolverMaths.preciseRounding(double_results[0]),
                        SolverMaths.preciseRounding(double_results[1]))); // V[IN]
        // SolverMaths.preciseRounding formats each plain value; V(out) keeps its sign, so an LM337
        // result can show a negative voltage.
        textView_results_value[2].setText(String.format("%s V",SolverMaths.preciseRounding(double_results[2]))); // V[OUT]

        // R1 and R2 are written by bestUnitSelection, which works with the result unit spinner of
        // that row instead of a fixed unit string.
        SolverMaths.bestUnitSelection(0, double_results[3], spinner_results[0], textView_results_value[3]); // Spinner R1
        SolverMaths.bestUnitSelection(0, double_results[4], spinner_results[1], textView_results_value[4]); // Spinner R2

        // The capacitor units are fixed in the format: C1 in μF, C2 and C3 in nF.
        textView_results_value[5].setText(String.format("%s \u03BCF",SolverMaths.preciseRounding(double_results[5]))); // C1
        textView_results_value[6].setText(String.format("%s nF",SolverMaths.preciseRounding(double_results[6]))); // C2
        textView_results_value[7].setText(String.format("%s nF",SolverMaths.preciseRounding(double_results[7]))); // C3

        // Condition check, on the magnitude since LM337 gives a negative V(out)
        if(Math.abs(double_results[2]) >= 1.2 && Math.abs(double_results[2]) <= 37.0)
        {
            // The range check uses the magnitude of V(out). Example: LM337 with V(out) = -12 gives
            // 12, inside 1.2 to 37, so the green note is shown; V(out) = 40 or 0.5 gives the red
            // error note.
            textView_results_value[8].setText(getString(R.string.message_note_voltage_regulator_lm3xx_v_out_ok));
            textView_results_value[8].setTextColor(Color.parseColor("#009900"));
        }
        else
        {
            // The red message replaces the green one and its colour on the same view, so each run
            // leaves one state or the other.
            textView_results_value[8].setText(getString(R.string.message_error_voltage_regulator_lm3xx_v_out));
            textView_results_value[8].setTextColor(Color.parseColor("#CC0000"));
        }

        ViewUI.hideKeyboard(activity);
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);
        // The share text is built last because it copies the view texts written above.
        shareResultsLM3XX(selection, userInput, userInput2);
    }
    /**
     * Builds the LM3XX share text: the part name, the two inputs the user gave in selector order,
     * then every result row read back from the views.
     */
    private void shareResultsLM3XX(int selection, int userInput, int userInput2)
    {
        // Assigned, not appended, so each calculation fully replaces the previous share text.
        shareResult = getString(R.string.string_Voltage_Regulator);
        switch(selection)
        {
            case 0: shareResult += "\nLM317"; break;
            case 1: shareResult += "\nLM337"; break;
        }
        shareResult += "\n" + getString(R.string.string_Inputs);

        // Cases 0, 1 and 2 follow the input order V(out), R1, R2. Resistances are shared with the
        // unit text of their input spinner, and V(out) always with "V".
        switch(userInput)
        {
            case 0: shareResult += "\nV[out] : "; shareResult += editText_inputs[0].getText().toString() + " V"; break;
            case 1: shareResult += "\nR1 : "; shareResult += editText_inputs[1].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString(); break;
            case 2: shareResult += "\nR2 : "; shareResult += editText_inputs[2].getText().toString() + " " + spinner_inputs[1].getSelectedItem().toString(); break;
        }
        // The second given input uses the same mapping. Because selector is ascending, it always
        // comes after the first, for example R1 before R2.
        switch(userInput2)
        {
            case 0: shareResult += "\nV[out] : "; shareResult += editText_inputs[0].getText().toString() + " V"; break;
            case 1: shareResult += "\nR1 : "; shareResult += editText_inputs[1].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString(); break;
            case 2: shareResult += "\nR2 : "; shareResult += editText_inputs[2].getText().toString() + " " + spinner_inputs[1].getSelectedItem().toString(); break;
        }

        shareResult += "\n\n" + getString(R.string.string_Results);
        shareResult += "\n" + getString(R.string.string_Component_Model);
        switch(selection)
        {
            case 0: shareResult += " : LM317"; break;
            case 1: shareResult += " : LM337"; break;
        }

        // The V(in) value already holds two lines (min and max), so the label ends with a line
        // break.
        shareResult += "\nV[in] : \n"; shareResult += textView_results_value[1].getText().toString();
        shareResult += "\nV[out] : "; shareResult += textView_results_value[2].getText().toString();
        // R1 and R2 are shared with the unit currently chosen in the result spinners, matching the
        // number shown beside them.
        shareResult += "\nR1 : "; shareResult += textView_results_value[3].getText().toString() + " " + spinner_results[0].getSelectedItem().toString();
        shareResult += "\nR2 : "; shareResult += textView_results_value[4].getText().toString() + " " + spinner_results[1].getSelectedItem().toString();
        shareResult += "\nC1 : "; shareResult += textView_results_value[5].getText().toString();
        shareResult += "\nC2 : "; shareResult += textView_results_value[6].getText().toString();
        shareResult += "\nC3 : "; shareResult += textView_results_value[7].getText().toString();
        // The notes row is appended without a label; it carries the in-range or out-of-range
        // message.
        shareResult += "\n" + textView_results_value[8].getText().toString();
    }

    /**
     * Clear functions
     * - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
     */
    /** - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */
    private void clearInputs()
    {
        // Resets only the active mode's inputs. With TAG_CALC empty the switch matches nothing,
        // which is what happens when no mode was initiated.
        switch(TAG_CALC)
        {
            case "78XX":
            case "79XX":
                // 78XX/79XX inputs are just list picks, so resetting means returning both spinners
                // to their first entry.
                spinner_inputs[0].setSelection(0);
                spinner_inputs[1].setSelection(0);
                break;
            case "LM317":
            case "LM337":
                // LM3XX inputs are reset in both places: the parsed values through HelperSolver
                // and the typed text. The unit spinners then return to preset position 2.
                HelperSolver.clearInputs(double_inputs);
                HelperSolver.clearInputs(editText_inputs);
                // Set
                spinner_inputs[0].setSelection(2); // Preset k
                spinner_inputs[1].setSelection(2); // Preset k
                break;
        }
    }
    private void clearResults()
    {
        // Emptied first so sharing after a clear cannot send stale text, whatever TAG_CALC holds.
        shareResult = "";
        switch(TAG_CALC)
        {
            case "78XX":
            case "79XX":
                HelperSolver.clearResults(textView_results_value, "");
                break;
            case "LM317":
            case "LM337":
                // LM3XX clears the stored doubles as well as the text, so the result unit spinners
                // then redisplay from the cleared values.
                HelperSolver.clearResults(double_results);
                HelperSolver.clearResults(textView_results_value, "");
                break;
        }
    }
    /** - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

    public void onButtonPressed(Uri uri)
    {
        // Forwards the URI to the host activity only while attached; after onDetach mListener is
        // null and the call does nothing.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The fragment can only attach to a host that implements
        // fragment_menu_tools.OnFragmentInteractionListener; any other host makes onAttach throw a
        // RuntimeException.
        if (context instanceof fragment_menu_tools.OnFragmentInteractionListener) {
            mListener = (fragment_menu_tools.OnFragmentInteractionListener) context;
        }
        else
        {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }
    @Override
    public void onDetach() { super.onDetach(); mListener = null; }

    @Override
    public void onResume()
    {
        super.onResume();
        // Each time the fragment resumes, inputs and results are wiped, so values typed before
        // leaving the screen are not kept when returning to it.
        clearInputs();
        clearResults();
    }

    /**
     * A callback with a single Uri method. onAttach checks the host against the interface of the
     * same name nested in fragment_menu_tools, not against this one.
     */
    public interface OnFragmentInteractionListener
    {
        void onFragmentInteraction(Uri uri);
    }
}
