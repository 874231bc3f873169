/*
 * Builds and runs an ideal-transformer calculator screen inside the main activity. The factory
 * stores a type string in the arguments, onCreate reads it back, and onCreateView inflates the
 * shared calculator layout, wires the back, theory, calculate, reset and share buttons, and for
 * the type "Ideal" calls InitiateIdeal to fill the input and result containers. Seven checkboxes
 * add or remove decimal weights in the field i, and combinationCheckboxes accepts only certain
 * three-box codes. Calculate parses every field, checks the ticked ones, hands i and the inputs to
 * SolverTransformers.IdealCalc, shows six results and builds the share text. The input and result
 * arrays share one index order: P1, V1, I1, P2, V2, I2, with the turns entries after them.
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
import android.widget.Spinner;
import android.widget.TextView;

import com.jallezo.herbert.R;
import com.jallezo.herbert.fragment_menu_tools;
import com.jallezo.herbert.helper.HelperLanguage;
import com.jallezo.herbert.helper.HelperSolver;
import com.jallezo.herbert.layouts.LayoutWebViewIntNav;
import com.jallezo.herbert.solver.SolverMaths;
import com.jallezo.herbert.solver.SolverTransformers;
import com.jallezo.herbert.utils.ViewUI;

/**
 * All screen state lives in fields; the view arrays are filled by InitiateIdeal and replaced
 * whenever it runs again, so every method reading them assumes onCreateView has already run for
 * the current view.
 */
public class fragment_calc_transformers extends Fragment {
    // INIT PARAM IDENTIFIERS
    private static final String ARG_PARAM1_TYPE = "param1_type";
    /**
     * Type key chosen by the caller; only "Ideal" builds a layout, and it must be non-null by the
     * time onCreateView switches on it.
     */
    private String mParam1_type;
    //HELPERS
    private final HelperLanguage HelperLanguage = new HelperLanguage();
    /**
     * Each helper field has the same name as its class, and Java resolves such a name to the field
     * first, so calls written as HelperSolver.clearInputs(...) or
     * SolverMaths.bestUnitSelection(...) run on these instances.
     */
    private final HelperSolver HelperSolver = new HelperSolver();
    private final SolverMaths SolverMaths = new SolverMaths();
    private final SolverTransformers SolverTransformers = new SolverTransformers();
    //LAYOUT ELEMENTS
    private NestedScrollView nested_scroll_view_lyt_frag_calculator;
    private ImageView imageViewCircuit;
    private TextView textViewTitle;
    private TextView textViewDescription;
    private ImageView imageViewArrowToolbar;
    private TextView textViewToolbarTitle;
    private ViewGroup lyt_inputs_frag_calculator;
    private ViewGroup lyt_results_frag_calculator;
    //INPUT INITIALIZATION
    private CheckBox[] checkBox_inputs;
    private TextInputLayout[] textInputLayout_inputs;
    private TextInputEditText[] editText_inputs;
    private Spinner[] spinner_inputs;
    /**
     * Parsed input values: slots 0 to 5 follow P1, V1, I1, P2, V2, I2, and slots 6 and 7 hold the
     * primary and secondary turn counts; sized and zeroed in InitiateIdeal.
     */
    private Double[] double_inputs;
    private TextView[] textView_inputs_sub;
    //RESULT INITIALIZATION
    private TextView[] textView_results_sub;
    private TextView[] textView_results_value;
    private Spinner[] spinner_results;
    /**
     * Six computed values in the same P1 to I2 order; replaced whole by IdealCalc's return and
     * read again by the result spinner listeners whenever a unit changes.
     */
    private Double[] double_results;
    //OTHERS INITIALIZATION
    private String TAG_CALC = "";
    /**
     * Plain-text report handed to the share button; filled by shareResultsIdeal after a successful
     * calculation and emptied by clearResults, so sharing before any calculation passes an empty
     * string.
     */
    private String shareResult = "";
    private int numberOfCheckboxesChecked = 0;
    //COMBINATION CHECK
    private int i = 0; // Variable for the if check in the checkBox listener

    // UNIVERSAL PART
    private fragment_menu_tools.OnFragmentInteractionListener mListener;

