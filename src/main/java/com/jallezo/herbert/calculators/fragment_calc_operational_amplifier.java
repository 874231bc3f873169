/*
 * Runs an operational-amplifier calculator screen that can show one of four circuits: inverting,
 * non-inverting, inverting summing and differential. onCreateView builds the fixed parts once per
 * view: back, theory, the popup circuit menu, calculate, reset and share. One Initiate method per
 * circuit then rebuilds the input and result rows and replaces the view arrays, the value arrays
 * and TAG_CALC, so later methods act on whichever circuit was set up last. Calculating reads the
 * rows through HelperSolver, checks the values, passes a Double array to SolverOpAmp, shows the
 * returned array through SolverMaths and rebuilds the share text. The arrays hold nothing usable
 * until an Initiate method has run, and the clear methods skip their array work while TAG_CALC is
 * empty.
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
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.jallezo.herbert.solver.SolverOpAmp;
import com.jallezo.herbert.utils.ViewUI;

/**
 * Applies to the whole class, so compiler warnings are suppressed for every member declared below
 * it.
 */
@SuppressWarnings("all")

public class fragment_calc_operational_amplifier extends Fragment {

    /*the purpose of this class is to provide a GUI for user
    * input based on the operational amplifier circuit type
    * the focus of this class is to provide utility
    * to the support of solving for the following:
    *FOR Inverting and NonInverting :Vin,R1,R2,Vout, gain
    *FOR Summing :  output, gain
    * FOR DIFFERENTIAL : output, gain
    */

    private static final String ARG_PARAM1_TYPE = "param1_type";

    /**
     * Circuit name read from the arguments bundle, which onCreateView switches on. Only the four
     * strings Inverting, NonInverting, Summing and Differential set up a circuit. Choosing a
     * circuit from the popup menu does not change this field, so whenever the view is built again,
     * for example after returning from the theory page, the screen starts from this circuit and
     * not from the last one chosen.
     */
    private String mParam1_type;

    /**
     * Host activity, cast and stored in onAttach and set back to null in onDetach; onButtonPressed
     * forwards to it only while it is not null.
     */
    private fragment_menu_tools.OnFragmentInteractionListener mListener;

    /**
     * These fields carry the same names as their classes. Inside this class, the bare names
     * HelperLanguage, HelperSolver, SolverMaths and SolverOpAmp therefore refer to these instances
     * and not to the types, because Java prefers a variable in scope over a type when a simple
     * name could be either.
     */
    private final HelperLanguage HelperLanguage = new HelperLanguage();

    /**
     * Row helpers used throughout: reading a unit-scaled Double from a field, setting a row's
     * state, keeping the check-box count, clearing values, fields and spinners, and sending the
     * share text.
     */
    private final HelperSolver HelperSolver = new HelperSolver();

    /**
     * Supplies the factor for a unit spinner position, writes a result into its text view with a
     * unit chosen against its spinner, and rounds the gain figures for display.
     */
    private final SolverMaths SolverMaths = new SolverMaths();

    /**
     * Solver for all four circuits. opAmpCalcA takes a slot selector and a mode (0 inverting, 1
     * non-inverting); opAmpCalcB takes a mode (0 summing, 1 differential) and the full input
     * array.
     */
    private final SolverOpAmp SolverOpAmp = new SolverOpAmp();

    /**
     * Containers around each input row's unit spinner, index for index with the other input
     * arrays. They are passed to HelperSolver so it can change a row's state as one unit, and each
     * Initiate call replaces the array.
     */
    private LinearLayout [] lyt_spinner_inputs;

    /**
     * Parent layouts, found once in onCreateView. Each Initiate call removes all their children
     * and inflates new rows into them, so the old rows and their listeners are dropped.
     */
    private ViewGroup lyt_inputs_frag_calculator,lyt_results_frag_calculator;

    /**
     * Label and value text views of the result rows, index for index. Their length depends on the
     * circuit: five for inverting and non-inverting (four values plus gain) and two for summing
     * and differential (Vout plus gain).
     */
    private TextView [] textView_results_sub,textView_results_value;

    /**
     * The title and description change with each circuit; the toolbar title is set once, to the
     * calculator name.
     */
    private TextView textViewTitle,textViewDescription,textViewToolbarTitle;

    /**
     * Shows the diagram of the circuit on screen; each Initiate method sets its own drawable.
     */
    private ImageView imageViewCircuit;

    /**
     * Input fields in the slot order the solver reads: four for inverting and non-inverting (Vin,
     * R1, R2, Vout), five for summing (V1, R1, V2, R2, Rf) and six for differential (adding R4).
     */
    private TextInputEditText [] editText_inputs;

    /**
     * Handed to ViewUI.scrollToResult after each successful calculation so the result rows come
     * into view.
     */
    private NestedScrollView nested_scroll_view_lyt_frag_calculator;

    /**
     * Wrappers that carry each input row's hint, kept index for index with editText_inputs.
     */
    private TextInputLayout [] textInputLayout_inputs;

    /**
     * spinner_results has one entry fewer than textView_results_value, because the gain row has no
     * unit spinner. Code that pairs them stops before the last result row: indexes 0 to 3 for
     * inverting and non-inverting, index 0 alone for summing and differential.
     */
    private Spinner [] spinner_inputs,spinner_results;

    /**
     * TAG_CALC names the circuit on screen and drives the calculate and clear switches; while it
     * is empty, those switches run no case. shareResult is the text the share button sends. It is
     * filled after a successful calculation and emptied by reset, by clearResults and by any
     * failed calculation.
     */
    private String TAG_CALC = "",shareResult = "";

    /**
     * Check boxes marking the one value to solve for. Only the inverting and non-inverting setups
     * fill this array; the summing and differential setups hide the boxes in their rows and never
     * read it.
     */
    private CheckBox[] checkBox_inputs;

    /**
     * numberOfCheckboxesChecked is the count returned by HelperSolver.checkBoxSelection, and
     * calculation goes ahead only when it is 1. selector starts at 99, outside the 0 to 3 range of
     * input slots, and the loop in calculateInvertingNonInverting sets it to the checked slot
     * before opAmpCalcA reads it.
     */
    private int numberOfCheckboxesChecked,selector = 99;

    /**
     * Unit-scaled input values in slot order. Each Initiate call refills the array with zeros, and
     * each calculate call overwrites it from the fields.
     */
    private Double[] double_inputs;

    /**
     * Kept after solving so that a result spinner can show the same value again in another unit.
     * The array returned by the solver replaces it. For inverting and non-inverting, slots 0 to 3
     * match the four value rows and slots 4 and 5 fill the gain line; summing and differential use
     * slot 0 for Vout and slots 1 and 2 for the gain line.
     */
    private Double[] double_results;

    /**
     * The framework calls this no-argument constructor when it recreates the fragment; the circuit
     * choice comes back through the arguments set in newInstance, not through constructor
     * parameters.
     */
    public fragment_calc_operational_amplifier() {
        // Required empty public constructor

    }

    /**
     * Stores the circuit name in the arguments bundle, where onCreate reads it back. A fragment
     * keeps its arguments when the framework recreates it, which fields set directly on the object
     * would not survive.
     */
    public static fragment_calc_operational_amplifier newInstance(String param1_type) {

        fragment_calc_operational_amplifier fragment = new fragment_calc_operational_amplifier();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_TYPE, param1_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mParam1_type stays null, and the String switch in onCreateView would
        // then throw NullPointerException. The fragment therefore has to be created through
        // newInstance, or given equivalent arguments.
        if (getArguments() != null) {
            mParam1_type = getArguments().getString(ARG_PARAM1_TYPE);
        }
    }

