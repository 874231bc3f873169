/*
 * Builds an Ohm's-law calculator screen that switches between a direct-current mode (voltage,
 * current, resistance and power) and an alternating-current mode (magnitudes and angles of
 * voltage, current, impedance and apparent power, plus power factor, active and reactive power).
 * InitiateDC and InitiateAC rebuild the input and result rows and set TAG_CALC. The calculate,
 * reset and popup-menu handlers dispatch on that tag to calculateDC/calculateAC, clearInputs and
 * clearResults. A calculation reads the checked rows, scales each value by its unit spinner, calls
 * SolverOhmsLaw, shows the results with SolverMaths, then builds the text for the share button.
 * The shared field arrays are replaced on each mode switch, so every handler must read them
 * through the fields, never cache them.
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
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.InputType;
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
import com.jallezo.herbert.helper.HelperSolver;
import com.jallezo.herbert.layouts.LayoutWebViewIntNav;
import com.jallezo.herbert.solver.SolverMaths;
import com.jallezo.herbert.solver.SolverOhmsLaw;
import com.jallezo.herbert.utils.ViewUI;

/**
 * Hosts must implement fragment_menu_tools.OnFragmentInteractionListener, because onAttach rejects
 * any other context. New instances are expected to come from newInstance, so that the mode
 * argument is present when onCreateView switches on it.
 */
public class fragment_calc_ohmslaw extends Fragment {


    /**
     * Bundle key under which newInstance stores the mode string and onCreate reads it back into
     * mParam1_type.
     */
    private static final String ARG_PARAM1_TYPE = "param1_type";
    private HelperLanguage HelperLanguage = new HelperLanguage();
    private HelperSolver HelperSolver = new HelperSolver();
    private SolverMaths SolverMaths = new SolverMaths();
    private SolverOhmsLaw SolverOhmsLaw = new SolverOhmsLaw();
    /**
     * Parent of the input rows; InitiateDC and InitiateAC empty it and refill it, so its children
     * always belong to the current mode.
     */
    private ViewGroup lyt_inputs_frag_calculator;
    /**
     * Parent of the result rows, rebuilt the same way as the input container on every mode switch.
     */
    private ViewGroup lyt_results_frag_calculator;
    /**
     * One edit text per input row, in row order 0 to 3; in AC mode these hold the magnitudes.
     */
    private TextInputEditText[] editText_inputs_a;
    /**
     * AC-only angle edit texts, aligned by index with editText_inputs_a; only InitiateAC assigns
     * them.
     */
    private TextInputEditText[] editText_inputs_b;
    /**
     * AC-only row labels; in DC mode the labels come from the text input layouts' hints instead.
     */
    private TextView[] textView_inputs_sub;
    private TextView[] textView_results_sub;
    /**
     * Result value views for the first value of each row; their length and meaning change with the
     * mode (4 rows in DC, the V/I/Z/S magnitudes in AC).
     */
    private TextView[] textView_results_value_a;
    /**
     * AC-only angle value views for V, I, Z and S, in that order.
     */
    private TextView[] textView_results_value_b;
    /**
     * AC-only extra value views: 0 is Z in rectangular form, 1 is S in rectangular form, 2 is
     * power factor, 3 is active power and 4 is reactive power.
     */
    private TextView[] textView_results_value_c;
    /**
     * Containers of the input unit spinners, passed with the spinners to HelperSolver so the whole
     * row can be enabled or disabled.
     */
    private LinearLayout[] lyt_spinner_inputs;
    /**
     * Input unit spinners; the selected position picks the factor that initiateDouble multiplies
     * into the typed number.
     */
    private Spinner[] spinner_inputs;
    /**
     * Result unit spinners: 4 in DC mode, 6 in AC mode, where 4 is active power and 5 is reactive
     * power.
     */
    private Spinner[] spinner_results;
    /**
     * Per-row checkboxes that mark which two quantities the user supplies; the calculation takes
     * its selector indices from them.
     */
    private CheckBox[] checkBox_inputs;
    /**
     * DC-only hint holders for the input edit texts; the AC rows use textView_inputs_sub instead.
     */
    private TextInputLayout[] textInputLayout_inputs;
    /**
     * Scaled numeric inputs, one per row, refilled from the edit texts on every calculate.
     */
    private Double[] double_inputs_a;
    /**
     * AC-only input angles; an entry may be null when its field is empty, which calculateAC treats
     * as missing input.
     */
    private Double[] double_inputs_b;
    /**
     * Solver output; DC gets 4 slots (V, I, R, P) and AC gets 11, and display, spinner listeners
     * and clearResults all index into whichever array is current.
     */
    private Double[] double_results_a;
    /**
     * Rectangular parts (real, imaginary) of the impedance in AC mode.
     */
    private Double[] double_results_b;
    /**
     * Rectangular parts (real, imaginary) of the apparent power in AC mode.
     */
    private Double[] double_results_c;
    /**
     * Info button kept visible only on the impedance row in AC mode; it opens the tip dialog.
     */
    private AppCompatButton btn_inputs_info;
    private TextView textViewTitle;
    private TextView textViewToolbarTitle;
    private TextView textViewDescription;
    private ImageView imageViewCircuit;
    /**
     * Current mode, "DC" or "AC"; it stays empty until an Initiate method runs, and while it is
     * empty the calculate and clear switches do nothing.
     */
    private String TAG_CALC = "";
    /**
     * Mode requested by the caller; onCreateView switches on it, so it must be non-null, because
     * switching on a null String throws NullPointerException.
     */
    private String mParam1_type;
    private NestedScrollView nested_scroll_view_lyt_frag_calculator;
    /**
     * Plain-text summary sent by the share button; it is empty until a calculation succeeds and is
     * emptied again by clearResults.
     */
    private String shareResult = "";
    /**
     * Host callback set in onAttach and dropped in onDetach; onButtonPressed checks for null
     * before using it.
     */
    private fragment_menu_tools.OnFragmentInteractionListener mListener;
    /**
     * Indices of the two checked input rows; 9 is used as the "not found" marker, since valid row
     * indices are 0 to 3.
     */
    private int[] selector = new int[2];
    /**
     * Running count of checked input checkboxes, updated only through the return value of
     * HelperSolver.checkBoxSelection and reset to 0 when a mode is rebuilt.
     */
    private int numberOfCheckboxesChecked = 0;

    /**
     * Empty public constructor that the platform uses when it recreates the fragment; the mode
     * then arrives through the saved arguments.
     */
    public fragment_calc_ohmslaw() {
    }

