/*
 * Provides an Android screen that computes the impedance of resistor, inductor and capacitor
 * combinations wired in series or in parallel, with a sub-selector for the RLC, RL, RC and LC
 * variants. onCreateView wires the toolbar, theory, calculate, reset and share buttons and then
 * builds the series or parallel form from the fragment argument; a popup menu in the toolbar can
 * rebuild either form later. Each Initiate method inflates the input and result rows, stores them
 * in index-ordered arrays and sets TAG_CALC, which the calculate button, clearInputs and
 * clearResults all dispatch on. A calculation parses the four inputs, rejects zeros, builds
 * rectangular and polar forms through SolverMaths, writes them to the result rows and then
 * composes shareResult, which the share button sends and clearResults empties.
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
import com.jallezo.herbert.utils.ViewUI;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link fragment_menu_tools.OnFragmentInteractionListener} interface.
 * Use the {@link fragment_calc_RLC#newInstance} factory method to
 * create an instance of this fragment.
 */
public class fragment_calc_RLC extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1_TYPE = "param1_type";

    /**
     * Mode name read back from the arguments in onCreate and switched on in onCreateView, so the
     * fragment has to be created through newInstance with a non-null value, because a switch on a
     * null String throws NullPointerException. Only "Series" and "Parallel" build a form; any
     * other value leaves the input and result areas unbuilt and TAG_CALC empty.
     */
    private String mParam1_type;

    /**
     * Host callback set in onAttach and set back to null in onDetach; onButtonPressed checks for
     * null before use because the fragment can outlive its attachment.
     */
    private fragment_menu_tools.OnFragmentInteractionListener mListener;

    /**
     * These helper fields are named exactly like their classes. Java resolves a simple name to a
     * variable before a type, so every call written as HelperSolver.x(...) or SolverMaths.x(...)
     * below goes through these instances.
     */
    private final HelperLanguage HelperLanguage = new HelperLanguage();
    private final HelperSolver HelperSolver = new HelperSolver();
    private final SolverMaths SolverMaths = new SolverMaths();

    /**
     * Scroll container handed to ViewUI.scrollToResult at the end of each successful calculation.
     */
    private NestedScrollView nested_scroll_view_lyt_frag_calculator;
    /**
     * Both containers are emptied and refilled by each Initiate method; the view arrays below
     * point into the rows inflated there, so they are reassigned on every rebuild and must be, or
     * they would refer to removed views.
     */
    private ViewGroup lyt_inputs_frag_calculator;
    private ViewGroup lyt_results_frag_calculator;
    /**
     * The circuit picture, body title and description are set once by the Initiate method and
     * again whenever the sub-selector reports a selection, so the listener's text is what remains
     * visible after a selection.
     */
    private ImageView imageViewCircuit;
    private TextView textViewTitle;
    private TextView textViewDescription;
    private TextView textViewToolbarTitle;
    /**
     * RLC/RL/RC/LC selector. Its position, 0 to 3, decides which inputs are validated, which
     * component pairs are added into Z, which rows are shown and which lines go into shareResult.
     */
    private Spinner spinnerInputSelector;
    /**
     * In every per-input array (edit fields, hint layouts, unit spinners and double_inputs) index
     * 0 to 3 means R, L, C and frequency; the calculation code pairs these arrays purely by that
     * shared index.
     */
    private TextInputEditText[] editText_inputs;
    private TextInputLayout[] textInputLayout_inputs;
    /**
     * Twelve labels, three per result row (heading, rectangular label, polar label), with the rows
     * ordered R, XL, XC and Z.
     */
    private TextView[] textView_results_sub;
    /**
     * Eight value views, two per result row: the even index holds the rectangular string and the
     * odd index the polar string, so indices 6 and 7 always belong to the Z row.
     */
    private TextView[] textView_results_value;
    private Spinner[] spinner_inputs;

    /**
     * Parsed inputs after multiplying by the unit factor. A value of exactly 0.0 is what the
     * validation treats as an empty or missing input.
     */
    private Double[] double_inputs;
    /**
     * Each rectangular array keeps [0] real part and [1] imaginary part, and each polar array
     * keeps [0] magnitude and [1] angle. Only double_results_z_rectangular is written element by
     * element during a calculation; the other arrays are replaced by the arrays that SolverMaths
     * returns.
     */
    private Double[] double_results_r_rectangular;
    private Double[] double_results_l_rectangular;
    private Double[] double_results_c_rectangular;
    private Double[] double_results_z_rectangular;
    /**
     * Used only by the parallel mode: calculateParallel fills them from
     * SolverMaths.rectangularConjugate and clearResults clears them only under "Parallel".
     * InitiateSeries never allocates them, so they stay null until InitiateParallel has run.
     */
    private Double[] double_results_r_rectangular_conjugate;
    private Double[] double_results_l_rectangular_conjugate;
    private Double[] double_results_c_rectangular_conjugate;
    private Double[] double_results_z_rectangular_conjugate;
    private Double[] double_results_r_polar;
    private Double[] double_results_l_polar;
    private Double[] double_results_c_polar;
    private Double[] double_results_z_polar;
    /**
     * Per component, [0] holds the rectangular text and [1] the polar text; the display and share
     * methods read them only after a calculation has filled all eight.
     */
    private String[] string_results_r;
    private String[] string_results_l;
    private String[] string_results_c;
    private String[] string_results_z;

    /**
     * Active mode, "Series" or "Parallel", set by the Initiate methods. While it is empty the
     * switches in the calculate button, clearInputs and clearResults fall to their default branch,
     * so they do nothing beyond clearResults emptying shareResult.
     */
    private String TAG_CALC = "";

    /**
     * Text sent by the share button. It stays empty until a calculation succeeds and is emptied
     * again by clearResults, so sharing after a reset, a selector change or a failed validation
     * passes an empty string to HelperSolver.shareResults.
     */
    private String shareResult = "";

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1_type Parameter Calculation Type
     * @return A new instance of fragment_calc_RLC.
     */
    public static fragment_calc_RLC newInstance(String param1_type) {
        // Keeps the mode string in the argument bundle rather than in a field, so it is still
        // available when the system recreates the fragment; onCreate reads it back under the same
        // key.
        fragment_calc_RLC fragment = new fragment_calc_RLC();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_TYPE, param1_type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The null check covers a fragment created without arguments; mParam1_type then stays null,
     * which onCreateView cannot switch on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1_type = getArguments().getString(ARG_PARAM1_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; passing the container still lets the root pick up its layout parameters.
        view = inflater.inflate(R.layout.layout_fragment_calculator, container, false);

        // Hides the activity's main toolbar while this screen is built, since this layout supplies
        // its own toolbar row with back, title and selector views; getActivity() is non-null at
        // this point in the lifecycle.
        Toolbar mainToolbar = getActivity().findViewById(R.id.toolbar_MainActivity);
        mainToolbar.setVisibility(View.GONE);

        nested_scroll_view_lyt_frag_calculator = view.findViewById(R.id.nested_scroll_view_lyt_frag_calculator);

        // Back tap pops this fragment manager's back stack when it has entries and otherwise falls
        // back to the activity's own back handling. If the fragment is no longer attached,
        // getFragmentManager() returns null and the tap is ignored.
        view.findViewById(R.id.lyt_back_toolbar_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Replaces the whole activity container with the theory web page and adds the transaction
        // to the back stack, so pressing back returns here. On return onCreateView runs again and
        // rebuilds the form from mParam1_type, then onResume clears inputs and results.
        view.findViewById(R.id.fab_theory_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                new LayoutWebViewIntNav();
                // The theory URL array, base URL and current language code are passed through
                // unchanged; the trailing 9 is interpreted by LayoutWebViewIntNav.newInstance.
                ft.replace(R.id.activity_main_frag_container, LayoutWebViewIntNav.newInstance(
                        getResources().getStringArray(R.array.array_urls_theory),
                        getString(R.string.html_baseURL_theory),
                        HelperLanguage.getLangCode(getContext()),
                        9)).addToBackStack(null).commit();
            }
        });

        lyt_inputs_frag_calculator = view.findViewById(R.id.lyt_inputs_frag_calculator);
        lyt_results_frag_calculator = view.findViewById(R.id.lyt_results_frag_calculator);

        imageViewCircuit = view.findViewById(R.id.imageView_circuit_lyt_frag_calculator);
        textViewTitle = view.findViewById(R.id.textView_title_lyt_frag_calculator);
        textViewDescription = view.findViewById(R.id.textView_description_lyt_frag_calculator);

        textViewToolbarTitle = view.findViewById(R.id.lyt_textView_toolbar_calculator);
        // The toolbar title stays the same for the fragment's whole life; only the body title and
        // description change with the mode and the sub-selector.
        textViewToolbarTitle.setText(getString(R.string.string_Impedance_RLC));
        final View spinnerToolbarView = view.findViewById(R.id.lyt_spinner_toolbar_calculator);
        // The popup is anchored to the toolbar selector view and its menu is inflated once here,
        // then reused for every tap.
        final PopupMenu popMenuSpinner = new PopupMenu(getActivity(), spinnerToolbarView);
        popMenuSpinner.getMenuInflater().inflate(R.menu.menu_rlc_sub_calculator, popMenuSpinner.getMenu());
        spinnerToolbarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item listener is installed again on each tap before show(); each call
                // replaces the previous listener. Returning true reports the click as handled for
                // every item, including ids not matched in the switch.
                popMenuSpinner.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Picking a mode rebuilds the entire form, even when the same mode is
                        // picked again; new input rows are inflated, so anything typed before is
                        // discarded.
                        switch (item.getItemId()) {
                            case R.id.menu_calc_sub_rlc_series:
                                InitiateSeries(getActivity());
                                break;

                            case R.id.menu_calc_sub_rlc_parallel:
                                InitiateParallel(getActivity());
                                break;

                            default:
                                break;
                        }
                        return true;
                    }
                });
                popMenuSpinner.show();
            }
        });

        // Builds the first form from the argument. An unmatched value leaves TAG_CALC empty, so
        // the calculate and reset buttons have nothing to act on and the input and result areas
        // keep whatever the layout defines.
        switch (mParam1_type) {
            case "Series":
                InitiateSeries(getActivity());
                break;

            case "Parallel":
                InitiateParallel(getActivity());
                break;

            default:
                break;
        }

        // Dispatches on TAG_CALC rather than mParam1_type, so after a popup switch the button
        // follows the form currently shown, not the one the fragment was created with.
        view.findViewById(R.id.bt_calculate_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (TAG_CALC) {
                    case "Series":
                        calculateSeries(getActivity());
                        break;

                    case "Parallel":
                        calculateParallel(getActivity());
                        break;

                    default:
                        break;
                }
            }
        });

        // Reset empties the input fields and unit spinners through HelperSolver, then blanks the
        // result values and the share text.
        view.findViewById(R.id.bt_reset_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearInputs();
                clearResults();
                shareResult = "";
            }
        });

        view.findViewById(R.id.bt_share_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever shareResult holds at tap time; only shareResultsSeries and
                // shareResultsParallel fill it, both at the very end of a successful calculation.
                HelperSolver.shareResults(getActivity(), shareResult);
            }
        });

        return view;
    }

    /**
     * Builds the series form. It sets TAG_CALC first, then replaces every input, result and string
     * array with fresh zeroed ones, so no number from a previous mode survives. The input area
     * gets one type-B row holding the RLC/RL/RC/LC selector and four type-A rows for R, L, C and
     * frequency; the result area gets four type-D rows for R, XL, XC and Z. The selector listener,
     * attached last, captures these local row views to toggle them.
     */
    private void InitiateSeries(Activity activity) {
        TAG_CALC = "Series";

        // Four slots in the shared R, L, C, frequency order; calculateSeries overwrites all four
        // before it validates anything.
        double_inputs = new Double[4];
        double_inputs[0] = 0.0d;         //R
        double_inputs[1] = 0.0d;         //L
        double_inputs[2] = 0.0d;         //C
        double_inputs[3] = 0.0d;         //Freq

        double_results_r_rectangular = new Double[2];
        double_results_r_rectangular[0] = 0.0d;         //rect-re
        double_results_r_rectangular[1] = 0.0d;         //rect-im
        double_results_l_rectangular = new Double[2];
        double_results_l_rectangular[0] = 0.0d;         //rect-re
        double_results_l_rectangular[1] = 0.0d;         //rect-im
        double_results_c_rectangular = new Double[2];
        double_results_c_rectangular[0] = 0.0d;         //rect-re
        double_results_c_rectangular[1] = 0.0d;         //rect-im
        // This array has to be allocated here because calculateSeries writes into its two elements
        // instead of replacing it; without it the first Z sum would throw a NullPointerException.
        double_results_z_rectangular = new Double[2];
        double_results_z_rectangular[0] = 0.0d;         //rect-re
        double_results_z_rectangular[1] = 0.0d;         //rect-im

        double_results_r_polar = new Double[2];
        double_results_r_polar[0] = 0.0d;         //polar-mag
        double_results_r_polar[1] = 0.0d;         //polar-angle
        double_results_l_polar = new Double[2];
        double_results_l_polar[0] = 0.0d;         //polar-mag
        double_results_l_polar[1] = 0.0d;         //polar-angle
        double_results_c_polar = new Double[2];
        double_results_c_polar[0] = 0.0d;         //polar-mag
        double_results_c_polar[1] = 0.0d;         //polar-angle
        double_results_z_polar = new Double[2];
        double_results_z_polar[0] = 0.0d;         //polar-mag
        double_results_z_polar[1] = 0.0d;         //polar-angle

        // Blank texts form the starting state; calculateSeries sets all eight before
        // displayResultsSeries or shareResultsSeries read any of them.
        string_results_r = new String[2];
        string_results_r[0] = "";
        string_results_r[1] = "";
        string_results_l = new String[2];
        string_results_l[0] = "";
        string_results_l[1] = "";
        string_results_c = new String[2];
        string_results_c[0] = "";
        string_results_c[1] = "";
        string_results_z = new String[2];
        string_results_z[0] = "";
        string_results_z[1] = "";

        //Info
        textViewTitle.setText(String.format("%s", getString(R.string.string_Impedance_RLC)));
        // The instruction format takes two arguments, the component set and the mode word; here
        // the mode word is empty, and the selector listener writes a version that includes it
        // whenever an item is selected.
        textViewDescription.setText(String.format(getString(R.string.instructions_RLCSeriesParallel), "RLC", ""));

        //Circuit
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_rlcseriesrlc);

        //Inputs
        lyt_inputs_frag_calculator.removeAllViews();
        // Row order is fixed: selector row first, then the R, L, C and frequency rows, and the
        // index comments on the arrays below rely on it. Inflating against the container with
        // attachToRoot false, then calling addView, gives each row the container's layout
        // parameters.
        View viewInputParam1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_b, lyt_inputs_frag_calculator, false);
        View viewInputParam2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        View viewInputParam3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        View viewInputParam4 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        View viewInputParam5 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);

        lyt_inputs_frag_calculator.addView(viewInputParam1);
        lyt_inputs_frag_calculator.addView(viewInputParam2);
        lyt_inputs_frag_calculator.addView(viewInputParam3);
        lyt_inputs_frag_calculator.addView(viewInputParam4);
        lyt_inputs_frag_calculator.addView(viewInputParam5);

        //Input-Type_B
        viewInputParam1.findViewById(R.id.textView_calc_inputs_type_b).setVisibility(View.GONE);

        //Input-Type_A
        viewInputParam2.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        // Each type-A row keeps only its edit field and unit spinner; the sub label, check box and
        // main label are hidden with GONE so they take no space.
        viewInputParam2.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        viewInputParam2.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        viewInputParam3.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        viewInputParam3.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        viewInputParam3.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        viewInputParam4.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        viewInputParam4.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        viewInputParam4.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        viewInputParam5.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        viewInputParam5.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        viewInputParam5.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        //Input-Type_B Spinner.
        String[] spinnerItemsType = new String[] {"RLC", "RL", "RC", "LC"};
        // The item order here defines the positions 0 RLC, 1 RL, 2 RC and 3 LC that every switch
        // on getSelectedItemPosition() in the calculate, display and share methods relies on.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, spinnerItemsType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerInputSelector = viewInputParam1.findViewById(R.id.spinner_calc_inputs_type_b);
        spinnerInputSelector.setAdapter(adapter);

        //Input-Type_A Spinners.
        ArrayAdapter<CharSequence> adapterL = ArrayAdapter.createFromResource(activity,
                R.array.array_spinner_units_inductance, android.R.layout.simple_spinner_item);
        adapterL.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<CharSequence> adapterC = ArrayAdapter.createFromResource(activity,
                R.array.array_spinner_units_capacitance, android.R.layout.simple_spinner_item);
        adapterC.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<CharSequence> adapterR = ArrayAdapter.createFromResource(activity,
                R.array.array_spinner_units_resistance, android.R.layout.simple_spinner_item);
        adapterR.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<CharSequence> adapterF = ArrayAdapter.createFromResource(activity,
                R.array.array_spinner_units_frequency, android.R.layout.simple_spinner_item);
        adapterF.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Unit spinners follow the shared R, L, C, frequency order, each with its own unit
        // resource array; calculateSeries turns the selected position, not the displayed text,
        // into a multiplier through SolverMaths.getNotationFactor.
        spinner_inputs = new Spinner[4];
        spinner_inputs[0] = viewInputParam2.findViewById(R.id.spinner_calc_inputs_type_a);            //R
        spinner_inputs[1] = viewInputParam3.findViewById(R.id.spinner_calc_inputs_type_a);            //L
        spinner_inputs[2] = viewInputParam4.findViewById(R.id.spinner_calc_inputs_type_a);            //C
        spinner_inputs[3] = viewInputParam5.findViewById(R.id.spinner_calc_inputs_type_a);            //F
        spinner_inputs[0].setAdapter(adapterR);                           //R
        spinner_inputs[1].setAdapter(adapterL);                           //L
        spinner_inputs[2].setAdapter(adapterC);                           //C
        spinner_inputs[3].setAdapter(adapterF);                           //F

        // Default unit positions per input; they index into the resource arrays just assigned, so
        // reordering those arrays changes which unit starts selected.
        spinner_inputs[0].setSelection(2);      //R
        spinner_inputs[1].setSelection(4);      //L
        spinner_inputs[2].setSelection(4);      //C
        spinner_inputs[3].setSelection(2);      //F

        editText_inputs = new TextInputEditText[4];
        editText_inputs[0] = viewInputParam2.findViewById(R.id.editText_calc_inputs_type_a);          //R
        editText_inputs[1] = viewInputParam3.findViewById(R.id.editText_calc_inputs_type_a);          //L
        editText_inputs[2] = viewInputParam4.findViewById(R.id.editText_calc_inputs_type_a);          //C
        editText_inputs[3] = viewInputParam5.findViewById(R.id.editText_calc_inputs_type_a);          //F
        // Numeric keyboard with a decimal point; TYPE_NUMBER_FLAG_SIGNED is not set, so these
        // fields do not take a minus sign.
        editText_inputs[0].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[1].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[2].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[3].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        textInputLayout_inputs = new TextInputLayout[4];
        textInputLayout_inputs[0] = viewInputParam2.findViewById(R.id.textInputLayout_calc_inputs_type_a);    //R
        textInputLayout_inputs[1] = viewInputParam3.findViewById(R.id.textInputLayout_calc_inputs_type_a);    //L
        textInputLayout_inputs[2] = viewInputParam4.findViewById(R.id.textInputLayout_calc_inputs_type_a);    //C
        textInputLayout_inputs[3] = viewInputParam5.findViewById(R.id.textInputLayout_calc_inputs_type_a);    //F
        // Hints are passed through Html.fromHtml so that any markup inside the string resources is
        // rendered instead of shown as raw tags; the letter in brackets names the quantity.
        textInputLayout_inputs[0].setHint(Html.fromHtml(getString(R.string.string_Resistance) + " (R)"));
        textInputLayout_inputs[1].setHint(Html.fromHtml(getString(R.string.string_Inductance) + " (L)"));
        textInputLayout_inputs[2].setHint(Html.fromHtml(getString(R.string.string_Capacitance) + " (C)"));
        textInputLayout_inputs[3].setHint(Html.fromHtml(getString(R.string.string_Frequency) + " (ƒ)"));

        //Results
        lyt_results_frag_calculator.removeAllViews();
        // Four identical result rows; row k (0 to 3) is R, XL, XC and Z, matching the headings set
        // below and the slot numbers used by displayResultsSeries.
        View viewResultParam1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_d, lyt_results_frag_calculator, false);
        View viewResultParam2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_d, lyt_results_frag_calculator, false);
        View viewResultParam3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_d, lyt_results_frag_calculator, false);
        View viewResultParam4 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_d, lyt_results_frag_calculator, false);

        lyt_results_frag_calculator.addView(viewResultParam1);
        lyt_results_frag_calculator.addView(viewResultParam2);
        lyt_results_frag_calculator.addView(viewResultParam3);
        lyt_results_frag_calculator.addView(viewResultParam4);

        // Stored in groups of three per row: the heading at 3k, the rectangular label at 3k+1 and
        // the polar label at 3k+2.
        textView_results_sub = new TextView[12];
        textView_results_sub[0] = viewResultParam1.findViewById(R.id.textView_sub_calc_results_type_d);
        textView_results_sub[1] = viewResultParam1.findViewById(R.id.textView_sub_1_calc_results_type_d);
        textView_results_sub[2] = viewResultParam1.findViewById(R.id.textView_sub_2_calc_results_type_d);
        textView_results_sub[3] = viewResultParam2.findViewById(R.id.textView_sub_calc_results_type_d);
        textView_results_sub[4] = viewResultParam2.findViewById(R.id.textView_sub_1_calc_results_type_d);
        textView_results_sub[5] = viewResultParam2.findViewById(R.id.textView_sub_2_calc_results_type_d);
        textView_results_sub[6] = viewResultParam3.findViewById(R.id.textView_sub_calc_results_type_d);
        textView_results_sub[7] = viewResultParam3.findViewById(R.id.textView_sub_1_calc_results_type_d);
        textView_results_sub[8] = viewResultParam3.findViewById(R.id.textView_sub_2_calc_results_type_d);
        textView_results_sub[9] = viewResultParam4.findViewById(R.id.textView_sub_calc_results_type_d);
        textView_results_sub[10] = viewResultParam4.findViewById(R.id.textView_sub_1_calc_results_type_d);
        textView_results_sub[11] = viewResultParam4.findViewById(R.id.textView_sub_2_calc_results_type_d);

        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Resistance) + " (Zr)"));                    //R1
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_Rectangular_Form) + " : "));        //rec
        textView_results_sub[2].setText(Html.fromHtml(getString(R.string.string_Polar_Form) + " : "));       //pol

        textView_results_sub[3].setText(Html.fromHtml(getString(R.string.string_Xl)));                   //R2
        textView_results_sub[4].setText(Html.fromHtml(getString(R.string.string_Rectangular_Form) + " : "));        //rec
        textView_results_sub[5].setText(Html.fromHtml(getString(R.string.string_Polar_Form) + " : "));       //pol

        textView_results_sub[6].setText(Html.fromHtml(getString(R.string.string_Xc)));                   //R3
        textView_results_sub[7].setText(Html.fromHtml(getString(R.string.string_Rectangular_Form) + " : "));        //rec
        textView_results_sub[8].setText(Html.fromHtml(getString(R.string.string_Polar_Form) + " : "));       //pol

        textView_results_sub[9].setText(Html.fromHtml(getString(R.string.string_Impedance) + " (Z)"));          //R4
        textView_results_sub[10].setText(Html.fromHtml(getString(R.string.string_Rectangular_Form) + " : "));        //rec
        textView_results_sub[11].setText(Html.fromHtml(getString(R.string.string_Polar_Form) + " : "));       //pol

        // Value slots 2k and 2k+1 belong to result row k; displayResultsSeries addresses them by
        // these fixed numbers, so the row order above must not change on its own.
        textView_results_value = new TextView[8];
        textView_results_value[0] = viewResultParam1.findViewById(R.id.textView_value_1_calc_results_type_d);     //R1-rec
        textView_results_value[1] = viewResultParam1.findViewById(R.id.textView_value_2_calc_results_type_d);     //R1-pol
        textView_results_value[2] = viewResultParam2.findViewById(R.id.textView_value_1_calc_results_type_d);     //R2-rec
        textView_results_value[3] = viewResultParam2.findViewById(R.id.textView_value_2_calc_results_type_d);     //R2-pol
        textView_results_value[4] = viewResultParam3.findViewById(R.id.textView_value_1_calc_results_type_d);     //R3-rec
        textView_results_value[5] = viewResultParam3.findViewById(R.id.textView_value_2_calc_results_type_d);     //R3-pol
        textView_results_value[6] = viewResultParam4.findViewById(R.id.textView_value_1_calc_results_type_d);     //R4-rec
        textView_results_value[7] = viewResultParam4.findViewById(R.id.textView_value_2_calc_results_type_d);     //R4-pol

        // A selection swaps the circuit image and texts, shows only the rows for the chosen
        // components and clears the results and share text, so numbers from another combination
        // never stay on screen. Typed inputs are kept, including in rows that become hidden.
        spinnerInputSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View itemView, int position, long id) {

                // Hidden rows use GONE, so they take no space. For example position 1 (RL) hides
                // the C input row and the XC result row but keeps the frequency row, because
                // calculateSeries passes frequency to ReactanceCalc for L.
                switch (position) {
                    case 0:     //RLC
                        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_rlcseriesrlc);
                        textViewTitle.setText(String.format("%s RLC - %s", getString(R.string.string_Impedance), getString(R.string.string_Series)));
                        textViewDescription.setText(String.format(getString(R.string.instructions_RLCSeriesParallel), "RLC", getString(R.string.string_Series)));

                        viewInputParam2.setVisibility(View.VISIBLE);
                        viewInputParam3.setVisibility(View.VISIBLE);
                        viewInputParam4.setVisibility(View.VISIBLE);
                        viewInputParam5.setVisibility(View.VISIBLE);

                        viewResultParam1.setVisibility(View.VISIBLE);
                        viewResultParam2.setVisibility(View.VISIBLE);
                        viewResultParam3.setVisibility(View.VISIBLE);
                        viewResultParam4.setVisibility(View.VISIBLE);

                        clearResults();
                        break;
                    case 1:     //RL
                        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_rlcseriesrl);
                        textViewTitle.setText(String.format("%s RL - %s", getString(R.string.string_Impedance), getString(R.string.string_Series)));
                        textViewDescription.setText(String.format(getString(R.string.instructions_RLCSeriesParallel), "RL", getString(R.string.string_Series)));

                        viewInputParam2.setVisibility(View.VISIBLE);
                        viewInputParam3.setVisibility(View.VISIBLE);
                        viewInputParam4.setVisibility(View.GONE);
                        viewInputParam5.setVisibility(View.VISIBLE);

                        viewResultParam1.setVisibility(View.VISIBLE);
                        viewResultParam2.setVisibility(View.VISIBLE);
                        viewResultParam3.setVisibility(View.GONE);
                        viewResultParam4.setVisibility(View.VISIBLE);

                        clearResults();
                        break;
                    case 2:     //RC
                        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_rlcseriesrc);
                        textViewTitle.setText(String.format("%s RC - %s", getString(R.string.string_Impedance), getString(R.string.string_Series)));
                        textViewDescription.setText(String.format(getString(R.string.instructions_RLCSeriesParallel), "RC", getString(R.string.string_Series)));

                        viewInputParam2.setVisibility(View.VISIBLE);
                        viewInputParam3.setVisibility(View.GONE);
                        viewInputParam4.setVisibility(View.VISIBLE);
                        viewInputParam5.setVisibility(View.VISIBLE);

                        viewResultParam1.setVisibility(View.VISIBLE);
                        viewResultParam2.setVisibility(View.GONE);
                        viewResultParam3.setVisibility(View.VISIBLE);
                        viewResultParam4.setVisibility(View.VISIBLE);

                        clearResults();
                        break;
                    case 3:     //LC
                        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_rlcserieslc);
                        textViewTitle.setText(String.format("%s LC - %s", getString(R.string.string_Impedance), getString(R.string.string_Series)));
                        textViewDescription.setText(String.format(getString(R.string.instructions_RLCSeriesParallel), "LC", getString(R.string.string_Series)));

                        // LC hides the R input and R result rows; calculateSeries still builds an
                        // R pair from double_inputs[0], but the LC sum leaves it out and the
                        // display writes no R slots.
                        viewInputParam2.setVisibility(View.GONE);
                        viewInputParam3.setVisibility(View.VISIBLE);
                        viewInputParam4.setVisibility(View.VISIBLE);
                        viewInputParam5.setVisibility(View.VISIBLE);

                        viewResultParam1.setVisibility(View.GONE);
                        viewResultParam2.setVisibility(View.VISIBLE);
                        viewResultParam3.setVisibility(View.VISIBLE);
                        viewResultParam4.setVisibility(View.VISIBLE);

                        clearResults();
                        break;

                    default:
                        break;
                }
            }

            // No selection leaves the previous rows, texts and results exactly as they were.
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });
    }

    /**
     * Runs one series calculation: parse, validate for the selected combination, convert R, L and
     * C into rectangular pairs, sum the chosen pairs into Z, derive polar forms and strings, then
     * display. Any failed check returns early after clearResults, so the screen never mixes old
     * and new numbers. It depends on the arrays and views created by InitiateSeries, which the
     * TAG_CALC dispatch guarantees.
     */
    private void calculateSeries(Activity activity) {
        //Initiating double user inputs.
        double_inputs[0] = HelperSolver.initiateDouble(editText_inputs[0], SolverMaths.getNotationFactor(spinner_inputs[0].getSelectedItemPosition()));         //R
        // Each value is the parsed field multiplied by the factor for its spinner's position.
        // Since getNotationFactor receives only the position, position k gives the same factor for
        // every quantity, whichever unit label the spinner shows.
        double_inputs[1] = HelperSolver.initiateDouble(editText_inputs[1], SolverMaths.getNotationFactor(spinner_inputs[1].getSelectedItemPosition()));         //L
        double_inputs[2] = HelperSolver.initiateDouble(editText_inputs[2], SolverMaths.getNotationFactor(spinner_inputs[2].getSelectedItemPosition()));         //C
        double_inputs[3] = HelperSolver.initiateDouble(editText_inputs[3], SolverMaths.getNotationFactor(spinner_inputs[3].getSelectedItemPosition()));         //Freq

        //if(inputs are empty) notify-user, return.
        switch (spinnerInputSelector.getSelectedItemPosition()) {
            case 0:     //RLC
                // The loop stops at the first zero after showing the message, hiding the keyboard
                // and blanking the results, which also empties shareResult. Nothing below runs.
                for (Double mDoubleInputs : double_inputs) {
                    if (mDoubleInputs == 0.0d) {
                        Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
                        ViewUI.hideKeyboard(activity);
                        clearResults();
                        return;
                    }
                }
                break;

            case 1:     //RL
                // Only the inputs the combination uses are checked: RL ignores C, so an empty
                // capacitance field does not block an RL calculation.
                if (double_inputs[0] == 0.0d || double_inputs[1] == 0.0d || double_inputs[3] == 0.0d) {      //R, L, Freq.
                    Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
                    ViewUI.hideKeyboard(activity);
                    clearResults();
                    return;
                }
                break;

            case 2:     //RC
                if (double_inputs[0] == 0.0d || double_inputs[2] == 0.0d || double_inputs[3] == 0.0d) {      //R, C, Freq.
                    Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
                    ViewUI.hideKeyboard(activity);
                    clearResults();
                    return;
                }
                break;

            case 3:     //LC
                // LC needs L, C and frequency but not R, so an LC calculation proceeds with the
                // resistance field empty.
                if (double_inputs[1] == 0.0d || double_inputs[2] == 0.0d || double_inputs[3] == 0.0d) {      //L, C, Freq.
                    Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
                    ViewUI.hideKeyboard(activity);
                    clearResults();
                    return;
                }
                break;

            default:
                break;
        }

        //Convert initial values to rectangular-form.
        double_results_r_rectangular = SolverMaths.convertToRectangular(1, double_inputs[0], 0.0d);         //R rectangular conversion.
        // All three component pairs are computed on every run, even those the selected combination
        // excludes, which is why an unused zero input never stops the run; excluded pairs are
        // simply not added into Z. L and C first go through ReactanceCalc with the frequency,
        // while R goes to convertToRectangular directly.
        double_results_l_rectangular = SolverMaths.convertToRectangular(2, SolverMaths.ReactanceCalc(1, double_inputs[1], double_inputs[3]), 0.0d);         //L rectangular conversion.
        double_results_c_rectangular = SolverMaths.convertToRectangular(3, SolverMaths.ReactanceCalc(2, double_inputs[2], double_inputs[3]), 0.0d);         //C rectangular conversion.

        switch (spinnerInputSelector.getSelectedItemPosition()) {
            case 0:     //RLC
                // Series Z is the component-wise sum of the selected pairs. Traced: if the R, L
                // and C pairs were {10, 0}, {0, 20} and {0, -5}, the real sum is 10 and the
                // imaginary sum is 15, giving Z {10, 15}.
                double_results_z_rectangular[0] = double_results_r_rectangular[0] + double_results_l_rectangular[0] + double_results_c_rectangular[0];          //Re.
                double_results_z_rectangular[1] = double_results_r_rectangular[1] + double_results_l_rectangular[1] + double_results_c_rectangular[1];          //Im.
                break;

            case 1:     //RL
                double_results_z_rectangular[0] = double_results_r_rectangular[0] + double_results_l_rectangular[0];                   //Re.
                double_results_z_rectangular[1] = double_results_r_rectangular[1] + double_results_l_rectangular[1];                   //Im.
                break;

            case 2:     //RC
                double_results_z_rectangular[0] = double_results_r_rectangular[0] + double_results_c_rectangular[0];                   //Re.
                double_results_z_rectangular[1] = double_results_r_rectangular[1] + double_results_c_rectangular[1];                   //Im.
                break;

            case 3:     //LC
                double_results_z_rectangular[0] = double_results_l_rectangular[0] + double_results_c_rectangular[0];                   //Re.
                double_results_z_rectangular[1] = double_results_l_rectangular[1] + double_results_c_rectangular[1];                   //Im.
                break;

            default:
                break;
        }

        // Polar forms are taken from the finished rectangular pairs, so Z's magnitude and angle
        // describe the summed value rather than a sum of the component magnitudes.
        double_results_r_polar = SolverMaths.convertToPolar(double_results_r_rectangular[0], double_results_r_rectangular[1]);
        double_results_l_polar = SolverMaths.convertToPolar(double_results_l_rectangular[0], double_results_l_rectangular[1]);
        double_results_c_polar = SolverMaths.convertToPolar(double_results_c_rectangular[0], double_results_c_rectangular[1]);
        double_results_z_polar = SolverMaths.convertToPolar(double_results_z_rectangular[0], double_results_z_rectangular[1]);

        //Rectangular-Form >> String.
        string_results_r[0] = SolverMaths.rectangularToString(double_results_r_rectangular[0], double_results_r_rectangular[1], "Ω");
        // Every rectangular string carries the ohm sign as its unit; polarToString receives no
        // unit argument.
        string_results_l[0] = SolverMaths.rectangularToString(double_results_l_rectangular[0], double_results_l_rectangular[1], "Ω");
        string_results_c[0] = SolverMaths.rectangularToString(double_results_c_rectangular[0], double_results_c_rectangular[1], "Ω");
        string_results_z[0] = SolverMaths.rectangularToString(double_results_z_rectangular[0], double_results_z_rectangular[1], "Ω");

        //Polar-Form >> String.
        string_results_r[1] = SolverMaths.polarToString(double_results_r_polar[0], double_results_r_polar[1]);
        string_results_l[1] = SolverMaths.polarToString(double_results_l_polar[0], double_results_l_polar[1]);
        string_results_c[1] = SolverMaths.polarToString(double_results_c_polar[0], double_results_c_polar[1]);
        string_results_z[1] = SolverMaths.polarToString(double_results_z_polar[0], double_results_z_polar[1]);

        // Display runs only once all eight strings are set, and it ends by building shareResult,
        // so the share text always matches what is on screen.
        displayResultsSeries(activity);
    }

    /**
     * Writes the computed strings into the value slots. Z goes to slots 6 and 7 for every
     * combination; component slots are written only for the components in the selection, and the
     * unwritten rows are the ones the selector listener hid.
     */
    private void displayResultsSeries(Activity activity) {
        //Z.
        textView_results_value[6].setText(string_results_z[0]);                  //R4-rec
        textView_results_value[7].setText(string_results_z[1]);                  //R4-pol

        //R, L, C.
        switch (spinnerInputSelector.getSelectedItemPosition()) {
            case 0:     //RLC
                textView_results_value[0].setText(string_results_r[0]);                  //R1-rec
                textView_results_value[1].setText(string_results_r[1]);                  //R1-pol
                textView_results_value[2].setText(string_results_l[0]);                  //R2-rec
                textView_results_value[3].setText(string_results_l[1]);                  //R2-pol
                textView_results_value[4].setText(string_results_c[0]);                  //R3-rec
                textView_results_value[5].setText(string_results_c[1]);                  //R3-pol
                break;

            case 1:     //RL
                textView_results_value[0].setText(string_results_r[0]);                  //R1-rec
                textView_results_value[1].setText(string_results_r[1]);                  //R1-pol
                textView_results_value[2].setText(string_results_l[0]);                  //R2-rec
                textView_results_value[3].setText(string_results_l[1]);                  //R2-pol
                break;

            case 2:     //RC
                textView_results_value[0].setText(string_results_r[0]);                  //R1-rec
                textView_results_value[1].setText(string_results_r[1]);                  //R1-pol
                textView_results_value[4].setText(string_results_c[0]);                  //R3-rec
                textView_results_value[5].setText(string_results_c[1]);                  //R3-pol
                break;

            case 3:     //LC
                textView_results_value[2].setText(string_results_l[0]);                  //R2-rec
                textView_results_value[3].setText(string_results_l[1]);                  //R2-pol
                textView_results_value[4].setText(string_results_c[0]);                  //R3-rec
                textView_results_value[5].setText(string_results_c[1]);                  //R3-pol
                break;

            default:
                break;
        }

        // Closes the keyboard through ViewUI, then hands the nested scroll view to
        // ViewUI.scrollToResult.
        ViewUI.hideKeyboard(activity);
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);

        // shareResultsSeries reads the same selector position and strings just displayed, so it
        // must run after them; it replaces shareResult completely rather than appending.
        shareResultsSeries();
    }

    /**
     * Rebuilds shareResult from scratch: the title and mode word, an inputs block, then a results
     * block with one Z[R], Z[L] or Z[C] section per used component and a final Z section. Inputs
     * are copied from the edit fields as typed, plus the selected unit label, not from
     * double_inputs; a field holding 10 with its spinner on some unit label U appears as the
     * resistance label, " : 10 U".
     */
    private void shareResultsSeries() {
        shareResult = getString(R.string.string_Impedance_RLC);
        shareResult = shareResult + "\n" + getString(R.string.string_Series) + "\n";

        //Inputs.
        shareResult = shareResult + "\n" + getString(R.string.string_Inputs);
        // Case numbers are the selector positions 0 RLC, 1 RL, 2 RC and 3 LC; each lists exactly
        // the inputs that combination validated.
        switch (spinnerInputSelector.getSelectedItemPosition()) {
            case 0:
                shareResult = shareResult + "\n" + getString(R.string.string_Resistance) + " : " + editText_inputs[0].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString();           //R
                shareResult = shareResult + "\n" + getString(R.string.string_Inductance) + " : " + editText_inputs[1].getText().toString() + " " + spinner_inputs[1].getSelectedItem().toString();           //L
                shareResult = shareResult + "\n" + getString(R.string.string_Capacitance) + " : " + editText_inputs[2].getText().toString() + " " + spinner_inputs[2].getSelectedItem().toString();           //C
                shareResult = shareResult + "\n" + getString(R.string.string_Frequency) + " : " + editText_inputs[3].getText().toString() + " " + spinner_inputs[3].getSelectedItem().toString();           //Freq
                break;

            case 1:
                shareResult = shareResult + "\n" + getString(R.string.string_Resistance) + " : " + editText_inputs[0].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString();           //R
                shareResult = shareResult + "\n" + getString(R.string.string_Inductance) + " : " + editText_inputs[1].getText().toString() + " " + spinner_inputs[1].getSelectedItem().toString();           //L
                shareResult = shareResult + "\n" + getString(R.string.string_Frequency) + " : " + editText_inputs[3].getText().toString() + " " + spinner_inputs[3].getSelectedItem().toString();           //Freq
                break;

            case 2:
                shareResult = shareResult + "\n" + getString(R.string.string_Resistance) + " : " + editText_inputs[0].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString();           //R
                shareResult = shareResult + "\n" + getString(R.string.string_Capacitance) + " : " + editText_inputs[2].getText().toString() + " " + spinner_inputs[2].getSelectedItem().toString();           //C
                shareResult = shareResult + "\n" + getString(R.string.string_Frequency) + " : " + editText_inputs[3].getText().toString() + " " + spinner_inputs[3].getSelectedItem().toString();           //Freq
                break;

            case 3:
                shareResult = shareResult + "\n" + getString(R.string.string_Inductance) + " : " + editText_inputs[1].getText().toString() + " " + spinner_inputs[1].getSelectedItem().toString();           //L
                shareResult = shareResult + "\n" + getString(R.string.string_Capacitance) + " : " + editText_inputs[2].getText().toString() + " " + spinner_inputs[2].getSelectedItem().toString();           //C
                shareResult = shareResult + "\n" + getString(R.string.string_Frequency) + " : " + editText_inputs[3].getText().toString() + " " + spinner_inputs[3].getSelectedItem().toString();           //Freq
                break;

            default:
                break;
        }

        //Results.
        shareResult = shareResult + "\n\n" + getString(R.string.string_Results);
        switch (spinnerInputSelector.getSelectedItemPosition()) {
            case 0:
                // Each component section is a heading line followed by its rectangular and polar
                // strings, separated by blank lines from the previous section.
                shareResult = shareResult + "\n\nZ[R] : ";
                shareResult = shareResult + "\n" + getString(R.string.string_Rectangular_Form) + " : " + string_results_r[0];                        //Re & Im.
                shareResult = shareResult + "\n" + getString(R.string.string_Polar_Form) + " : " + string_results_r[1];                        //Mag & Angle.
                shareResult = shareResult + "\n\nZ[L] : ";
                shareResult = shareResult + "\n" + getString(R.string.string_Rectangular_Form) + " : " + string_results_l[0];                        //Re & Im.
                shareResult = shareResult + "\n" + getString(R.string.string_Polar_Form) + " : " + string_results_l[1];                        //Mag & Angle.
                shareResult = shareResult + "\n\nZ[C] : ";
                shareResult = shareResult + "\n" + getString(R.string.string_Rectangular_Form) + " : " + string_results_c[0];                        //Re & Im.
                shareResult = shareResult + "\n" + getString(R.string.string_Polar_Form) + " : " + string_results_c[1];                        //Mag & Angle.
                break;

            case 1:
                shareResult = shareResult + "\n\nZ[R] : ";
                shareResult = shareResult + "\n" + getString(R.string.string_Rectangular_Form) + " : " + string_results_r[0];                        //Re & Im.
                shareResult = shareResult + "\n" + getString(R.string.string_Polar_Form) + " : " + string_results_r[1];                        //Mag & Angle.
                shareResult = shareResult + "\n\nZ[L] : ";
                shareResult = shareResult + "\n" + getString(R.string.string_Rectangular_Form) + " : " + string_results_l[0];                        //Re & Im.
                shareResult = shareResult + "\n" + getString(R.string.string_Polar_Form) + " : " + string_results_l[1];                        //Mag & Angle.
                break;

            case 2:
                shareResult = shareResult + "\n\nZ[R] : ";
                shareResult = shareResult + "\n" + getString(R.string.string_Rectangular_Form) + " : " + string_results_r[0];                        //Re & Im.
                shareResult = shareResult + "\n" + getString(R.string.string_Polar_Form) + " : " + string_results_r[1];                        //Mag & Angle.
                shareResult = shareResult + "\n\nZ[C] : ";
                shareResult = shareResult + "\n" + getString(R.string.string_Rectangular_Form) + " : " + string_results_c[0];                        //Re & Im.
                shareResult = shareResult + "\n" + getString(R.string.string_Polar_Form) + " : " + string_results_c[1];                        //Mag & Angle.
                break;

            case 3:
                shareResult = shareResult + "\n\nZ[L] : ";
                shareResult = shareResult + "\n" + getString(R.string.string_Rectangular_Form) + " : " + string_results_l[0];                        //Re & Im.
                shareResult = shareResult + "\n" + getString(R.string.string_Polar_Form) + " : " + string_results_l[1];                        //Mag & Angle.
                shareResult = shareResult + "\n\nZ[C] : ";
                shareResult = shareResult + "\n" + getString(R.string.string_Rectangular_Form) + " : " + string_results_c[0];                        //Re & Im.
                shareResult = shareResult + "\n" + getString(R.string.string_Polar_Form) + " : " + string_results_c[1];                        //Mag & Angle.
                break;

            default:
                break;
        }
        // The Z section is appended after the switch, so it closes the text for every selector
        // position, matching its place as the bottom result row.
        shareResult = shareResult + "\n\nZ : ";
        shareResult = shareResult + "\n" + getString(R.string.string_Rectangular_Form) + " : " + string_results_z[0];                        //Re & Im.
        shareResult = shareResult + "\n" + getString(R.string.string_Polar_Form) + " : " + string_results_z[1];                        //Mag & Angle.
    }

    /**
     * Builds the parallel form the same way as InitiateSeries, with the same rows, adapters,
     * defaults and index orders. It differs in the mode word in the texts, in using the parallel
     * circuit images and in also allocating the four conjugate arrays that calculateParallel and
     * clearResults use.
     */
    private void InitiateParallel(Activity activity) {
        TAG_CALC = "Parallel";

        double_inputs = new Double[4];
        double_inputs[0] = 0.0d;         //R
        double_inputs[1] = 0.0d;         //L
        double_inputs[2] = 0.0d;         //C
        double_inputs[3] = 0.0d;         //Freq

        double_results_r_rectangular = new Double[2];
        double_results_r_rectangular[0] = 0.0d;         //rect-re
        double_results_r_rectangular[1] = 0.0d;         //rect-im
        double_results_l_rectangular = new Double[2];
        double_results_l_rectangular[0] = 0.0d;         //rect-re
        double_results_l_rectangular[1] = 0.0d;         //rect-im
        double_results_c_rectangular = new Double[2];
        double_results_c_rectangular[0] = 0.0d;         //rect-re
        double_results_c_rectangular[1] = 0.0d;         //rect-im
        // Written element by element in calculateParallel, so it must exist before the first
        // parallel calculation.
        double_results_z_rectangular = new Double[2];
        double_results_z_rectangular[0] = 0.0d;         //rect-re
        double_results_z_rectangular[1] = 0.0d;         //rect-im

        // Allocated only in this mode; clearResults touches these arrays only under "Parallel",
        // which keeps a series-mode clear away from them while they are still null.
        double_results_r_rectangular_conjugate = new Double[2];
        double_results_r_rectangular_conjugate[0] = 0.0d;         //rect-re-c
        double_results_r_rectangular_conjugate[1] = 0.0d;         //rect-im-c
        double_results_l_rectangular_conjugate = new Double[2];
        double_results_l_rectangular_conjugate[0] = 0.0d;         //rect-re-c
        double_results_l_rectangular_conjugate[1] = 0.0d;         //rect-im-c
        double_results_c_rectangular_conjugate = new Double[2];
        double_results_c_rectangular_conjugate[0] = 0.0d;         //rect-re-c
        double_results_c_rectangular_conjugate[1] = 0.0d;         //rect-im-c
        double_results_z_rectangular_conjugate = new Double[2];
        double_results_z_rectangular_conjugate[0] = 0.0d;         //rect-re-c
        double_results_z_rectangular_conjugate[1] = 0.0d;         //rect-im-c

        double_results_r_polar = new Double[2];
        double_results_r_polar[0] = 0.0d;         //polar-mag
        double_results_r_polar[1] = 0.0d;         //polar-angle
        double_results_l_polar = new Double[2];
        double_results_l_polar[0] = 0.0d;         //polar-mag
        double_results_l_polar[1] = 0.0d;         //polar-angle
        double_results_c_polar = new Double[2];
        double_results_c_polar[0] = 0.0d;         //polar-mag
        double_results_c_polar[1] = 0.0d;         //polar-angle
        double_results_z_polar = new Double[2];
        double_results_z_polar[0] = 0.0d;         //polar-mag
        double_results_z_polar[1] = 0.0d;         //polar-angle

        string_results_r = new String[2];
        string_results_r[0] = "";
        string_results_r[1] = "";
        string_results_l = new String[2];
        string_results_l[0] = "";
        string_results_l[1] = "";
        string_results_c = new String[2];
        string_results_c[0] = "";
        string_results_c[1] = "";
        string_results_z = new String[2];
        string_results_z[0] = "";
        string_results_z[1] = "";

        //Info
        textViewTitle.setText(String.format("%s - %s", getString(R.string.string_Impedance_RLC), getString(R.string.string_Parallel)));
        // Unlike the series form, the initial title and description already include the parallel
        // mode word before any selection is reported.
        textViewDescription.setText(String.format(getString(R.string.instructions_RLCSeriesParallel), "RLC", getString(R.string.string_Parallel)));

        //Circuit
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_rlcparallelrlc);

        //Inputs.
        lyt_inputs_frag_calculator.removeAllViews();
        // Same row order as the series form; the old rows, and with them the previous selector and
        // its listener, are removed from the container just above.
        View viewInputParam1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_b, lyt_inputs_frag_calculator, false);
        View viewInputParam2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        View viewInputParam3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        View viewInputParam4 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        View viewInputParam5 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);

        lyt_inputs_frag_calculator.addView(viewInputParam1);
        lyt_inputs_frag_calculator.addView(viewInputParam2);
        lyt_inputs_frag_calculator.addView(viewInputParam3);
        lyt_inputs_frag_calculator.addView(viewInputParam4);
        lyt_inputs_frag_calculator.addView(viewInputParam5);

        //Input-Type_B
        viewInputParam1.findViewById(R.id.textView_calc_inputs_type_b).setVisibility(View.GONE);

        //Input-Type_A
        viewInputParam2.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        viewInputParam2.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        viewInputParam2.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        viewInputParam3.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        viewInputParam3.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        viewInputParam3.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        viewInputParam4.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        viewInputParam4.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        viewInputParam4.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        viewInputParam5.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        viewInputParam5.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        viewInputParam5.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        //Input-Type_B Spinner
        String[] spinnerItemsType = new String[] {"RLC", "RL", "RC", "LC"};
        // Same item order as the series selector, so the position numbers used in
        // calculateParallel, displayResultsParallel and shareResultsParallel keep the same
        // meaning.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, spinnerItemsType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerInputSelector = viewInputParam1.findViewById(R.id.spinner_calc_inputs_type_b);
        spinnerInputSelector.setAdapter(adapter);

        //Input-Type_A Spinner
        ArrayAdapter<CharSequence> adapterL = ArrayAdapter.createFromResource(activity,
                R.array.array_spinner_units_inductance, android.R.layout.simple_spinner_item);
        adapterL.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<CharSequence> adapterC = ArrayAdapter.createFromResource(activity,
                R.array.array_spinner_units_capacitance, android.R.layout.simple_spinner_item);
        adapterC.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<CharSequence> adapterR = ArrayAdapter.createFromResource(activity,
                R.array.array_spinner_units_resistance, android.R.layout.simple_spinner_item);
        adapterR.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<CharSequence> adapterF = ArrayAdapter.createFromResource(activity,
                R.array.array_spinner_units_frequency, android.R.layout.simple_spinner_item);
        adapterF.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Spinners, edit fields and hint layouts follow the shared R, L, C, frequency order, with
        // the same unit arrays and default positions as in series mode; calculateParallel pairs
        // them by index.
        spinner_inputs = new Spinner[4];
        spinner_inputs[0] = viewInputParam2.findViewById(R.id.spinner_calc_inputs_type_a);              //R
        spinner_inputs[1] = viewInputParam3.findViewById(R.id.spinner_calc_inputs_type_a);              //L
        spinner_inputs[2] = viewInputParam4.findViewById(R.id.spinner_calc_inputs_type_a);              //C
        spinner_inputs[3] = viewInputParam5.findViewById(R.id.spinner_calc_inputs_type_a);              //F
        spinner_inputs[0].setAdapter(adapterR);                           //R
        spinner_inputs[1].setAdapter(adapterL);                           //L
        spinner_inputs[2].setAdapter(adapterC);                           //C
        spinner_inputs[3].setAdapter(adapterF);                           //F

        spinner_inputs[0].setSelection(2);      //R
        spinner_inputs[1].setSelection(4);      //L
        spinner_inputs[2].setSelection(4);      //C
        spinner_inputs[3].setSelection(2);      //F

        editText_inputs = new TextInputEditText[4];
        editText_inputs[0] = viewInputParam2.findViewById(R.id.editText_calc_inputs_type_a);            //R
        editText_inputs[1] = viewInputParam3.findViewById(R.id.editText_calc_inputs_type_a);            //L
        editText_inputs[2] = viewInputParam4.findViewById(R.id.editText_calc_inputs_type_a);            //C
        editText_inputs[3] = viewInputParam5.findViewById(R.id.editText_calc_inputs_type_a);            //F
        editText_inputs[0].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[1].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[2].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[3].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        textInputLayout_inputs = new TextInputLayout[4];
        textInputLayout_inputs[0] = viewInputParam2.findViewById(R.id.textInputLayout_calc_inputs_type_a);    //R
        textInputLayout_inputs[1] = viewInputParam3.findViewById(R.id.textInputLayout_calc_inputs_type_a);    //L
        textInputLayout_inputs[2] = viewInputParam4.findViewById(R.id.textInputLayout_calc_inputs_type_a);    //C
        textInputLayout_inputs[3] = viewInputParam5.findViewById(R.id.textInputLayout_calc_inputs_type_a);    //F
        textInputLayout_inputs[0].setHint(Html.fromHtml(getString(R.string.string_Resistance) + " (R)"));
        textInputLayout_inputs[1].setHint(Html.fromHtml(getString(R.string.string_Inductance) + " (L)"));
        textInputLayout_inputs[2].setHint(Html.fromHtml(getString(R.string.string_Capacitance) + " (C)"));
        textInputLayout_inputs[3].setHint(Html.fromHtml(getString(R.string.string_Frequency) + " (ƒ)"));

        //Results.
        lyt_results_frag_calculator.removeAllViews();
        // Result rows keep the R, XL, XC, Z order, so displayResultsParallel writes Z into slots 6
        // and 7 exactly as the series display does.
        View viewResultParam1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_d, lyt_results_frag_calculator, false);
        View viewResultParam2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_d, lyt_results_frag_calculator, false);
        View viewResultParam3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_d, lyt_results_frag_calculator, false);
        View viewResultParam4 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_d, lyt_results_frag_calculator, false);

        lyt_results_frag_calculator.addView(viewResultParam1);
        lyt_results_frag_calculator.addView(viewResultParam2);
        lyt_results_frag_calculator.addView(viewResultParam3);
        lyt_results_frag_calculator.addView(viewResultParam4);

        textView_results_sub = new TextView[12];
        textView_results_sub[0] = viewResultParam1.findViewById(R.id.textView_sub_calc_results_type_d);
        textView_results_sub[1] = viewResultParam1.findViewById(R.id.textView_sub_1_calc_results_type_d);
        textView_results_sub[2] = viewResultParam1.findViewById(R.id.textView_sub_2_calc_results_type_d);
        textView_results_sub[3] = viewResultParam2.findViewById(R.id.textView_sub_calc_results_type_d);
        textView_results_sub[4] = viewResultParam2.findViewById(R.id.textView_sub_1_calc_results_type_d);
        textView_results_sub[5] = viewResultParam2.findViewById(R.id.textView_sub_2_calc_results_type_d);
        textView_results_sub[6] = viewResultParam3.findViewById(R.id.textView_sub_calc_results_type_d);
        textView_results_sub[7] = viewResultParam3.findViewById(R.id.textView_sub_1_calc_results_type_d);
        textView_results_sub[8] = viewResultParam3.findViewById(R.id.textView_sub_2_calc_results_type_d);
        textView_results_sub[9] = viewResultParam4.findViewById(R.id.textView_sub_calc_results_type_d);
        textView_results_sub[10] = viewResultParam4.findViewById(R.id.textView_sub_1_calc_results_type_d);
        textView_results_sub[11] = viewResultParam4.findViewById(R.id.textView_sub_2_calc_results_type_d);

        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Resistance) + " (Zr)"));                    //R1
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_Rectangular_Form) + " : "));        //rec
        textView_results_sub[2].setText(Html.fromHtml(getString(R.string.string_Polar_Form) + " : "));       //pol

        textView_results_sub[3].setText(Html.fromHtml(getString(R.string.string_Xl)));                   //R2
        textView_results_sub[4].setText(Html.fromHtml(getString(R.string.string_Rectangular_Form) + " : "));        //rec
        textView_results_sub[5].setText(Html.fromHtml(getString(R.string.string_Polar_Form) + " : "));       //pol

        textView_results_sub[6].setText(Html.fromHtml(getString(R.string.string_Xc)));                   //R3
        textView_results_sub[7].setText(Html.fromHtml(getString(R.string.string_Rectangular_Form) + " : "));        //rec
        textView_results_sub[8].setText(Html.fromHtml(getString(R.string.string_Polar_Form) + " : "));       //pol

        textView_results_sub[9].setText(Html.fromHtml(getString(R.string.string_Impedance) + " (Z)"));          //R4
        textView_results_sub[10].setText(Html.fromHtml(getString(R.string.string_Rectangular_Form) + " : "));            //rec
        textView_results_sub[11].setText(Html.fromHtml(getString(R.string.string_Polar_Form) + " : "));           //pol

        textView_results_value = new TextView[8];
        textView_results_value[0] = viewResultParam1.findViewById(R.id.textView_value_1_calc_results_type_d);     //R1-rec
        textView_results_value[1] = viewResultParam1.findViewById(R.id.textView_value_2_calc_results_type_d);     //R1-pol
        textView_results_value[2] = viewResultParam2.findViewById(R.id.textView_value_1_calc_results_type_d);     //R2-rec
        textView_results_value[3] = viewResultParam2.findViewById(R.id.textView_value_2_calc_results_type_d);     //R2-pol
        textView_results_value[4] = viewResultParam3.findViewById(R.id.textView_value_1_calc_results_type_d);     //R3-rec
        textView_results_value[5] = viewResultParam3.findViewById(R.id.textView_value_2_calc_results_type_d);     //R3-pol
        textView_results_value[6] = viewResultParam4.findViewById(R.id.textView_value_1_calc_results_type_d);     //R4-rec
        textView_results_value[7] = viewResultParam4.findViewById(R.id.textView_value_2_calc_results_type_d);     //R4-pol

        // Same visibility rules as the series listener but with parallel images and texts; each
        // selection also clears the results and share text.
        spinnerInputSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View itemView, int position, long id) {

                switch (position) {
                    case 0:     //RLC
                        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_rlcparallelrlc);
                        textViewTitle.setText(String.format("%s RLC - %s", getString(R.string.string_Impedance), getString(R.string.string_Parallel)));
                        textViewDescription.setText(String.format(getString(R.string.instructions_RLCSeriesParallel), "RLC", getString(R.string.string_Parallel)));

                        viewInputParam2.setVisibility(View.VISIBLE);
                        viewInputParam3.setVisibility(View.VISIBLE);
                        viewInputParam4.setVisibility(View.VISIBLE);
                        viewInputParam5.setVisibility(View.VISIBLE);

                        viewResultParam1.setVisibility(View.VISIBLE);
                        viewResultParam2.setVisibility(View.VISIBLE);
                        viewResultParam3.setVisibility(View.VISIBLE);
                        viewResultParam4.setVisibility(View.VISIBLE);

                        clearResults();
                        break;
                    case 1:     //RL
                        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_rlcparallelrl);
                        textViewTitle.setText(String.format("%s RL - %s", getString(R.string.string_Impedance), getString(R.string.string_Parallel)));
                        textViewDescription.setText(String.format(getString(R.string.instructions_RLCSeriesParallel), "RL", getString(R.string.string_Parallel)));

                        viewInputParam2.setVisibility(View.VISIBLE);
                        viewInputParam3.setVisibility(View.VISIBLE);
                        viewInputParam4.setVisibility(View.GONE);
                        viewInputParam5.setVisibility(View.VISIBLE);

                        viewResultParam1.setVisibility(View.VISIBLE);
                        viewResultParam2.setVisibility(View.VISIBLE);
                        viewResultParam3.setVisibility(View.GONE);
                        viewResultParam4.setVisibility(View.VISIBLE);

                        clearResults();
                        break;
                    case 2:     //RC
                        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_rlcparallelrc);
                        textViewTitle.setText(String.format("%s RC - %s", getString(R.string.string_Impedance), getString(R.string.string_Parallel)));
                        textViewDescription.setText(String.format(getString(R.string.instructions_RLCSeriesParallel), "RC", getString(R.string.string_Parallel)));

                        viewInputParam2.setVisibility(View.VISIBLE);
                        viewInputParam3.setVisibility(View.GONE);
                        viewInputParam4.setVisibility(View.VISIBLE);
                        viewInputParam5.setVisibility(View.VISIBLE);

                        viewResultParam1.setVisibility(View.VISIBLE);
                        viewResultParam2.setVisibility(View.GONE);
                        viewResultParam3.setVisibility(View.VISIBLE);
                        viewResultParam4.setVisibility(View.VISIBLE);

                        clearResults();
                        break;
                    case 3:     //LC
                        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_rlcparallellc);
                        textViewTitle.setText(String.format("%s LC - %s", getString(R.string.string_Impedance), getString(R.string.string_Parallel)));
                        textViewDescription.setText(String.format(getString(R.string.instructions_RLCSeriesParallel), "LC", getString(R.string.string_Parallel)));

                        // LC hides the R input and R result rows; calculateParallel adds only the
                        // L and C conjugate pairs for this position.
                        viewInputParam2.setVisibility(View.GONE);
                        viewInputParam3.setVisibility(View.VISIBLE);
                        viewInputParam4.setVisibility(View.VISIBLE);
                        viewInputParam5.setVisibility(View.VISIBLE);

                        viewResultParam1.setVisibility(View.GONE);
                        viewResultParam2.setVisibility(View.VISIBLE);
                        viewResultParam3.setVisibility(View.VISIBLE);
                        viewResultParam4.setVisibility(View.VISIBLE);

                        clearResults();
                        break;

                    default:
                        break;
                }
            }

            // No selection leaves the current rows and results unchanged.
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });
    }

    /**
     * Runs one parallel calculation. Parsing and validation match the series version; the
     * difference is that each component's rectangular pair is passed through
     * SolverMaths.rectangularConjugate, the selected results are summed, and the sum goes through
     * rectangularConjugate again to give the Z that is shown. Component rows still show their
     * plain rectangular pairs. It depends on the arrays created by InitiateParallel.
     */
    private void calculateParallel(Activity activity) {
        //Initiating double user inputs.
        double_inputs[0] = HelperSolver.initiateDouble(editText_inputs[0], SolverMaths.getNotationFactor(spinner_inputs[0].getSelectedItemPosition()));         //R
        // Each field is scaled by the factor for its unit spinner's position; a field that parses
        // to 0.0 fails the check below.
        double_inputs[1] = HelperSolver.initiateDouble(editText_inputs[1], SolverMaths.getNotationFactor(spinner_inputs[1].getSelectedItemPosition()));         //L
        double_inputs[2] = HelperSolver.initiateDouble(editText_inputs[2], SolverMaths.getNotationFactor(spinner_inputs[2].getSelectedItemPosition()));         //C
        double_inputs[3] = HelperSolver.initiateDouble(editText_inputs[3], SolverMaths.getNotationFactor(spinner_inputs[3].getSelectedItemPosition()));         //Freq

        //if(inputs are empty) notify-user, return.
        switch (spinnerInputSelector.getSelectedItemPosition()) {
            case 0:     //RLC
                for (Double mDoubleInputs : double_inputs) {
                    if (mDoubleInputs == 0.0d) {
                        Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
                        ViewUI.hideKeyboard(activity);
                        clearResults();
                        return;
                    }
                }
                break;

            case 1:     //RL
                // RL skips the capacitance check, so only R, L and frequency must be non-zero.
                if (double_inputs[0] == 0.0d || double_inputs[1] == 0.0d || double_inputs[3] == 0.0d) {      //R, L, Freq.
                    Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
                    ViewUI.hideKeyboard(activity);
                    clearResults();
                    return;
                }
                break;

            case 2:     //RC
                if (double_inputs[0] == 0.0d || double_inputs[2] == 0.0d || double_inputs[3] == 0.0d) {      //R, C, Freq.
                    Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
                    ViewUI.hideKeyboard(activity);
                    clearResults();
                    return;
                }
                break;

            case 3:     //LC
                // LC skips the resistance check, so R may be empty here.
                if (double_inputs[1] == 0.0d || double_inputs[2] == 0.0d || double_inputs[3] == 0.0d) {      //L, C, Freq.
                    Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
                    ViewUI.hideKeyboard(activity);
                    clearResults();
                    return;
                }
                break;

            default:
                break;
        }

        //Convert initial values to rectangular-form.
        double_results_r_rectangular = SolverMaths.convertToRectangular(1, double_inputs[0], 0.0d);         //R rectangular conversion.
        // Component pairs are built exactly as in series mode, for all three components regardless
        // of the selection, before any conjugation.
        double_results_l_rectangular = SolverMaths.convertToRectangular(2, SolverMaths.ReactanceCalc(1, double_inputs[1], double_inputs[3]), 0.0d);         //L rectangular conversion.
        double_results_c_rectangular = SolverMaths.convertToRectangular(3, SolverMaths.ReactanceCalc(2, double_inputs[2], double_inputs[3]), 0.0d);         //C rectangular conversion.

        //Rectangular conjugates of R, L, C.
        double_results_r_rectangular_conjugate = SolverMaths.rectangularConjugate(double_results_r_rectangular[0], double_results_r_rectangular[1]);         //R conjugate.
        // Each conjugate pair is computed from that component's rectangular pair; the original
        // pairs stay in their own arrays because the component rows display them.
        double_results_l_rectangular_conjugate = SolverMaths.rectangularConjugate(double_results_l_rectangular[0], double_results_l_rectangular[1]);         //L conjugate.
        double_results_c_rectangular_conjugate = SolverMaths.rectangularConjugate(double_results_c_rectangular[0], double_results_c_rectangular[1]);         //C conjugate.

        switch (spinnerInputSelector.getSelectedItemPosition()) {
            case 0:     //RLC
                // Parallel sums the rectangularConjugate results (1/Z) of the selected
                // components, not their rectangular pairs as in the series case. This sum is the
                // admittance; Z is its reciprocal, taken below for the polar and string forms.
                double_results_z_rectangular[0] = double_results_r_rectangular_conjugate[0] + double_results_l_rectangular_conjugate[0] + double_results_c_rectangular_conjugate[0];          //Re.
                double_results_z_rectangular[1] = double_results_r_rectangular_conjugate[1] + double_results_l_rectangular_conjugate[1] + double_results_c_rectangular_conjugate[1];          //Im.
                break;

            case 1:     //RL
                // RL adds only the R and L conjugate pairs. Traced: pairs {0.1, 0} and {0, -0.05}
                // give {0.1, -0.05} in double_results_z_rectangular, which is then passed to
                // rectangularConjugate.
                double_results_z_rectangular[0] = double_results_r_rectangular_conjugate[0] + double_results_l_rectangular_conjugate[0];                   //Re.
                double_results_z_rectangular[1] = double_results_r_rectangular_conjugate[1] + double_results_l_rectangular_conjugate[1];                   //Im.
                break;

            case 2:     //RC
                double_results_z_rectangular[0] = double_results_r_rectangular_conjugate[0] + double_results_c_rectangular_conjugate[0];                   //Re.
                double_results_z_rectangular[1] = double_results_r_rectangular_conjugate[1] + double_results_c_rectangular_conjugate[1];                   //Im.
                break;

            case 3:     //LC
                double_results_z_rectangular[0] = double_results_l_rectangular_conjugate[0] + double_results_c_rectangular_conjugate[0];                   //Re.
                double_results_z_rectangular[1] = double_results_l_rectangular_conjugate[1] + double_results_c_rectangular_conjugate[1];                   //Im.
                break;

            default:
                break;
        }

        //Initiate total impedance conjugate.
        double_results_z_rectangular_conjugate = SolverMaths.rectangularConjugate(double_results_z_rectangular[0], double_results_z_rectangular[1]);         //Z conjugate.

        // As in series, the R, L and C polar forms use the plain rectangular pairs, not their
        // conjugates, while Z uses the reciprocal of the sum above.
        double_results_r_polar = SolverMaths.convertToPolar(double_results_r_rectangular[0], double_results_r_rectangular[1]);
        double_results_l_polar = SolverMaths.convertToPolar(double_results_l_rectangular[0], double_results_l_rectangular[1]);
        double_results_c_polar = SolverMaths.convertToPolar(double_results_c_rectangular[0], double_results_c_rectangular[1]);
        double_results_z_polar = SolverMaths.convertToPolar(double_results_z_rectangular_conjugate[0], double_results_z_rectangular_conjugate[1]);

        //Rectangular-Form >> String.
        string_results_r[0] = SolverMaths.rectangularToString(double_results_r_rectangular[0], double_results_r_rectangular[1], "Ω");
        string_results_l[0] = SolverMaths.rectangularToString(double_results_l_rectangular[0], double_results_l_rectangular[1], "Ω");
        string_results_c[0] = SolverMaths.rectangularToString(double_results_c_rectangular[0], double_results_c_rectangular[1], "Ω");
        // The Z rectangular text also comes from the conjugate pair, so both Z strings describe
        // the same value; the intermediate sum itself is never displayed or shared.
        string_results_z[0] = SolverMaths.rectangularToString(double_results_z_rectangular_conjugate[0], double_results_z_rectangular_conjugate[1], "Ω");

        //Polar-Form >> String.
        string_results_r[1] = SolverMaths.polarToString(double_results_r_polar[0], double_results_r_polar[1]);
        string_results_l[1] = SolverMaths.polarToString(double_results_l_polar[0], double_results_l_polar[1]);
        string_results_c[1] = SolverMaths.polarToString(double_results_c_polar[0], double_results_c_polar[1]);
        string_results_z[1] = SolverMaths.polarToString(double_results_z_polar[0], double_results_z_polar[1]);

        // Display and the share rebuild follow only a fully computed set of strings.
        displayResultsParallel(activity);
    }

    /**
     * Same slot layout as the series display: Z in slots 6 and 7 always, component slots only for
     * the selected components, then the keyboard is closed, the view scrolled and
     * shareResultsParallel called.
     */
    private void displayResultsParallel(Activity activity) {
        //Z.
        textView_results_value[6].setText(string_results_z[0]);                  //R4-rec
        textView_results_value[7].setText(string_results_z[1]);                  //R4-pol

        //R, L, C.
        switch (spinnerInputSelector.getSelectedItemPosition()) {
            case 0:     //RLC
                textView_results_value[0].setText(string_results_r[0]);                  //R1-rec
                textView_results_value[1].setText(string_results_r[1]);                  //R1-pol
                textView_results_value[2].setText(string_results_l[0]);                  //R2-rec
                textView_results_value[3].setText(string_results_l[1]);                  //R2-pol
                textView_results_value[4].setText(string_results_c[0]);                  //R3-rec
                textView_results_value[5].setText(string_results_c[1]);                  //R3-pol
                break;

            case 1:     //RL
                textView_results_value[0].setText(string_results_r[0]);                  //R1-rec
                textView_results_value[1].setText(string_results_r[1]);                  //R1-pol
                textView_results_value[2].setText(string_results_l[0]);                  //R2-rec
                textView_results_value[3].setText(string_results_l[1]);                  //R2-pol
                break;

            case 2:     //RC
                textView_results_value[0].setText(string_results_r[0]);                  //R1-rec
                textView_results_value[1].setText(string_results_r[1]);                  //R1-pol
                textView_results_value[4].setText(string_results_c[0]);                  //R3-rec
                textView_results_value[5].setText(string_results_c[1]);                  //R3-pol
                break;

            case 3:     //LC
                textView_results_value[2].setText(string_results_l[0]);                  //R2-rec
                textView_results_value[3].setText(string_results_l[1]);                  //R2-pol
                textView_results_value[4].setText(string_results_c[0]);                  //R3-rec
                textView_results_value[5].setText(string_results_c[1]);                  //R3-pol
                break;

            default:
                break;
        }

        ViewUI.hideKeyboard(activity);
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);

        // Called last so shareResult reflects exactly the strings just displayed.
        shareResultsParallel();
    }

    /**
     * Builds the share text in the same layout as the series version, with the parallel mode word
     * in the header; its Z section carries the strings made from the z conjugate pair.
     */
    private void shareResultsParallel() {
        shareResult = getString(R.string.string_Impedance_RLC);
        shareResult = shareResult + "\n" + getString(R.string.string_Parallel) + "\n";

        //Inputs.
        shareResult = shareResult + "\n" + getString(R.string.string_Inputs);
        // Inputs listed per selector position, as typed plus the selected unit label, in the
        // shared R, L, C, frequency order.
        switch (spinnerInputSelector.getSelectedItemPosition()) {
            case 0:
                shareResult = shareResult + "\n" + getString(R.string.string_Resistance) + " : " + editText_inputs[0].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString();           //R
                shareResult = shareResult + "\n" + getString(R.string.string_Inductance) + " : " + editText_inputs[1].getText().toString() + " " + spinner_inputs[1].getSelectedItem().toString();           //L
                shareResult = shareResult + "\n" + getString(R.string.string_Capacitance) + " : " + editText_inputs[2].getText().toString() + " " + spinner_inputs[2].getSelectedItem().toString();           //C
                shareResult = shareResult + "\n" + getString(R.string.string_Frequency) + " : " + editText_inputs[3].getText().toString() + " " + spinner_inputs[3].getSelectedItem().toString();           //Freq
                break;

            case 1:
                shareResult = shareResult + "\n" + getString(R.string.string_Resistance) + " : " + editText_inputs[0].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString();           //R
                shareResult = shareResult + "\n" + getString(R.string.string_Inductance) + " : " + editText_inputs[1].getText().toString() + " " + spinner_inputs[1].getSelectedItem().toString();           //L
                shareResult = shareResult + "\n" + getString(R.string.string_Frequency) + " : " + editText_inputs[3].getText().toString() + " " + spinner_inputs[3].getSelectedItem().toString();           //Freq
                break;

            case 2:
                shareResult = shareResult + "\n" + getString(R.string.string_Resistance) + " : " + editText_inputs[0].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString();           //R
                shareResult = shareResult + "\n" + getString(R.string.string_Capacitance) + " : " + editText_inputs[2].getText().toString() + " " + spinner_inputs[2].getSelectedItem().toString();           //C
                shareResult = shareResult + "\n" + getString(R.string.string_Frequency) + " : " + editText_inputs[3].getText().toString() + " " + spinner_inputs[3].getSelectedItem().toString();           //Freq
                break;

            case 3:
                shareResult = shareResult + "\n" + getString(R.string.string_Inductance) + " : " + editText_inputs[1].getText().toString() + " " + spinner_inputs[1].getSelectedItem().toString();           //L
                shareResult = shareResult + "\n" + getString(R.string.string_Capacitance) + " : " + editText_inputs[2].getText().toString() + " " + spinner_inputs[2].getSelectedItem().toString();           //C
                shareResult = shareResult + "\n" + getString(R.string.string_Frequency) + " : " + editText_inputs[3].getText().toString() + " " + spinner_inputs[3].getSelectedItem().toString();           //Freq
                break;

            default:
                break;
        }

        //Results.
        shareResult = shareResult + "\n\n" + getString(R.string.string_Results);
        // Component sections follow the selection; the Z section after the switch is always added.
        switch (spinnerInputSelector.getSelectedItemPosition()) {
            case 0:
                shareResult = shareResult + "\n\nZ[R] : ";
                shareResult = shareResult + "\n" + getString(R.string.string_Rectangular_Form) + " : " + string_results_r[0];                        //Re & Im.
                shareResult = shareResult + "\n" + getString(R.string.string_Polar_Form) + " : " + string_results_r[1];                        //Mag & Angle.
                shareResult = shareResult + "\n\nZ[L] : ";
                shareResult = shareResult + "\n" + getString(R.string.string_Rectangular_Form) + " : " + string_results_l[0];                        //Re & Im.
                shareResult = shareResult + "\n" + getString(R.string.string_Polar_Form) + " : " + string_results_l[1];                        //Mag & Angle.
                shareResult = shareResult + "\n\nZ[C] : ";
                shareResult = shareResult + "\n" + getString(R.string.string_Rectangular_Form) + " : " + string_results_c[0];                        //Re & Im.
                shareResult = shareResult + "\n" + getString(R.string.string_Polar_Form) + " : " + string_results_c[1];                        //Mag & Angle.
                break;

            case 1:
                shareResult = shareResult + "\n\nZ[R] : ";
                shareResult = shareResult + "\n" + getString(R.string.string_Rectangular_Form) + " : " + string_results_r[0];                        //Re & Im.
                shareResult = shareResult + "\n" + getString(R.string.string_Polar_Form) + " : " + string_results_r[1];                        //Mag & Angle.
                shareResult = shareResult + "\n\nZ[L] : ";
                shareResult = shareResult + "\n" + getString(R.string.string_Rectangular_Form) + " : " + string_results_l[0];                        //Re & Im.
                shareResult = shareResult + "\n" + getString(R.string.string_Polar_Form) + " : " + string_results_l[1];                        //Mag & Angle.
                break;

            case 2:
                shareResult = shareResult + "\n\nZ[R] : ";
                shareResult = shareResult + "\n" + getString(R.string.string_Rectangular_Form) + " : " + string_results_r[0];                        //Re & Im.
                shareResult = shareResult + "\n" + getString(R.string.string_Polar_Form) + " : " + string_results_r[1];                        //Mag & Angle.
                shareResult = shareResult + "\n\nZ[C] : ";
                shareResult = shareResult + "\n" + getString(R.string.string_Rectangular_Form) + " : " + string_results_c[0];                        //Re & Im.
                shareResult = shareResult + "\n" + getString(R.string.string_Polar_Form) + " : " + string_results_c[1];                        //Mag & Angle.
                break;

            case 3:
                shareResult = shareResult + "\n\nZ[L] : ";
                shareResult = shareResult + "\n" + getString(R.string.string_Rectangular_Form) + " : " + string_results_l[0];                        //Re & Im.
                shareResult = shareResult + "\n" + getString(R.string.string_Polar_Form) + " : " + string_results_l[1];                        //Mag & Angle.
                shareResult = shareResult + "\n\nZ[C] : ";
                shareResult = shareResult + "\n" + getString(R.string.string_Rectangular_Form) + " : " + string_results_c[0];                        //Re & Im.
                shareResult = shareResult + "\n" + getString(R.string.string_Polar_Form) + " : " + string_results_c[1];                        //Mag & Angle.
                break;

            default:
                break;
        }
        shareResult = shareResult + "\n\nZ : ";
        shareResult = shareResult + "\n" + getString(R.string.string_Rectangular_Form) + " : " + string_results_z[0];                        //Re & Im.
        shareResult = shareResult + "\n" + getString(R.string.string_Polar_Form) + " : " + string_results_z[1];                        //Mag & Angle.
    }

    /**
     * Resets inputs for either mode through HelperSolver: the double array, the edit fields and
     * the unit spinners, passing 2 for the spinners. With TAG_CALC empty nothing is cleared, which
     * also covers onResume when no form was built.
     */
    private void clearInputs() {
        switch (TAG_CALC) {
            case "Series":          //Series.
            case "Parallel":        //Parallel.
                HelperSolver.clearInputs(double_inputs);
                HelperSolver.clearInputs(editText_inputs);
                HelperSolver.clearInputs(spinner_inputs, 2);
                break;

            default:
                break;
        }
    }

    /**
     * Clears the share text, then the result arrays the current mode uses and all eight value
     * views. The parallel branch also clears the four conjugate arrays, which only the parallel
     * form allocates; the series branch leaves them alone because they may still be null.
     */
    private void clearResults() {
        // Clearing the share text before the switch means a failed validation, a selector change
        // or a reset also stops the share button from sending an earlier result, even when
        // TAG_CALC is empty.
        shareResult = "";
        switch (TAG_CALC) {
            case "Series":
                HelperSolver.clearResults(double_results_r_rectangular);
                HelperSolver.clearResults(double_results_l_rectangular);
                HelperSolver.clearResults(double_results_c_rectangular);
                HelperSolver.clearResults(double_results_z_rectangular);

                HelperSolver.clearResults(double_results_r_polar);
                HelperSolver.clearResults(double_results_l_polar);
                HelperSolver.clearResults(double_results_c_polar);
                HelperSolver.clearResults(double_results_z_polar);

                HelperSolver.clearResults(textView_results_value, "");
                break;

            case "Parallel":
                HelperSolver.clearResults(double_results_r_rectangular);
                HelperSolver.clearResults(double_results_l_rectangular);
                HelperSolver.clearResults(double_results_c_rectangular);
                HelperSolver.clearResults(double_results_z_rectangular);

                HelperSolver.clearResults(double_results_r_rectangular_conjugate);
                HelperSolver.clearResults(double_results_l_rectangular_conjugate);
                HelperSolver.clearResults(double_results_c_rectangular_conjugate);
                HelperSolver.clearResults(double_results_z_rectangular_conjugate);

                HelperSolver.clearResults(double_results_r_polar);
                HelperSolver.clearResults(double_results_l_polar);
                HelperSolver.clearResults(double_results_c_polar);
                HelperSolver.clearResults(double_results_z_polar);

                HelperSolver.clearResults(textView_results_value, "");
                break;

            default:
                break;
        }
    }

    /**
     * Forwards a Uri to the host activity while attached; with mListener null the call is dropped.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Requires the host context to implement fragment_menu_tools.OnFragmentInteractionListener and
     * throws a RuntimeException naming the context otherwise, so attaching to any other host fails
     * at once.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof fragment_menu_tools.OnFragmentInteractionListener) {
            mListener = (fragment_menu_tools.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Drops the host reference once the fragment is detached, so onButtonPressed then does
     * nothing.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Every resume clears both inputs and results, so values typed before leaving the screen, such
     * as before opening the theory page, are gone on return. onResume comes after onCreateView, so
     * the clears act on the arrays of the form just built.
     */
    @Override
    public void onResume() {
        super.onResume();
        clearInputs();
        clearResults();
    }

    /**
     * Declares a one-method Uri callback; onAttach casts the host to
     * fragment_menu_tools.OnFragmentInteractionListener instead, so a host that implements only
     * this interface fails the check in onAttach.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
