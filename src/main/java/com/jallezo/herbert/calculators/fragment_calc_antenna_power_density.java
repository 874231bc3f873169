/*
 * Shows an antenna power-density calculator inside a shared calculator layout. The type passed to
 * newInstance selects a setup routine in onCreateView, which builds three numeric input rows
 * (power with a unit spinner, distance with a unit spinner, gain) and one result row, and sets
 * TAG_CALC so the calculate, reset and clear handlers know which arrays to use. Calculate reads
 * each entry with a factor chosen from its spinner, rejects any zero value with a Snackbar, passes
 * the three-element input array to SolverAntennaPowerDensity, then formats the result, scrolls to
 * it and builds the text the share button sends. onResume wipes inputs and results, and the host
 * activity must implement fragment_menu_tools.OnFragmentInteractionListener or onAttach throws.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jallezo.herbert.R;
import com.jallezo.herbert.fragment_menu_tools;
import com.jallezo.herbert.helper.HelperSolver;
import com.jallezo.herbert.solver.SolverAntennaPowerDensity;
import com.jallezo.herbert.solver.SolverMaths;
import com.jallezo.herbert.utils.ViewUI;

public class fragment_calc_antenna_power_density extends Fragment {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Bundle key for the calculator type; newInstance writes it, onCreate reads it back into
     * mParam1_type.
     */
    private static final String ARG_PARAM1_TYPE = "param1_type";

    /**
     * Stays null if the fragment is built without arguments, and a switch on a null String throws
     * NullPointerException in onCreateView, so instances should come from newInstance with a
     * non-null type.
     */
    private String mParam1_type;

    private fragment_menu_tools.OnFragmentInteractionListener mListener;
    private final HelperSolver HelperSolver = new HelperSolver();
    private final SolverMaths SolverMaths = new SolverMaths();
    private final SolverAntennaPowerDensity SolverAntennaPowerDensity = new SolverAntennaPowerDensity();
    /**
     * Empty until a setup routine runs; while empty, the calculate, clearInputs and clearResults
     * switches fall to their default branch and do nothing.
     */
    private String TAG_CALC = "";

    private TextView textViewTitle, textViewDescription, textViewToolbarTitle;
    private ImageView imageViewArrowToolbar, imageViewCircuit;
    private NestedScrollView nested_scroll_view_lyt_frag_calculator;

    private ViewGroup lyt_inputs_frag_calculator;
    private ViewGroup lyt_results_frag_calculator;

    /**
     * These arrays are null until InitiateAntennaPowerDensity sizes and fills them, so every
     * handler that indexes them depends on setup having run.
     */
    private Spinner[] spinner_inputs;
    private TextInputEditText[] editText_inputs;
    private TextInputLayout[] textInputLayout_inputs;
    private TextView[] textView_inputs_sub, textView_results_sub, textView_results_value;
    private String shareResult = "";

    /**
     * double_inputs keeps power, distance and gain in slots 0, 1 and 2, the order in which the
     * whole array is handed to PowerDensityCalc; double_results has a single slot.
     */
    private Double[] double_inputs, double_results;

    public fragment_calc_antenna_power_density() {
        // Required empty public constructor
    }

    /**
     * Storing the type in the arguments Bundle rather than a field lets the framework hand it back
     * when it recreates the fragment.
     */
    public static fragment_calc_antenna_power_density newInstance(String param1_type) {
        fragment_calc_antenna_power_density fragment = new fragment_calc_antenna_power_density();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_TYPE, param1_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1_type = getArguments().getString(ARG_PARAM1_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_calculator, container, false);

        ((Toolbar) getActivity().findViewById(R.id.toolbar_MainActivity)).setVisibility(View.GONE);
        nested_scroll_view_lyt_frag_calculator = view.findViewById(R.id.nested_scroll_view_lyt_frag_calculator);

        // Pops this fragment off the back stack when there is an entry, otherwise falls back to
        // the activity's own back handling; if there is no FragmentManager the tap does nothing.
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

        view.findViewById(R.id.fab_theory_lyt_frag_calculator).setVisibility(View.GONE);
        imageViewArrowToolbar = view.findViewById(R.id.imageView_arrow_toolbar_calculator);
        imageViewArrowToolbar.setVisibility(View.GONE);

        lyt_inputs_frag_calculator = view.findViewById(R.id.lyt_inputs_frag_calculator);
        lyt_results_frag_calculator = view.findViewById(R.id.lyt_results_frag_calculator);
        imageViewCircuit = view.findViewById(R.id.imageView_circuit_lyt_frag_calculator);
        textViewTitle = view.findViewById(R.id.textView_title_lyt_frag_calculator);
        textViewDescription = view.findViewById(R.id.textView_description_lyt_frag_calculator);
        textViewToolbarTitle = view.findViewById(R.id.lyt_textView_toolbar_calculator);
        textViewToolbarTitle.setText(getString(R.string.string_Antenna_Power_Density));

        // Only "AntennaPowerDensity" builds the inputs; any other type leaves the input and result
        // areas empty and TAG_CALC blank.
        switch (mParam1_type) {
            case "AntennaPowerDensity":
                InitiateAntennaPowerDensity(getActivity());
                break;
            default:
        }

        view.findViewById(R.id.bt_calculate_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches on TAG_CALC, set by the setup routine, rather than on the raw
                // argument.
                switch (TAG_CALC) {
                    case "AntennaPowerDensity":
                        calculateAntennaPowerDensity(getActivity());
                        break;
                    default:
                }
            }
        });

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
                // Sends whatever shareResult holds, which is empty until a calculation succeeds
                // and again after reset or a rejected input.
                HelperSolver.shareResults(getActivity(), shareResult);
            }
        });

        return view;
    }

    /**
     * Rebuilds the header, the three input rows and the one result row from scratch, creating
     * fresh arrays, so calling it again discards any earlier views and values.
     */
    private void InitiateAntennaPowerDensity(Activity activity) {

        TAG_CALC = "AntennaPowerDensity";
        double_inputs = new Double[]{0.0, 0.0, 0.0};
        double_results = new Double[]{0.0};

        // Header
        textViewTitle.setText(getString(R.string.string_Antenna_Power_Density));
        textViewDescription.setText(getString(R.string.instructions_AntennaPower));
        imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_antennapower);

        // Inputs
        lyt_inputs_frag_calculator.removeAllViews();

        // Rows are inflated with attachToRoot false and then added explicitly so they receive the
        // parent's layout params and appear in power, distance, gain order.
        View viewInputs00 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        View viewInputs01 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
        View viewInputs02 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);

        lyt_inputs_frag_calculator.addView(viewInputs00);
        lyt_inputs_frag_calculator.addView(viewInputs01);
        lyt_inputs_frag_calculator.addView(viewInputs02);

        // Each row reuses the same layout and hides what it does not need: the power row keeps its
        // sub-label and spinner, the distance row keeps only its spinner, and the gain row hides
        // its spinner too, since gain carries no unit.
        viewInputs00.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        viewInputs00.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        viewInputs01.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        viewInputs01.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        viewInputs01.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

        viewInputs02.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
        viewInputs02.findViewById(R.id.checkBox_sub_calc_inputs_type_a).setVisibility(View.GONE);
        viewInputs02.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
        viewInputs02.findViewById(R.id.lyt_spinner_calc_inputs_type_a).setVisibility(View.GONE);

        ArrayAdapter<CharSequence> adapter_spinnerBase = ArrayAdapter.createFromResource(activity,
                R.array.array_spinner_units_power, android.R.layout.simple_spinner_item);
        adapter_spinnerBase.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<CharSequence> adapter_spinnerMultiples = ArrayAdapter.createFromResource(activity,
                R.array.array_spinner_units_distance, android.R.layout.simple_spinner_item);
        adapter_spinnerMultiples.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_inputs = new Spinner[2];
        spinner_inputs[0] = viewInputs00.findViewById(R.id.spinner_calc_inputs_type_a);
        spinner_inputs[1] = viewInputs01.findViewById(R.id.spinner_calc_inputs_type_a);

        spinner_inputs[0].setAdapter(adapter_spinnerBase);
        spinner_inputs[1].setAdapter(adapter_spinnerMultiples);
        // These default positions are also what the factor lookups receive if the user never
        // changes a spinner.
        spinner_inputs[0].setSelection(3);
        spinner_inputs[1].setSelection(1);

        editText_inputs = new TextInputEditText[3];
        editText_inputs[0] = viewInputs00.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[1] = viewInputs01.findViewById(R.id.editText_calc_inputs_type_a);
        editText_inputs[2] = viewInputs02.findViewById(R.id.editText_calc_inputs_type_a);

        // Decimal numbers only, without the signed flag, so the keyboard does not offer a minus
        // sign.
        editText_inputs[0].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[1].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_inputs[2].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // Holds four slots while three rows exist.
        textInputLayout_inputs = new TextInputLayout[4];
        textInputLayout_inputs[0] = viewInputs00.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[1] = viewInputs01.findViewById(R.id.textInputLayout_calc_inputs_type_a);
        textInputLayout_inputs[2] = viewInputs02.findViewById(R.id.textInputLayout_calc_inputs_type_a);

        textInputLayout_inputs[0].setHint(Html.fromHtml(getString(R.string.string_Power) + " (P)"));
        textInputLayout_inputs[1].setHint(Html.fromHtml(getString(R.string.string_Distance) + " (D)"));
        textInputLayout_inputs[2].setHint(Html.fromHtml(getString(R.string.string_Gain)));

        textView_inputs_sub = new TextView[1];
        textView_inputs_sub[0] = viewInputs00.findViewById(R.id.textView_sub_calc_inputs_type_a);
        textView_inputs_sub[0].setText(getText(R.string.string_Antenna_Output_Power));

        // Results
        lyt_results_frag_calculator.removeAllViews();
        // The result row hides its own spinner, so the value's unit comes only from the postfix
        // added when it is displayed.
        View viewResults00 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
        lyt_results_frag_calculator.addView(viewResults00);
        viewResults00.findViewById(R.id.spinner_value_calc_results_type_a).setVisibility(View.GONE);
        textView_results_sub = new TextView[1];
        textView_results_sub[0] = viewResults00.findViewById(R.id.textView_sub_calc_results_type_a);
        textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Power_Density)));

        textView_results_value = new TextView[1];
        textView_results_value[0] = viewResults00.findViewById(R.id.textView_value_calc_results_type_a);
        // Two lines leave room for the number plus its unit text.
        textView_results_value[0].setLines(2);

    }

    /**
     * Reads all three fields, stops at the first sign of a missing value, otherwise computes the
     * density into double_results[0] and hands off to display, which in turn rebuilds the share
     * text.
     */
    private void calculateAntennaPowerDensity(Activity activity) {

        // Power and distance are read together with a factor looked up from their spinner
        // positions, so the unit choice affects the number passed on to the solver.
        double_inputs[0] = HelperSolver.initiateDouble(editText_inputs[0], SolverMaths.getNotationFactor(spinner_inputs[0].getSelectedItemPosition()));
        double_inputs[1] = HelperSolver.initiateDouble(editText_inputs[1], SolverMaths.getDistanceFactor(spinner_inputs[1].getSelectedItemPosition()));
        // Gain is read with the boolean overload and no unit factor, matching its row that has no
        // spinner.
        double_inputs[2] = HelperSolver.initiateDouble(editText_inputs[2], false);

        // Any zero stops the calculation: for example power 10 with distance 0 shows the
        // empty-input message, hides the keyboard and clears old results and share text, so no
        // stale answer remains on screen.
        if (double_inputs[0] == 0.0 || double_inputs[1] == 0.0 || double_inputs[2] == 0.0) {
            Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
            ViewUI.hideKeyboard(activity);
            clearResults();
            return;
        }

        double_results[0] = SolverAntennaPowerDensity.PowerDensityCalc(double_inputs);

        displayResultsAntennaPowerDensity(activity);
    }

    private void displayResultsAntennaPowerDensity(Activity activity) {

        // HTML markup in the postfix renders the square as a superscript once passed through
        // Html.fromHtml.
        String postfix = " <html>Watts/m<sup>2</sup></html>";
        String string_resolveResult = SolverMaths.resolveNotationString(double_results[0], postfix);
        textView_results_value[0].setText(Html.fromHtml(string_resolveResult));

        ViewUI.hideKeyboard(activity);
        ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);

        // The share text is built last because it copies the result TextView's displayed text.
        shareResultsAntennaPowerDensity();
    }

    private void shareResultsAntennaPowerDensity() {
        // Uses the raw typed text and spinner labels rather than the scaled doubles, so the shared
        // inputs read as the user entered them.
        shareResult = getString(R.string.string_Antenna_Power_Density);
        shareResult += "\n" + getString(R.string.string_Inputs);
        shareResult += "\n" + getString(R.string.string_Antenna_Output_Power) +
                " (P) : " + editText_inputs[0].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString();
        shareResult += "\n" + getString(R.string.string_Distance) + " (D) : " + editText_inputs[1].getText().toString() + " " +
                spinner_inputs[1].getSelectedItem().toString();
        shareResult += "\n" + getString(R.string.string_Gain) + " " + editText_inputs[2].getText().toString();
        shareResult += "\n\n" + getString(R.string.string_Results);
        shareResult += "\n" + getResources().getString(R.string.string_Power_Density) + " " + textView_results_value[0].getText().toString();
    }

    /**
     * Resets both the stored doubles and the edit fields of the active calculator; spinner
     * selections are left as they are.
     */
    private void clearInputs() {
        switch (TAG_CALC) {
            case "AntennaPowerDensity":
                HelperSolver.clearInputs(double_inputs);
                HelperSolver.clearInputs(editText_inputs);
                break;
            default:
        }
    }

    private void clearResults() {
        // Cleared before the switch, so share text is dropped even when no calculator is set up.
        shareResult = "";
        switch (TAG_CALC) {
            case "AntennaPowerDensity":
                HelperSolver.clearResults(double_results);
                HelperSolver.clearResults(textView_results_value, "");
                break;
            default:
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the fragment_menu_tools listener fails
        // fast with a RuntimeException.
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
        // Dropping the reference on detach keeps onButtonPressed from calling into a detached
        // activity.
        mListener = null;
    }

    @Override
    public void onResume() {
        // Runs after onCreateView has set TAG_CALC, so each return to the foreground starts from
        // empty inputs and results.
        super.onResume();
        clearInputs();
        clearResults();
    }
}