    /**
     * Android re-creates fragments through this no-argument constructor, which is why the type
     * travels in the arguments Bundle and not as a constructor parameter.
     */
    public fragment_calc_transformers() {
        // Require empty public constructor
    }
    /**
     * Callers should create the screen here so the type lands under ARG_PARAM1_TYPE; the Bundle is
     * kept across re-creation, while plain fields set from outside would be lost.
     */
    public static fragment_calc_transformers newInstance(String param1_type) {
        fragment_calc_transformers fragment = new fragment_calc_transformers();
        // PASS ARGUMENTS OF THE CORE FRAGMENT
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_TYPE, param1_type);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // RECEIVE PARAM ARGUMENTS FROM THE CORE FRAGMENT
        if (getArguments() != null) {
            // Without arguments mParam1_type stays null, and onCreateView's switch on it then
            // throws a NullPointerException.
            mParam1_type = getArguments().getString(ARG_PARAM1_TYPE);
        }
    }
    // LINK LAYOUT
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_fragment_calculator, container, false);
        // Init toolbar of fragment
        Toolbar toolbar =  getActivity().findViewById(R.id.toolbar_MainActivity);
        // The activity's shared toolbar is hidden because this layout has its own title text and
        // back area.
        toolbar.setVisibility(View.GONE);

        // INITIATE SCROLLING BEHAVIOUR
        nested_scroll_view_lyt_frag_calculator = view.findViewById(R.id.nested_scroll_view_lyt_frag_calculator);
        // TOOLBAR BACK BUTTON
        view.findViewById(R.id.lyt_back_toolbar_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops this screen when the back stack has an entry and otherwise hands the press
                // to the activity; if the fragment has no manager at that moment, the click is
                // ignored.
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null) {
                    if (fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStack();
                    } else {
                        // With no back stack entry, the activity's own back handling decides where
                        // the user goes.
                        getActivity().onBackPressed();
                    }
                }
            }
        });
        //FAB theory
        view.findViewById(R.id.fab_theory_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the main container with a web page built from the theory URL list, a
                // base URL and the current language code, and adds it to the back stack so back
                // returns here; coming back recreates this view through onCreateView and
                // InitiateIdeal.
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                new LayoutWebViewIntNav();
                fragmentTransaction.replace(R.id.activity_main_frag_container, LayoutWebViewIntNav.newInstance(getResources().getStringArray(R.array.array_urls_theory), getString(R.string.html_baseURL_theory), HelperLanguage.getLangCode(getContext()), 17)).addToBackStack(null).commit();
            }
        });
        // SWITCH NAVIGATION ICON
        imageViewArrowToolbar = view.findViewById(R.id.imageView_arrow_toolbar_calculator);
        imageViewArrowToolbar.setVisibility(View.GONE);
        // ASSIGN LAYOUT ELEMENTS THAT ARE USED FOR UNIVERSAL INFORMATION TO VARIABLES
        lyt_inputs_frag_calculator = view.findViewById(R.id.lyt_inputs_frag_calculator);
        lyt_results_frag_calculator = view.findViewById(R.id.lyt_results_frag_calculator);
        imageViewCircuit = view.findViewById(R.id.imageView_circuit_lyt_frag_calculator);
        textViewTitle = view.findViewById(R.id.textView_title_lyt_frag_calculator);
        textViewDescription = view.findViewById(R.id.textView_description_lyt_frag_calculator);
        textViewToolbarTitle = view.findViewById(R.id.lyt_textView_toolbar_calculator);
        // The toolbar title is the transformer name whatever the type.
        textViewToolbarTitle.setText(getString(R.string.string_Transformer));
        // Switch between the calculation TAGS passed as argument
        switch (mParam1_type) {
            // Only "Ideal" builds inputs and results; a type without a case leaves both containers
            // as inflated and TAG_CALC empty.
            case "Ideal":
                //Initialize the Ideal transformer layout
                InitiateIdeal(getActivity());
                break;
        }
                // Calculation button
                view.findViewById(R.id.bt_calculate_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
                    // Dispatch uses TAG_CALC, not mParam1_type, so a calculation runs only once
                    // InitiateIdeal has set it.
                    @Override
                    public void onClick(View v) {
                        // Check which TAG is active and calculate correspondingly
                        switch (TAG_CALC) {
                            case "Ideal":
                                calculateIdeal(getActivity());
                                break;
                        }
                    }
                });
                // Reset button
                view.findViewById(R.id.bt_reset_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Inputs are cleared before results; both switch on TAG_CALC, so before
                        // InitiateIdeal has run a reset only empties shareResult.
                        clearInputs();
                        clearResults();
                        shareResult = "";
                    }
                });
                // Share button
                view.findViewById(R.id.bt_share_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shares the text the last successful calculation left; after a reset or a
                        // rejected zero value it is empty, while a rejected combination keeps the
                        // previous text.
                        HelperSolver.shareResults(getActivity(), shareResult);
                    }
                });

                return view;
    }
    // INIT LAYOUTS FOR EVERY TYPE OF CALCULATION
    private void InitiateIdeal(final Activity activity) {
        //######################## 1 TYPE OF CALCULATION #########################
        // PASS TAG TYPE OF CALCULATION
        TAG_CALC = "Ideal";
        // INIT AND ASSIGN ALL ELEMENTS NEEDED FOR CALCULATION
        numberOfCheckboxesChecked = 0;
        i = 0; // the new boxes start unticked, so the combination code starts from zero too
        // DOUBLE, TEXTVIEW, CHECKBOX, SPINNER, TEXTINPUTLAYOUT
        double_inputs = new Double[8];
        // Every input slot starts at 0.0 so no Double entry is null before the first calculation
        // overwrites it.
        double_inputs[0] = 0.0;
        double_inputs[1] = 0.0;
        double_inputs[2] = 0.0;
        double_inputs[3] = 0.0;
        double_inputs[4] = 0.0;
        double_inputs[5] = 0.0;
        double_inputs[6] = 0.0;
        double_inputs[7] = 0.0;
        // Results also start at 0.0, so the result spinner listeners have a value to format even
        // before any calculation has run.
        double_results = new Double[6];
        double_results[0] = 0.0;
        double_results[1] = 0.0;
        double_results[2] = 0.0;
        double_results[3] = 0.0;
        double_results[4] = 0.0;
        double_results[5] = 0.0;
        //############# 2 STATIC UNIVERSAL INFORMATION #############
        // Display title
        textViewTitle.setText(getString(R.string.string_Transformer));
        // Display description
        textViewDescription.setText(getString(R.string.instructions_TransformersIdeal));
        //Display circuit image
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_transformer);
        // Generate layouts for inputs
        lyt_inputs_frag_calculator.removeAllViews();
        // Builds the input column from top to bottom: the block with the seven selection boxes and
        // the combination label, one type_f block with two turn-count fields, then six type_a rows
        // for P1, V1, I1, P2, V2 and I2. Each view is inflated unattached and then added, so the
        // addView order is the screen order.
        final View lyt_inputs_Ideal = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_transformers_ideal, lyt_inputs_frag_calculator, false);
        final View lyt_inputs_IdealN = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_f, lyt_inputs_frag_calculator, false);
        final View lyt_inputs_IdealP1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        final View lyt_inputs_IdealV1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        final View lyt_inputs_IdealI1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        final View lyt_inputs_IdealP2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        final View lyt_inputs_IdealV2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        final View lyt_inputs_IdealI2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        lyt_inputs_frag_calculator.addView(lyt_inputs_Ideal);
        lyt_inputs_frag_calculator.addView(lyt_inputs_IdealN);
        lyt_inputs_frag_calculator.addView(lyt_inputs_IdealP1);
        lyt_inputs_frag_calculator.addView(lyt_inputs_IdealV1);
        lyt_inputs_frag_calculator.addView(lyt_inputs_IdealI1);
        lyt_inputs_frag_calculator.addView(lyt_inputs_IdealP2);
        lyt_inputs_frag_calculator.addView(lyt_inputs_IdealV2);
        lyt_inputs_frag_calculator.addView(lyt_inputs_IdealI2);
        // Each type_a row's own checkbox and both labels are hidden; which rows appear is decided
        // by the seven boxes in the top block, and the field hint carries the label.
        lyt_inputs_IdealP1.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        lyt_inputs_IdealP1.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        lyt_inputs_IdealP1.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        lyt_inputs_IdealV1.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        lyt_inputs_IdealV1.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        lyt_inputs_IdealV1.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        lyt_inputs_IdealI1.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        lyt_inputs_IdealI1.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        lyt_inputs_IdealI1.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        lyt_inputs_IdealP2.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        lyt_inputs_IdealP2.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        lyt_inputs_IdealP2.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        lyt_inputs_IdealV2.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        lyt_inputs_IdealV2.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        lyt_inputs_IdealV2.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        lyt_inputs_IdealI2.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        lyt_inputs_IdealI2.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        lyt_inputs_IdealI2.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        //INITIATE SPINNERS FOR INPUT UNITS
        ArrayAdapter<CharSequence> arrayAdapter_VA = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_power_va, android.R.layout.simple_spinner_item);
        arrayAdapter_VA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<CharSequence> arrayAdapter_W = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_power, android.R.layout.simple_spinner_item);
        arrayAdapter_W.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<CharSequence> arrayAdapter_V = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_voltage, android.R.layout.simple_spinner_item);
        arrayAdapter_V.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<CharSequence> arrayAdapter_A = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_current, android.R.layout.simple_spinner_item);
        arrayAdapter_A.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Indexes 0 to 5 here match checkBox_inputs, editText_inputs and textInputLayout_inputs;
        // calculateIdeal and shareResultsIdeal loop over these arrays by index and rely on that
        // pairing.
        spinner_inputs = new Spinner[6];
        spinner_inputs[0] = lyt_inputs_IdealP1.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[1] = lyt_inputs_IdealV1.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[2] = lyt_inputs_IdealI1.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[3] = lyt_inputs_IdealP2.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[4] = lyt_inputs_IdealV2.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[5] = lyt_inputs_IdealI2.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[0].setAdapter(arrayAdapter_VA);
        spinner_inputs[1].setAdapter(arrayAdapter_V);
        spinner_inputs[2].setAdapter(arrayAdapter_A);
        spinner_inputs[3].setAdapter(arrayAdapter_W);
        spinner_inputs[4].setAdapter(arrayAdapter_V);
        spinner_inputs[5].setAdapter(arrayAdapter_A);
        // All twelve spinners start at position 2, the position clearResults resets the result
        // spinners to; calculateIdeal scales each typed value by getNotationFactor of the selected
        // position.
        spinner_inputs[0].setSelection(2);
        spinner_inputs[1].setSelection(2);
        spinner_inputs[2].setSelection(2);
        spinner_inputs[3].setSelection(2);
        spinner_inputs[4].setSelection(2);
        spinner_inputs[5].setSelection(2);
        //INITIATE CHECKBOXES
        checkBox_inputs = new CheckBox[7];
        // Boxes 0 to 5 pair with rows P1 to I2 by index; box 6 covers both turn counts, so it has
        // no spinner and no single edit field of its own.
        checkBox_inputs[0] = lyt_inputs_Ideal.findViewById(R.id.checkBox_sub_calc_inputs_1_type_transformers);
        checkBox_inputs[1] = lyt_inputs_Ideal.findViewById(R.id.checkBox_sub_calc_inputs_2_type_transformers);
        checkBox_inputs[2] = lyt_inputs_Ideal.findViewById(R.id.checkBox_sub_calc_inputs_3_type_transformers);
        checkBox_inputs[3] = lyt_inputs_Ideal.findViewById(R.id.checkBox_sub_calc_inputs_4_type_transformers);
        checkBox_inputs[4] = lyt_inputs_Ideal.findViewById(R.id.checkBox_sub_calc_inputs_5_type_transformers);
        checkBox_inputs[5] = lyt_inputs_Ideal.findViewById(R.id.checkBox_sub_calc_inputs_6_type_transformers);
        checkBox_inputs[6] = lyt_inputs_Ideal.findViewById(R.id.checkBox_sub_calc_inputs_7_type_transformers);
        //INITIALIZE EDITTEXT'S IN THE SAME ORDER THEY ARE DISPLAYED
        editText_inputs = new TextInputEditText[8];
        // Slots 6 and 7 come from the two fields of the type_f block, which is why editText_inputs
        // has eight entries while checkBox_inputs has seven.
        editText_inputs[0] = lyt_inputs_IdealP1.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[1] = lyt_inputs_IdealV1.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[2] = lyt_inputs_IdealI1.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[3] = lyt_inputs_IdealP2.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[4] = lyt_inputs_IdealV2.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[5] = lyt_inputs_IdealI2.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[6] = lyt_inputs_IdealN.findViewById(R.id.editText_calc_inputs_1_type_f);
        editText_inputs[7] = lyt_inputs_IdealN.findViewById(R.id.editText_calc_inputs_2_type_f);
        // Numeric keyboard with a decimal point; without the signed flag these fields accept no
        // minus sign.
        editText_inputs[0].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[1].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[2].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[3].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[4].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[5].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[6].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[7].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        //INITIALIZE TEXTINPUTLAYOUTS
        textInputLayout_inputs = new TextInputLayout[8];
        textInputLayout_inputs[0] = lyt_inputs_IdealP1.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[1] = lyt_inputs_IdealV1.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[2] = lyt_inputs_IdealI1.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[3] = lyt_inputs_IdealP2.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[4] = lyt_inputs_IdealV2.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[5] = lyt_inputs_IdealI2.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[6] = lyt_inputs_IdealN.findViewById(R.id.textInputLayout_calc_inputs_1_type_f);
        textInputLayout_inputs[7] = lyt_inputs_IdealN.findViewById(R.id.textInputLayout_calc_inputs_2_type_f);
        // ASSIGN NAMES FOR THE TEXTINPUTLAYOUTS
        textInputLayout_inputs[0].setHint(Html.fromHtml(getString(R.string.string_Power) + " (PRI)"));
        textInputLayout_inputs[1].setHint(Html.fromHtml(getString(R.string.string_Voltage) + " (PRI-RMS)"));
        textInputLayout_inputs[2].setHint(Html.fromHtml(getString(R.string.string_Current) + " (PRI)"));
        textInputLayout_inputs[3].setHint(Html.fromHtml(getString(R.string.string_Power) + " (SEC)"));
        textInputLayout_inputs[4].setHint(Html.fromHtml(getString(R.string.string_Voltage) + " (SEC-RMS)"));
        textInputLayout_inputs[5].setHint(Html.fromHtml(getString(R.string.string_Current) + " (SEC)"));
        textInputLayout_inputs[6].setHint(Html.fromHtml("N (PRI)"));
        textInputLayout_inputs[7].setHint(Html.fromHtml("N (SEC)"));
        // The single label in the top block that combinationCheckboxes colours green or red.
        textView_inputs_sub = new TextView[1];
        textView_inputs_sub[0] = lyt_inputs_Ideal.findViewById(R.id.textView_combination_transIdeal);
        //HIDE SPECIFIC INPUTS AS DEFAULT
        lyt_inputs_IdealN.setVisibility(View.GONE);
        lyt_inputs_IdealP1.setVisibility(View.GONE);
        lyt_inputs_IdealV1.setVisibility(View.GONE);
        lyt_inputs_IdealI1.setVisibility(View.GONE);
        lyt_inputs_IdealP2.setVisibility(View.GONE);
        lyt_inputs_IdealV2.setVisibility(View.GONE);
        lyt_inputs_IdealI2.setVisibility(View.GONE);
        //############### 4 RESULTS ###############
        lyt_results_frag_calculator.removeAllViews();
        //GENERATE RESULTS LAYOUTS
        final View lyt_results_IdealP1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View lyt_results_IdealV1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View lyt_results_IdealI1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View lyt_results_IdealP2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View lyt_results_IdealV2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        final View lyt_results_IdealI2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        //ADD LAYOUTS TO CONTAINER
        lyt_results_frag_calculator.addView(lyt_results_IdealP1);
        lyt_results_frag_calculator.addView(lyt_results_IdealV1);
        lyt_results_frag_calculator.addView(lyt_results_IdealI1);
        lyt_results_frag_calculator.addView(lyt_results_IdealP2);
        lyt_results_frag_calculator.addView(lyt_results_IdealV2);
        lyt_results_frag_calculator.addView(lyt_results_IdealI2);
        //INITIALIZE SUB TEXTVIEWS
        textView_results_sub = new TextView[6];
        textView_results_sub[0] = lyt_results_IdealP1.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = lyt_results_IdealV1.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[2] = lyt_results_IdealI1.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[3] = lyt_results_IdealP2.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[4] = lyt_results_IdealV2.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[5] = lyt_results_IdealI2.findViewById(R.id.textView_sub_calc_results_type_a);
        //ASSIGN SUB TEXTS
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Power) + " (PRI)"));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_Voltage) + " (PRI-RMS)"));
        textView_results_sub[2].setText(Html.fromHtml(getString(R.string.string_Current) + " (PRI)"));
        textView_results_sub[3].setText(Html.fromHtml(getString(R.string.string_Power) + " (SEC)"));
        textView_results_sub[4].setText(Html.fromHtml(getString(R.string.string_Voltage) + " (SEC-RMS)"));
        textView_results_sub[5].setText(Html.fromHtml(getString(R.string.string_Current) + " (SEC)"));
        // INITIALIZE VALUE TEXTVIEWS
        textView_results_value = new TextView[6];
        // These text views receive the formatted numbers; shareResultsIdeal copies their text, and
        // clearResults blanks them.
        textView_results_value[0] = lyt_results_IdealP1.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = lyt_results_IdealV1.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[2] = lyt_results_IdealI1.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[3] = lyt_results_IdealP2.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[4] = lyt_results_IdealV2.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[5] = lyt_results_IdealI2.findViewById(R.id.textView_value_calc_results_type_a);
        //INITIATE SPINNERS FOR RESULT UNITS
        spinner_results = new Spinner[6];
        spinner_results[0] = lyt_results_IdealP1.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[1] = lyt_results_IdealV1.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[2] = lyt_results_IdealI1.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[3] = lyt_results_IdealP2.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[4] = lyt_results_IdealV2.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[5] = lyt_results_IdealI2.findViewById(R.id.spinner_value_calc_results_type_a);
        // Result spinners reuse the input adapter objects, so each result row offers the same unit
        // list as its input row.
        spinner_results[0].setAdapter(arrayAdapter_VA);
        spinner_results[1].setAdapter(arrayAdapter_V);
        spinner_results[2].setAdapter(arrayAdapter_A);
        spinner_results[3].setAdapter(arrayAdapter_W);
        spinner_results[4].setAdapter(arrayAdapter_V);
        spinner_results[5].setAdapter(arrayAdapter_A);
        spinner_results[0].setSelection(2);
        spinner_results[1].setSelection(2);
        spinner_results[2].setSelection(2);
        spinner_results[3].setSelection(2);
        spinner_results[4].setSelection(2);
        spinner_results[5].setSelection(2);
        // OnItemSelectedListener FOR UNIT SELECTION IN RESULT TEXTVIEWS
        spinner_results[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                SolverMaths.bestUnitSelection(1, double_results[0], spinner_results[0], textView_results_value[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        spinner_results[1].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                SolverMaths.bestUnitSelection(1, double_results[1], spinner_results[1], textView_results_value[1]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        spinner_results[2].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                SolverMaths.bestUnitSelection(1, double_results[2], spinner_results[2], textView_results_value[2]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        spinner_results[3].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                SolverMaths.bestUnitSelection(1, double_results[3], spinner_results[3], textView_results_value[3]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        spinner_results[4].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                SolverMaths.bestUnitSelection(1, double_results[4], spinner_results[4], textView_results_value[4]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        spinner_results[5].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                SolverMaths.bestUnitSelection(1, double_results[5], spinner_results[5], textView_results_value[5]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        //DISPLAY INPUT LAYOUTS ON CHECKBOX SELECTION
        checkBox_inputs[0].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Each box owns one decimal digit of i: P1 1000000, V1 100000, I1 10000, P2 1000, V2
            // 100, I2 10, N 1. Ticking P1, V2 and N gives 1000000 + 100 + 1 = 1000101. A CheckBox
            // reports only real state changes, so each digit moves between 0 and 1 and i keeps
            // matching the ticks.
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    i = i + 1000000;
                    lyt_inputs_IdealP1.setVisibility(View.VISIBLE);
                } else {
                    i = i - 1000000;
                    lyt_inputs_IdealP1.setVisibility(View.GONE);
                }
                // Refreshes the combination label on every change; the boolean it returns is not
                // used here.
                combinationCheckboxes();
            }
        });
        checkBox_inputs[1].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    i = i + 100000;
                    lyt_inputs_IdealV1.setVisibility(View.VISIBLE);
                } else {
                    i = i - 100000;
                    lyt_inputs_IdealV1.setVisibility(View.GONE);
                }
                combinationCheckboxes();
            }
        });
        checkBox_inputs[2].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    i = i + 10000;
                    lyt_inputs_IdealI1.setVisibility(View.VISIBLE);
                } else {
                    i = i - 10000;
                    lyt_inputs_IdealI1.setVisibility(View.GONE);
                }
                combinationCheckboxes();
            }
        });
        checkBox_inputs[3].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    i = i + 1000;
                    lyt_inputs_IdealP2.setVisibility(View.VISIBLE);
                } else {
                    i = i - 1000;
                    lyt_inputs_IdealP2.setVisibility(View.GONE);
                }
                combinationCheckboxes();
            }
        });
        checkBox_inputs[4].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    i = i + 100;
                    lyt_inputs_IdealV2.setVisibility(View.VISIBLE);
                } else {
                    i = i - 100;
                    lyt_inputs_IdealV2.setVisibility(View.GONE);
                }
                combinationCheckboxes();
            }
        });
        checkBox_inputs[5].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    i = i + 10;
                    lyt_inputs_IdealI2.setVisibility(View.VISIBLE);
                } else {
                    i = i - 10;
                    lyt_inputs_IdealI2.setVisibility(View.GONE);
                }
                combinationCheckboxes();
            }
        });
        checkBox_inputs[6].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The lowest digit stands for the turns ratio; this one box shows or hides the
                    // block holding both turn-count fields.
                    i = i + 1;
                    lyt_inputs_IdealN.setVisibility(View.VISIBLE);
                } else {
                    i = i - 1;
                    lyt_inputs_IdealN.setVisibility(View.GONE);
                }
                combinationCheckboxes();
            }
        });
    }
    // CALCULATION METHODS
    private void calculateIdeal(final Activity activity) {
        // INPUTS TO DOUBLE
        double_inputs[0] = HelperSolver.initiateDouble(editText_inputs[0], SolverMaths.getNotationFactor(spinner_inputs[0].getSelectedItemPosition()));
        // Every field is parsed, hidden ones included, each scaled by the factor of its unit
        // spinner's position; which of them count is left to IdealCalc through the code i.
        double_inputs[1] = HelperSolver.initiateDouble(editText_inputs[1], SolverMaths.getNotationFactor(spinner_inputs[1].getSelectedItemPosition()));
        double_inputs[2] = HelperSolver.initiateDouble(editText_inputs[2], SolverMaths.getNotationFactor(spinner_inputs[2].getSelectedItemPosition()));
        double_inputs[3] = HelperSolver.initiateDouble(editText_inputs[3], SolverMaths.getNotationFactor(spinner_inputs[3].getSelectedItemPosition()));
        double_inputs[4] = HelperSolver.initiateDouble(editText_inputs[4], SolverMaths.getNotationFactor(spinner_inputs[4].getSelectedItemPosition()));
        double_inputs[5] = HelperSolver.initiateDouble(editText_inputs[5], SolverMaths.getNotationFactor(spinner_inputs[5].getSelectedItemPosition()));
        // Turn counts have no unit spinner and go through the overload taking false in place of a
        // factor.
        double_inputs[6] = HelperSolver.initiateDouble(editText_inputs[6], false);
        double_inputs[7] = HelperSolver.initiateDouble(editText_inputs[7], false);
        if (combinationCheckboxes()) {
            //Check if the turns ratio is involved
            if (checkBox_inputs[6].isChecked()) {
                //Check if the turns inputs are not equal to zero
                if ((double_inputs[6] == 0) || (double_inputs[7]) == 0 ) {
                    // Either turn count at zero rejects the run; results and share text are
                    // cleared so no numbers from an earlier run stay on screen.
                    Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_enter_values_for_all_parameter), Snackbar.LENGTH_LONG).show();
                    //Hide keyboard and clear results
                    ViewUI.hideKeyboard(activity);
                    clearResults();
                    return;
                }
            }
                //Check if inputs are not equal to zero
                for (int i = 0; i <= 5; i++) {
                    // The loop variable i shadows the combination-code field, which is why the
                    // solver call below passes this.i. Only ticked rows are checked, so a hidden
                    // field left at zero does not block a run.
                    if (checkBox_inputs[i].isChecked() && double_inputs[i] == 0) {
                        Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_enter_values_for_all_parameter), Snackbar.LENGTH_LONG).show();
                        //Hide keyboard and clear results
                        ViewUI.hideKeyboard(activity);
                        clearResults();
                        return;
                    }
                }
                // CALCULATION, once every ticked value has passed the checks above
                double_results = SolverTransformers.IdealCalc(this.i, double_inputs);
                // double_results now holds the solver's array, and displayResultsIdeal reads six
                // entries from it.
                displayResultsIdeal(activity);
        } else {
            // A rejected combination leaves earlier results and share text in place, unlike the
            // zero-value checks above, which clear them.
            Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.string_combination_nok),
                    Snackbar.LENGTH_LONG).show();
            ViewUI.hideKeyboard(activity);
        }
    }
    // DISPLAY THE RESULTS FOR ALL CALCULATION TYPES
    private void displayResultsIdeal(final Activity activity) {
        // Each result is formatted into its text view together with its spinner by
        // bestUnitSelection, with 0 passed here and 1 from the spinner listeners.
        SolverMaths.bestUnitSelection(0, double_results[0], spinner_results[0], textView_results_value[0]);
    SolverMaths.bestUnitSelection(0, double_results[1], spinner_results[1], textView_results_value[1]);
    SolverMaths.bestUnitSelection(0, double_results[2], spinner_results[2], textView_results_value[2]);
    SolverMaths.bestUnitSelection(0, double_results[3], spinner_results[3], textView_results_value[3]);
    SolverMaths.bestUnitSelection(0, double_results[4], spinner_results[4], textView_results_value[4]);
    SolverMaths.bestUnitSelection(0, double_results[5], spinner_results[5], textView_results_value[5]);

    // Hide keyboard and scroll to result
    ViewUI.hideKeyboard(activity);
    // Share text is built after the text views are filled, because shareResultsIdeal copies their
    // displayed strings, not double_results.
    ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);
    //Prepare sharing
    shareResultsIdeal();
}
    //SHARE RESULTS FOR ALL CALCULATION TYPES
    private void shareResultsIdeal() {
        // With V1, I1 and I2 ticked the report reads: the title line, the Inputs heading, three
        // lines of hint, typed text and unit, a blank line, the Results heading, then six result
        // lines.
        shareResult = getString(R.string.string_Transformer);
        shareResult = shareResult + "\n" + getString(R.string.string_Inputs);
        // The ticked quantities are the inputs; N adds both turn counts.
        for (int x = 0; x <= 5; x++) {
            // Inputs are copied as typed plus the chosen unit name, not as the scaled values in
            // double_inputs.
            if (checkBox_inputs[x].isChecked()) {
                shareResult = shareResult + "\n" + textInputLayout_inputs[x].getHint() + " : " + editText_inputs[x].getText().toString() + " " + spinner_inputs[x].getSelectedItem().toString();
            }
        }
        if (checkBox_inputs[6].isChecked()) {
            // Box 6 adds both turn counts as two lines under fixed labels.
            shareResult = shareResult + "\nN (PRI) : " + editText_inputs[6].getText().toString() + "\nN (SEC) : " + editText_inputs[7].getText().toString();
        }
        shareResult = shareResult + "\n\n" + getString(R.string.string_Results);
        // All six result rows are listed whether or not the quantity was an input, each with the
        // unit currently selected in its spinner.
        for (int x = 0; x <= 5; x++) {
            shareResult = shareResult + "\n" + textView_results_sub[x].getText() + " : " + textView_results_value[x].getText().toString() + " " + spinner_results[x].getSelectedItem().toString();
        }
    }
    // CHECK CHECKBOXES THAT ARE CHECKED SO THAT THEY
    // DON'T INTERFERE WITH THE REQUISITES
    private boolean combinationCheckboxes() {
        // #### 1 TYPE OF CALCULATION ####
        if (i == 1010010 || i == 1010001
                || i == 1000101 || i == 1000011 || i == 110010 || i == 110001 || i == 101100
                || i == 101001 || i == 100110 || i == 100011 || i == 11100 || i ==  10110
                || i == 10101 || i == 1011) {
            // Every accepted code has exactly three digits set, meaning three boxes ticked. Only
            // the listed triples pass: 1010010 (P1, I1, I2) passes, while 1011000 (P1, I1, P2)
            // fails, since P1 = P2 leaves the turns ratio open; so does any count other than three.
            // Besides returning the verdict, this method updates the combination label in green or
            // red, which is why every checkbox listener calls it.
            textView_inputs_sub[0].setTextColor(Color.parseColor("#009900"));
            textView_inputs_sub[0].setText(R.string.string_combination_ok);
            return true;
        } else {
            // Any other code, including 0 with no box ticked or a code with four boxes, turns the
            // label red and makes calculateIdeal refuse.
            textView_inputs_sub[0].setTextColor(Color.parseColor("#CC0000"));
            textView_inputs_sub[0].setText(R.string.string_combination_nok);
            return false;
        }
    }
    // CLEAR ALL INPUTS FOR EVERY TYPE OF CALCULATION
    private void clearInputs() {
        // Resets inputs only for "Ideal"; any other TAG_CALC leaves everything as it is.
        switch (TAG_CALC) {
            //#################################### 1 TYPE OF CALCULATION ############################
            case "Ideal":
            HelperSolver.clearInputs(double_inputs); // DOUBLE
            HelperSolver.clearInputs(editText_inputs); // EDITTEXT
            // i and the row visibility change only through the checkbox listeners, so they follow
            // this reset only as far as it changes the boxes' checked state.
            HelperSolver.clearInputs(checkBox_inputs, false); //CHECKBOX
            break;

        }
    }
    // CLEAR ALL RESULTS FOR EVERY TYPE OF CALCULATION
    private void clearResults() {
        // The share text is emptied before the switch, so it is cleared whatever TAG_CALC holds.
        shareResult = "";
        switch (TAG_CALC) {
            //#################################### 1 TYPE OF CALCULATION ############################
            case "Ideal":
                HelperSolver.clearResults(double_results); // DOUBLE[]
                HelperSolver.clearResults(textView_results_value, ""); // TEXTVIEW[]
                // Position 2 matches the starting selection set in InitiateIdeal.
                HelperSolver.clearResults(spinner_results, 2); // SPINNER[]
                break;
        }
    }
    // PASSING ON URI TO THE ATTACHED ACTIVITY
    public void onButtonPressed(Uri uri) {
        // Forwards a Uri to the host activity; before attach or after detach mListener is null and
        // nothing happens.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement fragment_menu_tools.OnFragmentInteractionListener; any other
        // context fails at attach with a RuntimeException that names it.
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
        // Dropping the reference lets onButtonPressed skip the callback once this fragment is
        // detached.
        mListener = null;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Each resume wipes inputs and results, so returning from the theory page or from another
        // app starts with empty fields and no share text.
        clearInputs();
        clearResults();
    }
    /**
     * Declares a single Uri callback; onAttach checks the host against
     * fragment_menu_tools.OnFragmentInteractionListener, the type mListener holds.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
