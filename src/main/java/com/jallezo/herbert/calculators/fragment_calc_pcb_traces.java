/*
 * Builds and runs a PCB trace resistance calculator inside the shared calculator layout.
 * newInstance stores a type string in the arguments, and onCreate reads it back. onCreateView
 * hides the activity toolbar, wires the back, calculate, reset and share buttons, and for type
 * "PCB" calls InitiatePCB to build four input rows and one result row. Calculate parses the
 * fields, passes values and unit spinners to SolverPCB.ResistanceCalc, shows the result through
 * SolverMaths.bestUnitSelection and then builds the share text. TAG_CALC, set only by InitiatePCB,
 * decides whether the calculate and clear routines do anything, and onResume clears inputs,
 * results and share text.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jallezo.herbert.R;
import com.jallezo.herbert.fragment_menu_tools;
import com.jallezo.herbert.helper.HelperSolver;
import com.jallezo.herbert.solver.SolverMaths;
import com.jallezo.herbert.solver.SolverPCB;
import com.jallezo.herbert.utils.ViewUI;

/**
 * onAttach requires the host context to implement
 * fragment_menu_tools.OnFragmentInteractionListener and throws otherwise.
 */
public class fragment_calc_pcb_traces extends Fragment {

	// Solvers & Helpers
	private final HelperSolver    HelperSolver    = new HelperSolver();
	/**
	 * SolverMaths picks the display unit for the result, and SolverPCB computes the resistance
	 * from the raw inputs and their unit spinners.
	 */
	private final SolverMaths     SolverMaths     = new SolverMaths();
	private final SolverPCB       SolverPCB       = new SolverPCB();
	
	// Global Variables
	private       String                         TAG_CALC                      = "";
	/**
	 * Holds width, length, thickness and temperature in that order, matching the indexes of the
	 * edit text, layout and spinner arrays. It stays null until InitiatePCB sizes it.
	 */
	private       Double[]                       double_inputs                 ;
	/**
	 * One slot, holding the last resistance returned by SolverPCB. Both the result display and the
	 * unit spinner listener re-render from it.
	 */
	private       Double[]                       double_results                ;
	/**
	 * Text handed to the share helper. It is rebuilt only after a successful calculation and
	 * emptied by reset, resume and a failed calculation.
	 */
	private       String                         shareResult                   = "";

	// Global Views
	private       TextView                       textViewTitle                 ;
	private       ImageView                      imageViewCircuit              ;
	private       TextView                       textViewDescription           ;
	private       ViewGroup                      lyt_inputs_frag_calculator    ;
	private       ViewGroup                      lyt_results_frag_calculator   ;
	private       NestedScrollView               nested_scroll_view_lyt_frag_calculator;
	/**
	 * Index i of editText_inputs, textInputLayout_inputs and spinner_inputs always refers to the
	 * same inflated input row.
	 */
	private       TextInputEditText[]            editText_inputs               ;
	private       TextInputLayout[]              textInputLayout_inputs        ;
	private       Spinner[]                      spinner_results               ;
	private       ImageView                      imageViewArrowToolbar         ;
	private       TextView   					 textViewToolbarTitle          ;
	private 	  TextView[]                     textView_results_sub          ;
	private 	  TextView[]                     textView_results_value        ;
	private       Spinner[]                      spinner_inputs                ;


	/**
	 * Bundle key shared by newInstance, which writes it, and onCreate, which reads it.
	 */
	private static final String ARG_PARAM1_TYPE = "param1_type";
	/** Misc Variables */
	// - Host Activity Variables
	private String mParam1_type;
	// - Callback Interface
	private fragment_menu_tools.OnFragmentInteractionListener mListener;