    /**
     * Wires the controls shared by all circuits, then sets up the circuit named by mParam1_type.
     * That Initiate call has to come after the title, description, image and both row containers
     * are looked up, since every Initiate method writes into them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,final  Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.layout_fragment_calculator, container, false);

        //change visibility of main toolbar
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar_MainActivity);
        // The calculator layout has its own toolbar row with back, title and circuit menu, so the
        // activity's main toolbar is hidden while this screen shows.
        toolbar.setVisibility(View.GONE);//hide the main toolbar

        //other variables
        nested_scroll_view_lyt_frag_calculator = view.findViewById(R.id.nested_scroll_view_lyt_frag_calculator);

        //back button
        view.findViewById(R.id.lyt_back_toolbar_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //on back button pressed
                FragmentManager fm = getFragmentManager();
                // getFragmentManager can return null once the fragment is detached, and the click
                // then does nothing. With an entry on the back stack, popping it returns to the
                // previous screen; with none, the activity's own back handling runs.
                if (fm != null) {
                    //check if fragment in backstack
                    if (fm.getBackStackEntryCount() > 0) {
                        fm.popBackStack();
                    } else {
                        //no fragment in backstack so return to root activity
                        getActivity().onBackPressed();
                    }
                }
            }
        });

        //theory button
        view.findViewById(R.id.fab_theory_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            // Replaces the activity's fragment container with the theory web view. It passes the
            // theory URL array, the theory base URL, the language code for this context and the
            // number 11. The transaction goes on the back stack so that Back returns here;
            // returning builds this view again and runs onResume, which clears inputs and results.
            @Override
            public void onClick(View v) {

                new LayoutWebViewIntNav();

                getActivity()
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.activity_main_frag_container,
                                LayoutWebViewIntNav.newInstance(
                                        getResources().getStringArray(R.array.array_urls_theory),
                                        getString(R.string.html_baseURL_theory),
                                        HelperLanguage.getLangCode(getContext()),
                                        11)
                        )
                        .addToBackStack(null)
                        .commit();

            }
        });


        //set variables for the input and result layouts
        lyt_inputs_frag_calculator = view.findViewById(R.id.lyt_inputs_frag_calculator);
        // Circuit rows are inflated into these two containers by the Initiate methods; the image
        // view beside them receives the diagram.
        lyt_results_frag_calculator = view.findViewById(R.id.lyt_results_frag_calculator);
        imageViewCircuit = view.findViewById(R.id.imageView_circuit_lyt_frag_calculator);

        //set top view title and description here
        textViewTitle = view.findViewById(R.id.textView_title_lyt_frag_calculator);
        textViewDescription = view.findViewById(R.id.textView_description_lyt_frag_calculator);
        //set view for toolbar to nested scrollview
        textViewToolbarTitle = view.findViewById(R.id.lyt_textView_toolbar_calculator);
        // Only this toolbar title stays the same for all four circuits; textViewTitle below it is
        // rewritten per circuit.
        textViewToolbarTitle.setText(getString(R.string.string_Operational_Amplifier));


        //toolbar spinner holder
        View view_click_spinner = view.findViewById(R.id.lyt_spinner_toolbar_calculator);
        // The popup is created and its menu inflated once per view, anchored to the toolbar's
        // circuit selector, so every click reuses the same menu.
        final PopupMenu MyPopupMenu = new PopupMenu(getActivity(),view_click_spinner);
        final MenuInflater popMenuInflater = MyPopupMenu.getMenuInflater();
        popMenuInflater.inflate(R.menu.menu_op_amp_sub_calculator,MyPopupMenu.getMenu());
        view_click_spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Registering the listener again on each click replaces the earlier one, so a
                // single handler acts on the chosen item.
                MyPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        // Each circuit item calls its Initiate method, which rebuilds all rows and
                        // TAG_CALC. Values typed for the previous circuit are dropped along with
                        // its rows, and the result of the previous circuit is no longer shown.
                        switch (item.getItemId()) {
                            case R.id.menu_calc_sub_op_amp_inverting:
                                InitiateInvertingNonInverting(getActivity(),0);
                                break;
                            case R.id.menu_calc_sub_op_amp_non_inverting:
                                InitiateInvertingNonInverting(getActivity(),1);
                                break;
                            case R.id.menu_calc_sub_op_amp_summing_inverting:
                                InitiateSumming(getActivity());
                                break;
                            case R.id.menu_calc_sub_op_amp_differential:
                                InitiateDifferential(getActivity());
                                break;
                            // HelperMenuTools has no field of the same name, so this call goes to
                            // the class itself; it leaves the calculator for the pinout menu.
                            case R.id.menu_calc_sub_op_amp_lm741_pinout:
                                //open the pinout menu
                                HelperMenuTools.openMenuType((AppCompatActivity) getActivity(),"fragment_tools_menu_pinouts", 33);
                                break;
                            default:
                                break;

                        }

                        // Returning true marks the click as handled, including for an item id that
                        // no case matches.
                        return true;
                    }
                });

                MyPopupMenu.show();

            }
        });

        //initiate circuit for selected parameter
        switch (mParam1_type){
            // Any other value leaves TAG_CALC empty and no rows built. Calculate then runs no
            // case, reset and onResume clear nothing but the share text, and share sends an empty
            // string.
            case "Inverting":
                InitiateInvertingNonInverting(getActivity(),0);
                break;
            case "NonInverting":
                InitiateInvertingNonInverting(getActivity(),1);
                break;
            case "Summing":
                InitiateSumming(getActivity());
                break;
            case "Differential":
                InitiateDifferential(getActivity());
                break;
        }

        //START: Calculate Button
        view.findViewById(R.id.bt_calculate_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            // The switch reads TAG_CALC rather than mParam1_type, so it follows circuits picked
            // from the popup menu. The integer given for the first two circuits is the opAmpCalcA
            // mode: 0 for inverting, 1 for non-inverting.
            @Override
            public void onClick(View v) {

                //calculate function based on circuit type
                switch (TAG_CALC){
                    case "Inverting":
                        calculateInvertingNonInverting(getActivity(),0);
                        break;
                    case "NonInverting":
                        calculateInvertingNonInverting(getActivity(),1);
                        break;
                    case "Summing":
                        calculateSumming(getActivity());
                        break;
                    case "Differential":
                        calculateDifferential(getActivity());
                        break;
                }

            }
        });
        //END: Calculate Button

        //reset button
        view.findViewById(R.id.bt_reset_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            // Inputs are cleared before results. The share text ends up empty, so sharing before
            // the next successful calculation sends an empty string.
            @Override
            public void onClick(View v) {

                //reset the inputs and results variables
                clearInputs();
                clearResults();
                shareResult = "";

            }
        });

        //share functionality
        view.findViewById(R.id.bt_share_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever shareResult holds at the moment of the click; only a successful
                // calculation fills it.
                HelperSolver.shareResults(getActivity(),shareResult);
            }
        });

        // Inflate the layout for this fragment
        return view;

    }

    //START: Inverting and NonInverting
    private void InitiateInvertingNonInverting(Activity activity,int circuitType){

        // Sets up the inverting (0) or non-inverting (1) circuit. It builds four input rows (Vin,
        // R1, R2, Vout), each with a solve-for check box, and five result rows (the same four
        // values plus gain). Any circuitType other than 0 or 1 leaves the title, image and
        // TAG_CALC unchanged, but the rows below are still rebuilt.
        switch (circuitType){
            case 0:
                //Inverting
                TAG_CALC = "Inverting";
                textViewTitle.setText(getString(R.string.string_Inverting));
                textViewDescription.setText(getString(R.string.instructions_select_parameter_to_solve_for_input_others));
                imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_opampinverting);
                break;
            case 1:
                //NonInverting
                TAG_CALC = "NonInverting";
                textViewTitle.setText(getString(R.string.string_Non_Inverting));
                textViewDescription.setText(getString(R.string.instructions_select_parameter_to_solve_for_input_others));
                imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_opampnoninverting);
                break;
            default:
                break;
        }


        //initiate the variables
        numberOfCheckboxesChecked = 0;


        //initiate variables for inputs and results
        double_inputs = new Double[]{0.0,0.0,0.0,0.0};
        // Six result slots: Vin, R1, R2 and Vout, then the two gain figures. The count reset above
        // keeps the count in step with the new check boxes, because the old boxes and their
        // listeners are dropped together with the old rows.
        double_results = new Double[]{0.0,0.0,0.0,0.0, 0.0, 0.0};

        //START: inputs
        //make inputs view
        lyt_inputs_frag_calculator.removeAllViews();//clear layout before adding items

        // Each row is inflated with the container as parent for its layout parameters but not
        // attached, then added explicitly. The order of addView is the on-screen order and matches
        // the array indexes used below.
        LayoutInflater layoutInflaterInputs;
        layoutInflaterInputs = LayoutInflater.from(getContext());

        View view_inputs_0_frag_calculator = layoutInflaterInputs.inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator,false);
        View view_inputs_1_frag_calculator = layoutInflaterInputs.inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator,false);
        View view_inputs_2_frag_calculator = layoutInflaterInputs.inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator,false);
        View view_inputs_3_frag_calculator = layoutInflaterInputs.inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator,false);
        lyt_inputs_frag_calculator.addView(view_inputs_0_frag_calculator);
        lyt_inputs_frag_calculator.addView(view_inputs_1_frag_calculator);
        lyt_inputs_frag_calculator.addView(view_inputs_2_frag_calculator);
        lyt_inputs_frag_calculator.addView(view_inputs_3_frag_calculator);

        //hide sub views in this calculations
        view_inputs_0_frag_calculator.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        // The check box stays visible in these rows, unlike the summing and differential setups,
        // which hide it, because here the user picks which of the four values to solve for.
        view_inputs_0_frag_calculator.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        view_inputs_1_frag_calculator.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_1_frag_calculator.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        view_inputs_2_frag_calculator.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_2_frag_calculator.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        view_inputs_3_frag_calculator.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_3_frag_calculator.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        //create spinner adapter
        ArrayAdapter<CharSequence> adapterVoltage = ArrayAdapter.createFromResource(activity,R.array.array_spinner_units_voltage, android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        adapterVoltage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //create spinner adapter
        ArrayAdapter<CharSequence> adapterResist = ArrayAdapter.createFromResource(activity,R.array.array_spinner_units_resistance, android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        adapterResist.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //set view for units spinners
        spinner_inputs = new Spinner[]{
                view_inputs_0_frag_calculator.findViewById(R.id.spinner_calc_inputs_type_a),
                view_inputs_1_frag_calculator.findViewById(R.id.spinner_calc_inputs_type_a),
                view_inputs_2_frag_calculator.findViewById(R.id.spinner_calc_inputs_type_a),
                view_inputs_3_frag_calculator.findViewById(R.id.spinner_calc_inputs_type_a)
        };
        //set adapter
        spinner_inputs[0].setAdapter(adapterVoltage);
        // Slots 0 and 3 use the voltage unit list and slots 1 and 2 the resistance list. The same
        // adapter objects also feed the result spinners of the same kind.
        spinner_inputs[1].setAdapter(adapterResist);
        spinner_inputs[2].setAdapter(adapterResist);
        spinner_inputs[3].setAdapter(adapterVoltage);

        //enable proper units
        spinner_inputs[0].setSelection(2);
        // Every unit spinner starts at position 2 of its list; clearInputs and clearResults pass 2
        // to the helpers as well, so the starting unit and the unit after a reset match.
        spinner_inputs[1].setSelection(2);
        spinner_inputs[2].setSelection(2);
        spinner_inputs[3].setSelection(2);

        //spinner view
        lyt_spinner_inputs = new LinearLayout[]{
                view_inputs_0_frag_calculator.findViewById(R.id.lyt_spinner_calc_inputs_type_a),
                view_inputs_1_frag_calculator.findViewById(R.id.lyt_spinner_calc_inputs_type_a),
                view_inputs_2_frag_calculator.findViewById(R.id.lyt_spinner_calc_inputs_type_a),
                view_inputs_3_frag_calculator.findViewById(R.id.lyt_spinner_calc_inputs_type_a)
        };

        //get views for check boxes
        checkBox_inputs = new CheckBox[]{
                view_inputs_0_frag_calculator.findViewById(R.id.checkBox_sub_calc_inputs_type_a),
                view_inputs_1_frag_calculator.findViewById(R.id.checkBox_sub_calc_inputs_type_a),
                view_inputs_2_frag_calculator.findViewById(R.id.checkBox_sub_calc_inputs_type_a),
                view_inputs_3_frag_calculator.findViewById(R.id.checkBox_sub_calc_inputs_type_a)
        };

        //get views for user editTexts for inputs
        editText_inputs = new TextInputEditText[]{
                view_inputs_0_frag_calculator.findViewById(R.id.editText_calc_inputs_type_a),
                view_inputs_1_frag_calculator.findViewById(R.id.editText_calc_inputs_type_a),
                view_inputs_2_frag_calculator.findViewById(R.id.editText_calc_inputs_type_a),
                view_inputs_3_frag_calculator.findViewById(R.id.editText_calc_inputs_type_a)
        };
        // Vin and Vout accept a sign as well as decimals; the two resistance fields accept
        // unsigned decimals only.
        editText_inputs[0].setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL | EditorInfo.TYPE_NUMBER_FLAG_SIGNED);
        editText_inputs[1].setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[2].setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[3].setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL | EditorInfo.TYPE_NUMBER_FLAG_SIGNED);

        //get views for input text layouts
        textInputLayout_inputs = new TextInputLayout[]{
                view_inputs_0_frag_calculator.findViewById(R.id.textInputLayout_calc_inputs_type_a),
                view_inputs_1_frag_calculator.findViewById(R.id.textInputLayout_calc_inputs_type_a),
                view_inputs_2_frag_calculator.findViewById(R.id.textInputLayout_calc_inputs_type_a),
                view_inputs_3_frag_calculator.findViewById(R.id.textInputLayout_calc_inputs_type_a)
        };

        //set views for inputs
        textInputLayout_inputs[0].setHint(Html.fromHtml(getString(R.string.string_Voltage)+" V(in)"));
        // Hints follow slot order, so the hint on row i names the value stored in
        // double_inputs[i].
        textInputLayout_inputs[1].setHint(Html.fromHtml(getString(R.string.string_Resistance)+" (R1)"));
        textInputLayout_inputs[2].setHint(Html.fromHtml(getString(R.string.string_Resistance)+" (R2)"));
        textInputLayout_inputs[3].setHint(Html.fromHtml(getString(R.string.string_Voltage)+" V(out)"));

        //change editable states
        HelperSolver.setInputResources(getActivity(),
            "ENABLE",
                editText_inputs[0],
                textInputLayout_inputs[0],
                spinner_inputs[0],
                lyt_spinner_inputs[0]
        );

        // Together with the call just above and the two below, it puts each of the four rows into
        // the helper's ENABLE state before any box is checked.
        HelperSolver.setInputResources(getActivity(),
                "ENABLE",
                editText_inputs[1],
                textInputLayout_inputs[1],
                spinner_inputs[1],
                lyt_spinner_inputs[1]
        );

        HelperSolver.setInputResources(getActivity(),
                "ENABLE",
                editText_inputs[2],
                textInputLayout_inputs[2],
                spinner_inputs[2],
                lyt_spinner_inputs[2]
        );

        HelperSolver.setInputResources(getActivity(),
                "ENABLE",
                editText_inputs[3],
                textInputLayout_inputs[3],
                spinner_inputs[3],
                lyt_spinner_inputs[3]
        );


        //END: inputs

        //START: results
        //make results view
        lyt_results_frag_calculator.removeAllViews();//clear layout before adding items

        // The result rows are rebuilt in the same way as the input rows: children removed, new
        // rows inflated unattached, then added in index order.
        LayoutInflater layoutInflaterResults;
        layoutInflaterResults = LayoutInflater.from(getContext());

        View view_results_0_frag_calculator = layoutInflaterResults.inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator,false);
        View view_results_1_frag_calculator = layoutInflaterResults.inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator,false);
        View view_results_2_frag_calculator = layoutInflaterResults.inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator,false);
        View view_results_3_frag_calculator = layoutInflaterResults.inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator,false);
        // A fifth row is inflated for the gain line; its unit spinner is hidden below, because
        // gain is shown as plain text.
        View view_results_4_frag_calculator = layoutInflaterResults.inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator,false);
        lyt_results_frag_calculator.addView(view_results_0_frag_calculator);
        lyt_results_frag_calculator.addView(view_results_1_frag_calculator);
        lyt_results_frag_calculator.addView(view_results_2_frag_calculator);
        lyt_results_frag_calculator.addView(view_results_3_frag_calculator);
        lyt_results_frag_calculator.addView(view_results_4_frag_calculator);

        //hide sub views in this calculations
        view_results_4_frag_calculator.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);

        //get view for results sub textviews
        textView_results_sub = new TextView[]{
                view_results_0_frag_calculator.findViewById(R.id.textView_sub_calc_results_type_a),
                view_results_1_frag_calculator.findViewById(R.id.textView_sub_calc_results_type_a),
                view_results_2_frag_calculator.findViewById(R.id.textView_sub_calc_results_type_a),
                view_results_3_frag_calculator.findViewById(R.id.textView_sub_calc_results_type_a),
                view_results_4_frag_calculator.findViewById(R.id.textView_sub_calc_results_type_a)
        };
        // Labels follow input order, so result row i shows the value for input slot i, for i from
        // 0 to 3.
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Voltage)+" V(in)"));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_Resistance)+" (R1)"));
        textView_results_sub[2].setText(Html.fromHtml(getString(R.string.string_Resistance)+" (R2)"));
        textView_results_sub[3].setText(Html.fromHtml(getString(R.string.string_Voltage)+" V(out)"));
        textView_results_sub[4].setText(Html.fromHtml(getString(R.string.string_Gain)));

        //get views for result textviews
        textView_results_value = new TextView[]{
                view_results_0_frag_calculator.findViewById(R.id.textView_value_calc_results_type_a),
                view_results_1_frag_calculator.findViewById(R.id.textView_value_calc_results_type_a),
                view_results_2_frag_calculator.findViewById(R.id.textView_value_calc_results_type_a),
                view_results_3_frag_calculator.findViewById(R.id.textView_value_calc_results_type_a),
                view_results_4_frag_calculator.findViewById(R.id.textView_value_calc_results_type_a)
        };
        // The gain row has no visible spinner, and its value text is aligned to the start edge.
        textView_results_value[4].setGravity(Gravity.START);

        //set views for units spinners
        spinner_results = new Spinner[]{
                view_results_0_frag_calculator.findViewById(R.id.spinner_value_calc_results_type_a),
                view_results_1_frag_calculator.findViewById(R.id.spinner_value_calc_results_type_a),
                view_results_2_frag_calculator.findViewById(R.id.spinner_value_calc_results_type_a),
                view_results_3_frag_calculator.findViewById(R.id.spinner_value_calc_results_type_a)
        };
        //set adapter
        spinner_results[0].setAdapter(adapterVoltage);
        // Each result spinner shares the adapter of its input row's kind, so input and result rows
        // list the same units.
        spinner_results[1].setAdapter(adapterResist);
        spinner_results[2].setAdapter(adapterResist);
        spinner_results[3].setAdapter(adapterVoltage);

        //enable proper units
        spinner_results[0].setSelection(2);
        // Position 2 matches the inputs' starting unit.
        spinner_results[1].setSelection(2);
        spinner_results[2].setSelection(2);
        spinner_results[3].setSelection(2);

        //on itemSelected listener for the results units spinner
        spinner_results[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // When the user picks another unit, the value kept in double_results[0] is shown again
            // in that unit. It calls bestUnitSelection with 1 as its first argument, while the
            // display path after solving passes 0. Because the array is read at click time, the
            // spinner always works on the latest solve.
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int pos, long id) {

                //select best unit for display
                SolverMaths.bestUnitSelection(1,double_results[0],spinner_results[0],textView_results_value[0]);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        // Same unit-change handler for R1, reading double_results[1].
        spinner_results[1].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int pos, long id) {

                //select best unit for display
                SolverMaths.bestUnitSelection(1,double_results[1],spinner_results[1],textView_results_value[1]);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        // Same unit-change handler for R2, reading double_results[2].
        spinner_results[2].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int pos, long id) {

                //select best unit for display
                SolverMaths.bestUnitSelection(1,double_results[2],spinner_results[2],textView_results_value[2]);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        // Same unit-change handler for Vout, reading double_results[3].
        spinner_results[3].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int pos, long id) {

                //select best unit for display
                SolverMaths.bestUnitSelection(1,double_results[3],spinner_results[3],textView_results_value[3]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        //END: results

        //START: check box listeners
        checkBox_inputs[0].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Passes this row's index (0, Vin), the current count and all row arrays to
            // HelperSolver.checkBoxSelection, and stores the count it returns. The calculate path
            // relies on that count alone to require exactly one checked box.
            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {

                numberOfCheckboxesChecked =
                        HelperSolver
                                .checkBoxSelection(
                                        getActivity(),
                                        isChecked,
                                        0,
                                        "DISABLE",
                                        1,
                                        numberOfCheckboxesChecked,
                                        checkBox_inputs,
                                        editText_inputs,
                                        textInputLayout_inputs,
                                        spinner_inputs,
                                        lyt_spinner_inputs
                                );

            }
        });
        // Same handler for row 1 (R1); only the index passed differs.
        checkBox_inputs[1].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {

                numberOfCheckboxesChecked =
                        HelperSolver
                                .checkBoxSelection(
                                        getActivity(),
                                        isChecked,
                                        1,
                                        "DISABLE",
                                        1,
                                        numberOfCheckboxesChecked,
                                        checkBox_inputs,
                                        editText_inputs,
                                        textInputLayout_inputs,
                                        spinner_inputs,
                                        lyt_spinner_inputs
                                );

            }
        });
        // Same handler for row 2 (R2).
        checkBox_inputs[2].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {

                numberOfCheckboxesChecked =
                        HelperSolver
                                .checkBoxSelection(
                                        getActivity(),
                                        isChecked,
                                        2,
                                        "DISABLE",
                                        1,
                                        numberOfCheckboxesChecked,
                                        checkBox_inputs,
                                        editText_inputs,
                                        textInputLayout_inputs,
                                        spinner_inputs,
                                        lyt_spinner_inputs
                                );

            }
        });
        // Same handler for row 3 (Vout).
        checkBox_inputs[3].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {

                numberOfCheckboxesChecked =
                        HelperSolver
                                .checkBoxSelection(
                                        getActivity(),
                                        isChecked,
                                        3,
                                        "DISABLE",
                                        1,
                                        numberOfCheckboxesChecked,
                                        checkBox_inputs,
                                        editText_inputs,
                                        textInputLayout_inputs,
                                        spinner_inputs,
                                        lyt_spinner_inputs
                                );

            }
        });
        //END: check box listeners

    }
    /**
     * Reads all four fields, each scaled by its row's unit factor, then solves for the checked
     * slot. Every unchecked slot must be non-zero; the checked slot's value is not tested.
     * Example: Vin 1, R1 10, R2 with its box checked and Vout 5 sets selector to 2 and calls
     * opAmpCalcA(2, circuitType, double_inputs).
     */
    private void calculateInvertingNonInverting(Activity activity,int circuitType){

        /*
        * FOR Inverting and NonInverting :Vin,R1,R2,Vout, gain
        * */

        //set data to variables
        double_inputs[0] = HelperSolver.initiateDouble(editText_inputs[0],SolverMaths.getNotationFactor(spinner_inputs[0].getSelectedItemPosition()));
        // The spinner position picks the factor from SolverMaths, so the same typed number stands
        // for different values under different units.
        double_inputs[1] = HelperSolver.initiateDouble(editText_inputs[1],SolverMaths.getNotationFactor(spinner_inputs[1].getSelectedItemPosition()));
        double_inputs[2] = HelperSolver.initiateDouble(editText_inputs[2],SolverMaths.getNotationFactor(spinner_inputs[2].getSelectedItemPosition()));
        double_inputs[3] = HelperSolver.initiateDouble(editText_inputs[3],SolverMaths.getNotationFactor(spinner_inputs[3].getSelectedItemPosition()));

        //check that exactly one checkbox is selected
        if (numberOfCheckboxesChecked == 1) {
            //iterate to solve for the selected item
            for (int x = 0; x < checkBox_inputs.length; x++) {

                // The checked slot is skipped by the zero test. A zero in any other slot stops the
                // calculation, so no given voltage or resistance may be 0, and at most one checked
                // box is ever found because the count was already required to be 1.
                if (checkBox_inputs[x].isChecked()) {
                    //perform calculations on selected item
                    selector = x;
                }else if (double_inputs[x] == 0) {//check for items not checked but filled out with 0
                    // The message is shown in the activity's coordinator layout, found by id on
                    // the activity, not inside this fragment's view.
                    Snackbar
                            .make(
                                    activity.findViewById(R.id.mainCordinatorLayout),
                                    getString(R.string.message_error_empty_input),
                                    Snackbar.LENGTH_LONG)
                            .show();
                    //hide keyboard
                    ViewUI.hideKeyboard(activity);
                    //clear results
                    clearResults();
                    // Returning here skips the solve and the display. clearResults has emptied the
                    // share text.
                    return;
                }
            }

                //START: Solve
                double_results = SolverOpAmp.opAmpCalcA(selector,circuitType,double_inputs);
                //END: Solve

                //START: display the results
                displayResultsInvertingNonInverting(activity,circuitType);
        } else {
            // Reached with any count other than 1: for example, no box checked (0) or two boxes
            // checked (2). Both show the same message, close the keyboard and clear earlier
            // results, including the share text.
            Snackbar
                    .make(
                            activity.findViewById(R.id.mainCordinatorLayout),
                            getString(R.string.message_error_empty_input),
                            Snackbar.LENGTH_LONG)
                    .show();
            //hide keyboard
            ViewUI.hideKeyboard(activity);
            //clear results
            clearResults();
        }
    }
    /**
     * Writes the four values through bestUnitSelection with 0 as first argument, then the gain
     * line: slot 4, a tilde, slot 5 and dB. If the two figures round to 10 and 20, it reads "10 ~
     * 20 dB". The share text is built last because it copies the text views' current contents.
     */
    private void displayResultsInvertingNonInverting(Activity activity,int circuitType){

        SolverMaths.bestUnitSelection(0,double_results[0],spinner_results[0],textView_results_value[0]);
        SolverMaths.bestUnitSelection(0,double_results[1],spinner_results[1],textView_results_value[1]);
        SolverMaths.bestUnitSelection(0,double_results[2],spinner_results[2],textView_results_value[2]);
        SolverMaths.bestUnitSelection(0,double_results[3],spinner_results[3],textView_results_value[3]);
        textView_results_value[4].setText(String.format("%s ~ %s dB", SolverMaths.preciseRounding(double_results[4]), SolverMaths.preciseRounding(double_results[5])));

        // The keyboard is closed and the page scrolled to the result rows before the share text is
        // rebuilt.
        ViewUI.hideKeyboard(activity);
        //scroll to results
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);

