/*
 * Runs a passive filter calculator screen: it hides the activity toolbar, builds input and result
 * rows for the calculator type passed in its arguments, and solves through SolverFilter when the
 * calculate button is pressed. InitiatePassive creates every view array and the unit adapters and
 * sets TAG_CALC. The calculate, reset, filter selector and checkbox listeners, and onResume, all
 * read that shared state, so nothing else works until it has run. The two checkbox counters follow
 * the ticked boxes: calculatePassive goes on only when exactly one of rows 1 to 3 is ticked.
 * Results are formatted through SolverMaths.bestUnitSelection, and a share text is rebuilt after
 * each successful calculation.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.jallezo.herbert.R;
import com.jallezo.herbert.fragment_menu_tools;
import com.jallezo.herbert.helper.HelperLanguage;
import com.jallezo.herbert.helper.HelperSolver;
import com.jallezo.herbert.layouts.LayoutWebViewIntNav;
import com.jallezo.herbert.solver.SolverFilter;
import com.jallezo.herbert.solver.SolverMaths;
import com.jallezo.herbert.utils.ViewUI;

/**
 * Fragment for the passive filter calculator. All working state sits in instance fields that
 * InitiatePassive fills, so the button listeners and helper methods read whatever arrays the last
 * build created.
 */
public class fragment_calc_filters extends Fragment {
  /**
   * Bundle key under which newInstance stores the calculator type and onCreate reads it back.
   */
  private static final String ARG_PARAM1_TYPE = "param1_type";
  private final HelperLanguage HelperLanguage = new HelperLanguage();
  private final HelperSolver HelperSolver = new HelperSolver();
  private final SolverMaths SolverMaths = new SolverMaths();
  private final SolverFilter SolverFilter = new SolverFilter();
  private String mParam1_type;
  /**
   * Names the calculator that was built. It stays empty until InitiatePassive sets "Passive", and
   * while empty the calculate button, clearInputs and clearResults match no case and do nothing.
   */
  private String TAG_CALC = "";
  private ImageView imageViewCircuit;
  private NestedScrollView nested_scroll_view_lyt_frag_calculator;
  /**
   * spinnerInputSelector holds the filter type (position 0 high pass, 1 low pass) and the
   * configuration (0 RC, 1 RL, 2 LC). spinner_inputs and spinner_results are the unit pickers, one
   * per input row and one per result row.
   */
  private Spinner[] spinnerInputSelector, spinner_inputs, spinner_results;
  private LinearLayout[] lyt_spinner_inputs;
  private CheckBox[] checkBox_inputs;
  private ArrayAdapter<CharSequence> adapter_spinner_unit_voltage, adapter_spinner_unit_frequency, adapter_spinner_unit_resistance, adapter_spinner_unit_capacitance, adapter_spinner_unit_inductance;
  private TextInputEditText[] editText_inputs;
  private TextInputLayout[] textInputLayout_inputs;
  private TextView textViewTitle, textViewDescription, textViewToolbarTitle;
  private TextView[] textView_inputs_sub, textView_results_sub, textView_results_value;
  /**
   * double_inputs holds voltage, frequency and then the two component values, whose meaning
   * depends on the configuration. double_results is read by position against the result rows: Vin,
   * Vout, frequency, then the two components.
   */
  private Double[] double_inputs, double_results;
  /**
   * Text handed to the share helper. shareResultsPassive rebuilds it after each successful
   * calculation and clearResults empties it, so sharing before a calculation passes an empty
   * string.
   */
  private String shareResult = "";

  /**
   * Count of ticked boxes among rows 1 to 3, as returned by HelperSolver.checkBoxSelection.
   * calculatePassive goes on only when it equals 1, and filterConfiguration sets it back to 0.
   */
  private int numberOfCheckboxesChecked = 0;
  /**
   * Separate counter for the voltage box in row 0, so ticking voltage does not count toward the
   * single-unknown rule enforced with the counter above.
   */
  private int VinCheckboxChecked = 0;

  private ImageView imageViewArrowToolbar;
  private ViewGroup lyt_inputs_frag_calculator, lyt_results_frag_calculator;

