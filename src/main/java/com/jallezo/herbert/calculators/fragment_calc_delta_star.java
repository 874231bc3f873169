/*
 * A fragment that builds a delta/star impedance conversion calculator at runtime and wires its
 * buttons. onCreate reads the calculator type from the arguments, and onCreateView binds the
 * shared layout and calls InitiateDeltaStar. InitiateDeltaStar inflates a configuration selector,
 * three impedance inputs and four result rows into containers, and sets TAG_CALC. The calculate
 * button then reads each input with its unit factor and passes them to
 * SolverDeltaStar.ConversionCalc. It shows the three results through SolverMaths.bestUnitSelection
 * and builds the text the share button sends. The value arrays, the view arrays, TAG_CALC and
 * shareResult are shared state, and clearInputs and clearResults act only once TAG_CALC has been
 * set.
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
import com.jallezo.herbert.layouts.LayoutWebViewIntNav;
import com.jallezo.herbert.solver.SolverDeltaStar;
import com.jallezo.herbert.solver.SolverMaths;
import com.jallezo.herbert.utils.ViewUI;


/**
 * A {@link Fragment} subclass.
 * Use the {@link fragment_calc_delta_star#newInstance} factory method to
 * create an instance of this fragment.
 */
public class fragment_calc_delta_star extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1_TYPE = "param1_type";

    /**
     * Calculator type taken from the arguments bundle in onCreate; it stays null if the fragment
     * has no arguments.
     */
    private String mParam1_type;

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while attached.
     */
    private fragment_menu_tools.OnFragmentInteractionListener mListener;
    //variables
    private final HelperLanguage HelperLanguage = new HelperLanguage();
    /**
     * These fields share their types' names, and Java resolves a bare name to the field first, so
     * calls such as HelperSolver.shareResults go through these instances.
     */
    private final HelperSolver HelperSolver = new HelperSolver();
    private final SolverMaths SolverMaths = new SolverMaths();
    private final SolverDeltaStar SolverDeltaStar = new SolverDeltaStar();

    //arrays
    private Spinner[] spinner_inputs;
    /**
     * Per-row arrays built in InitiateDeltaStar; the input-side arrays have three slots in row
     * order A, B, C (or 1, 2, 3).
     */
    private TextInputEditText[] editText_inputs;
    private TextInputLayout[] textInputLayout_inputs;
    /**
     * Four slots: slot 0 is the configuration row and slots 1 to 3 are the impedance rows.
     */
    private TextView[] textView_results_sub;
    private TextView[] textView_results_value;
    /**
     * Three slots, where spinner_results[i] is the unit for double_results[i] shown in
     * textView_results_value[i + 1].
     */
    private Spinner[] spinner_results;
    private Double[] double_inputs;
    /**
     * Replaced by the array that ConversionCalc returns. The spinner listeners read the field on
     * each call, so they always see the latest results.
     */
    private Double[] double_results;

    //spinners
    private Spinner spinnerInputSelector;

    //views
    private NestedScrollView nested_scroll_view_lyt_frag_calculator;
    private ViewGroup lyt_inputs_frag_calculator;
    private ViewGroup lyt_results_frag_calculator;
    private ImageView imageViewCircuit;
    private TextView textViewTitle;
    private TextView textViewDescription;
    private TextView textViewToolbarTitle;
    private ImageView imageViewArrowToolbar;

    //other variables
    private String TAG_CALC = "";
    /**
     * Text sent by the share button; it is empty until a successful calculation and is emptied
     * again by reset and clearResults.
     */
    private String shareResult = "";

    public fragment_calc_delta_star() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1_type calculator type.
     * @return A new instance of fragment fragment_calc_delta_star.
     */
    public static fragment_calc_delta_star newInstance(String param1_type) {
        // The type goes into the arguments bundle rather than a field, because Android keeps
        // arguments when it recreates the fragment.
        fragment_calc_delta_star fragment = new fragment_calc_delta_star();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_TYPE, param1_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was created with the empty constructor and no
        // setArguments call.
        if (getArguments() != null) {
            mParam1_type = getArguments().getString(ARG_PARAM1_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.layout_fragment_calculator, container, false);

        // -[Hide Default Toolbar]------------------------------------------------------------------
        Toolbar mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_MainActivity);
        // The activity toolbar is hidden because this layout brings its own toolbar with a back
        // area and a title.
        mToolbar.setVisibility(View.GONE);

        nested_scroll_view_lyt_frag_calculator = (NestedScrollView) view.findViewById(R.id.nested_scroll_view_lyt_frag_calculator);
        // -[Set Toolbar]---------------------------------------------------------------------------
        // Get the Toolbar layout element and Modify it.
        view.findViewById(R.id.lyt_back_toolbar_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back area: it pops this fragment's back-stack entry if one exists, and otherwise
                // falls back to the activity's own back handling.
                FragmentManager mFragManager = getFragmentManager();
                if (mFragManager != null) {
                    if (mFragManager.getBackStackEntryCount() > 0) {
                        mFragManager.popBackStack();
                    } else {
                        getActivity().onBackPressed();
                    }
                }
            }
        });

        //The FAB to open the theory page
        view.findViewById(R.id.fab_theory_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the main container with the theory web page and adds the transaction to
                // the back stack, so back returns here. The last argument passed is 13.
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction
                        .replace(R.id.activity_main_frag_container,
                                LayoutWebViewIntNav.newInstance(
                                        getResources().getStringArray(R.array.array_urls_theory),
                                        getString(R.string.html_baseURL_theory),
                                        HelperLanguage.getLangCode(getContext()),
                                        13))
                        .addToBackStack(null)
                        .commit();
            }
        });

        // The toolbar arrow image is not used by this calculator.
        imageViewArrowToolbar = view.findViewById(R.id.imageView_arrow_toolbar_calculator);
        imageViewArrowToolbar.setVisibility(View.GONE);

        //Bind Container elements
        lyt_inputs_frag_calculator = (ViewGroup) view.findViewById(R.id.lyt_inputs_frag_calculator);
        lyt_results_frag_calculator = (ViewGroup) view.findViewById(R.id.lyt_results_frag_calculator);


        imageViewCircuit = (ImageView) view.findViewById(R.id.imageView_circuit_lyt_frag_calculator);

        textViewTitle = (TextView) view.findViewById(R.id.textView_title_lyt_frag_calculator);

        textViewDescription = (TextView) view.findViewById(R.id.textView_description_lyt_frag_calculator);

        textViewToolbarTitle = view.findViewById(R.id.lyt_textView_toolbar_calculator);

        // The toolbar title is fixed here, independent of the type switch below.
        textViewToolbarTitle.setText(getString(R.string.string_Delta_Star_Circuit));

        //set variables based on the calculator type
        switch (mParam1_type)
        {
            // Only "DeltaStar" builds the input and result views. For any other type, the
            // containers keep their default content and TAG_CALC stays empty, so calculate, reset
            // and the clear methods do nothing.
            case "DeltaStar":
                InitiateDeltaStar(getActivity());
                break;
        }

        view.findViewById(R.id.bt_calculate_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TAG_CALC, not mParam1_type, chooses the calculation, so calculate does nothing
                // until InitiateDeltaStar has run.
                switch (TAG_CALC) {
                    case "DeltaStar":
                        calculateDeltaStar(getActivity());
                        break;
                }
            }
        });

        view.findViewById(R.id.bt_reset_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset empties the fields and result rows, and then makes sure the share text is
                // empty too.
                clearInputs();
                clearResults();
                shareResult = "";
            }
        });

        view.findViewById(R.id.bt_share_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares whatever shareResult holds at the moment of the tap, which is an empty
                // string after a reset or a failed calculation.
                HelperSolver.shareResults(getActivity(), shareResult);
            }
        });

        return view;
    }

    /**
     * Builds the whole calculator UI into the two containers and fills the view arrays. The
     * calculate, reset and listener code rely on these arrays, so this method must run before any
     * of them.
     */
    private void InitiateDeltaStar(Activity activity){
        TAG_CALC = "DeltaStar";

        //Reset Current Values
        double_inputs = new Double[3];
        // Inputs and results start at 0.0 rather than null, so the result-spinner listeners can
        // unbox double_results on their first call before any calculation.
        double_inputs[0] = 0.0;
        double_inputs[1] = 0.0;
        double_inputs[2] = 0.0;
        double_results = new Double[3];
        double_results[0] = 0.0;
        double_results[1] = 0.0;
        double_results[2] = 0.0;

        textViewTitle.setText(getString(R.string.string_Delta_Star_Circuit));

        textViewDescription.setText(getString(R.string.instructions_DeltaStarConfig));

        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_delta_star);

        //---[INPUTS]---------------------------------------------------------------------------------------
        lyt_inputs_frag_calculator.removeAllViews();

        // The rows are inflated with attachToRoot false and then added one by one; the addView
        // order sets the screen order: selector first, then rows A, B, C.
        View view_inputs_type_B_1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_b, lyt_inputs_frag_calculator, false);

        View view_inputs_type_A_1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);

        View view_inputs_type_A_2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);

        View view_inputs_type_A_3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);

        //add views to the container
        lyt_inputs_frag_calculator.addView(view_inputs_type_B_1);
        lyt_inputs_frag_calculator.addView(view_inputs_type_A_1);
        lyt_inputs_frag_calculator.addView(view_inputs_type_A_2);
        lyt_inputs_frag_calculator.addView(view_inputs_type_A_3);

        //inputs selector
        view_inputs_type_B_1.findViewById(R.id.textView_calc_inputs_type_b).setVisibility(View.GONE);

        //set the spinners
        String[] array_spinner_inputs_configuration = {"\u0394 - Y","Y - \u0394"};
        // Position 0 of this selector means delta to star and position 1 means star to delta;
        // ConversionCalc and the share text both receive this position.
        spinnerInputSelector = (Spinner) view_inputs_type_B_1.findViewById(R.id.spinner_calc_inputs_type_b);

        ArrayAdapter<String> adapter_spinner_inputs_configuration = new ArrayAdapter<>(activity,
                android.R.layout.simple_spinner_item, array_spinner_inputs_configuration);
        // Uses the plain platform spinner layouts for the closed and dropdown states.
        adapter_spinner_inputs_configuration.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerInputSelector.setAdapter(adapter_spinner_inputs_configuration);


        //Inputs
        view_inputs_type_A_1.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        // For each input row only the number field and its unit spinner stay visible; the row
        // title, subtitle and checkbox are hidden.
        view_inputs_type_A_1.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_type_A_1.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        view_inputs_type_A_2.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_type_A_2.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_type_A_2.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        view_inputs_type_A_3.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_type_A_3.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_type_A_3.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        //set the spinners
        ArrayAdapter<CharSequence> adapter_units_resistance_inputs = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_resistance, android.R.layout.simple_spinner_item);
        // One adapter serves all six unit spinners, inputs and results alike, so a given position
        // means the same unit everywhere and each input's position can be passed to
        // getNotationFactor.
        adapter_units_resistance_inputs.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_inputs = new Spinner[3];
        spinner_inputs[0] = (Spinner) view_inputs_type_A_1.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[1] = (Spinner) view_inputs_type_A_2.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[2] = (Spinner) view_inputs_type_A_3.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[0].setAdapter(adapter_units_resistance_inputs);
        spinner_inputs[1].setAdapter(adapter_units_resistance_inputs);
        spinner_inputs[2].setAdapter(adapter_units_resistance_inputs);

        // Every input unit spinner starts on its third entry, index 2.
        spinner_inputs[0].setSelection(2);
        spinner_inputs[1].setSelection(2);
        spinner_inputs[2].setSelection(2);

        //set the editText
        editText_inputs = new TextInputEditText[3];

        editText_inputs[0] = (TextInputEditText) view_inputs_type_A_1.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[1] = (TextInputEditText) view_inputs_type_A_2.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[2] = (TextInputEditText) view_inputs_type_A_3.findViewById(R.id.editText_calc_inputs_type_a);

        // Decimal numeric keyboard; TYPE_NUMBER_FLAG_SIGNED is not set, so no sign flag is
        // requested.
        editText_inputs[0].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[1].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[2].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        //set TextInputLayout
        textInputLayout_inputs = new TextInputLayout[3];
        textInputLayout_inputs[0] = (TextInputLayout) view_inputs_type_A_1.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[1] = (TextInputLayout) view_inputs_type_A_2.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[2] = (TextInputLayout) view_inputs_type_A_3.findViewById(R.id.textInputLayout_calc_inputs_type_a);

        // These hints match the default selector position 0; the selector listener rewrites them
        // when the position changes.
        textInputLayout_inputs[0].setHint(Html.fromHtml(getString(R.string.string_Impedance) + " Z(A)"));
        textInputLayout_inputs[1].setHint(Html.fromHtml(getString(R.string.string_Impedance) + " Z(B)"));
        textInputLayout_inputs[2].setHint(Html.fromHtml(getString(R.string.string_Impedance) + " Z(C)"));
        //---[RESULTS]--------------------------------------------------------------------------------------
        lyt_results_frag_calculator.removeAllViews();

        // Four result rows: the first shows the chosen configuration as text and the other three
        // show the converted impedances.
        View view_results_type_A_1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);

        View view_results_type_A_2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);

        View view_results_type_A_3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);

        View view_results_type_A_4 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);


        //add views to the container
        lyt_results_frag_calculator.addView(view_results_type_A_1);
        lyt_results_frag_calculator.addView(view_results_type_A_2);
        lyt_results_frag_calculator.addView(view_results_type_A_3);
        lyt_results_frag_calculator.addView(view_results_type_A_4);

        // The configuration row carries no unit, so its spinner is hidden and it gets no entry in
        // spinner_results.
        view_results_type_A_1.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);

        //set TextView subtitle
        textView_results_sub = new TextView[4];
        textView_results_sub[0] = (TextView) view_results_type_A_1.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[1] = (TextView) view_results_type_A_2.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[2] = (TextView) view_results_type_A_3.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[3] = (TextView) view_results_type_A_4.findViewById(R.id.textView_sub_calc_results_type_a);

        // Subtitles start with the delta-to-star naming; the selector listener swaps them for
        // position 1.
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Configuration)));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_Impedance) + " Z(1)"));
        textView_results_sub[2].setText(Html.fromHtml(getString(R.string.string_Impedance) + " Z(2)"));
        textView_results_sub[3].setText(Html.fromHtml(getString(R.string.string_Impedance) + " Z(3)"));


        //set TextView result
        textView_results_value = new TextView[4];
        textView_results_value[0] = (TextView) view_results_type_A_1.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[1] = (TextView) view_results_type_A_2.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[2] = (TextView) view_results_type_A_3.findViewById(R.id.textView_value_calc_results_type_a);
        textView_results_value[3] = (TextView) view_results_type_A_4.findViewById(R.id.textView_value_calc_results_type_a);


        //set spinner
        spinner_results = new Spinner[3];

        // Result rows 2 to 4 get unit spinners from the same resistance-unit adapter, also
        // starting at index 2.
        spinner_results[0] = (Spinner) view_results_type_A_2.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[1] = (Spinner) view_results_type_A_3.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[2] = (Spinner) view_results_type_A_4.findViewById(R.id.spinner_value_calc_results_type_a);
        spinner_results[0].setAdapter(adapter_units_resistance_inputs);
        spinner_results[1].setAdapter(adapter_units_resistance_inputs);
        spinner_results[2].setAdapter(adapter_units_resistance_inputs);
        spinner_results[0].setSelection(2);
        spinner_results[1].setSelection(2);
        spinner_results[2].setSelection(2);

        // Changing a result unit re-formats the stored value with mode 1, while display uses mode
        // 0. Android also fires onItemSelected when the spinner is first laid out, and at that
        // point double_results[0] is still 0.0.
        spinner_results[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                SolverMaths.bestUnitSelection(1, double_results[0], spinner_results[0], textView_results_value[1]);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
        
        spinner_results[1].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                SolverMaths.bestUnitSelection(1, double_results[1], spinner_results[1], textView_results_value[2]);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        spinner_results[2].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                SolverMaths.bestUnitSelection(1, double_results[2], spinner_results[2], textView_results_value[3]);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        // Swaps the labels so the inputs and outputs match the direction. Position 0 takes A, B, C
        // and gives 1, 2, 3, and position 1 does the reverse. The input values themselves are
        // kept.
        spinnerInputSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                switch (position) {
                    case 0:
                        textInputLayout_inputs[0].setHint(Html.fromHtml(getString(R.string.string_Impedance) + " Z(A)"));
                        textInputLayout_inputs[1].setHint(Html.fromHtml(getString(R.string.string_Impedance) + " Z(B)"));
                        textInputLayout_inputs[2].setHint(Html.fromHtml(getString(R.string.string_Impedance) + " Z(C)"));

                        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_Impedance) + " Z(1)"));
                        textView_results_sub[2].setText(Html.fromHtml(getString(R.string.string_Impedance) + " Z(2)"));
                        textView_results_sub[3].setText(Html.fromHtml(getString(R.string.string_Impedance) + " Z(3)"));
                        break;
                        
                    case 1:
                        textInputLayout_inputs[0].setHint(Html.fromHtml(getString(R.string.string_Impedance) + " Z(1)"));
                        textInputLayout_inputs[1].setHint(Html.fromHtml(getString(R.string.string_Impedance) + " Z(2)"));
                        textInputLayout_inputs[2].setHint(Html.fromHtml(getString(R.string.string_Impedance) + " Z(3)"));

                        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_Impedance) + " Z(A)"));
                        textView_results_sub[2].setText(Html.fromHtml(getString(R.string.string_Impedance) + " Z(B)"));
                        textView_results_sub[3].setText(Html.fromHtml(getString(R.string.string_Impedance) + " Z(C)"));
                        break;
                }
                // Results from the old direction no longer match the labels, so they are cleared
                // along with the share text. This also runs on the selector's first layout
                // callback.
                clearResults();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

    /**
     * Converts each text field to a number using the notation factor of the unit picked in that
     * row, then runs the conversion only if all three values are non-zero.
     */
    private void calculateDeltaStar(Activity activity){

        double_inputs[0] = HelperSolver.initiateDouble(editText_inputs[0], SolverMaths.getNotationFactor(spinner_inputs[0].getSelectedItemPosition()));
        double_inputs[1] = HelperSolver.initiateDouble(editText_inputs[1], SolverMaths.getNotationFactor(spinner_inputs[1].getSelectedItemPosition()));
        double_inputs[2] = HelperSolver.initiateDouble(editText_inputs[2], SolverMaths.getNotationFactor(spinner_inputs[2].getSelectedItemPosition()));

        // A zero in any field blocks the calculation; negative values pass this check.
        if (double_inputs[0] != 0 && double_inputs[1] != 0 && double_inputs[2] != 0) {
            // The selector position tells ConversionCalc which direction to convert; its returned
            // array replaces double_results.
            double_results = SolverDeltaStar.ConversionCalc(spinnerInputSelector.getSelectedItemPosition(), double_inputs);

            displayResultsDeltaStar(activity);
        } else {
            // The error snackbar is anchored to the activity's coordinator layout, not to this
            // fragment's view.
            Snackbar mSnackBar = Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout),
                    getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG);
            mSnackBar.show();

            ViewUI.hideKeyboard(activity);

            // Clearing here makes sure earlier results and share text cannot be shown or shared
            // next to invalid inputs.
            clearResults();
        }
    }

    /**
     * Fills the four result rows, hides the keyboard, scrolls to the results and then rebuilds the
     * share text. The share text is built last because it reads the formatted values back from the
     * result views.
     */
    private void displayResultsDeltaStar(Activity activity) {

        // The configuration row shows the selector label itself, for example "Y - Δ" when position
        // 1 is chosen.
        textView_results_value[0].setText(spinnerInputSelector.getSelectedItem().toString());

        // Mode 0 is passed right after a calculation; each call gets the value, its unit spinner
        // and the target view together.
        SolverMaths.bestUnitSelection(0, double_results[0], spinner_results[0], textView_results_value[1]);

        SolverMaths.bestUnitSelection(0, double_results[1], spinner_results[1], textView_results_value[2]);

        SolverMaths.bestUnitSelection(0, double_results[2], spinner_results[2], textView_results_value[3]);

        // The keyboard is hidden before scrolling so the results area is not covered.
        ViewUI.hideKeyboard(activity);

        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);

        shareResultsDeltaStar();
    }

    /**
     * Builds the share text from what is on screen: a title, the inputs as typed with their unit
     * labels, then each result row's subtitle, value and unit. With position 0 and "10" typed in
     * row A, the input section has a line "Z[A] : 10 " followed by that row's unit label.
     */
    private void shareResultsDeltaStar() {
        //Build the shared String
        shareResult = getString(R.string.string_Delta_Star_Circuit);

        shareResult += "\n" + getString(R.string.string_Inputs);

        shareResult += "\n" + getString(R.string.string_Configuration) + " : " + spinnerInputSelector.getSelectedItem().toString();

        // The input labels follow the selector: position 0 uses A, B, C and position 1 uses 1, 2,
        // 3, matching the hints set by the selector listener.
        switch (spinnerInputSelector.getSelectedItemPosition()) {
            case 0:
                shareResult += "\nZ[A] : ";
                shareResult += editText_inputs[0].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString();
                
                shareResult += "\nZ[B] : ";
                shareResult += editText_inputs[1].getText().toString() + " " + spinner_inputs[1].getSelectedItem().toString();
                
                shareResult += "\nZ[C] : ";
                shareResult += editText_inputs[2].getText().toString() + " " + spinner_inputs[2].getSelectedItem().toString();
                break;

            case 1:
                shareResult += "\nZ[1] : ";
                shareResult += editText_inputs[0].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString();

                shareResult += "\nZ[2] : ";
                shareResult += editText_inputs[1].getText().toString() + " " + spinner_inputs[1].getSelectedItem().toString();

                shareResult += "\nZ[3] : ";
                shareResult += editText_inputs[2].getText().toString() + " " + spinner_inputs[2].getSelectedItem().toString();
                break;

        }

        // The result lines reuse the subtitles, which the selector listener has already set to
        // match the direction.
        shareResult += "\n\n" + getString(R.string.string_Results);

        // the configuration row has no unit; spinner_results[i] holds the unit of textView_results_value[i + 1]
        shareResult += "\n" + textView_results_sub[0].getText().toString() + " : "
                + textView_results_value[0].getText().toString();

        shareResult += "\n" + textView_results_sub[1].getText().toString() + " : "
                + textView_results_value[1].getText().toString() + " "
                + spinner_results[0].getSelectedItem().toString();

        shareResult += "\n" + textView_results_sub[2].getText().toString() + " : "
                + textView_results_value[2].getText().toString() + " "
                + spinner_results[1].getSelectedItem().toString();

        shareResult += "\n" + textView_results_sub[3].getText().toString() + " : "
                + textView_results_value[3].getText().toString() + " "
                + spinner_results[2].getSelectedItem().toString();

    }

    /**
     * Empties both the stored input values and the text fields, but only once InitiateDeltaStar
     * has set TAG_CALC.
     */
    private void clearInputs() {
        switch (TAG_CALC) {
            case "DeltaStar":
                HelperSolver.clearInputs(double_inputs);
                HelperSolver.clearInputs(editText_inputs);
                break;
        }
    }

    /**
     * shareResult is emptied even when TAG_CALC is empty; the value array and the result texts are
     * cleared only for the DeltaStar calculator.
     */
    private void clearResults() {
        shareResult = "";
        switch (TAG_CALC) {
            case "DeltaStar":
                HelperSolver.clearResults(double_results);
                HelperSolver.clearResults(textView_results_value, "");
                break;
        }
    }

    /**
     * Forwards the Uri to the attached listener; it does nothing while the fragment is detached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement
        // fragment_menu_tools.OnFragmentInteractionListener throws at once instead of failing
        // later.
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
        // The listener is dropped on detach so that it does not keep a reference to the activity.
        mListener = null;
    }

    /**
     * Every resume wipes inputs and results, including the return from the theory page, so
     * anything typed before opening it is lost.
     */
    @Override
    public void onResume() {
        super.onResume();

        clearInputs();
        clearResults();
    }
    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