	/**
	 * The framework recreates fragments through a public no-argument constructor, so configuration
	 * goes through the arguments bundle instead.
	 */
	public fragment_calc_pcb_traces() {
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @return A new instance of fragment fragment_calc_pcb_traces.
	 */
	public static fragment_calc_pcb_traces newInstance( String param1_type ) {
		fragment_calc_pcb_traces fragment = new fragment_calc_pcb_traces();
		Bundle args = new Bundle();
		// Keeping the type in the arguments lets it survive recreation, since onCreate reads it
		// from there rather than from a field set here.
		args.putString(ARG_PARAM1_TYPE, param1_type);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, mParam1_type stays null.
		if (getArguments() != null) {
			mParam1_type = getArguments().getString(ARG_PARAM1_TYPE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view  = inflater.inflate(R.layout.layout_fragment_calculator, container, false);

		// Hide Main Toolbar
		Toolbar toolbar = getActivity().findViewById(R.id.toolbar_MainActivity);
		// The calculator layout supplies its own toolbar row, with a back view and a title, in
		// place of the activity's toolbar.
		toolbar.setVisibility(View.GONE);

		// Layout Parents
		nested_scroll_view_lyt_frag_calculator  = view.findViewById(R.id.nested_scroll_view_lyt_frag_calculator);

		// View Back Toolbar Calculator & Set Event Listener
		View   lyt_back_toolbar_calculator =        view.findViewById(R.id.lyt_back_toolbar_calculator);
		// Back pops the fragment back stack when it has entries and otherwise defers to the
		// activity's back handling. Nothing happens if getFragmentManager returns null.
		lyt_back_toolbar_calculator.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FragmentManager fragmentManager = getFragmentManager();
				if (fragmentManager != null) {
					if (fragmentManager.getBackStackEntryCount() > 0)
						fragmentManager.popBackStack();
					else
						getActivity().onBackPressed();
				}
			}
		});

		// Theory Button
		View      fab_theory_lyt_frag_calculator = view.findViewById(R.id.fab_theory_lyt_frag_calculator);
		// The theory button and the toolbar arrow are not used by this calculator, so both are
		// hidden.
		fab_theory_lyt_frag_calculator.setVisibility(View.GONE);

		// Arrow Toolbar Button
		imageViewArrowToolbar = view.findViewById(R.id.imageView_arrow_toolbar_calculator);
		imageViewArrowToolbar.setVisibility(View.GONE);

		// Input & Result & Circuit Layouts
		lyt_inputs_frag_calculator   = view.findViewById(R.id.lyt_inputs_frag_calculator);
		lyt_results_frag_calculator  = view.findViewById(R.id.lyt_results_frag_calculator);
		imageViewCircuit             = view.findViewById(R.id.imageView_circuit_lyt_frag_calculator);
		textViewTitle                = view.findViewById(R.id.textView_title_lyt_frag_calculator);
		textViewDescription          = view.findViewById(R.id.textView_description_lyt_frag_calculator);
		// View Toolbar Title
		textViewToolbarTitle        = view.findViewById(R.id.lyt_textView_toolbar_calculator);
		textViewToolbarTitle.setText(getString(R.string.string_PCB_Traces));

		// Initiate Calculators
		switch (mParam1_type) {
			// Only "PCB" initializes anything. Any other type leaves TAG_CALC empty and the view
			// arrays null, so the calculate, reset and resume handlers then do nothing.
			case "PCB"      :     InitiatePCB(getActivity()); break;
		}

		// Calculate Button Click Listener
		View  bt_calculate_lyt_frag_calculator = view.findViewById(R.id.bt_calculate_lyt_frag_calculator);
		bt_calculate_lyt_frag_calculator.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dispatch is on TAG_CALC, which InitiatePCB sets, not on the raw argument.
				switch (TAG_CALC) {
					case "PCB"          :	calculatePCB(getActivity());	 break;
				}
			}
		});

		// Reset Button Click Listener
		View  bt_reset_lyt_frag_calculator = view.findViewById(R.id.bt_reset_lyt_frag_calculator);
		bt_reset_lyt_frag_calculator.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reset clears the fields and spinners first, then the result text and share text.
				clearInputs();
				clearResults();
				shareResult     = "";
			}
		});

		// Share Button Click Listener
		View  bt_share_lyt_frag_calculator = view.findViewById(R.id.bt_share_lyt_frag_calculator);
		bt_share_lyt_frag_calculator.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The current shareResult is shared as is, so it is empty if no calculation has
				// succeeded since the last clear.
				HelperSolver.shareResults(getActivity(), shareResult);
			}
		});

		return view;
	}

	/** ###########################################################################################
	 ###############################  InitiatePCB ################################################ */
	private void InitiatePCB(Activity activity){
		TAG_CALC        = "PCB";
		// Inputs start at 0.0, which calculatePCB's guard treats as missing for the first three
		// values.
		double_inputs   = new Double[4];
		double_inputs[0] = 0.0;
		double_inputs[1] = 0.0;
		double_inputs[2] = 0.0;
		double_inputs[3] = 0.0;
		double_results  = new Double[1];
		double_results[0] = 0.0;

		textViewTitle           .setText(getString(R.string.string_PCB_Traces));
		textViewDescription     .setText(getString(R.string.instructions_PCBTrace));
		imageViewCircuit        .setImageResource(R.drawable.image_calc_circuitimage_pcbtrace);

		// Both containers are emptied before inflating, so repeated initialization does not stack
		// extra rows. Rows are inflated with attachToRoot false and then added explicitly.
		lyt_inputs_frag_calculator.removeAllViews();
		View view_inputs_type_a_1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
		View view_inputs_type_a_2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
		View view_inputs_type_a_3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
		View view_inputs_type_a_4 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_inputs_type_a, lyt_inputs_frag_calculator, false);
		lyt_inputs_frag_calculator.addView(view_inputs_type_a_1);
		lyt_inputs_frag_calculator.addView(view_inputs_type_a_2);
		lyt_inputs_frag_calculator.addView(view_inputs_type_a_3);
		lyt_inputs_frag_calculator.addView(view_inputs_type_a_4);

		// In each type-A row only the edit text and its unit spinner stay visible. The sub label,
		// checkbox and side text are hidden.
		view_inputs_type_a_1.findViewById(R.id.textView_sub_calc_inputs_type_a)   .setVisibility(View.GONE);
		view_inputs_type_a_1.findViewById(R.id.checkBox_sub_calc_inputs_type_a)   .setVisibility(View.GONE);
		view_inputs_type_a_1.findViewById(R.id.textView_calc_inputs_type_a)       .setVisibility(View.GONE);
		view_inputs_type_a_2.findViewById(R.id.textView_sub_calc_inputs_type_a)   .setVisibility(View.GONE);
		view_inputs_type_a_2.findViewById(R.id.checkBox_sub_calc_inputs_type_a)   .setVisibility(View.GONE);
		view_inputs_type_a_2.findViewById(R.id.textView_calc_inputs_type_a)       .setVisibility(View.GONE);
		view_inputs_type_a_3.findViewById(R.id.textView_sub_calc_inputs_type_a)   .setVisibility(View.GONE);
		view_inputs_type_a_3.findViewById(R.id.checkBox_sub_calc_inputs_type_a)   .setVisibility(View.GONE);
		view_inputs_type_a_3.findViewById(R.id.textView_calc_inputs_type_a)       .setVisibility(View.GONE);
		view_inputs_type_a_4.findViewById(R.id.textView_sub_calc_inputs_type_a)   .setVisibility(View.GONE);
		view_inputs_type_a_4.findViewById(R.id.checkBox_sub_calc_inputs_type_a)   .setVisibility(View.GONE);
		view_inputs_type_a_4.findViewById(R.id.textView_calc_inputs_type_a)       .setVisibility(View.GONE);

		// The width adapter is reused for width, length and thickness, all three being lengths.
		// Temperature gets its own adapter, and resistance is used for the result spinner.
		ArrayAdapter<CharSequence> adapter_unit_width = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_width, android.R.layout.simple_spinner_item);
		adapter_unit_width.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ArrayAdapter<CharSequence> adapter_unit_temperature = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_temperature, android.R.layout.simple_spinner_item);
		adapter_unit_temperature.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ArrayAdapter<CharSequence> adapter_unit_resistance = ArrayAdapter.createFromResource(activity, R.array.array_spinner_units_resistance, android.R.layout.simple_spinner_item);
		adapter_unit_resistance.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spinner_inputs = new Spinner[4];
		spinner_inputs[0]   = view_inputs_type_a_1.findViewById(R.id.spinner_calc_inputs_type_a);
		spinner_inputs[1]   = view_inputs_type_a_2.findViewById(R.id.spinner_calc_inputs_type_a);
		spinner_inputs[2]   = view_inputs_type_a_3.findViewById(R.id.spinner_calc_inputs_type_a);
		spinner_inputs[3]   = view_inputs_type_a_4.findViewById(R.id.spinner_calc_inputs_type_a);
		spinner_inputs[0].setAdapter(adapter_unit_width);
		spinner_inputs[1].setAdapter(adapter_unit_width);
		spinner_inputs[2].setAdapter(adapter_unit_width);
		spinner_inputs[3].setAdapter(adapter_unit_temperature);
		// Each input spinner starts at its first unit entry.
		spinner_inputs[0].setSelection(0);
		spinner_inputs[1].setSelection(0);
		spinner_inputs[2].setSelection(0);
		spinner_inputs[3].setSelection(0);

		editText_inputs = new TextInputEditText[4];
		editText_inputs[0]      = view_inputs_type_a_1.findViewById(R.id.editText_calc_inputs_type_a);
		editText_inputs[1]      = view_inputs_type_a_2.findViewById(R.id.editText_calc_inputs_type_a);
		editText_inputs[2]      = view_inputs_type_a_3.findViewById(R.id.editText_calc_inputs_type_a);
		editText_inputs[3]      = view_inputs_type_a_4.findViewById(R.id.editText_calc_inputs_type_a);
		editText_inputs[0].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		editText_inputs[1].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		editText_inputs[2].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// Only the temperature field accepts a sign, so negative temperatures can be typed. The
		// other three accept unsigned decimals.
		editText_inputs[3].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);

		textInputLayout_inputs = new TextInputLayout[4];
		textInputLayout_inputs[0]   = view_inputs_type_a_1.findViewById(R.id.textInputLayout_calc_inputs_type_a);
		textInputLayout_inputs[1]   = view_inputs_type_a_2.findViewById(R.id.textInputLayout_calc_inputs_type_a);
		textInputLayout_inputs[2]   = view_inputs_type_a_3.findViewById(R.id.textInputLayout_calc_inputs_type_a);
		textInputLayout_inputs[3]   = view_inputs_type_a_4.findViewById(R.id.textInputLayout_calc_inputs_type_a);
		// Hints pass through Html.fromHtml, so the string resources may contain markup.
		textInputLayout_inputs[0].setHint(Html.fromHtml(getString(R.string.string_Width)));
		textInputLayout_inputs[1].setHint(Html.fromHtml(getString(R.string.string_Length)));
		textInputLayout_inputs[2].setHint(Html.fromHtml(getString(R.string.string_Thickness)));
		textInputLayout_inputs[3].setHint(Html.fromHtml(getString(R.string.string_Temperature)));

		lyt_results_frag_calculator .removeAllViews();
		View view_results_type_a_1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_calc_results_type_a, lyt_results_frag_calculator, false);
		lyt_results_frag_calculator .addView(view_results_type_a_1);

		textView_results_sub = new TextView[1];
		textView_results_sub[0]        = view_results_type_a_1.findViewById(R.id.textView_sub_calc_results_type_a);
		// The result label reads as the resistance string followed by " (R)". shareResultsPCB
		// reuses this text.
		textView_results_sub[0].setText(Html.fromHtml(getString(R.string.string_Resistance) + " (R)"));

		textView_results_value = new TextView[1];
		textView_results_value[0]      = view_results_type_a_1.findViewById(R.id.textView_value_calc_results_type_a);

		spinner_results = new Spinner[1];
		spinner_results[0]      = view_results_type_a_1.findViewById(R.id.spinner_value_calc_results_type_a);
		spinner_results[0].setAdapter(adapter_unit_resistance);
		// The result spinner starts at entry index 2 of the resistance unit array.
		spinner_results[0].setSelection(2);
		// Changing the result unit re-renders double_results[0] in the new unit, with mode 1 where
		// displayResultsPCB uses 0. The value is 0.0 until a calculation succeeds, and reset does
		// not change it.
		spinner_results[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				SolverMaths.bestUnitSelection(1, double_results[0], spinner_results[0], textView_results_value[0]);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

	}
	private void calculatePCB(Activity activity) {
		// The raw field text is parsed by HelperSolver. Only the temperature field is read with
		// the flag set to true.
		double_inputs[0] = HelperSolver.initiateDouble(editText_inputs[0], false);
		double_inputs[1] = HelperSolver.initiateDouble(editText_inputs[1], false);
		double_inputs[2] = HelperSolver.initiateDouble(editText_inputs[2], false);
		double_inputs[3] = HelperSolver.initiateDouble(editText_inputs[3], true);

		//Check for Empty Inputs
		if ((double_inputs[0] != 0.0 && double_inputs[1] != 0.0 && double_inputs[2] != 0.0 && double_inputs[3] != null)) {
			// The unit spinners are passed with the raw values, so this fragment applies no unit
			// scaling to the inputs itself.
			double_results[0] = SolverPCB.ResistanceCalc(double_inputs, spinner_inputs);

			//Display Results
			displayResultsPCB(activity);

		} else {
			// The host activity must contain mainCordinatorLayout for this Snackbar. clearResults
			// also empties shareResult.
			Snackbar.make(activity.findViewById(R.id.mainCordinatorLayout), getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();
			// Failure hides the keyboard and then clears any previous result, so a stale value is
			// not left beside the rejected inputs.
			ViewUI.hideKeyboard(activity);
			clearResults();
		}
	}
	/**
	 * The guard above accepts width, length and thickness only when non-zero, and temperature
	 * whenever it is non-null, so a temperature of 0 is valid input.
	 */
	private void displayResultsPCB(Activity activity){
		//Display Resistance Result
		SolverMaths.bestUnitSelection(0, double_results[0], spinner_results[0], textView_results_value[0]);

		//Visual
		ViewUI.hideKeyboard(activity);
		// The view is scrolled so the result row is brought into view after the keyboard is
		// dismissed.
		ViewUI.scrollToResult(nested_scroll_view_lyt_frag_calculator);

		//Share
		shareResultsPCB();
	}
	/**
	 * The share text must be built after bestUnitSelection, because the result line reads the
	 * value text view and the selected result unit that were just displayed.
	 */
	private void shareResultsPCB(){
		shareResult = getString(R.string.string_PCB_Traces);
		shareResult = shareResult + "\n" + getString(R.string.string_Inputs);
		// Input lines use the raw field text rather than the parsed doubles. For example, a width
		// typed as "2" gives "Width : 2 " followed by the selected unit label.
		shareResult = shareResult + "\n" + getString(R.string.string_Width)   + " : " + editText_inputs[0].getText().toString() + " " + spinner_inputs[0].getSelectedItem().toString();
		shareResult = shareResult + "\n" + getString(R.string.string_Length)  + " : " + editText_inputs[1].getText().toString() + " " + spinner_inputs[1].getSelectedItem().toString();
		shareResult = shareResult + "\n" + getString(R.string.string_Thickness) + " : " + editText_inputs[2].getText().toString() + " " + spinner_inputs[2].getSelectedItem().toString();
		shareResult = shareResult + "\n" + getString(R.string.string_Temperature)+ " : " + editText_inputs[3].getText().toString() + " " + spinner_inputs[3].getSelectedItem().toString();
		shareResult = shareResult + "\n\n" + getString(R.string.string_Results);
		// The result line joins the value text and the unit label with no space between them,
		// unlike the input lines.
		shareResult = shareResult + "\n" + textView_results_sub[0].getText().toString()   + " : " + textView_results_value[0].getText().toString() + spinner_results[0].getSelectedItem().toString();
	}
	/** ###########################################################################################
	 ########################## ClearInputs, ClearResults, ResetResults ############################ */
	private void clearInputs () {
		// Delegates clearing of the four fields and their spinners to HelperSolver. It runs only
		// once InitiatePCB has set TAG_CALC.
		switch (TAG_CALC) {
			case "PCB"		:	HelperSolver.clearInputs(editText_inputs, spinner_inputs,0);    break;
		}
	}
	/**
	 * The share text is emptied for any TAG_CALC, while the displayed value is cleared only for
	 * "PCB". double_results keeps its last number.
	 */
	private void clearResults() {
		shareResult = "";
		switch (TAG_CALC) {
			case "PCB"		:	textView_results_value[0].setText("");	break;
		}
	}

	/** ###########################################################################################
	 ##################################    onButtonPressed   ########################################## **/
	public void onButtonPressed(Uri uri) {
		// The URI is forwarded only while attached, because mListener is set in onAttach and
		// nulled in onDetach.
		if (mListener != null) {
			mListener.onFragmentInteraction(uri);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The check uses fragment_menu_tools's listener interface, not the nested interface
		// declared at the end of this class.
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

	@Override
	public void onResume() {
		// This runs on every resume, including the first display, so earlier inputs, results and
		// share text never carry over.
		super.onResume();

		//Clear Inputs & Results on Each Resume
		clearInputs();
		clearResults();
	}





	/**
	 * onAttach neither checks nor uses this nested interface. The listener field is typed with
	 * fragment_menu_tools's interface.
	 */
	public interface OnFragmentInteractionListener {
		void onFragmentInteraction(Uri uri);
	}


}