  /**
   * Stores the type in the arguments bundle rather than a field, so it is still there when the
   * framework recreates the fragment and onCreate reads it again.
   */
  public static fragment_calc_filters newInstance(String param1) {
    fragment_calc_filters fragment = new fragment_calc_filters();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1_TYPE, param1);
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
  public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.layout_fragment_calculator, container, false);
    // The activity's toolbar is hidden because this layout brings its own back row and title text.
    Toolbar toolbar = getActivity().findViewById(R.id.toolbar_MainActivity);
    toolbar.setVisibility(View.GONE);
    nested_scroll_view_lyt_frag_calculator = rootView.findViewById(R.id.nested_scroll_view_lyt_frag_calculator);

    rootView.findViewById(R.id.lyt_back_toolbar_calculator).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Pops the back stack when it has an entry, otherwise falls back to the activity's back
        // handling. This way the back row works whether or not a back stack entry exists.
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

    rootView.findViewById(R.id.fab_theory_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Replaces the main container with the theory web view, passing the theory URL array, base
        // URL, language code and the fixed value 19. addToBackStack lets back return to this
        // calculator.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        new LayoutWebViewIntNav();
        transaction.replace(R.id.activity_main_frag_container, LayoutWebViewIntNav.newInstance(getResources().getStringArray(R.array.array_urls_theory), getString(R.string.html_baseURL_theory), HelperLanguage.getLangCode(getContext()), 19)).addToBackStack(null).commit();
      }
    });
    imageViewArrowToolbar = rootView.findViewById(R.id.imageView_arrow_toolbar_calculator);
    imageViewArrowToolbar.setVisibility(View.GONE);

    //CalculatorView Inputs & Results Layouts
    lyt_inputs_frag_calculator = rootView.findViewById(R.id.lyt_inputs_frag_calculator);
    lyt_results_frag_calculator = rootView.findViewById(R.id.lyt_results_frag_calculator);
    imageViewCircuit = rootView.findViewById(R.id.imageView_circuit_lyt_frag_calculator);
    textViewTitle = rootView.findViewById(R.id.textView_title_lyt_frag_calculator);
    textViewDescription = rootView.findViewById(R.id.textView_description_lyt_frag_calculator);
    textViewToolbarTitle = rootView.findViewById(R.id.lyt_textView_toolbar_calculator);

    textViewToolbarTitle.setText(getString(R.string.string_Filters));

    // Only the "Passive" type builds rows. Any other value leaves TAG_CALC empty, so calculate and
    // reset do nothing.
    switch (mParam1_type) {
      case "Passive":
        InitiatePassive(getActivity());
        break;
    }

    rootView.findViewById(R.id.bt_calculate_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Dispatches on TAG_CALC rather than mParam1_type, so a calculation runs only after
        // InitiatePassive has built the matching view arrays.
        switch (TAG_CALC) {
          case "Passive":
            calculatePassive(getActivity());
            break;
        }
      }
    });

    rootView.findViewById(R.id.bt_reset_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Reset goes through clearInputs and clearResults, which act only when TAG_CALC names a
        // calculator that was built.
        clearInputs();
        clearResults();
        shareResult = "";
      }
    });

    rootView.findViewById(R.id.bt_share_lyt_frag_calculator).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Shares whatever shareResult holds at the moment of the click.
        HelperSolver.shareResults(getActivity(), shareResult);
      }
    });

    return rootView;
  }

  /**
   * Builds the passive form and wires all its listeners. calculatePassive, filterConfiguration and
   * the clear methods index the arrays created here, so this must run before any of them.
   */
  private void InitiatePassive(Activity activity) {
    TAG_CALC = "Passive";
    // The Vin box of a rebuilt screen starts unticked, so its counter starts again too.
    VinCheckboxChecked = 0;
    // Zeros give the result spinner listeners a value to format if a unit is picked before any
    // calculation has filled double_results.
    double_inputs = new Double[4];
    double_inputs[0] = 0.0;
    double_inputs[1] = 0.0;
    double_inputs[2] = 0.0;
    double_inputs[3] = 0.0;
    double_results = new Double[5];
    double_results[0] = 0.0;
    double_results[1] = 0.0;
    double_results[2] = 0.0;
    double_results[3] = 0.0;
    double_results[4] = 0.0;

    textViewTitle.setText(getString(R.string.string_Passive));
    textViewDescription.setText(getString(R.string.instructions_FiltersPassive));

    // Removing the old views first lets this method run again without stacking a second set of
    // rows.
    lyt_inputs_frag_calculator.removeAllViews();
    // Container order, fixed by the addView calls below: filter type, configuration, voltage, an
    // info text row, then frequency and the two component rows. The rows are inflated unattached
    // so that only those calls place them.
    View lyt_input_b = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_b, lyt_inputs_frag_calculator, false);
    View lyt_input_b2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_b, lyt_inputs_frag_calculator, false);
    View lyt_input_a = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
    View lyt_input_b3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_b, lyt_inputs_frag_calculator, false);
    View lyt_input_a2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
    View lyt_input_a3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
    View lyt_input_a4 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
    lyt_inputs_frag_calculator.addView(lyt_input_b);
    lyt_inputs_frag_calculator.addView(lyt_input_b2);
    lyt_inputs_frag_calculator.addView(lyt_input_a);
    lyt_inputs_frag_calculator.addView(lyt_input_b3);
    lyt_inputs_frag_calculator.addView(lyt_input_a2);
    lyt_inputs_frag_calculator.addView(lyt_input_a3);
    lyt_inputs_frag_calculator.addView(lyt_input_a4);
    // The voltage row keeps its sub text for the Vin note. The info row hides its spinner so it
    // shows text only. The last three rows hide both texts, leaving checkbox, field and unit
    // spinner.
    lyt_input_a.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
    lyt_input_b3.findViewById(R.id.lyt_spinner_calc_inputs_type_b).setVisibility(View.GONE);
    lyt_input_a2.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
    lyt_input_a2.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
    lyt_input_a3.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
    lyt_input_a3.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);
    lyt_input_a4.findViewById(R.id.textView_sub_calc_inputs_type_a).setVisibility(View.GONE);
    lyt_input_a4.findViewById(R.id.textView_calc_inputs_type_a).setVisibility(View.GONE);

    // The order of these entries fixes the positions that filterConfiguration and
    // SolverFilter.PassiveCalc receive. For example, selecting "LC" gives configuration 2.
    String[] STR_FILTER_TYPE = {getString(R.string.string_High_Pass), getString(R.string.string_Low_Pass)};
    String[] STR_CONFIGURATION = {"RC", "RL", "LC"};

    ArrayAdapter<String> adapterFilter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, STR_FILTER_TYPE);
    adapterFilter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    ArrayAdapter<String> adapter_spinner_unit_configuration = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, STR_CONFIGURATION);
    adapter_spinner_unit_configuration.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    spinnerInputSelector = new Spinner[2];
    spinnerInputSelector[0] = lyt_input_b.findViewById(R.id.spinner_calc_inputs_type_b);
    spinnerInputSelector[1] = lyt_input_b2.findViewById(R.id.spinner_calc_inputs_type_b);
    spinnerInputSelector[0].setAdapter(adapterFilter);
    spinnerInputSelector[1].setAdapter(adapter_spinner_unit_configuration);

    // The unit adapters are kept as fields because filterConfiguration later swaps them onto the
    // component rows and result rows 3 and 4.
    adapter_spinner_unit_voltage = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_voltage, android.R.layout.simple_spinner_item);
    adapter_spinner_unit_voltage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    adapter_spinner_unit_frequency = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_frequency, android.R.layout.simple_spinner_item);
    adapter_spinner_unit_frequency.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    adapter_spinner_unit_resistance = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_resistance, android.R.layout.simple_spinner_item);
    adapter_spinner_unit_resistance.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    adapter_spinner_unit_capacitance = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_capacitance, android.R.layout.simple_spinner_item);
    adapter_spinner_unit_capacitance.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    adapter_spinner_unit_inductance = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_inductance, android.R.layout.simple_spinner_item);
    adapter_spinner_unit_inductance.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    // Only rows 0 and 1 get adapters here; rows 2 and 3 get theirs from filterConfiguration.
    spinner_inputs = new Spinner[4];
    spinner_inputs[0] = lyt_input_a.findViewById(R.id.spinner_calc_inputs_type_a);
    spinner_inputs[1] = lyt_input_a2.findViewById(R.id.spinner_calc_inputs_type_a);
    spinner_inputs[2] = lyt_input_a3.findViewById(R.id.spinner_calc_inputs_type_a);
    spinner_inputs[3] = lyt_input_a4.findViewById(R.id.spinner_calc_inputs_type_a);
    spinner_inputs[0].setAdapter(adapter_spinner_unit_voltage);
    spinner_inputs[1].setAdapter(adapter_spinner_unit_frequency);
    // Position 2 is the default unit index used here, in filterConfiguration and as the value
    // passed to clearResults for the result spinners.
    spinner_inputs[0].setSelection((2));
    spinner_inputs[1].setSelection((2));

    lyt_spinner_inputs = new LinearLayout[4];
    lyt_spinner_inputs[0] = lyt_input_a.findViewById(R.id.lyt_spinner_calc_inputs_type_a);
    lyt_spinner_inputs[1] = lyt_input_a2.findViewById(R.id.lyt_spinner_calc_inputs_type_a);
    lyt_spinner_inputs[2] = lyt_input_a3.findViewById(R.id.lyt_spinner_calc_inputs_type_a);
    lyt_spinner_inputs[3] = lyt_input_a4.findViewById(R.id.lyt_spinner_calc_inputs_type_a);

    checkBox_inputs = new CheckBox[4];
    checkBox_inputs[0] = lyt_input_a.findViewById(R.id.checkBox_sub_calc_inputs_type_a);
    checkBox_inputs[1] = lyt_input_a2.findViewById(R.id.checkBox_sub_calc_inputs_type_a);
    checkBox_inputs[2] = lyt_input_a3.findViewById(R.id.checkBox_sub_calc_inputs_type_a);
    checkBox_inputs[3] = lyt_input_a4.findViewById(R.id.checkBox_sub_calc_inputs_type_a);

    editText_inputs = new TextInputEditText[4];
    editText_inputs[0] = lyt_input_a.findViewById(R.id.editText_calc_inputs_type_a);
    editText_inputs[1] = lyt_input_a2.findViewById(R.id.editText_calc_inputs_type_a);
    editText_inputs[2] = lyt_input_a3.findViewById(R.id.editText_calc_inputs_type_a);
    editText_inputs[3] = lyt_input_a4.findViewById(R.id.editText_calc_inputs_type_a);
    // Number class with the decimal flag but no signed flag, so the keyboard offers no minus sign.
    editText_inputs[0].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    editText_inputs[1].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    editText_inputs[2].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    editText_inputs[3].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

    textInputLayout_inputs = new TextInputLayout[4];
    textInputLayout_inputs[0] = lyt_input_a.findViewById(R.id.textInputLayout_calc_inputs_type_a);
    textInputLayout_inputs[1] = lyt_input_a2.findViewById(R.id.textInputLayout_calc_inputs_type_a);
    textInputLayout_inputs[2] = lyt_input_a3.findViewById(R.id.textInputLayout_calc_inputs_type_a);
    textInputLayout_inputs[3] = lyt_input_a4.findViewById(R.id.textInputLayout_calc_inputs_type_a);
    textInputLayout_inputs[0].setHint(Html.fromHtml(getString(R.string.string_Voltage) + " (V)"));
    textInputLayout_inputs[1].setHint(Html.fromHtml(getString(R.string.string_Frequency) + " (ƒ)"));

    // These indices do not follow the input rows. Entries 0 and 1 label the two selector rows, 2
    // is the voltage row's note and 3 is the info row.
    textView_inputs_sub = new TextView[4];
    textView_inputs_sub[0] = lyt_input_b.findViewById(R.id.textView_calc_inputs_type_b);
    textView_inputs_sub[1] = lyt_input_b2.findViewById(R.id.textView_calc_inputs_type_b);
    textView_inputs_sub[2] = lyt_input_a.findViewById(R.id.textView_sub_calc_inputs_type_a);
    textView_inputs_sub[3] = lyt_input_b3.findViewById(R.id.textView_calc_inputs_type_b);
    textView_inputs_sub[0].setText(Html.fromHtml(getString(R.string.string_Filter_Type)));
    textView_inputs_sub[1].setText(Html.fromHtml(getString(R.string.string_Configuration)));
    textView_inputs_sub[2].setText(Html.fromHtml(getString(R.string.string_vin_passive_filters_info)));
    textView_inputs_sub[3].setText(Html.fromHtml(getString(R.string.string_vin_passive_filters_info2)));

    // Voltage starts as "DISABLE" and rows 1 to 3 as "ENABLE". The checkbox listeners below flip
    // them with opposite roles: ticking voltage supplies it, while ticking one of rows 1 to 3
    // marks the unknown.
    HelperSolver.setInputResources(getActivity(), "DISABLE", editText_inputs[0], textInputLayout_inputs[0], spinner_inputs[0], lyt_spinner_inputs[0]);
    HelperSolver.setInputResources(getActivity(), "ENABLE", editText_inputs[1], textInputLayout_inputs[1], spinner_inputs[1], lyt_spinner_inputs[1]);
    HelperSolver.setInputResources(getActivity(), "ENABLE", editText_inputs[2], textInputLayout_inputs[2], spinner_inputs[2], lyt_spinner_inputs[2]);
    HelperSolver.setInputResources(getActivity(), "ENABLE", editText_inputs[3], textInputLayout_inputs[3], spinner_inputs[3], lyt_spinner_inputs[3]);

    // Five result rows are built. Rows 3 and 4 get their labels and adapters from
    // filterConfiguration.
    lyt_results_frag_calculator.removeAllViews();
    View lyt_results = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
    View lyt_results2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
    View lyt_results3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
    View lyt_results4 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
    View lyt_results5 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
    lyt_results_frag_calculator.addView(lyt_results);
    lyt_results_frag_calculator.addView(lyt_results2);
    lyt_results_frag_calculator.addView(lyt_results3);
    lyt_results_frag_calculator.addView(lyt_results4);
    lyt_results_frag_calculator.addView(lyt_results5);

    textView_results_sub = new TextView[5];
    textView_results_sub[0] = lyt_results.findViewById(R.id.textView_sub_calc_results_type_a);
    textView_results_sub[1] = lyt_results2.findViewById(R.id.textView_sub_calc_results_type_a);
    textView_results_sub[2] = lyt_results3.findViewById(R.id.textView_sub_calc_results_type_a);
    textView_results_sub[3] = lyt_results4.findViewById(R.id.textView_sub_calc_results_type_a);
    textView_results_sub[4] = lyt_results5.findViewById(R.id.textView_sub_calc_results_type_a);
    textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Voltage) + " " + "V(in)"));
    textView_results_sub[1].setText(Html.fromHtml(getString(R.string.string_Voltage) + " " + "V(out)"));
    textView_results_sub[2].setText(Html.fromHtml(getString(R.string.string_Frequency) + " (ƒ)"));

    textView_results_value = new TextView[5];
    textView_results_value[0] = lyt_results.findViewById(R.id.textView_value_calc_results_type_a);
    textView_results_value[1] = lyt_results2.findViewById(R.id.textView_value_calc_results_type_a);
    textView_results_value[2] = lyt_results3.findViewById(R.id.textView_value_calc_results_type_a);
    textView_results_value[3] = lyt_results4.findViewById(R.id.textView_value_calc_results_type_a);
    textView_results_value[4] = lyt_results5.findViewById(R.id.textView_value_calc_results_type_a);

    spinner_results = new Spinner[5];
    spinner_results[0] = lyt_results.findViewById(R.id.spinner_value_calc_results_type_a);
    spinner_results[1] = lyt_results2.findViewById(R.id.spinner_value_calc_results_type_a);
    spinner_results[2] = lyt_results3.findViewById(R.id.spinner_value_calc_results_type_a);
    spinner_results[3] = lyt_results4.findViewById(R.id.spinner_value_calc_results_type_a);
    spinner_results[4] = lyt_results5.findViewById(R.id.spinner_value_calc_results_type_a);
    spinner_results[0].setAdapter(adapter_spinner_unit_voltage);
    spinner_results[1].setAdapter(adapter_spinner_unit_voltage);
    spinner_results[2].setAdapter(adapter_spinner_unit_frequency);
    spinner_results[0].setSelection((2));
    spinner_results[1].setSelection((2));
    spinner_results[2].setSelection((2));

    // Each selector listener passes its own new position and reads the other spinner's current
    // one, so filterConfiguration always gets the full pair. A Spinner reports its initial
    // selection once laid out, which gives the first call for RC.
    spinnerInputSelector[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        filterConfiguration(i, spinnerInputSelector[1].getSelectedItemPosition());
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });
    spinnerInputSelector[1].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        filterConfiguration(spinnerInputSelector[0].getSelectedItemPosition(), i);
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });
    // Re-formats the stored value with mode 1 when the user picks a unit. double_results is read
    // at call time, so the listener follows the array that the latest calculation put in place.
    spinner_results[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        SolverMaths.bestUnitSelection(1, double_results[0], spinner_results[0], textView_results_value[0]);
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });
    spinner_results[1].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        SolverMaths.bestUnitSelection(1, double_results[1], spinner_results[1], textView_results_value[1]);
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });
    spinner_results[2].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        SolverMaths.bestUnitSelection(1, double_results[2], spinner_results[2], textView_results_value[2]);
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });
    spinner_results[3].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        SolverMaths.bestUnitSelection(1, double_results[3], spinner_results[3], textView_results_value[3]);
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });
    spinner_results[4].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        SolverMaths.bestUnitSelection(1, double_results[4], spinner_results[4], textView_results_value[4]);
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });
    // The voltage box has its own counter and passes "ENABLE". Each listener writes the returned
    // count back into the field it passed in, so the count stays in step only while every tick
    // goes through these listeners.
    checkBox_inputs[0].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        VinCheckboxChecked = HelperSolver.checkBoxSelection(getActivity(), b, 0, "ENABLE", 1, VinCheckboxChecked, checkBox_inputs, editText_inputs, textInputLayout_inputs, spinner_inputs, lyt_spinner_inputs);
      }
    });
    // Rows 1 to 3 share numberOfCheckboxesChecked and pass "DISABLE", the opposite of the voltage
    // box.
    checkBox_inputs[1].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        numberOfCheckboxesChecked = HelperSolver.checkBoxSelection(getActivity(), b, 1, "DISABLE", 1, numberOfCheckboxesChecked, checkBox_inputs, editText_inputs, textInputLayout_inputs, spinner_inputs, lyt_spinner_inputs);
      }
    });
    checkBox_inputs[2].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        numberOfCheckboxesChecked = HelperSolver.checkBoxSelection(getActivity(), b, 2, "DISABLE", 1, numberOfCheckboxesChecked, checkBox_inputs, editText_inputs, textInputLayout_inputs, spinner_inputs, lyt_spinner_inputs);
      }
    });
    checkBox_inputs[3].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        numberOfCheckboxesChecked = HelperSolver.checkBoxSelection(getActivity(), b, 3, "DISABLE", 1, numberOfCheckboxesChecked, checkBox_inputs, editText_inputs, textInputLayout_inputs, spinner_inputs, lyt_spinner_inputs);
      }
    });
  }

  /**
   * Reads all four inputs scaled by their unit factor and requires exactly one unknown among rows
   * 1 to 3. It checks that the values needed for that unknown are non-zero, then solves with
   * SolverFilter and shows the results.
   */
  private void calculatePassive(Activity activity) {
    // All four rows are read even when disabled or ticked; the zero checks below decide which of
    // the values matter.
    double_inputs[0] = HelperSolver.initiateDouble(editText_inputs[0], SolverMaths.getNotationFactor(spinner_inputs[0].getSelectedItemPosition()));
    double_inputs[1] = HelperSolver.initiateDouble(editText_inputs[1], SolverMaths.getNotationFactor(spinner_inputs[1].getSelectedItemPosition()));
    double_inputs[2] = HelperSolver.initiateDouble(editText_inputs[2], SolverMaths.getNotationFactor(spinner_inputs[2].getSelectedItemPosition()));
    double_inputs[3] = HelperSolver.initiateDouble(editText_inputs[3], SolverMaths.getNotationFactor(spinner_inputs[3].getSelectedItemPosition()));

    if (numberOfCheckboxesChecked == 1) {
      boolean R1 = checkBox_inputs[1].isChecked();
      boolean C1 = checkBox_inputs[2].isChecked();
      boolean L1 = checkBox_inputs[3].isChecked();

      // Encodes the unknown: 0 when row 1 (frequency) is ticked, 1 for row 2 and 2 for row 3. Row
      // 3 is tested last, so it would win if two boxes were somehow both ticked.
      int C1L1 = 0;
      if (C1) {
        C1L1 = 1;
      }
      if (L1) {
        C1L1 = 2;
      }
      // A ticked voltage must be non-zero, and so must both rows other than the unknown. For
      // example, with C1L1 = 1 (row 2 unknown), a zero in index 1 or index 3 triggers the
      // empty-input message.
      if ((checkBox_inputs[0].isChecked() && double_inputs[0] == 0) || (C1L1 == 0 && (double_inputs[2] == 0 || double_inputs[3] == 0)) || (C1L1 == 1 && (double_inputs[1] == 0 || double_inputs[3] == 0)) || (C1L1 == 2 && (double_inputs[1] == 0 || double_inputs[2] == 0))) {
        Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
        ViewUI.hideKeyboard(activity);
        clearResults();
      } else {
        // The solver's returned array replaces double_results, and the display, share and unit
        // listeners read its five entries by position. The solver receives both selector
        // positions, the unknown code and whether a voltage was given.
        double_results = SolverFilter.PassiveCalc(spinnerInputSelector[0].getSelectedItemPosition(), spinnerInputSelector[1].getSelectedItemPosition(), C1L1, checkBox_inputs[0].isChecked(), double_inputs);
        displayResultsPassive(activity);
      }
    } else {
      // A count other than one, either none or several, is refused with a message and the results
      // are cleared.
      Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_select_1_parameter_solve), Snackbar.LENGTH_LONG).show();
      ViewUI.hideKeyboard(activity);
      clearResults();
    }
  }

  /**
   * Formats each result with mode 0, hides the keyboard and scrolls to the results. The share text
   * is built last so it picks up the formatted values and the units just chosen.
   */
  private void displayResultsPassive(Activity activity) {
    SolverMaths.bestUnitSelection(0, double_results[0], spinner_results[0], textView_results_value[0]);
    SolverMaths.bestUnitSelection(0, double_results[1], spinner_results[1], textView_results_value[1]);
    SolverMaths.bestUnitSelection(0, double_results[2], spinner_results[2], textView_results_value[2]);
    SolverMaths.bestUnitSelection(0, double_results[3], spinner_results[3], textView_results_value[3]);
    SolverMaths.bestUnitSelection(0, double_results[4], spinner_results[4], textView_results_value[4]);

    ViewUI.hideKeyboard(activity);
    ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);
    shareResultsPassive();
  }

  /**
   * Share text holds a title line, the filter type and configuration, the inputs given, then every
   * result row.
   */
  private void shareResultsPassive() {
    shareResult = getString(R.string.string_Filters);
    shareResult += "\n" + spinnerInputSelector[0].getSelectedItem().toString() + " " + spinnerInputSelector[1].getSelectedItem().toString() + "\n";
    shareResult += "\n" + getString(R.string.string_Inputs);
    // The voltage is an input only when its box is ticked; of rows 1 to 3 the ticked one is the
    // unknown.
    for (int x = 0; x < 4; x++) {
      // Voltage (x = 0) is listed when ticked; rows 1 to 3 when unticked. For example, with
      // voltage unticked and row 2 ticked, only rows 1 and 3 appear.
      if (checkBox_inputs[x].isChecked() == (x == 0)) {
        shareResult += "\n" + textInputLayout_inputs[x].getHint() + " : " + editText_inputs[x].getText().toString() + " " + spinner_inputs[x].getSelectedItem().toString();
      }
    }
    shareResult += "\n\n" + getString(R.string.string_Results);
    for (int x = 0; x < 5; x++) {
      // Each line is the row label, the displayed value and the unit its spinner currently shows.
      shareResult += "\n" + textView_results_sub[x].getText() + " : " + textView_results_value[x].getText().toString() + " " + spinner_results[x].getSelectedItem().toString();
    }
  }

  /**
   * Sets up component rows 2 and 3 and result rows 3 and 4 for the configuration, and picks the
   * circuit image, with passType 0 choosing the high-pass drawing. Both selector listeners call
   * it.
   */
  private void filterConfiguration(int passType, int configuration) {
    switch (configuration) {
      case 0:
        textInputLayout_inputs[2].setHint(Html.fromHtml(getString(R.string.string_Resistance) + " (R)"));
        textInputLayout_inputs[3].setHint(Html.fromHtml(getString(R.string.string_Capacitance) + " (C)"));
        // Setting a new adapter lets the unit list match the component the row now holds.
        spinner_inputs[2].setAdapter(adapter_spinner_unit_resistance);
        spinner_inputs[3].setAdapter(adapter_spinner_unit_capacitance);
        spinner_inputs[3].setSelection((2));
        spinner_results[3].setAdapter(adapter_spinner_unit_resistance);
        spinner_results[4].setAdapter(adapter_spinner_unit_capacitance);
        textView_results_sub[3].setText(Html.fromHtml(getString(R.string.string_Resistance) + " (R)"));
        textView_results_sub[4].setText(Html.fromHtml(getString(R.string.string_Capacitance) + " (C)"));
        if (passType == 0) {
          imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_filters_hrc);
        } else {
          imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_filters_lrc);
        }
        break;
      case 1:
        textInputLayout_inputs[2].setHint(Html.fromHtml(getString(R.string.string_Resistance) + " (R)"));
        textInputLayout_inputs[3].setHint(Html.fromHtml(getString(R.string.string_Inductance) + " (L)"));
        spinner_inputs[2].setAdapter(adapter_spinner_unit_resistance);
        spinner_inputs[3].setAdapter(adapter_spinner_unit_inductance);
        spinner_inputs[3].setSelection((2));
        spinner_results[3].setAdapter(adapter_spinner_unit_resistance);
        spinner_results[4].setAdapter(adapter_spinner_unit_inductance);
        textView_results_sub[3].setText(Html.fromHtml(getString(R.string.string_Resistance) + " (R)"));
        textView_results_sub[4].setText(Html.fromHtml(getString(R.string.string_Inductance) + " (L)"));
        if (passType == 0) {
          imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_filters_hrl);
        } else {
          imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_filters_lrl);
        }
        break;
      case 2:
        textInputLayout_inputs[2].setHint(Html.fromHtml(getString(R.string.string_Inductance) + " (L)"));
        textInputLayout_inputs[3].setHint(Html.fromHtml(getString(R.string.string_Capacitance) + " (C)"));
        spinner_inputs[2].setAdapter(adapter_spinner_unit_inductance);
        spinner_inputs[3].setAdapter(adapter_spinner_unit_capacitance);
        spinner_inputs[2].setSelection((2));
        spinner_inputs[3].setSelection((2));
        spinner_results[3].setAdapter(adapter_spinner_unit_inductance);
        spinner_results[4].setAdapter(adapter_spinner_unit_capacitance);
        textView_results_sub[3].setText(Html.fromHtml(getString(R.string.string_Inductance) + " (L)"));
        textView_results_sub[4].setText(Html.fromHtml(getString(R.string.string_Capacitance) + " (C)"));
        if (passType == 0) {
          imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_filters_hlc);
        } else {
          imageViewCircuit.setImageResource(R.drawable.image_calc_circuitimage_filters_llc);
        }
        break;
    }

    // Whatever the configuration, both component unit spinners end at the default position 2.
    spinner_inputs[2].setSelection((2));
    spinner_inputs[3].setSelection((2));

    // Any change of type or configuration unticks rows 1 to 3, so the unknown must be picked
    // again. The voltage box is left as it is. Each unticking fires its listener and updates the
    // counter; the explicit zero afterwards fixes the count at 0 whatever those calls returned.
    checkBox_inputs[1].setChecked(false);
    checkBox_inputs[2].setChecked(false);
    checkBox_inputs[3].setChecked(false);
    numberOfCheckboxesChecked = 0;
  }

  /**
   * Empties the stored input values and the input fields, but only for the passive calculator.
   */
  private void clearInputs() {
    switch (TAG_CALC) {
      case "Passive":
        HelperSolver.clearInputs(double_inputs);
        HelperSolver.clearInputs(editText_inputs);
        break;
    }
  }

  private void clearResults() {
    // The share text is emptied before the type check, so it is cleared even when no calculator
    // was built.
    shareResult = "";
    switch (TAG_CALC) {
      case "Passive":
        HelperSolver.clearResults(double_results);
        // 2 is the same default unit index used when the rows were built.
        HelperSolver.clearResults(spinner_results, 2);
        HelperSolver.clearResults(textView_results_value, "");
        break;
    }
  }

  /**
   * Host callback, set in onAttach and cleared in onDetach.
   */
  private fragment_menu_tools.OnFragmentInteractionListener mListener;

  /**
   * Forwards a Uri to the host while one is attached; it does nothing after onDetach.
   */
  public void onButtonPressed(Uri uri) {
    if (mListener != null) {
      mListener.onFragmentInteraction(uri);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host must implement fragment_menu_tools.OnFragmentInteractionListener; otherwise
    // attaching fails with a RuntimeException.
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
    mListener = null;
  }

  /**
   * Runs after onCreateView, so for "Passive" the arrays exist. Each resume therefore shows an
   * empty form with no results.
   */
  @Override
  public void onResume() {
    super.onResume();
    clearInputs();
    clearResults();
  }

  public interface OnFragmentInteractionListener {
    void onFragmentInteraction(Uri uri);
  }
}