    /**
     * Stores the mode string ("DC" or "AC") in the arguments bundle rather than in a field, so the
     * mode survives re-creation by the framework.
     */
    public static fragment_calc_ohmslaw newInstance(String Param1Type) {
        fragment_calc_ohmslaw fragment = new fragment_calc_ohmslaw();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_TYPE, Param1Type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the mode from the arguments; if there are none, mParam1_type stays null and
     * onCreateView's switch on it will throw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1_type = getArguments().getString(ARG_PARAM1_TYPE);
        }
    }

    /**
     * Inflates the shared calculator layout, hides the activity toolbar in favour of this layout's
     * own toolbar, and wires the back, theory, mode-menu, calculate, reset and share controls. It
     * then builds the requested mode before returning, so the first onResume finds TAG_CALC
     * already set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.layout_fragment_calculator, container, false);

        // The main activity toolbar is hidden because this layout supplies its own toolbar, with a
        // back control and a mode selector.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar_MainActivity);
        toolbar.setVisibility(View.GONE);

        nested_scroll_view_lyt_frag_calculator = rootView.findViewById(R.id.nested_scroll_view_lyt_frag_calculator);

        // Back first unwinds this fragment manager's back stack. Only when that stack is empty
        // does it fall back to the activity's own back handling; if there is no fragment manager,
        // nothing happens.
        rootView.findViewById(R.id.lyt_back_toolbar_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = getFragmentManager();
                if (fm != null) {
                    if (fm.getBackStackEntryCount() > 0) {
                        fm.popBackStack();
                    } else {
                        getActivity().onBackPressed();
                    }
                }
            }
        });

        // Opens the theory pages by replacing the activity's fragment container with a web view
        // fragment. The transaction is added to the back stack, so back returns here, which
        // triggers onResume and clears this screen.
        rootView.findViewById(R.id.fab_theory_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                LayoutWebViewIntNav LayoutWebViewIntNav = new LayoutWebViewIntNav();
                // The web view gets the theory URL array, the base URL and the device language
                // code from HelperLanguage, plus a fixed index argument.
                fragmentTransaction.replace(R.id.activity_main_frag_container, LayoutWebViewIntNav.newInstance(getResources().getStringArray(R.array.array_urls_theory), getString(R.string.html_baseURL_theory), HelperLanguage.getLangCode(getContext()), 5)).addToBackStack(null).commit();
            }
        });

        //Layouts
        lyt_inputs_frag_calculator = (ViewGroup) rootView.findViewById(R.id.lyt_inputs_frag_calculator);
        lyt_results_frag_calculator = (ViewGroup) rootView.findViewById(R.id.lyt_results_frag_calculator);
        imageViewCircuit = (ImageView) rootView.findViewById(R.id.imageView_circuit_lyt_frag_calculator);

        //Views
        textViewTitle = (TextView) rootView.findViewById(R.id.textView_title_lyt_frag_calculator);
        textViewDescription = (TextView) rootView.findViewById(R.id.textView_description_lyt_frag_calculator);

        //Toolbar
        textViewToolbarTitle = rootView.findViewById(R.id.lyt_textView_toolbar_calculator);
        textViewToolbarTitle.setText(getString(R.string.string_Ohms_Law));
        final View spinnerToolbarView = rootView.findViewById(R.id.lyt_spinner_toolbar_calculator);
        // The popup is anchored to the toolbar spinner view and filled from the Ohm's-law submenu,
        // whose two items select DC or AC.
        final PopupMenu popMenuSpinner = new PopupMenu(getActivity(), spinnerToolbarView);
        MenuInflater inflater1 = popMenuSpinner.getMenuInflater();
        inflater1.inflate(R.menu.menu_calculators_sub_ohmslaw, popMenuSpinner.getMenu());

        // The menu listener is set again on every click before showing; picking an item rebuilds
        // the whole mode, so any typed values and results are discarded.
        spinnerToolbarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                popMenuSpinner.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.menu_calculators_sub_ohmslaw_dc:
                                InitiateDC(getActivity());
                                break;
                            case R.id.menu_calculators_sub_ohmslaw_ac:
                                InitiateAC(getActivity());
                                break;
                            default:
                                break;
                        }
                        // Returning true marks the click as handled, even for unknown item ids,
                        // which fall through without any action.
                        return true;
                    }
                });
                popMenuSpinner.show();
            }
        });

        //Initiate
        switch (mParam1_type) {
            case "DC":
                InitiateDC(getActivity());
                break;
            case "AC":
                InitiateAC(getActivity());
                break;
        }


        //Buttons
        rootView.findViewById(R.id.bt_calculate_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (TAG_CALC) {
                    case "DC":
                        calculateDC(getActivity());
                        break;
                    case "AC":
                        calculateAC(getActivity());
                        break;
                }

            }
        });
        // Reset empties both inputs and results and the share text, and keeps the current mode and
        // its layouts.
        rootView.findViewById(R.id.bt_reset_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearInputs();
                clearResults();
                shareResult = "";
            }
        });
        // Shares whatever summary the last successful calculation built; after a reset or a failed
        // calculation this is the empty string.
        rootView.findViewById(R.id.bt_share_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelperSolver.shareResults(getActivity(), shareResult);
            }
        });

        return rootView;
    }

    /**
     * Rebuilds the screen for direct current: four input rows and four result rows for voltage,
     * current, resistance and power, in that index order. Each row's unit spinner is set to
     * position 2 and each input starts disabled. It also attaches listeners so that checking a box
     * enables its row and changing a result unit re-renders the stored value.
     */
    private void InitiateDC(Activity activity) {

        TAG_CALC = "DC";
        // The rows below are newly inflated, so the checked count restarts from zero to match
        // them.
        numberOfCheckboxesChecked = 0;

        // Fresh arrays replace any AC-sized ones, so the DC code always sees exactly four slots.
        double_inputs_a = new Double[4];
        for (int i = 0; i < double_inputs_a.length; i++) {
            double_inputs_a[0] = 0.0; //0 - V     1 - I   2 - R   3 - P
            double_inputs_a[1] = 0.0;
            double_inputs_a[2] = 0.0;
            double_inputs_a[3] = 0.0;
        }
        double_results_a = new Double[4];
        for (int i = 0; i < double_results_a.length; i++) {
            double_results_a[0] = 0.0; //0 - V     1 - I   2 - R   3 - P
            double_results_a[1] = 0.0;
            double_results_a[2] = 0.0;
            double_results_a[3] = 0.0;
        }


        //Views
        textViewTitle.setText(getString(R.string.string_Direct_Current));
        textViewDescription.setText(getString(R.string.instructions_select_2_params_solve_the_rest));

        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_ohmslawdc);


        //Inputs Layout - Inflate all layouts and initial common views of the layout
        lyt_inputs_frag_calculator.removeAllViews();
        // Rows are inflated with attachToRoot false and then added explicitly, which keeps each
        // returned view as the row root for the findViewById lookups below.
        final View rootView1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        final View rootView2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        final View rootView3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        final View rootView4 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        lyt_inputs_frag_calculator.addView(rootView1);
        lyt_inputs_frag_calculator.addView(rootView2);
        lyt_inputs_frag_calculator.addView(rootView3);
        lyt_inputs_frag_calculator.addView(rootView4);
        // The type A row's own labels are hidden because the text input layout hint, set further
        // down, names the quantity instead.
        rootView1.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        rootView1.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        rootView2.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        rootView2.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        rootView3.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        rootView3.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        rootView4.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        rootView4.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        // One adapter per physical quantity, each reused by the matching input and result spinner,
        // so both offer the same unit list.
        final ArrayAdapter<CharSequence> uC_OhmsDC = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_voltage, android.R.layout.simple_spinner_item);
        uC_OhmsDC.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        final ArrayAdapter<CharSequence> uI_OhmsDC = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_current, android.R.layout.simple_spinner_item);
        uI_OhmsDC.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        final ArrayAdapter<CharSequence> uR_OhmsDC = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_resistance, android.R.layout.simple_spinner_item);
        uR_OhmsDC.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        final ArrayAdapter<CharSequence> uP_OhmsDC = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_power, android.R.layout.simple_spinner_item);
        uP_OhmsDC.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_inputs = new Spinner[4];
        spinner_inputs[0] = (Spinner) rootView1.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[1] = (Spinner) rootView2.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[2] = (Spinner) rootView3.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[3] = (Spinner) rootView4.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[0].setAdapter(uC_OhmsDC);
        spinner_inputs[1].setAdapter(uI_OhmsDC);
        spinner_inputs[2].setAdapter(uR_OhmsDC);
        spinner_inputs[3].setAdapter(uP_OhmsDC);
        // Position 2 is the default unit position for every spinner; clearInputs and clearResults
        // reset to the same position.
        spinner_inputs[0].setSelection(2);
        spinner_inputs[1].setSelection(2);
        spinner_inputs[2].setSelection(2);
        spinner_inputs[3].setSelection(2);

        lyt_spinner_inputs = new LinearLayout[4];
        lyt_spinner_inputs[0] = (LinearLayout) rootView1.findViewById(R.id.lyt_spinner_calc_inputs_type_a);
        lyt_spinner_inputs[1] = (LinearLayout) rootView2.findViewById(R.id.lyt_spinner_calc_inputs_type_a);
        lyt_spinner_inputs[2] = (LinearLayout) rootView3.findViewById(R.id.lyt_spinner_calc_inputs_type_a);
        lyt_spinner_inputs[3] = (LinearLayout) rootView4.findViewById(R.id.lyt_spinner_calc_inputs_type_a);

        checkBox_inputs = new CheckBox[4];
        checkBox_inputs[0] = (CheckBox) rootView1.findViewById(R.id.checkBox_sub_calc_inputs_type_a);
        checkBox_inputs[1] = (CheckBox) rootView2.findViewById(R.id.checkBox_sub_calc_inputs_type_a);
        checkBox_inputs[2] = (CheckBox) rootView3.findViewById(R.id.checkBox_sub_calc_inputs_type_a);
        checkBox_inputs[3] = (CheckBox) rootView4.findViewById(R.id.checkBox_sub_calc_inputs_type_a);

        editText_inputs_a = new TextInputEditText[4];
        editText_inputs_a[0] = (TextInputEditText) rootView1.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs_a[1] = (TextInputEditText) rootView2.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs_a[2] = (TextInputEditText) rootView3.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs_a[3] = (TextInputEditText) rootView4.findViewById(R.id.editText_calc_inputs_type_a);
        // Numeric keyboard with decimal point and sign, so fractional and negative values can be
        // typed.
        editText_inputs_a[0].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        editText_inputs_a[1].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        editText_inputs_a[2].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        editText_inputs_a[3].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);

        textInputLayout_inputs = new TextInputLayout[4];
        textInputLayout_inputs[0] = (TextInputLayout) rootView1.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[1] = (TextInputLayout) rootView2.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[2] = (TextInputLayout) rootView3.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[3] = (TextInputLayout) rootView4.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        // Hints go through Html.fromHtml, so markup in the string resources is rendered rather
        // than shown literally.
        textInputLayout_inputs[0].setHint(Html.fromHtml(getString(R.string.string_Voltage) + " (V)"));
        textInputLayout_inputs[1].setHint(Html.fromHtml(getString(R.string.string_Current) + " (I)"));
        textInputLayout_inputs[2].setHint(Html.fromHtml(getString(R.string.string_Resistance) + " (R)"));
        textInputLayout_inputs[3].setHint(Html.fromHtml(getString(R.string.string_Power) + " (P)"));

        // Every row starts in the state that setInputResources applies for "DISABLE"; the checkbox
        // handlers later pass "ENABLE" to open the rows the user picks.
        HelperSolver.setInputResources(getActivity(), "DISABLE", editText_inputs_a[0], textInputLayout_inputs[0], spinner_inputs[0], lyt_spinner_inputs[0]);
        HelperSolver.setInputResources(getActivity(), "DISABLE", editText_inputs_a[1], textInputLayout_inputs[1], spinner_inputs[1], lyt_spinner_inputs[1]);
        HelperSolver.setInputResources(getActivity(), "DISABLE", editText_inputs_a[2], textInputLayout_inputs[2], spinner_inputs[2], lyt_spinner_inputs[2]);
        HelperSolver.setInputResources(getActivity(), "DISABLE", editText_inputs_a[3], textInputLayout_inputs[3], spinner_inputs[3], lyt_spinner_inputs[3]);


        //Results Layout - Inflate all layouts and initial common views of the layout
        lyt_results_frag_calculator.removeAllViews();
        // Four type A result rows, one per quantity, in the same V, I, R, P order as the inputs,
        // so one index addresses an input, its result and its arrays.
        final View rootView5 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View rootView6 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View rootView7 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View rootView8 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        lyt_results_frag_calculator.addView(rootView5);
        lyt_results_frag_calculator.addView(rootView6);
        lyt_results_frag_calculator.addView(rootView7);
        lyt_results_frag_calculator.addView(rootView8);

        textView_results_sub = new TextView[4];
        textView_results_sub[0] = (TextView) rootView5.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = (TextView) rootView6.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[2] = (TextView) rootView7.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[3] = (TextView) rootView8.findViewById(R.id.textView_sub_calc_results_type_a);

        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Voltage) + " (V)"));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_Current) + " (I)"));
        textView_results_sub[2].setText(Html.fromHtml(getString(R.string.string_Resistance) + " (R)"));
        textView_results_sub[3].setText(Html.fromHtml(getString(R.string.string_Power) + " (P)"));

        textView_results_value_a = new TextView[4];
        textView_results_value_a[0] = (TextView) rootView5.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value_a[1] = (TextView) rootView6.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value_a[2] = (TextView) rootView7.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value_a[3] = (TextView) rootView8.findViewById(R.id.textView_value_calc_results_type_a);

        spinner_results = new Spinner[4];
        spinner_results[0] = (Spinner) rootView5.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[1] = (Spinner) rootView6.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[2] = (Spinner) rootView7.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[3] = (Spinner) rootView8.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[0].setAdapter(uC_OhmsDC);
        spinner_results[1].setAdapter(uI_OhmsDC);
        spinner_results[2].setAdapter(uR_OhmsDC);
        spinner_results[3].setAdapter(uP_OhmsDC);
        spinner_results[0].setSelection(2);
        spinner_results[1].setSelection(2);
        spinner_results[2].setSelection(2);
        spinner_results[3].setSelection(2);


        //OnSelectListener
        spinner_results[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SolverMaths.bestUnitSelection(1, double_results_a[0], spinner_results[0], textView_results_value_a[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_results[1].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SolverMaths.bestUnitSelection(1, double_results_a[1], spinner_results[1], textView_results_value_a[1]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_results[2].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SolverMaths.bestUnitSelection(1, double_results_a[2], spinner_results[2], textView_results_value_a[2]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_results[3].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SolverMaths.bestUnitSelection(1, double_results_a[3], spinner_results[3], textView_results_value_a[3]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        //checkBox
        checkBox_inputs[0].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                numberOfCheckboxesChecked = HelperSolver.checkBoxSelection(getActivity(), isChecked, 0, "ENABLE", 2, numberOfCheckboxesChecked, checkBox_inputs, editText_inputs_a, textInputLayout_inputs, spinner_inputs, lyt_spinner_inputs);
            }
        });
        checkBox_inputs[1].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                numberOfCheckboxesChecked = HelperSolver.checkBoxSelection(getActivity(), isChecked, 1, "ENABLE", 2, numberOfCheckboxesChecked, checkBox_inputs, editText_inputs_a, textInputLayout_inputs, spinner_inputs, lyt_spinner_inputs);
            }
        });
        checkBox_inputs[2].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                numberOfCheckboxesChecked = HelperSolver.checkBoxSelection(getActivity(), isChecked, 2, "ENABLE", 2, numberOfCheckboxesChecked, checkBox_inputs, editText_inputs_a, textInputLayout_inputs, spinner_inputs, lyt_spinner_inputs);
            }
        });
        checkBox_inputs[3].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                numberOfCheckboxesChecked = HelperSolver.checkBoxSelection(getActivity(), isChecked, 3, "ENABLE", 2, numberOfCheckboxesChecked, checkBox_inputs, editText_inputs_a, textInputLayout_inputs, spinner_inputs, lyt_spinner_inputs);
            }
        });
    }

    /**
     * Reads all four inputs, scaled by their unit factors, then requires at least two checked
     * rows. It collects the checked row indices in ascending order into selector and solves only
     * if two indices were found with non-zero values. For example, with current 2 A in row 1 and
     * power 8 W in row 3 checked, selector becomes {1, 3} and OhmsLawCalcDc receives those indices
     * with the full input array.
     */
    private void calculateDC(Activity activity) {

        // Every row is read, checked or not; only the checked indices are used by the solver.
        double_inputs_a[0] = HelperSolver.initiateDouble(editText_inputs_a[0], SolverMaths.getNotationFactor(spinner_inputs[0].getSelectedItemPosition()));
        double_inputs_a[1] = HelperSolver.initiateDouble(editText_inputs_a[1], SolverMaths.getNotationFactor(spinner_inputs[1].getSelectedItemPosition()));
        double_inputs_a[2] = HelperSolver.initiateDouble(editText_inputs_a[2], SolverMaths.getNotationFactor(spinner_inputs[2].getSelectedItemPosition()));
        double_inputs_a[3] = HelperSolver.initiateDouble(editText_inputs_a[3], SolverMaths.getNotationFactor(spinner_inputs[3].getSelectedItemPosition()));

        // Both slots start at the "not found" marker, so a stale pair from an earlier run can
        // never pass the check below.
        selector[0] = 9;
        selector[1] = 9;

        if (numberOfCheckboxesChecked >= 2) {

            int counter = 0;
            for (int i = 0; i < checkBox_inputs.length; ++i) {
                if (checkBox_inputs[i].isChecked()) {
                    // A zero value in a checked row counts as missing: the user gets the
                    // empty-input message, the results are cleared and the scan stops, which
                    // leaves at least one selector slot at 9, so no calculation happens.
                    if (double_inputs_a[i] == 0) {
                        HelperSolver.showEmptyInputMessage(getActivity());
                        clearResults();
                        break;
                    } else {
                        selector[counter] = i;
                        counter++;
                    }
                }
            }

            // Solves only when two valid indices were recorded; the solver's returned array
            // replaces double_results_a entirely.
            if (selector[0] != 9 && selector[1] != 9) {
                double_results_a = SolverOhmsLaw.OhmsLawCalcDc(selector[0], selector[1], double_inputs_a);
                displayResultsDC(activity);
            }

        } else {
            // With fewer than two boxes checked, a long snackbar is shown on the activity's
            // coordinator layout and the keyboard is hidden; results are left unchanged.
            Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_select_2_parameter), Snackbar.LENGTH_LONG).show();
            ViewUI.hideKeyboard(activity);
        }
    }

    /**
     * Shows all four DC results, hides the keyboard and scrolls to the results. The share text is
     * built last because shareResultsDC reads the text views and unit spinners that
     * bestUnitSelection has just set.
     */
    private void displayResultsDC(Activity activity) {

        SolverMaths.bestUnitSelection(0, double_results_a[0], spinner_results[0], textView_results_value_a[0]);
        SolverMaths.bestUnitSelection(0, double_results_a[1], spinner_results[1], textView_results_value_a[1]);
        SolverMaths.bestUnitSelection(0, double_results_a[2], spinner_results[2], textView_results_value_a[2]);
        SolverMaths.bestUnitSelection(0, double_results_a[3], spinner_results[3], textView_results_value_a[3]);

        ViewUI.hideKeyboard(activity);
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);
        shareResultsDC(selector[0], selector[1]);
    }

    /**
     * Builds the share summary: a title and mode header, then the two checked inputs as typed with
     * their input unit labels, then all four results as displayed with their result unit labels. A
     * line reads, for example, "Current (I) : 2 A" when the user typed 2 and the spinner shows A.
     */
    private void shareResultsDC(int selectorA, int selectorB) {

        shareResult = getString(R.string.string_Ohms_Law);
        shareResult += "\n" + getString(R.string.string_Direct_Current) + "\n";

        shareResult += "\n" + getString(R.string.string_Inputs);
        // The label is chosen from the selector index using the V, I, R, P row order; an index
        // outside 0 to 3 would add no label.
        switch (selectorA) {
            case 0:
                shareResult += "\n" + getString(R.string.string_Voltage) + " (V) : ";
                break;
            case 1:
                shareResult += "\n" + getString(R.string.string_Current) + " (I) : ";
                break;
            case 2:
                shareResult += "\n" + getString(R.string.string_Resistance) + " (R) : ";
                break;
            case 3:
                shareResult += "\n" + getString(R.string.string_Power) + " (P) : ";
                break;
        }
        // This uses the raw typed text, not the scaled double, so the shared input matches what
        // the user entered alongside its chosen unit.
        shareResult += editText_inputs_a[selectorA].getText().toString() + " " + spinner_inputs[selectorA].getSelectedItem().toString();

        switch (selectorB) {
            case 0:
                shareResult += "\n" + getString(R.string.string_Voltage) + " (V) : ";
                break;
            case 1:
                shareResult += "\n" + getString(R.string.string_Current) + " (I) : ";
                break;
            case 2:
                shareResult += "\n" + getString(R.string.string_Resistance) + " (R) : ";
                break;
            case 3:
                shareResult += "\n" + getString(R.string.string_Power) + " (P) : ";
                break;
        }
        shareResult += editText_inputs_a[selectorB].getText().toString() + " " + spinner_inputs[selectorB].getSelectedItem().toString();

        // The results section always lists all four quantities, including the two that were
        // inputs.
        shareResult += "\n\n" + getString(R.string.string_Results);
        shareResult += "\n" + getString(R.string.string_Voltage) + " (V) : " + textView_results_value_a[0].getText().toString() + " " + spinner_results[0].getSelectedItem().toString();
        shareResult += "\n" + getString(R.string.string_Current) + " (I) : " + textView_results_value_a[1].getText().toString() + " " + spinner_results[1].getSelectedItem().toString();
        shareResult += "\n" + getString(R.string.string_Resistance) + " (R) : " + textView_results_value_a[2].getText().toString() + " " + spinner_results[2].getSelectedItem().toString();
        shareResult += "\n" + getString(R.string.string_Power) + " (P) : " + textView_results_value_a[3].getText().toString() + " " + spinner_results[3].getSelectedItem().toString();
    }

    private void InitiateAC(Activity activity) {

        TAG_CALC = "AC";
        numberOfCheckboxesChecked = 0;

        // Magnitudes use the same four-slot layout as DC, but index 2 is impedance and index 3 is
        // apparent power.
        double_inputs_a = new Double[4];
        for (int i = 0; i < double_inputs_a.length; i++) {
            double_inputs_a[0] = 0.0; //0 - V,  1 - I,    2 - Z,      3 - S
            double_inputs_a[1] = 0.0;
            double_inputs_a[2] = 0.0;
            double_inputs_a[3] = 0.0;
        }

        // Angles share the row index of their magnitudes.
        double_inputs_b = new Double[4];
        for (int i = 0; i < double_inputs_b.length; i++) {
            double_inputs_b[0] = 0.0; //0 - V,  1 - I,    2 - Z,      3 - S
            double_inputs_b[1] = 0.0;
            double_inputs_b[2] = 0.0;
            double_inputs_b[3] = 0.0;
        }

        // Eleven slots, because displayResultsAC, the spinner listeners and clearResults address
        // indices up to 10.
        double_results_a = new Double[11];
        for (int i = 0; i < double_results_a.length; i++) {
            double_results_a[i] = 0.0;
            //0 - |V|,  1 - |I|,    2 - |Z|,      3 - |S|
            //4 - arg(V),  5 - arg(I),    6 - arg(Z),      7 - arg(S)
            //8 - PF   9 - P(Watts)     10 - Q(VAR)
        }

        double_results_b = new Double[2];
        double_results_b[0] = 0.0; // Rectangular form of Z  Re (Impedance)
        double_results_b[1] = 0.0; // Rectangular form of Z  Im (Impedance)
        double_results_c = new Double[2];
        double_results_c[0] = 0.0; // Rectangular form of S  Re (Apparent power)
        double_results_c[1] = 0.0; // Rectangular form of S  Im (Apparent power)


        //Views
        textViewTitle.setText(getString(R.string.string_Alternating_Current));
        textViewDescription.setText(getString(R.string.instructions_select_2_params_solve_the_rest));

        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_ohmslawac);


        //Inputs Layout - Inflate all layouts and initial common views of the layout
        lyt_inputs_frag_calculator.removeAllViews();
        // Type C rows carry a second edit text for the angle and an info button; the button is
        // hidden on every row except the third, which becomes btn_inputs_info.
        final View rootView1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_c, lyt_inputs_frag_calculator, false);
        final View rootView2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_c, lyt_inputs_frag_calculator, false);
        final View rootView3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_c, lyt_inputs_frag_calculator, false);
        final View rootView4 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_c, lyt_inputs_frag_calculator, false);
        lyt_inputs_frag_calculator.addView(rootView1);
        lyt_inputs_frag_calculator.addView(rootView2);
        lyt_inputs_frag_calculator.addView(rootView3);
        lyt_inputs_frag_calculator.addView(rootView4);
        rootView1.findViewById(R.id.btn_calc_inputs_sub_type_c).setVisibility(View.GONE);
        rootView2.findViewById(R.id.btn_calc_inputs_sub_type_c).setVisibility(View.GONE);
        rootView4.findViewById(R.id.btn_calc_inputs_sub_type_c).setVisibility(View.GONE);

        //SpinnerUnits
        final ArrayAdapter<CharSequence> uC_OhmsAC = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_voltage, android.R.layout.simple_spinner_item);
        uC_OhmsAC.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        final ArrayAdapter<CharSequence> uI_OhmsAC = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_current, android.R.layout.simple_spinner_item);
        uI_OhmsAC.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        final ArrayAdapter<CharSequence> uR_OhmsAC = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_resistance, android.R.layout.simple_spinner_item);
        uR_OhmsAC.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        final ArrayAdapter<CharSequence> uP_OhmsAC = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_power, android.R.layout.simple_spinner_item);
        uP_OhmsAC.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apparent power (VA) and reactive power (VAR) get their own unit lists; plain power units
        // are used only for the active power result.
        final ArrayAdapter<CharSequence> uP_Apparent_OhmsAC = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_power_va, android.R.layout.simple_spinner_item);
        uP_Apparent_OhmsAC.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        final ArrayAdapter<CharSequence> uP_Reactive_OhmsAC = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_power_var, android.R.layout.simple_spinner_item);
        uP_Reactive_OhmsAC.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_inputs = new Spinner[4];
        spinner_inputs[0] = (Spinner) rootView1.findViewById(R.id.spinner_calc_inputs_1_type_c);
        spinner_inputs[1] = (Spinner) rootView2.findViewById(R.id.spinner_calc_inputs_1_type_c);
        spinner_inputs[2] = (Spinner) rootView3.findViewById(R.id.spinner_calc_inputs_1_type_c);
        spinner_inputs[3] = (Spinner) rootView4.findViewById(R.id.spinner_calc_inputs_1_type_c);
        spinner_inputs[0].setAdapter(uC_OhmsAC);
        spinner_inputs[1].setAdapter(uI_OhmsAC);
        spinner_inputs[2].setAdapter(uR_OhmsAC);
        // The fourth input is apparent power, so it uses the VA units rather than the watt list.
        spinner_inputs[3].setAdapter(uP_Apparent_OhmsAC);
        spinner_inputs[0].setSelection(2);
        spinner_inputs[1].setSelection(2);
        spinner_inputs[2].setSelection(2);
        spinner_inputs[3].setSelection(2);

        lyt_spinner_inputs = new LinearLayout[4];
        lyt_spinner_inputs[0] = (LinearLayout) rootView1.findViewById(R.id.lyt_spinner_calc_inputs_1_type_c);
        lyt_spinner_inputs[1] = (LinearLayout) rootView2.findViewById(R.id.lyt_spinner_calc_inputs_1_type_c);
        lyt_spinner_inputs[2] = (LinearLayout) rootView3.findViewById(R.id.lyt_spinner_calc_inputs_1_type_c);
        lyt_spinner_inputs[3] = (LinearLayout) rootView4.findViewById(R.id.lyt_spinner_calc_inputs_1_type_c);

        checkBox_inputs = new CheckBox[4];
        checkBox_inputs[0] = (CheckBox) rootView1.findViewById(R.id.checkBox_sub_calc_inputs_type_c);
        checkBox_inputs[1] = (CheckBox) rootView2.findViewById(R.id.checkBox_sub_calc_inputs_type_c);
        checkBox_inputs[2] = (CheckBox) rootView3.findViewById(R.id.checkBox_sub_calc_inputs_type_c);
        checkBox_inputs[3] = (CheckBox) rootView4.findViewById(R.id.checkBox_sub_calc_inputs_type_c);

        textView_inputs_sub = new TextView[4];
        textView_inputs_sub[0] = (TextView) rootView1.findViewById(R.id.textView_calc_inputs_sub_type_c);
        textView_inputs_sub[1] = (TextView) rootView2.findViewById(R.id.textView_calc_inputs_sub_type_c);
        textView_inputs_sub[2] = (TextView) rootView3.findViewById(R.id.textView_calc_inputs_sub_type_c);
        textView_inputs_sub[3] = (TextView) rootView4.findViewById(R.id.textView_calc_inputs_sub_type_c);
        // Voltage and current labels carry the rms suffix, so those inputs are read as rms values.
        textView_inputs_sub[0].setText(Html.fromHtml(getString(R.string.string_Voltage) + " (V) - " + getString(R.string.string_rms_sub)));
        textView_inputs_sub[1].setText(Html.fromHtml(getString(R.string.string_Current) + " (I) - " + getString(R.string.string_rms_sub)));
        textView_inputs_sub[2].setText(Html.fromHtml(getString(R.string.string_Resistance) + " (R)"));
        textView_inputs_sub[3].setText(Html.fromHtml(getString(R.string.string_Power) + " (P)"));

        editText_inputs_a = new TextInputEditText[4];
        editText_inputs_a[0] = (TextInputEditText) rootView1.findViewById(R.id.editText_calc_inputs_1_type_c);
        editText_inputs_a[1] = (TextInputEditText) rootView2.findViewById(R.id.editText_calc_inputs_1_type_c);
        editText_inputs_a[2] = (TextInputEditText) rootView3.findViewById(R.id.editText_calc_inputs_1_type_c);
        editText_inputs_a[3] = (TextInputEditText) rootView4.findViewById(R.id.editText_calc_inputs_1_type_c);
        // The magnitude fields get a generic hint because the quantity name is shown in the row
        // label above.
        editText_inputs_a[0].setHint(getString(R.string.string_Value));
        editText_inputs_a[1].setHint(getString(R.string.string_Value));
        editText_inputs_a[2].setHint(getString(R.string.string_Value));
        editText_inputs_a[3].setHint(getString(R.string.string_Value));

        editText_inputs_b = new TextInputEditText[4];
        editText_inputs_b[0] = (TextInputEditText) rootView1.findViewById(R.id.editText_calc_inputs_2_type_c);
        editText_inputs_b[1] = (TextInputEditText) rootView2.findViewById(R.id.editText_calc_inputs_2_type_c);
        editText_inputs_b[2] = (TextInputEditText) rootView3.findViewById(R.id.editText_calc_inputs_2_type_c);
        editText_inputs_b[3] = (TextInputEditText) rootView4.findViewById(R.id.editText_calc_inputs_2_type_c);

        // This overload takes the angle field as well, so disabling a row also covers its angle
        // input.
        HelperSolver.setInputResources(getActivity(), "DISABLE", editText_inputs_a[0], spinner_inputs[0], lyt_spinner_inputs[0], editText_inputs_b[0]);
        HelperSolver.setInputResources(getActivity(), "DISABLE", editText_inputs_a[1], spinner_inputs[1], lyt_spinner_inputs[1], editText_inputs_b[1]);
        HelperSolver.setInputResources(getActivity(), "DISABLE", editText_inputs_a[2], spinner_inputs[2], lyt_spinner_inputs[2], editText_inputs_b[2]);
        HelperSolver.setInputResources(getActivity(), "DISABLE", editText_inputs_a[3], spinner_inputs[3], lyt_spinner_inputs[3], editText_inputs_b[3]);


        //Results Layout - Inflate all layouts and initial common views of the layout
        lyt_results_frag_calculator.removeAllViews();
        // Two type B rows (V, I), two type C rows (Z, S) and three type A rows (PF, P, Q), added
        // in that order.
        final View rootView5 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_b, lyt_results_frag_calculator, false);
        final View rootView6 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_b, lyt_results_frag_calculator, false);
        final View rootView7 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_c, lyt_results_frag_calculator, false);
        final View rootView8 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_c, lyt_results_frag_calculator, false);
        final View rootView9 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View rootView10 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View rootView11 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        lyt_results_frag_calculator.addView(rootView5);
        lyt_results_frag_calculator.addView(rootView6);
        lyt_results_frag_calculator.addView(rootView7);
        lyt_results_frag_calculator.addView(rootView8);
        lyt_results_frag_calculator.addView(rootView9);
        lyt_results_frag_calculator.addView(rootView10);
        lyt_results_frag_calculator.addView(rootView11);
        // The power factor row has its unit spinner hidden because its value is shown without a
        // unit.
        rootView9.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);

        // Nine labels: V, I, the Z magnitude and its rectangular caption, the S magnitude and its
        // rectangular caption, then PF, P and Q.
        textView_results_sub = new TextView[9];
        textView_results_sub[0] = (TextView) rootView5.findViewById(R.id.textView_sub_calc_results_type_b);
        textView_results_sub[1] = (TextView) rootView6.findViewById(R.id.textView_sub_calc_results_type_b);
        textView_results_sub[2] = (TextView) rootView7.findViewById(R.id.textView_sub_calc_results_1_type_c);
        textView_results_sub[3] = (TextView) rootView7.findViewById(R.id.textView_sub_calc_results_2_type_c);
        textView_results_sub[4] = (TextView) rootView8.findViewById(R.id.textView_sub_calc_results_1_type_c);
        textView_results_sub[5] = (TextView) rootView8.findViewById(R.id.textView_sub_calc_results_2_type_c);
        textView_results_sub[6] = (TextView) rootView9.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[7] = (TextView) rootView10.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[8] = (TextView) rootView11.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Voltage) + " (V)"));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_Current) + " (I)"));
        textView_results_sub[2].setText(Html.fromHtml(getString(R.string.string_Impedance) + " (Z)"));
        textView_results_sub[3].setText(Html.fromHtml(getString(R.string.string_Rectangular_Form)));
        textView_results_sub[4].setText(Html.fromHtml(getString(R.string.string_Power_Apparent) + " (VA)"));
        textView_results_sub[5].setText(Html.fromHtml(getString(R.string.string_Rectangular_Form)));
        textView_results_sub[6].setText(Html.fromHtml(getString(R.string.string_Power_Factor)));
        textView_results_sub[7].setText(Html.fromHtml(getString(R.string.string_Power_Active) + " (W)"));
        textView_results_sub[8].setText(Html.fromHtml(getString(R.string.string_Power_Reactive) + " (VAR)"));

        textView_results_value_a = new TextView[4];
        textView_results_value_a[0] = (TextView) rootView5.findViewById(R.id.textView_value_calc_results_1_type_b);
        textView_results_value_a[1] = (TextView) rootView6.findViewById(R.id.textView_value_calc_results_1_type_b);
        textView_results_value_a[2] = (TextView) rootView7.findViewById(R.id.textView_value_calc_results_1_type_c);
        textView_results_value_a[3] = (TextView) rootView8.findViewById(R.id.textView_value_calc_results_1_type_c);

        textView_results_value_b = new TextView[4];
        textView_results_value_b[0] = (TextView) rootView5.findViewById(R.id.textView_value_calc_results_2_type_b);
        textView_results_value_b[1] = (TextView) rootView6.findViewById(R.id.textView_value_calc_results_2_type_b);
        textView_results_value_b[2] = (TextView) rootView7.findViewById(R.id.textView_value_calc_results_2_type_c);
        textView_results_value_b[3] = (TextView) rootView8.findViewById(R.id.textView_value_calc_results_2_type_c);

        // Index 0 holds Z in rectangular form, 1 holds S in rectangular form, 2 holds PF, 3 holds
        // P and 4 holds Q; displayResultsAC and clearResults rely on this order.
        textView_results_value_c = new TextView[5];
        textView_results_value_c[0] = (TextView) rootView7.findViewById(R.id.textView_value_calc_results_3_type_c);
        textView_results_value_c[1] = (TextView) rootView8.findViewById(R.id.textView_value_calc_results_3_type_c);
        textView_results_value_c[2] = (TextView) rootView9.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value_c[3] = (TextView) rootView10.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value_c[4] = (TextView) rootView11.findViewById(R.id.textView_value_calc_results_type_a);

        // Six result spinners: V, I, Z and S magnitudes, then active power (from the eleventh-row
        // layout pair's first row) and reactive power; the PF row has none.
        spinner_results = new Spinner[6];
        spinner_results[0] = (Spinner) rootView5.findViewById(R.id.spinner_value_calc_results_1_type_b);
        spinner_results[1] = (Spinner) rootView6.findViewById(R.id.spinner_value_calc_results_1_type_b);
        spinner_results[2] = (Spinner) rootView7.findViewById(R.id.spinner_value_calc_results_1_type_c);
        spinner_results[3] = (Spinner) rootView8.findViewById(R.id.spinner_value_calc_results_1_type_c);
        spinner_results[4] = (Spinner) rootView10.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[5] = (Spinner) rootView11.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[0].setAdapter(uC_OhmsAC);
        spinner_results[1].setAdapter(uI_OhmsAC);
        spinner_results[2].setAdapter(uR_OhmsAC);
        spinner_results[3].setAdapter(uP_Apparent_OhmsAC);
        spinner_results[4].setAdapter(uP_OhmsAC);
        spinner_results[5].setAdapter(uP_Reactive_OhmsAC);
        spinner_results[0].setSelection(2);
        spinner_results[1].setSelection(2);
        spinner_results[2].setSelection(2);
        spinner_results[3].setSelection(2);
        spinner_results[4].setSelection(2);
        spinner_results[5].setSelection(2);


        //Info Button
        btn_inputs_info = (AppCompatButton) rootView3.findViewById(R.id.btn_calc_inputs_sub_type_c);
        //OnSelectListener
        spinner_results[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SolverMaths.bestUnitSelection(1, double_results_a[0], spinner_results[0], textView_results_value_a[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_results[1].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SolverMaths.bestUnitSelection(1, double_results_a[1], spinner_results[1], textView_results_value_a[1]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_results[2].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SolverMaths.bestUnitSelection(1, double_results_a[2], spinner_results[2], textView_results_value_a[2]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_results[3].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SolverMaths.bestUnitSelection(1, double_results_a[3], spinner_results[3], textView_results_value_a[3]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Active power is stored at result index 9 but shown in value_c slot 3 and driven by
        // spinner 4; the three indices must change together.
        spinner_results[4].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SolverMaths.bestUnitSelection(1, double_results_a[9], spinner_results[4], textView_results_value_c[3]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Reactive power follows the same mapping: result index 10, spinner 5 and value_c slot 4.
        spinner_results[5].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SolverMaths.bestUnitSelection(1, double_results_a[10], spinner_results[5], textView_results_value_c[4]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //checkBox
        checkBox_inputs[0].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This AC overload also passes the angle fields, so enabling a row opens its angle
                // input along with its magnitude.
                numberOfCheckboxesChecked = HelperSolver.checkBoxSelection(getActivity(), isChecked, 0, "ENABLE", 2, numberOfCheckboxesChecked, checkBox_inputs, editText_inputs_a, spinner_inputs, lyt_spinner_inputs, editText_inputs_b);
            }
        });
        checkBox_inputs[1].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                numberOfCheckboxesChecked = HelperSolver.checkBoxSelection(getActivity(), isChecked, 1, "ENABLE", 2, numberOfCheckboxesChecked, checkBox_inputs, editText_inputs_a, spinner_inputs, lyt_spinner_inputs, editText_inputs_b);
            }
        });
        checkBox_inputs[2].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                numberOfCheckboxesChecked = HelperSolver.checkBoxSelection(getActivity(), isChecked, 2, "ENABLE", 2, numberOfCheckboxesChecked, checkBox_inputs, editText_inputs_a, spinner_inputs, lyt_spinner_inputs, editText_inputs_b);
            }
        });
        checkBox_inputs[3].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                numberOfCheckboxesChecked = HelperSolver.checkBoxSelection(getActivity(), isChecked, 3, "ENABLE", 2, numberOfCheckboxesChecked, checkBox_inputs, editText_inputs_a, spinner_inputs, lyt_spinner_inputs, editText_inputs_b);
            }
        });

        // Button Tip Click Listener
        btn_inputs_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // ViewUI.showProDialog is called before the tip dialog is built.
                ViewUI.showProDialog(getActivity());
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.string_tip);
                builder.setMessage(R.string.message_tip_ohms_law_ac);
                builder.setCancelable(false);
                builder.setNegativeButton(R.string.string_CLOSE,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        }
                );
                AlertDialog alert11 = builder.create();
                alert11.show();
            }
        });
    }

    /**
     * Reads the scaled magnitudes and the unscaled angles, then requires exactly two checked rows,
     * each with a non-zero magnitude and a present angle. It passes only the two chosen magnitude
     * and angle pairs, with their row indices, to OhmsLawCalcAc. For example, voltage 230 at 0° in
     * row 0 and impedance 50 at 30° in row 2 give selector {0, 2}, and the solver receives (0, 2,
     * 230, 50, 0, 30).
     */
    private void calculateAC(Activity activity) {

        double_inputs_a[0] = HelperSolver.initiateDouble(editText_inputs_a[0], SolverMaths.getNotationFactor(spinner_inputs[0].getSelectedItemPosition()));
        double_inputs_a[1] = HelperSolver.initiateDouble(editText_inputs_a[1], SolverMaths.getNotationFactor(spinner_inputs[1].getSelectedItemPosition()));
        double_inputs_a[2] = HelperSolver.initiateDouble(editText_inputs_a[2], SolverMaths.getNotationFactor(spinner_inputs[2].getSelectedItemPosition()));
        double_inputs_a[3] = HelperSolver.initiateDouble(editText_inputs_a[3], SolverMaths.getNotationFactor(spinner_inputs[3].getSelectedItemPosition()));
        // Angles are read with the second initiateDouble overload and no unit factor, so they stay
        // in the degrees the user typed; an empty field can give null, which the check below
        // treats as missing.
        double_inputs_b[0] = HelperSolver.initiateDouble(editText_inputs_b[0], true);
        double_inputs_b[1] = HelperSolver.initiateDouble(editText_inputs_b[1], true);
        double_inputs_b[2] = HelperSolver.initiateDouble(editText_inputs_b[2], true);
        double_inputs_b[3] = HelperSolver.initiateDouble(editText_inputs_b[3], true);

        // AC requires exactly two checked rows, whereas DC accepts two or more; any other count
        // shows the snackbar.
        if (numberOfCheckboxesChecked == 2) {
            // The markers are reset only inside this branch; in the other branch selector keeps
            // its old values, but nothing reads them there.
            selector[0] = 9;
            selector[1] = 9;

            int counter = 0;
            for (int i = 0; i < checkBox_inputs.length; ++i) {
                if (checkBox_inputs[i].isChecked()) {
                    // A checked row fails when its magnitude is zero or its angle is absent; the
                    // message is shown, the results are cleared and the scan stops, leaving a
                    // marker in selector.
                    if (double_inputs_a[i] == 0 || double_inputs_b[i] == null) {
                        HelperSolver.showEmptyInputMessage(getActivity());
                        clearResults();
                        break;
                    } else {
                        selector[counter] = i;
                        counter++;
                    }
                }
            }

            if (selector[0] != 9 && selector[1] != 9) {
                // The returned array replaces double_results_a and must follow the 11-slot layout
                // that displayResultsAC reads up to index 10.
                double_results_a = SolverOhmsLaw.OhmsLawCalcAc(selector[0], selector[1], double_inputs_a[selector[0]], double_inputs_a[selector[1]], double_inputs_b[selector[0]], double_inputs_b[selector[1]]);
                displayResultsAC(activity);
            }

        } else {
            Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_select_2_parameter), Snackbar.LENGTH_LONG).show();
            ViewUI.hideKeyboard(activity);
        }
    }

    /**
     * Renders every AC result. Magnitudes use unit selection, and power factor is rounded and
     * shown bare. Angles get a degree sign. Z and S are also converted to rectangular form and
     * printed with their unit symbols. Rectangular conversion reads the stored magnitudes and
     * angles, so it must run after the solver has filled them.
     */
    private void displayResultsAC(Activity activity) {

        //0 - |V|,  1 - |I|,    2 - |Z|,      3 - |S|
        SolverMaths.bestUnitSelection(0, double_results_a[0], spinner_results[0], textView_results_value_a[0]);
        SolverMaths.bestUnitSelection(0, double_results_a[1], spinner_results[1], textView_results_value_a[1]);
        SolverMaths.bestUnitSelection(0, double_results_a[2], spinner_results[2], textView_results_value_a[2]);
        SolverMaths.bestUnitSelection(0, double_results_a[3], spinner_results[3], textView_results_value_a[3]);

        //8 - PF   9 - P(Watts)     10 - Q(VAR)
        textView_results_value_c[2].setText(SolverMaths.preciseRounding(double_results_a[8]));    //PF
        SolverMaths.bestUnitSelection(0, double_results_a[9], spinner_results[4], textView_results_value_c[3]);     //PA
        SolverMaths.bestUnitSelection(0, double_results_a[10], spinner_results[5], textView_results_value_c[4]);    //PR

        //4 - phi(V),  5 - phi(I),    6 - phi(Z),      7 - phi(S)
        textView_results_value_b[0].setText(String.format("%s" + "\u00B0", SolverMaths.preciseRounding(double_results_a[4])));
        textView_results_value_b[1].setText(String.format("%s" + "\u00B0", SolverMaths.preciseRounding(double_results_a[5])));
        textView_results_value_b[2].setText(String.format("%s" + "\u00B0", SolverMaths.preciseRounding(double_results_a[6])));
        textView_results_value_b[3].setText(String.format("%s" + "\u00B0", SolverMaths.preciseRounding(double_results_a[7])));

        // The Z and S magnitudes and angles become two-element arrays of real and imaginary parts;
        // the first argument, 4, is passed unchanged to both conversions.
        double_results_b = SolverMaths.convertToRectangular(4, double_results_a[2], double_results_a[6]);
        double_results_c = SolverMaths.convertToRectangular(4, double_results_a[3], double_results_a[7]);
        // The impedance uses the ohm sign and the apparent power uses VA as the unit text after
        // the rectangular value.
        textView_results_value_c[0].setText(String.format("Z = %s", SolverMaths.rectangularToString(double_results_b[0], double_results_b[1], "\u03A9")));
        textView_results_value_c[1].setText(String.format("S = %s", SolverMaths.rectangularToString(double_results_c[0], double_results_c[1], "VA")));

        ViewUI.hideKeyboard(activity);
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);
        // Built last, because the summary reads the text views and spinners just filled above.
        shareResultsAC(selector[0], selector[1]);
    }

    /**
     * Builds the AC share summary: the two checked inputs with magnitude, unit, a degrees label
     * and the typed angle, then V, I, Z and S with displayed magnitude, unit and angle. Power
     * factor, active and reactive power, and the rectangular forms are not included in this text.
     */
    private void shareResultsAC(int selectorA, int selectorB) {

        shareResult = getString(R.string.string_Ohms_Law);
        shareResult += "\n" + getString(R.string.string_Alternating_Current) + "\n";

        shareResult += "\n" + getString(R.string.string_Inputs);
        switch (selectorA) {
            case 0:
                shareResult += "\n" + getString(R.string.string_Voltage) + " (V) : ";
                break;
            case 1:
                shareResult += "\n" + getString(R.string.string_Current) + " (I) : ";
                break;
            case 2:
                shareResult += "\n" + getString(R.string.string_Impedance) + " (Z) : ";
                break;
            case 3:
                shareResult += "\n" + getString(R.string.string_Power) + " (P) : ";
                break;
        }
        // Raw typed magnitude and angle text are used, so the summary shows exactly what the user
        // entered in each field.
        shareResult += editText_inputs_a[selectorA].getText().toString() + " " + spinner_inputs[selectorA].getSelectedItem().toString() + " " + getString(R.string.string_degrees) + " " + editText_inputs_b[selectorA].getText().toString();

        switch (selectorB) {
            case 0:
                shareResult += "\n" + getString(R.string.string_Voltage) + " (V) : ";
                break;
            case 1:
                shareResult += "\n" + getString(R.string.string_Current) + " (I) : ";
                break;
            case 2:
                shareResult += "\n" + getString(R.string.string_Impedance) + " (Z) : ";
                break;
            case 3:
                shareResult += "\n" + getString(R.string.string_Power) + " (P) : ";
                break;
        }
        shareResult += editText_inputs_a[selectorB].getText().toString() + " " + spinner_inputs[selectorB].getSelectedItem().toString() + " " + getString(R.string.string_degrees) + " " + editText_inputs_b[selectorB].getText().toString();

        shareResult += "\n\n" + getString(R.string.string_Results);
        // The displayed angle text already ends in a degree sign because displayResultsAC added
        // it, so it is appended as it is.
        shareResult += "\n" + getString(R.string.string_Voltage) + " (V) : " + textView_results_value_a[0].getText().toString() + " " + spinner_results[0].getSelectedItem().toString() + getString(R.string.string_degrees) + " " + textView_results_value_b[0].getText().toString();
        shareResult += "\n" + getString(R.string.string_Current) + " (I) : " + textView_results_value_a[1].getText().toString() + " " + spinner_results[1].getSelectedItem().toString() + getString(R.string.string_degrees) + " " + textView_results_value_b[1].getText().toString();
        shareResult += "\n" + getString(R.string.string_Impedance) + " (Z) : " + textView_results_value_a[2].getText().toString() + " " + spinner_results[2].getSelectedItem().toString() + getString(R.string.string_degrees) + " " + textView_results_value_b[2].getText().toString();
        shareResult += "\n" + getString(R.string.string_Power) + " (P) : " + textView_results_value_a[3].getText().toString() + " " + spinner_results[3].getSelectedItem().toString() + getString(R.string.string_degrees) + " " + textView_results_value_b[3].getText().toString();
    }

    /**
     * Resets the stored numbers and the input widgets for the current mode; spinners go back to
     * position 2, matching their start state. In AC mode the angle array and fields are cleared
     * too.
     */
    private void clearInputs() {
        switch (TAG_CALC) {
            case "DC":
                HelperSolver.clearInputs(double_inputs_a);
                HelperSolver.clearInputs(editText_inputs_a, spinner_inputs, 2);
                break;
            case "AC":
                HelperSolver.clearInputs(double_inputs_a);
                HelperSolver.clearInputs(double_inputs_b);
                HelperSolver.clearInputs(editText_inputs_a, editText_inputs_b, spinner_inputs, 2);
                break;
        }
    }

    /**
     * Empties the share text first, so sharing after any clear sends nothing. It then resets the
     * result numbers and views for the current mode; in AC each helper call both resets a view and
     * returns the value to store back into its slot, which keeps the array in step with the
     * screen.
     */
    private void clearResults() {
        shareResult = "";
        switch (TAG_CALC) {
            case "DC":
                // DC has one array and uniform rows, so three bulk calls cover numbers, unit
                // spinners and value text.
                HelperSolver.clearResults(double_results_a);
                HelperSolver.clearResults(spinner_results, 2);
                HelperSolver.clearResults(textView_results_value_a, "");
                break;
            case "AC":
                double_results_a[0] = HelperSolver.clearResults(spinner_results[0], 2, textView_results_value_a[0]);
                double_results_a[1] = HelperSolver.clearResults(spinner_results[1], 2, textView_results_value_a[1]);
                double_results_a[2] = HelperSolver.clearResults(spinner_results[2], 2, textView_results_value_a[2]);
                double_results_a[3] = HelperSolver.clearResults(spinner_results[3], 2, textView_results_value_a[3]);

                // Angle views are reset to a phi placeholder instead of a number, while the slot
                // receives whatever value the helper returns.
                double_results_a[4] = HelperSolver.clearResults(textView_results_value_b[0], "\u03C6");
                double_results_a[5] = HelperSolver.clearResults(textView_results_value_b[1], "\u03C6");
                double_results_a[6] = HelperSolver.clearResults(textView_results_value_b[2], "\u03C6");
                double_results_a[7] = HelperSolver.clearResults(textView_results_value_b[3], "\u03C6");

                // The power factor view is reset to the text "0.0", since its row has no unit
                // spinner to reset.
                double_results_a[8] = HelperSolver.clearResults(textView_results_value_c[2], "0.0");
                double_results_a[9] = HelperSolver.clearResults(spinner_results[4], 2, textView_results_value_c[3]);
                double_results_a[10] = HelperSolver.clearResults(spinner_results[5], 2, textView_results_value_c[4]);

                // Rectangular parts are zeroed directly, and their views get the generic "x + jy"
                // placeholder text.
                double_results_b[0] = 0.0;
                double_results_b[1] = 0.0;
                double_results_c[0] = 0.0;
                double_results_c[1] = 0.0;
                textView_results_value_c[0].setText("Z = x + jy");
                textView_results_value_c[1].setText("S = x + jy");
                break;
        }
    }

    /**
     * Forwards a URI to the host when one is attached; before onAttach or after onDetach the call
     * does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Keeps the context as the host callback. A context that does not implement
     * fragment_menu_tools' listener makes attachment fail with a RuntimeException naming the
     * context.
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

    @Override
    public void onDetach() {
        // The reference is dropped so the fragment no longer points at the activity it was
        // detached from.
        super.onDetach();
        mListener = null;
    }

    /**
     * Every resume, including the first one after onCreateView and a return from the theory page,
     * wipes the inputs and results of the current mode.
     */
    @Override
    public void onResume() {
        super.onResume();
        clearInputs();
        clearResults();
    }

    /**
     * A nested callback with the same single method shape; the host check in onAttach and the
     * mListener field use fragment_menu_tools' interface, not this one.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