        //call sharing function
        shareResultsInvertingNonInverting(circuitType);

    }
    /**
     * Builds the share text from what is on screen: the calculator name, the circuit, the rows the
     * user filled in (raw typed text plus the unit name), then every result row with the unit its
     * spinner now shows, and the gain line. For an inverting solve of R2, the inputs part lists
     * Vin, R1 and Vout but not R2.
     */
    private void shareResultsInvertingNonInverting(int circuitType){

        //set string to display for sharing results
        shareResult = getString(R.string.string_Operational_Amplifier);

        // A circuitType other than 0 or 1 adds no circuit line.
        switch (circuitType) {
            case 0:
                shareResult+="\n"+getString(R.string.string_Inverting)+"";
                break;
            case 1:
                shareResult+="\n"+getString(R.string.string_Non_Inverting)+"";
                break;
            default:
                break;
        }

        shareResult+="\n"+getString(R.string.string_Inputs);
        // A checked row is left out of the inputs, because its field held the unknown, not a given
        // value.
        if (!checkBox_inputs[0].isChecked()){
            shareResult+="\nV[in] : ";
            shareResult+=editText_inputs[0].getText().toString()+" "+spinner_inputs[0].getSelectedItem().toString();
        }
        if (!checkBox_inputs[1].isChecked()){
            shareResult+="\nR1 : ";
            shareResult+=editText_inputs[1].getText().toString()+" "+spinner_inputs[1].getSelectedItem().toString();
        }
        if (!checkBox_inputs[2].isChecked()){
            shareResult+="\nR2 : ";
            shareResult+=editText_inputs[2].getText().toString()+" "+spinner_inputs[2].getSelectedItem().toString();
        }
        if (!checkBox_inputs[3].isChecked()){
            shareResult+="\nV[out] : ";
            shareResult+=editText_inputs[3].getText().toString()+" "+spinner_inputs[3].getSelectedItem().toString();
        }

        shareResult+="\n\n"+getString(R.string.string_Results);
        // All four values appear under results, the three the user typed included, as
        // bestUnitSelection wrote them with the unit their spinners show.
        shareResult+="\nV[in] : "+textView_results_value[0].getText().toString()+" "+spinner_results[0].getSelectedItem().toString();
        shareResult+="\nR1 : "+textView_results_value[1].getText().toString()+" "+spinner_results[1].getSelectedItem().toString();
        shareResult+="\nR2 : "+textView_results_value[2].getText().toString()+" "+spinner_results[2].getSelectedItem().toString();
        shareResult+="\nV[out] : "+textView_results_value[3].getText().toString()+" "+spinner_results[3].getSelectedItem().toString();
        // The gain line has no spinner, so no unit name is appended; the dB label is already part
        // of its text.
        shareResult+="\n"+getString(R.string.string_Gain)+" : "+textView_results_value[4].getText().toString();

    }
    //END: Inverting and NonInverting

    //START: Summing
    private void InitiateSumming(Activity activity){

        //initiate the variables
        TAG_CALC = "Summing";

        //set the text for the titles and description
        textViewTitle.setText(getString(R.string.string_Summing_Inverting));
        // Summing setup: five input rows (V1, R1, V2, R2, Rf) with their check boxes hidden, since
        // every value is given, and two result rows, Vout with a unit spinner and the gain line.
        // TAG_CALC is set first, so the calculate and clear switches pick the summing branch from
        // here on.
        textViewDescription.setText(getString(R.string.instructions_OpAmpSumming));
        //set the circuit image
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_opampsumming);


        //initiate variables for inputs and results
        double_inputs = new Double[]{0.0,0.0,0.0,0.0,0.0,0.0};
        // Six input slots for five rows: calculateSumming sets slot 5 to 0.0 and passes the whole
        // array to opAmpCalcB. Three result slots: Vout, then the two gain figures.
        double_results = new Double[]{0.0,0.0,0.0};


        //START: inputs
        //make inputs view
        lyt_inputs_frag_calculator.removeAllViews();//clear layout before adding items

        // The old rows, including any inverting check boxes, are removed before the five summing
        // rows are inflated.
        LayoutInflater layoutInflaterInputs;
        layoutInflaterInputs = LayoutInflater.from(getContext());

        View view_inputs_0_frag_calculator = layoutInflaterInputs.inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator,false);
        View view_inputs_1_frag_calculator = layoutInflaterInputs.inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator,false);
        View view_inputs_2_frag_calculator = layoutInflaterInputs.inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator,false);
        View view_inputs_3_frag_calculator = layoutInflaterInputs.inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator,false);
        // The five rows are added in slot order, so row i fills double_inputs[i].
        View view_inputs_4_frag_calculator = layoutInflaterInputs.inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator,false);
        lyt_inputs_frag_calculator.addView(view_inputs_0_frag_calculator);
        lyt_inputs_frag_calculator.addView(view_inputs_1_frag_calculator);
        lyt_inputs_frag_calculator.addView(view_inputs_2_frag_calculator);
        lyt_inputs_frag_calculator.addView(view_inputs_3_frag_calculator);
        lyt_inputs_frag_calculator.addView(view_inputs_4_frag_calculator);

        //hide sub views in this calculations
        view_inputs_0_frag_calculator.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        // The check box is hidden in every summing row, because the circuit has one unknown, Vout,
        // and nothing to select.
        view_inputs_0_frag_calculator.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_0_frag_calculator.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_1_frag_calculator.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_1_frag_calculator.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_1_frag_calculator.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_2_frag_calculator.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_2_frag_calculator.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_2_frag_calculator.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_3_frag_calculator.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_3_frag_calculator.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_3_frag_calculator.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_4_frag_calculator.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_4_frag_calculator.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_4_frag_calculator.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);


        //create spinner adapter
        ArrayAdapter<CharSequence> adapterVoltage = ArrayAdapter.createFromResource(activity,R.array.array_spinner_units_voltage, android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        adapterVoltage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //create spinner adapter
        ArrayAdapter<CharSequence> adapterResist = ArrayAdapter.createFromResource(activity,R.array.array_spinner_units_resistance, android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        adapterResist.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //set view for units spinners
        spinner_inputs = new Spinner[]{
                view_inputs_0_frag_calculator.findViewById(R.id.spinner_calc_inputs_type_a),
                view_inputs_1_frag_calculator.findViewById(R.id.spinner_calc_inputs_type_a),
                view_inputs_2_frag_calculator.findViewById(R.id.spinner_calc_inputs_type_a),
                view_inputs_3_frag_calculator.findViewById(R.id.spinner_calc_inputs_type_a),
                view_inputs_4_frag_calculator.findViewById(R.id.spinner_calc_inputs_type_a)
        };
        //set adapter
        spinner_inputs[0].setAdapter(adapterVoltage);
        // Voltage units for V1 and V2 (slots 0 and 2), resistance units for R1, R2 and Rf (slots
        // 1, 3 and 4).
        spinner_inputs[1].setAdapter(adapterResist);
        spinner_inputs[2].setAdapter(adapterVoltage);
        spinner_inputs[3].setAdapter(adapterResist);
        spinner_inputs[4].setAdapter(adapterResist);

        //enable proper units
        spinner_inputs[0].setSelection(2);
        // All five start at position 2, the same position the clear helpers reset to.
        spinner_inputs[1].setSelection(2);
        spinner_inputs[2].setSelection(2);
        spinner_inputs[3].setSelection(2);
        spinner_inputs[4].setSelection(2);

        //spinner view
        lyt_spinner_inputs = new LinearLayout[]{
                view_inputs_0_frag_calculator.findViewById(R.id.lyt_spinner_calc_inputs_type_a),
                view_inputs_1_frag_calculator.findViewById(R.id.lyt_spinner_calc_inputs_type_a),
                view_inputs_2_frag_calculator.findViewById(R.id.lyt_spinner_calc_inputs_type_a),
                view_inputs_3_frag_calculator.findViewById(R.id.lyt_spinner_calc_inputs_type_a),
                view_inputs_4_frag_calculator.findViewById(R.id.lyt_spinner_calc_inputs_type_a)
        };

        //get views for user editTexts for inputs
        editText_inputs = new TextInputEditText[]{
                view_inputs_0_frag_calculator.findViewById(R.id.editText_calc_inputs_type_a),
                view_inputs_1_frag_calculator.findViewById(R.id.editText_calc_inputs_type_a),
                view_inputs_2_frag_calculator.findViewById(R.id.editText_calc_inputs_type_a),
                view_inputs_3_frag_calculator.findViewById(R.id.editText_calc_inputs_type_a),
                view_inputs_4_frag_calculator.findViewById(R.id.editText_calc_inputs_type_a)
        };
        // None of the summing fields accepts a sign, so V1 and V2 cannot be typed as negative
        // values here.
        editText_inputs[0].setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[1].setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[2].setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[3].setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[4].setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);

        //get views for input text layouts
        textInputLayout_inputs = new TextInputLayout[]{
                view_inputs_0_frag_calculator.findViewById(R.id.textInputLayout_calc_inputs_type_a),
                view_inputs_1_frag_calculator.findViewById(R.id.textInputLayout_calc_inputs_type_a),
                view_inputs_2_frag_calculator.findViewById(R.id.textInputLayout_calc_inputs_type_a),
                view_inputs_3_frag_calculator.findViewById(R.id.textInputLayout_calc_inputs_type_a),
                view_inputs_4_frag_calculator.findViewById(R.id.textInputLayout_calc_inputs_type_a)
        };

        //set views for inputs
        textInputLayout_inputs[0].setHint(Html.fromHtml(getString(R.string.string_Voltage)+" (V1)"));
        // The hint order V1, R1, V2, R2, Rf is the slot order opAmpCalcB receives.
        textInputLayout_inputs[1].setHint(Html.fromHtml(getString(R.string.string_Resistance)+" (R1)"));
        textInputLayout_inputs[2].setHint(Html.fromHtml(getString(R.string.string_Voltage)+" (V2)"));
        textInputLayout_inputs[3].setHint(Html.fromHtml(getString(R.string.string_Resistance)+" (R2)"));
        textInputLayout_inputs[4].setHint(Html.fromHtml(getString(R.string.string_Resistance)+" (Rf)"));

        //END: inputs

        //START: results
        //make results view
        lyt_results_frag_calculator.removeAllViews();//clear layout before adding items

        // Two result rows replace whatever result rows the previous circuit had.
        LayoutInflater layoutInflaterResults;
        layoutInflaterResults = LayoutInflater.from(getContext());

        View view_results_0_frag_calculator = layoutInflaterResults.inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator,false);
        View view_results_1_frag_calculator = layoutInflaterResults.inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator,false);

        lyt_results_frag_calculator.addView(view_results_0_frag_calculator);
        // Row 0 is Vout with its unit spinner; row 1 is the gain line, whose spinner is hidden
        // just below.
        lyt_results_frag_calculator.addView(view_results_1_frag_calculator);

        //hide sub views in this calculations
        view_results_1_frag_calculator.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);


        //get view for results sub textviews
        textView_results_sub = new TextView[]{
                view_results_0_frag_calculator.findViewById(R.id.textView_sub_calc_results_type_a),
                view_results_1_frag_calculator.findViewById(R.id.textView_sub_calc_results_type_a)
        };
        // Labels for the two rows: the output voltage and the gain.
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Voltage)+" V(out)"));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_Gain)));

        //get views for result textviews
        textView_results_value = new TextView[]{
                view_results_0_frag_calculator.findViewById(R.id.textView_value_calc_results_type_a),
                view_results_1_frag_calculator.findViewById(R.id.textView_value_calc_results_type_a)
        };

        //set views for units spinners
        spinner_results = new Spinner[]{
                view_results_0_frag_calculator.findViewById(R.id.spinner_value_calc_results_type_a)
        };
        //set adapter
        spinner_results[0].setAdapter(adapterVoltage);

        //enable proper units
        spinner_results[0].setSelection(2);

        //on itemSelected listener for the results units spinner
        spinner_results[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Shows double_results[0] again when the Vout unit changes, in the same way as the
            // inverting rows.
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int pos, long id) {

                //select best unit for display
                SolverMaths.bestUnitSelection(1,double_results[0],spinner_results[0],textView_results_value[0]);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        //END: results

    }
    /**
     * Reads the five fields, scaled by their units, and rejects the whole set if any of them is
     * zero; otherwise it calls opAmpCalcB in mode 0 and displays the result. No field is optional:
     * V1 2, R1 10, V2 3, R2 10 and Rf 0 stops at the zero test.
     */
    private void calculateSumming(Activity activity){

        //set data to variables
        double_inputs[0] = HelperSolver.initiateDouble(editText_inputs[0],SolverMaths.getNotationFactor(spinner_inputs[0].getSelectedItemPosition()));
        // Each value is multiplied by its row's unit factor before the zero test, so the test sees
        // the scaled number.
        double_inputs[1] = HelperSolver.initiateDouble(editText_inputs[1],SolverMaths.getNotationFactor(spinner_inputs[1].getSelectedItemPosition()));
        double_inputs[2] = HelperSolver.initiateDouble(editText_inputs[2],SolverMaths.getNotationFactor(spinner_inputs[2].getSelectedItemPosition()));
        double_inputs[3] = HelperSolver.initiateDouble(editText_inputs[3],SolverMaths.getNotationFactor(spinner_inputs[3].getSelectedItemPosition()));
        double_inputs[4] = HelperSolver.initiateDouble(editText_inputs[4],SolverMaths.getNotationFactor(spinner_inputs[4].getSelectedItemPosition()));
        //not available for use here
        double_inputs[5] = 0.0;


        //check for input errors
        if (double_inputs[0]==0 || double_inputs[1]==0 || double_inputs[2]==0 || double_inputs[3]==0 || double_inputs[4]==0){

            // The error path shows the message, closes the keyboard and clears earlier results and
            // the share text, so sharing after a failed attempt sends nothing from an earlier run.
            Snackbar
                    .make(
                            activity.findViewById(R.id.mainCordinatorLayout),
                            getString(R.string.message_error_empty_input),
                            Snackbar.LENGTH_LONG)
                    .show();
            //hide keyboard
            ViewUI.hideKeyboard(activity);
            //clear results
            clearResults();

        } else {

            //START: Solve
            double_results = SolverOpAmp.opAmpCalcB(0,double_inputs);
            //END: Solve

            //START: display the results
            displayResultsSumming(activity);

        }

    }
    /**
     * Vout goes through bestUnitSelection with 0 as first argument; the gain line joins slots 1
     * and 2 in the same "x ~ y dB" form as the inverting circuits.
     */
    private void displayResultsSumming(Activity activity){

        SolverMaths.bestUnitSelection(0,double_results[0],spinner_results[0],textView_results_value[0]);
        textView_results_value[1].setText(String.format("%s ~ %s dB", SolverMaths.preciseRounding(double_results[1]), SolverMaths.preciseRounding(double_results[2])));

        // The keyboard is closed and the page scrolled before the share text is rebuilt from the
        // updated views.
        ViewUI.hideKeyboard(activity);
        //scroll to results
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);

        //call sharing function
        shareResultsSumming();

    }
    /**
     * Lists all five inputs without any condition, since none of them was solved for. The newline
     * after the circuit name leaves a blank line before the inputs heading, which the inverting
     * text does not have.
     */
    private void shareResultsSumming(){

        //set string to display for sharing results
        shareResult = getString(R.string.string_Operational_Amplifier);
        shareResult+="\n"+getString(R.string.string_Summing_Inverting)+"\n";

        shareResult+="\n"+getString(R.string.string_Inputs);
        shareResult+="\nV1 : ";
        shareResult+=editText_inputs[0].getText().toString()+" "+spinner_inputs[0].getSelectedItem().toString();
        shareResult+="\nR1 : ";
        shareResult+=editText_inputs[1].getText().toString()+" "+spinner_inputs[1].getSelectedItem().toString();
        shareResult+="\nV2 : ";
        shareResult+=editText_inputs[2].getText().toString()+" "+spinner_inputs[2].getSelectedItem().toString();
        shareResult+="\nR2 : ";
        shareResult+=editText_inputs[3].getText().toString()+" "+spinner_inputs[3].getSelectedItem().toString();
        shareResult+="\nRf : ";
        shareResult+=editText_inputs[4].getText().toString()+" "+spinner_inputs[4].getSelectedItem().toString();

        shareResult+="\n\n"+getString(R.string.string_Results);
        // Only Vout has a spinner, so it alone carries a unit name; the gain line is copied as
        // plain text.
        shareResult+="\nV[out] : "+textView_results_value[0].getText().toString()+" "+spinner_results[0].getSelectedItem().toString();
        shareResult+="\n"+getString(R.string.string_Gain)+" : "+textView_results_value[1].getText().toString();

    }
    //END: Summing

    //START: Differential
    private void InitiateDifferential(Activity activity){

        //initiate the variables
        TAG_CALC = "Differential";

        //set the text for the titles and description
        textViewTitle.setText(getString(R.string.string_Differential));
        // Differential setup: six input rows (V1, R1, V2, R2, Rf, R4) with their check boxes
        // hidden, and the same two result rows as summing. The title, description and diagram are
        // set before the rows are rebuilt.
        textViewDescription.setText(getString(R.string.instructions_OpAmpDifferential));
        //set the circuit image
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_opampdifferential);


        //initiate variables for inputs and results
        double_inputs = new Double[]{0.0,0.0,0.0,0.0,0.0,0.0};
        // All six input slots are filled from fields; three result slots hold Vout and the two
        // gain figures.
        double_results = new Double[]{0.0,0.0,0.0};

        //START: inputs
        //make inputs view
        lyt_inputs_frag_calculator.removeAllViews();//clear layout before adding items

        // Previous rows are removed first, so only the six differential rows remain in the
        // container.
        LayoutInflater layoutInflaterInputs;
        layoutInflaterInputs = LayoutInflater.from(getContext());

        View view_inputs_0_frag_calculator = layoutInflaterInputs.inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator,false);
        View view_inputs_1_frag_calculator = layoutInflaterInputs.inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator,false);
        View view_inputs_2_frag_calculator = layoutInflaterInputs.inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator,false);
        View view_inputs_3_frag_calculator = layoutInflaterInputs.inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator,false);
        View view_inputs_4_frag_calculator = layoutInflaterInputs.inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator,false);
        // A sixth row is added for R4; it is slot 5 in every input array.
        View view_inputs_5_frag_calculator = layoutInflaterInputs.inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator,false);
        lyt_inputs_frag_calculator.addView(view_inputs_0_frag_calculator);
        lyt_inputs_frag_calculator.addView(view_inputs_1_frag_calculator);
        lyt_inputs_frag_calculator.addView(view_inputs_2_frag_calculator);
        lyt_inputs_frag_calculator.addView(view_inputs_3_frag_calculator);
        lyt_inputs_frag_calculator.addView(view_inputs_4_frag_calculator);
        lyt_inputs_frag_calculator.addView(view_inputs_5_frag_calculator);

        //hide sub views in this calculations
        view_inputs_0_frag_calculator.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        // As in summing, the check box is hidden in every row, because only Vout is solved for.
        view_inputs_0_frag_calculator.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_0_frag_calculator.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_1_frag_calculator.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_1_frag_calculator.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_1_frag_calculator.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_2_frag_calculator.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_2_frag_calculator.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_2_frag_calculator.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_3_frag_calculator.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_3_frag_calculator.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_3_frag_calculator.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_4_frag_calculator.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_4_frag_calculator.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_4_frag_calculator.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_5_frag_calculator.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_5_frag_calculator.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        view_inputs_5_frag_calculator.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);


        //create spinner adapter
        ArrayAdapter<CharSequence> adapterVoltage = ArrayAdapter.createFromResource(activity,R.array.array_spinner_units_voltage, android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        adapterVoltage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //create spinner adapter
        ArrayAdapter<CharSequence> adapterResist = ArrayAdapter.createFromResource(activity,R.array.array_spinner_units_resistance, android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        adapterResist.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //set view for units spinners
        spinner_inputs = new Spinner[]{
                view_inputs_0_frag_calculator.findViewById(R.id.spinner_calc_inputs_type_a),
                view_inputs_1_frag_calculator.findViewById(R.id.spinner_calc_inputs_type_a),
                view_inputs_2_frag_calculator.findViewById(R.id.spinner_calc_inputs_type_a),
                view_inputs_3_frag_calculator.findViewById(R.id.spinner_calc_inputs_type_a),
                view_inputs_4_frag_calculator.findViewById(R.id.spinner_calc_inputs_type_a),
                view_inputs_5_frag_calculator.findViewById(R.id.spinner_calc_inputs_type_a)
        };
        //set adapter
        spinner_inputs[0].setAdapter(adapterVoltage);
        // Voltage units for V1 and V2 (slots 0 and 2), resistance units for slots 1, 3, 4 and 5.
        spinner_inputs[1].setAdapter(adapterResist);
        spinner_inputs[2].setAdapter(adapterVoltage);
        spinner_inputs[3].setAdapter(adapterResist);
        spinner_inputs[4].setAdapter(adapterResist);
        spinner_inputs[5].setAdapter(adapterResist);

        //enable proper units
        spinner_inputs[0].setSelection(2);
        // All six start at position 2, the position the clear helpers reset to.
        spinner_inputs[1].setSelection(2);
        spinner_inputs[2].setSelection(2);
        spinner_inputs[3].setSelection(2);
        spinner_inputs[4].setSelection(2);
        spinner_inputs[5].setSelection(2);

        //spinner view
        lyt_spinner_inputs = new LinearLayout[]{
                view_inputs_0_frag_calculator.findViewById(R.id.lyt_spinner_calc_inputs_type_a),
                view_inputs_1_frag_calculator.findViewById(R.id.lyt_spinner_calc_inputs_type_a),
                view_inputs_2_frag_calculator.findViewById(R.id.lyt_spinner_calc_inputs_type_a),
                view_inputs_3_frag_calculator.findViewById(R.id.lyt_spinner_calc_inputs_type_a),
                view_inputs_4_frag_calculator.findViewById(R.id.lyt_spinner_calc_inputs_type_a),
                view_inputs_5_frag_calculator.findViewById(R.id.lyt_spinner_calc_inputs_type_a)
        };

        //get views for user editTexts for inputs
        editText_inputs = new TextInputEditText[]{
                view_inputs_0_frag_calculator.findViewById(R.id.editText_calc_inputs_type_a),
                view_inputs_1_frag_calculator.findViewById(R.id.editText_calc_inputs_type_a),
                view_inputs_2_frag_calculator.findViewById(R.id.editText_calc_inputs_type_a),
                view_inputs_3_frag_calculator.findViewById(R.id.editText_calc_inputs_type_a),
                view_inputs_4_frag_calculator.findViewById(R.id.editText_calc_inputs_type_a),
                view_inputs_5_frag_calculator.findViewById(R.id.editText_calc_inputs_type_a)
        };
        // Only V1 accepts a sign; V2 and the four resistances accept unsigned decimals only.
        editText_inputs[0].setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL | EditorInfo.TYPE_NUMBER_FLAG_SIGNED);
        editText_inputs[1].setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[2].setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[3].setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[4].setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[5].setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);

        //get views for input text layouts
        textInputLayout_inputs = new TextInputLayout[]{
                view_inputs_0_frag_calculator.findViewById(R.id.textInputLayout_calc_inputs_type_a),
                view_inputs_1_frag_calculator.findViewById(R.id.textInputLayout_calc_inputs_type_a),
                view_inputs_2_frag_calculator.findViewById(R.id.textInputLayout_calc_inputs_type_a),
                view_inputs_3_frag_calculator.findViewById(R.id.textInputLayout_calc_inputs_type_a),
                view_inputs_4_frag_calculator.findViewById(R.id.textInputLayout_calc_inputs_type_a),
                view_inputs_5_frag_calculator.findViewById(R.id.textInputLayout_calc_inputs_type_a)
        };

        //set views for inputs
        textInputLayout_inputs[0].setHint(Html.fromHtml(getString(R.string.string_Voltage)+" (V1)"));
        // The hint order matches the slot order opAmpCalcB receives.
        textInputLayout_inputs[1].setHint(Html.fromHtml(getString(R.string.string_Resistance)+" (R1)"));
        textInputLayout_inputs[2].setHint(Html.fromHtml(getString(R.string.string_Voltage)+" (V2)"));
        textInputLayout_inputs[3].setHint(Html.fromHtml(getString(R.string.string_Resistance)+" (R2)"));
        textInputLayout_inputs[4].setHint(Html.fromHtml(getString(R.string.string_Resistance)+" (Rf)"));
        // The sixth hint labels slot 5 as R4.
        textInputLayout_inputs[5].setHint(Html.fromHtml(getString(R.string.string_Resistance)+" (R4)"));

        //END: inputs

        //START: results
        //make results view
        lyt_results_frag_calculator.removeAllViews();//clear layout before adding items

        // The two result rows are built as in summing, replacing the previous circuit's rows.
        LayoutInflater layoutInflaterResults;
        layoutInflaterResults = LayoutInflater.from(getContext());

        View view_results_0_frag_calculator = layoutInflaterResults.inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator,false);
        View view_results_1_frag_calculator = layoutInflaterResults.inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator,false);

        lyt_results_frag_calculator.addView(view_results_0_frag_calculator);
        // Row 0 is Vout with a unit spinner; row 1 is the gain line, whose spinner is hidden
        // below.
        lyt_results_frag_calculator.addView(view_results_1_frag_calculator);

        //hide sub views in this calculations
        view_results_1_frag_calculator.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);


        //get view for results sub textviews
        textView_results_sub = new TextView[]{
                view_results_0_frag_calculator.findViewById(R.id.textView_sub_calc_results_type_a),
                view_results_1_frag_calculator.findViewById(R.id.textView_sub_calc_results_type_a)
        };
        // The labels are the same as in summing.
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Voltage)+" V(out)"));
        textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_Gain)));

        //get views for result textviews
        textView_results_value = new TextView[]{
                view_results_0_frag_calculator.findViewById(R.id.textView_value_calc_results_type_a),
                view_results_1_frag_calculator.findViewById(R.id.textView_value_calc_results_type_a)
        };

        //set views for units spinners
        spinner_results = new Spinner[]{
                view_results_0_frag_calculator.findViewById(R.id.spinner_value_calc_results_type_a)
        };
        //set adapter
        spinner_results[0].setAdapter(adapterVoltage);

        //enable proper units
        spinner_results[0].setSelection(2);

        //on itemSelected listener for the results units spinner
        spinner_results[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Shows double_results[0] again in the newly picked unit, the same handler as in
            // summing.
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int pos, long id) {

                //select best unit for display
                SolverMaths.bestUnitSelection(1,double_results[0],spinner_results[0],textView_results_value[0]);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        //END: results

    }
    /**
     * Checks input slots 0 to 5 for zero, then calls opAmpCalcB with mode 1. The six inputs are
     * V1, R1, V2, R2, Rf and R4.
     */
    private void calculateDifferential(Activity activity){

        //set data to variables
        double_inputs[0] = HelperSolver.initiateDouble(editText_inputs[0],SolverMaths.getNotationFactor(spinner_inputs[0].getSelectedItemPosition()));
        double_inputs[1] = HelperSolver.initiateDouble(editText_inputs[1],SolverMaths.getNotationFactor(spinner_inputs[1].getSelectedItemPosition()));
        double_inputs[2] = HelperSolver.initiateDouble(editText_inputs[2],SolverMaths.getNotationFactor(spinner_inputs[2].getSelectedItemPosition()));
        double_inputs[3] = HelperSolver.initiateDouble(editText_inputs[3],SolverMaths.getNotationFactor(spinner_inputs[3].getSelectedItemPosition()));
        double_inputs[4] = HelperSolver.initiateDouble(editText_inputs[4],SolverMaths.getNotationFactor(spinner_inputs[4].getSelectedItemPosition()));
        double_inputs[5] = HelperSolver.initiateDouble(editText_inputs[5],SolverMaths.getNotationFactor(spinner_inputs[5].getSelectedItemPosition()));


        //check for input errors
        if (double_inputs[0]==0 || double_inputs[1]==0 || double_inputs[2]==0 || double_inputs[3]==0 || double_inputs[4]==0 || double_inputs[5]==0){

            // One zero among the six shows the message, closes the keyboard and clears earlier
            // results and the share text.
            Snackbar
                    .make(
                            activity.findViewById(R.id.mainCordinatorLayout),
                            getString(R.string.message_error_empty_input),
                            Snackbar.LENGTH_LONG)
                    .show();
            //hide keyboard
            ViewUI.hideKeyboard(activity);
            //clear results
            clearResults();

        } else {

            //START: Solve
            double_results = SolverOpAmp.opAmpCalcB(1,double_inputs);
            //END: Solve

            //START: display the results
            displayResultsDifferential(activity);

        }

    }
    /**
     * Same display as summing: Vout with its unit, then the gain line formed from slots 1 and 2
     * with the dB label.
     */
    private void displayResultsDifferential(Activity activity){

        SolverMaths.bestUnitSelection(0,double_results[0],spinner_results[0],textView_results_value[0]);
        textView_results_value[1].setText(String.format("%s ~ %s dB", SolverMaths.preciseRounding(double_results[1]), SolverMaths.preciseRounding(double_results[2])));

        // The keyboard is closed and the page scrolled to the results before the share text is
        // rebuilt.
        ViewUI.hideKeyboard(activity);
        //scroll to results
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);

        //call sharing function
        shareResultsDifferential();

    }
    /**
     * Lists all six inputs with their typed text and unit, then Vout with the unit its spinner
     * shows and the gain line.
     */
    private void shareResultsDifferential(){

        //set string to display for sharing results
        shareResult = getString(R.string.string_Operational_Amplifier);
        shareResult+="\n"+getString(R.string.string_Differential)+"\n";

        shareResult+="\n"+getString(R.string.string_Inputs);
        shareResult+="\nV1 : ";
        shareResult+=editText_inputs[0].getText().toString()+" "+spinner_inputs[0].getSelectedItem().toString();
        shareResult+="\nR1 : ";
        shareResult+=editText_inputs[1].getText().toString()+" "+spinner_inputs[1].getSelectedItem().toString();
        shareResult+="\nV2 : ";
        shareResult+=editText_inputs[2].getText().toString()+" "+spinner_inputs[2].getSelectedItem().toString();
        shareResult+="\nR2 : ";
        shareResult+=editText_inputs[3].getText().toString()+" "+spinner_inputs[3].getSelectedItem().toString();
        shareResult+="\nRf : ";
        shareResult+=editText_inputs[4].getText().toString()+" "+spinner_inputs[4].getSelectedItem().toString();
        shareResult+="\nR4 : ";
        // R4 is the last input line and comes from slot 5.
        shareResult+=editText_inputs[5].getText().toString()+" "+spinner_inputs[5].getSelectedItem().toString();

        shareResult+="\n\n"+getString(R.string.string_Results);
        shareResult+="\nV[out] : "+textView_results_value[0].getText().toString()+" "+spinner_results[0].getSelectedItem().toString();
        shareResult+="\n"+getString(R.string.string_Gain)+" : "+textView_results_value[1].getText().toString();
    }
    //END: Differential

    //clears inputs and results
    private void clearInputs(){

        // Each known circuit runs the same two calls: stored values go back to the helper's
        // cleared state, and fields and unit spinners are reset, the spinners to position 2. The
        // switch runs nothing while TAG_CALC is empty, when the arrays may not have been created
        // yet.
        switch (TAG_CALC){
            case "Inverting":
                HelperSolver.clearInputs(double_inputs);
                HelperSolver.clearInputs(editText_inputs,spinner_inputs,2);
                break;
            case "NonInverting":
                HelperSolver.clearInputs(double_inputs);
                HelperSolver.clearInputs(editText_inputs,spinner_inputs,2);
                break;
            case "Summing":
                HelperSolver.clearInputs(double_inputs);
                HelperSolver.clearInputs(editText_inputs,spinner_inputs,2);
                break;
            case "Differential":
                HelperSolver.clearInputs(double_inputs);
                HelperSolver.clearInputs(editText_inputs,spinner_inputs,2);
                break;
        }

    }
    private void clearResults(){
        // The share text is emptied first, whatever TAG_CALC holds, so it is cleared even when no
        // circuit is set up.
        shareResult = "";

        // Resets result values, result spinners (to position 2) and result text (to the empty
        // string) for the circuit on screen; the arrays have that circuit's lengths because its
        // Initiate method replaced them.
        switch (TAG_CALC){
            case "Inverting":
                HelperSolver.clearResults(double_results);
                HelperSolver.clearResults(spinner_results,2);
                HelperSolver.clearResults(textView_results_value,"");
                break;
            case "NonInverting":
                HelperSolver.clearResults(double_results);
                HelperSolver.clearResults(spinner_results,2);
                HelperSolver.clearResults(textView_results_value,"");
                break;
            case "Summing":
                HelperSolver.clearResults(double_results);
                HelperSolver.clearResults(spinner_results,2);
                HelperSolver.clearResults(textView_results_value,"");
                break;
            case "Differential":
                HelperSolver.clearResults(double_results);
                HelperSolver.clearResults(spinner_results,2);
                HelperSolver.clearResults(textView_results_value,"");
                break;
        }

    }

    /**
     * Forwards a Uri to the host only while attached; after onDetach, the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement fragment_menu_tools.OnFragmentInteractionListener; any other
        // context makes attaching fail with a RuntimeException that names the context.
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
        // Dropping the reference means the fragment no longer holds the activity once it is
        // detached.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreateView and again each time the fragment comes back to the
        // foreground. Typed values, results and the share text are therefore wiped whenever the
        // user returns, for example from the theory page or from another app.
        clearInputs();
        clearResults();
    }

    /**
     * Callback contract with one method taking a Uri; mListener and onAttach use the interface of
     * the same name from fragment_menu_tools.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
