package com.jallezo.herbert.helper;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.jallezo.herbert.R;

/**
 * Shared helpers for solver screens: parsing number inputs, enabling or disabling inputs coupled
 * to checkboxes, and resetting inputs and results.
 */
public class HelperSolver
{

    /**
     * Empty or non-numeric text, e.g. "" or "abc", gives null when nullable is true and 0.0
     * otherwise. parseDouble ignores surrounding whitespace.
     */
    public Double initiateDouble(EditText inputEditText, boolean nullable){

        Double result;

        try{
            result = Double.parseDouble(inputEditText.getText().toString());
        }catch (NumberFormatException nfe){
            if (nullable == true){
                result = null;
            }else {
                result = 0.0;
            }
        }

        return result;
    }



    /**
     * The parsed value is multiplied by power, e.g. "2.5" with power 1000.0 gives 2500.0. Text
     * that fails to parse gives 0.0, which is not multiplied.
     */
    public Double initiateDouble(TextInputEditText inputEditText, Double power){

        Double result;

        try{
            result = Double.parseDouble(inputEditText.getText().toString()) * power;
        }catch (NumberFormatException nfe){
            result = 0.0;
        }

        return result;
    }






    /**
     * The activity's layout must contain the view mainCordinatorLayout to host the snackbar.
     */
    public void showEmptyInputMessage(Activity a){

        Snackbar
                .make(a.findViewById(R.id.mainCordinatorLayout), a.getString(R.string.message_error_empty_input), Snackbar.LENGTH_LONG).show();

    }



    public void shareResults(Activity a, String message){

        // Sends message as plain text through the system chooser, with the app name as subject.
        // Any exception here is caught and ignored, so the caller gets no signal when sharing
        // fails.
        try {
            Intent intent=new Intent(Intent.ACTION_SEND);
            String shareBody=message;
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT,a.getResources().getString(R.string.app_name) );
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);

            a.startActivity(Intent.createChooser(intent, a.getString(R.string.string_Share_Results)));

        } catch(Exception e) {

        }

    }





    // **************** text inputs coupled with checkboxes ***************



    public int checkBoxSelection(Activity a, boolean isChecked, int position, String selectionBehaviour, int Threshold, int count, CheckBox[] checkBoxArr, TextInputEditText[] inputTextArr, TextInputLayout[] inputLayoutArr, Spinner[] spinnerArr, LinearLayout[] linearLayoutArr)
    {
        // get selection behaviour of colored group item

        String[] selectionBehaviourAttributes = behaviourCheckedBox(selectionBehaviour);

        // With behaviour "ENABLE", checking a box enables its row; with "DISABLE", checking
        // disables it. Unchecking does the opposite.
        String selectionBehaviourChecked = selectionBehaviourAttributes[0];
        String selectionBehaviourUnChecked = selectionBehaviourAttributes[1];


        // Threshold caps how many boxes may be checked. Checking one when count has already
        // reached Threshold unchecks it again and leaves count and the inputs unchanged. Example:
        // Threshold 2, count 2, returns 2.
        if(isChecked ==true && count>=Threshold){
            checkBoxArr[position].setChecked(false);
        }else {


            if (isChecked == true) {
                // position indexes every parallel array, so each must have an element at position.
                setInputResources(a, selectionBehaviourChecked, inputTextArr[position], inputLayoutArr[position], spinnerArr[position], linearLayoutArr[position]);
                count ++;     // count number of selected (checked) text boxes
            } else {
                setInputResources(a, selectionBehaviourUnChecked, inputTextArr[position], inputLayoutArr[position], spinnerArr[position], linearLayoutArr[position]);
                count --;           // count number of selected (checked) text boxes
            }


        }

        // The caller must store the returned count, since the int parameter is a copy. Unchecking
        // decrements it with no lower bound.
        return count;

    }





    // **************** text inputs coupled with checkboxes ***************



    public int checkBoxSelection(Activity a, boolean isChecked, int position, String selectionBehaviour, int Threshold, int count, CheckBox[] checkBoxArr, TextInputEditText[] inputTextArr, TextInputLayout[] inputLayoutArr, TextView[] textViewArr)
    {
        // get selection behaviour of colored group item

        String[] selectionBehaviourAttributes = behaviourCheckedBox(selectionBehaviour);

        String selectionBehaviourChecked = selectionBehaviourAttributes[0];
        String selectionBehaviourUnChecked = selectionBehaviourAttributes[1];


        // Same threshold and count rule, for rows whose extra view is a TextView.
        if(isChecked ==true && count>=Threshold){
            checkBoxArr[position].setChecked(false);
        }else {


            if (isChecked == true) {
                setInputResources(a, selectionBehaviourChecked, inputTextArr[position], inputLayoutArr[position], textViewArr[position]);
                count ++;     // count number of selected (checked) text boxes
            } else {
                setInputResources(a, selectionBehaviourUnChecked, inputTextArr[position], inputLayoutArr[position], textViewArr[position]);
                count --;           // count number of selected (checked) text boxes
            }


        }

        return count;

    }




    // **************** text inputs coupled with checkboxes ***************



    public int checkBoxSelection(Activity a, boolean isChecked, int position, String selectionBehaviour, int Threshold, int count, CheckBox[] checkBoxArr, TextInputEditText[] inputTextArr, TextInputLayout[] inputLayoutArr)
    {
        // get selection behaviour of colored group item

        String[] selectionBehaviourAttributes = behaviourCheckedBox(selectionBehaviour);

        String selectionBehaviourChecked = selectionBehaviourAttributes[0];
        String selectionBehaviourUnChecked = selectionBehaviourAttributes[1];


        // Same rule, for rows with only a text input and its layout.
        if(isChecked ==true && count>=Threshold){
            checkBoxArr[position].setChecked(false);
        }else {


            if (isChecked == true) {
                setInputResources(a, selectionBehaviourChecked, inputTextArr[position], inputLayoutArr[position]);
                count ++;     // count number of selected (checked) text boxes
            } else {
                setInputResources(a, selectionBehaviourUnChecked, inputTextArr[position], inputLayoutArr[position]);
                count --;           // count number of selected (checked) text boxes
            }


        }

        return count;

    }




    // **************** text inputs coupled with checkboxes ***************



    public int checkBoxSelection(Activity a, boolean isChecked, String selectionBehaviour, int Threshold, int count, CheckBox checkBox, TextInputEditText inputText, TextInputLayout inputLayout, Spinner spinner, LinearLayout linearLayout)
    {
        // get selection behaviour of colored group item

        String[] selectionBehaviourAttributes = behaviourCheckedBox(selectionBehaviour);

        String selectionBehaviourChecked = selectionBehaviourAttributes[0];
        String selectionBehaviourUnChecked = selectionBehaviourAttributes[1];


        // Single-row form: the views are passed directly rather than indexed by position.
        if(isChecked ==true && count>=Threshold){
            checkBox.setChecked(false);
        }else {


            if (isChecked == true) {
                setInputResources(a, selectionBehaviourChecked, inputText, inputLayout, spinner, linearLayout);
                count ++;     // count number of selected (checked) text boxes
            } else {
                setInputResources(a, selectionBehaviourUnChecked, inputText, inputLayout, spinner, linearLayout);
                count --;           // count number of selected (checked) text boxes
            }


        }

        return count;

    }





    // **************** text inputs coupled with checkboxes ***************



    public int checkBoxSelection(Activity a, boolean isChecked, int position, String selectionBehaviour, int Threshold, int count, CheckBox[] checkBoxArr, TextInputEditText[] inputTextArr, Spinner[] spinnerArr, LinearLayout[] linearLayoutArr, TextInputEditText[] TextInputEditTextArr)
    {
        // get selection behaviour of colored group item

        String[] selectionBehaviourAttributes = behaviourCheckedBox(selectionBehaviour);

        String selectionBehaviourChecked = selectionBehaviourAttributes[0];
        String selectionBehaviourUnChecked = selectionBehaviourAttributes[1];


        // Same rule; the last array holds a second text input per row, and there is no
        // TextInputLayout.
        if(isChecked ==true && count>=Threshold){
            checkBoxArr[position].setChecked(false);
        }else {


            if (isChecked == true) {
                setInputResources(a, selectionBehaviourChecked, inputTextArr[position],  spinnerArr[position], linearLayoutArr[position], TextInputEditTextArr[position]);
                count ++;     // count number of selected (checked) text boxes
            } else {
                setInputResources(a, selectionBehaviourUnChecked, inputTextArr[position],  spinnerArr[position], linearLayoutArr[position], TextInputEditTextArr[position]);
                count --;           // count number of selected (checked) text boxes
            }


        }

        return count;

    }






    // *************** set text inputs properties based on checkboxes selection ***************


    public void setInputResources(Activity a, String selectionBehaviour, TextInputEditText inputText, TextInputLayout inputLayout, Spinner spinner, LinearLayout linearLayout)
    {


        TypedValue colorCardViewBGDark = new TypedValue();                     //color BG dark for disabled input
        TypedValue colorEditTextBG 	= new TypedValue();                        //color BG for enabled input


        // The colors come from the activity theme, so both attributes must be defined there. With
        // references resolved, data holds the color.
        a.getTheme().resolveAttribute(R.attr.colorCardViewBGDark, colorCardViewBGDark, true);
        a.getTheme().resolveAttribute(R.attr.colorEditTextBG, colorEditTextBG, true);



        // Only the exact, case-sensitive strings "DISABLE" and "ENABLE" act. Any other value
        // leaves the views unchanged.
        if(selectionBehaviour.equals("DISABLE"))
        {
            inputText.setEnabled(false);                    // disable text input
            inputText.setBackgroundColor(colorCardViewBGDark.data);   // text input background disabled color

            inputLayout.setBackgroundColor(colorCardViewBGDark.data); // text layout background disabled color

            spinner.setEnabled(false);                              // disable spinner

            linearLayout.setBackgroundColor(colorCardViewBGDark.data); // linear layout background disabled color
        }
        else if ( selectionBehaviour.equals("ENABLE") )
        {
            inputText.setEnabled(true);                    // enable text input
            inputText.setBackgroundColor(colorEditTextBG.data);  // background color for enabled text input

            inputLayout.setBackgroundColor(colorEditTextBG.data);   // text box layout enabled

            spinner.setEnabled(true);                              // enable spinner

            linearLayout.setBackgroundColor(colorEditTextBG.data); // linear layout background enabled color

        }



    }




    // ************ Inputs properties regarding to their checkboxes ********

    public void setInputResources(Activity a, String selectionBehaviour, TextInputEditText inputText, TextInputLayout inputLayout)
    {


        TypedValue colorCardViewBGDark = new TypedValue();                     //color BG dark for disabled input
        TypedValue colorEditTextBG 	= new TypedValue();                        //color BG for enabled input


        a.getTheme().resolveAttribute(R.attr.colorCardViewBGDark, colorCardViewBGDark, true);
        a.getTheme().resolveAttribute(R.attr.colorEditTextBG, colorEditTextBG, true);



        // Text input and its layout only; there is no spinner or row background to change.
        if(selectionBehaviour.equals("DISABLE"))
        {
            inputText.setEnabled(false);                    // disable text input
            inputText.setBackgroundColor(colorCardViewBGDark.data);   // text input background disabled color

            inputLayout.setBackgroundColor(colorCardViewBGDark.data); // text layout background disabled color

        }
        else if ( selectionBehaviour.equals("ENABLE") )
        {
            inputText.setEnabled(true);                    // enable text input
            inputText.setBackgroundColor(colorEditTextBG.data);  // background color for enabled text input

            inputLayout.setBackgroundColor(colorEditTextBG.data);   // text box layout enabled
        }



    }



    // *************** set text inputs properties based on checkboxes selection ***************


    public void setInputResources(Activity a, String selectionBehaviour, TextInputEditText inputText, TextInputLayout inputLayout, TextView textView)
    {


        TypedValue colorCardViewBGDark = new TypedValue();                     //color BG dark for disabled input
        TypedValue colorEditTextBG 	= new TypedValue();                        //color BG for enabled input
        TypedValue colorEditTextColorDisabled 	= new TypedValue();                        //color Disabled for hintTextAppearance
        TypedValue colorEditTextColorEnabled 	= new TypedValue();                        //color Enabled for hintTextAppearance



        a.getTheme().resolveAttribute(R.attr.colorCardViewBGDark, colorCardViewBGDark, true);
        a.getTheme().resolveAttribute(R.attr.colorEditTextBG, colorEditTextBG, true);
        a.getTheme().resolveAttribute(R.attr.colorEditTextColorDisabled, colorEditTextColorDisabled, true);
        a.getTheme().resolveAttribute(R.attr.colorEditTextColorEnabled, colorEditTextColorEnabled, true);





        if(selectionBehaviour.equals("DISABLE"))
        {
            inputText.setEnabled(false);                    // disable text input
            inputText.setBackgroundColor(colorCardViewBGDark.data);   // text input background disabled color

            inputLayout.setHintTextAppearance(colorEditTextColorDisabled.data);           // layout hint color disabled
            inputLayout.setBackgroundColor(colorCardViewBGDark.data); // text layout background disabled color


            // The TextView is recolored and disabled together with the input, so the whole row
            // reads as inactive.
            textView.setBackgroundColor(colorCardViewBGDark.data); // layout background disabled color
            textView.setEnabled(false);                              // disable textView
        }
        else if ( selectionBehaviour.equals("ENABLE") )
        {
            inputText.setEnabled(true);                    // enable text input
            inputText.setBackgroundColor(colorEditTextBG.data);  // background color for enabled text input

            inputLayout.setHintTextAppearance(colorEditTextColorEnabled.data);      // layout hint color enabled
            inputLayout.setBackgroundColor(colorEditTextBG.data);   // text box layout enabled


            textView.setBackgroundColor(colorEditTextBG.data); // layout background enabled color
            textView.setEnabled(true);                              // enable textView
        }



    }




    // ************ Inputs properties regarding to their checkboxes ********

    public void setInputResources(Activity a, String selectionBehaviour, TextInputEditText inputText, Spinner spinner, LinearLayout linearLayout, TextInputEditText TextInputEditText)
    {


        TypedValue colorCardViewBGDark = new TypedValue();                     //color BG dark for disabled input
        TypedValue colorEditTextBG 	= new TypedValue();                        //color BG for enabled input


        a.getTheme().resolveAttribute(R.attr.colorCardViewBGDark, colorCardViewBGDark, true);
        a.getTheme().resolveAttribute(R.attr.colorEditTextBG, colorEditTextBG, true);



        // Like the spinner overload but with no TextInputLayout. A second text input is switched
        // and recolored along with the first.
        if(selectionBehaviour.equals("DISABLE"))
        {
            inputText.setEnabled(false);                    // disable text input
            inputText.setBackgroundColor(colorCardViewBGDark.data);   // text input background disabled color

            spinner.setEnabled(false);
            linearLayout.setBackgroundColor(colorCardViewBGDark.data); // linear layout background disabled color



            TextInputEditText.setEnabled(false);                              // disable TextInputEditText
            TextInputEditText.setBackgroundColor(colorCardViewBGDark.data); // layout background disabled color



        }
        else if ( selectionBehaviour.equals("ENABLE") )
        {
            inputText.setEnabled(true);                    // enable text input
            inputText.setBackgroundColor(colorEditTextBG.data);  // background color for enabled text input

            spinner.setEnabled(true);
            linearLayout.setBackgroundColor(colorEditTextBG.data); // linear layout background enabled color


            TextInputEditText.setEnabled(true);                              // enable TextInputEditText
            TextInputEditText.setBackgroundColor(colorEditTextBG.data); // layout background enabled color


        }



    }




    // ************ Inputs properties of a text input inside a linear layout ********

    public void setInputResources(Activity a, String selectionBehaviour, LinearLayout linearLayout, EditText inputText)
    {


        TypedValue colorCardViewBGDark = new TypedValue();                     //color BG dark for disabled input
        TypedValue colorEditTextBG 	= new TypedValue();                        //color BG for enabled input


        a.getTheme().resolveAttribute(R.attr.colorCardViewBGDark, colorCardViewBGDark, true);
        a.getTheme().resolveAttribute(R.attr.colorEditTextBG, colorEditTextBG, true);



        // Only the surrounding layout is recolored; the input keeps its own background.
        if(selectionBehaviour.equals("DISABLE"))
        {
            inputText.setEnabled(false);                    // disable text input
            linearLayout.setBackgroundColor(colorCardViewBGDark.data); // linear layout background disabled color
        }
        else if ( selectionBehaviour.equals("ENABLE") )
        {
            inputText.setEnabled(true);                    // enable text input
            linearLayout.setBackgroundColor(colorEditTextBG.data); // linear layout background enabled color
        }



    }




    // ************ Inputs properties of a spinner inside a linear layout ********

    public void setInputResources(Activity a, String selectionBehaviour, LinearLayout linearLayout, Spinner spinner)
    {


        TypedValue colorCardViewBGDark = new TypedValue();                     //color BG dark for disabled input
        TypedValue colorEditTextBG 	= new TypedValue();                        //color BG for enabled input


        a.getTheme().resolveAttribute(R.attr.colorCardViewBGDark, colorCardViewBGDark, true);
        a.getTheme().resolveAttribute(R.attr.colorEditTextBG, colorEditTextBG, true);



        if(selectionBehaviour.equals("DISABLE"))
        {
            // Only the surrounding layout is recolored; the spinner keeps its own background.
            spinner.setEnabled(false);                              // disable spinner
            linearLayout.setBackgroundColor(colorCardViewBGDark.data); // linear layout background disabled color
        }
        else if ( selectionBehaviour.equals("ENABLE") )
        {
            spinner.setEnabled(true);                              // enable spinner
            linearLayout.setBackgroundColor(colorEditTextBG.data); // linear layout background enabled color
        }



    }




    // ********* behaviour of colored group's text box upon its input check box *********

    private String[] behaviourCheckedBox(String type){

        // Returns {checked, unchecked}. "ENABLE" gives {"ENABLE", "DISABLE"} and "DISABLE" gives
        // {"DISABLE", "ENABLE"}. Any other type leaves both entries matching neither, so
        // setInputResources does nothing for either state.
        String selectionBehaviourChecked = "";
        String selectionBehaviourUnChecked = "";

        if (type.equals("ENABLE")){           // the colored group's text box responding to check box
            selectionBehaviourChecked = "ENABLE";
            selectionBehaviourUnChecked = "DISABLE";
        }else if (type.equals("DISABLE")){    // the colored group's text box opposite to check box
            selectionBehaviourChecked = "DISABLE";
            selectionBehaviourUnChecked = "ENABLE";
        }

        String[] ar = new String[]{selectionBehaviourChecked, selectionBehaviourUnChecked};

        return ar;

    }



    //--------------------------------------------------------------------------------------------------------------------------------
    // *************************************** clear inputs ****************************************************************************
    //--------------------------------------------------------------------------------------------------------------------------------


    // ************** Single input, Single spinner *****************************


    public void clearInputs(EditText inputText, Spinner spinner, int position)
    {


        inputText.setText("");

        // position is the spinner index to return to, e.g. 0 for its first entry.
        spinner.setSelection(position);

    }



    // ************** arr of inputs, arr of spinners **********************


    public void clearInputs(EditText[] inputEditTextArr, Spinner[] spinnerArr, int position)
    {

        // The loop length comes from the input array, so spinnerArr must be at least as long or
        // indexing throws ArrayIndexOutOfBoundsException.
        for(int i= 0; i< inputEditTextArr.length; i++)
        {



            inputEditTextArr[i].setText("");

            spinnerArr[i].setSelection(position);
        }

    }



    // ************** clear arr of spinners **********************

    public void clearInputs(Spinner[] spinnerArr, int position)
    {

        for(Spinner s : spinnerArr)
        {

            // Every spinner goes to the same index, so position must be valid for all of them.
            s.setSelection(position);
        }

    }




    // ************** arr of inputs ****************

    public void clearInputs(TextInputEditText[] inputEditTextArr)
    {

        for(TextInputEditText et : inputEditTextArr)
        {

            et.setText("");
        }

    }




    // ************** arr of inputs & arr of spinners *****************


    public void clearInputs(EditText[] inputEditTextArray, EditText[] inputEditTextArray2, Spinner[] spinnerArray, int position)
    {

        // Both other arrays must be at least as long as inputEditTextArray.
        for(int i= 0; i< inputEditTextArray.length; i++)
        {


            inputEditTextArray[i].setText("");

            inputEditTextArray2[i].setText("");

            spinnerArray[i].setSelection(position);
        }

    }




    // ************** arr of results (values) ****************


    public void clearInputs(Double[] valuesArr)
    {

        // Overwrites in place, so the caller's array is reset; null slots become 0.0 too.
        for(int i= 0; i< valuesArr.length; i++)
        {

            valuesArr[i] = 0.0;
        }

    }




    // ************** arr of check boxes *****************


    public void clearInputs(CheckBox[] checkBoxArr, boolean b){

        for(CheckBox cb : checkBoxArr)
        {

            // Each box whose state actually changes notifies its change listener.
            cb.setChecked(b);
        }

    }




    //-------------------------------------------------------------------------------------------------------
    // *********************************** clear results *****************************************************
    //-------------------------------------------------------------------------------------------------------



    // ************** arr of spinners & arr of results (textBox) ********************************


    public Double[] clearResults(Spinner[] spinnerArr, int position, TextView[] resultArr)
    {


        // Returns a new array of zeros sized to the spinners; resultArr must be at least as long.
        Double[] valuesArr = new Double[spinnerArr.length];

        for(int i= 0; i< spinnerArr.length; i++)
        {

            spinnerArr[i].setSelection(position);

            resultArr[i].setText("0.0");

            valuesArr[i] = 0.0;

        }

        return valuesArr;

    }



    // ************** single spinner single result *****************

    public Double clearResults(Spinner spinner, int position, TextView result)
    {

        spinner.setSelection(position);

        // Returns 0.0 so the caller can reset its stored value in the same statement.
        result.setText("0.0");

        return 0.0;
    }




    // ************** single unit textBox, unit ******************

    public Double clearResults(TextView result, String unit)
    {

        // The text is set to unit alone, not "0.0"; the returned 0.0 resets the caller's value.
        result.setText(unit);

        return 0.0;       // reset value

    }





    // ************** a arr of results (texts) *****************

    public void clearResults(TextView[] resultArray, String unit){

        for(TextView tv : resultArray)
        {
            // Each result shows only the unit text, with no number.
            tv.setText(unit);
        }
    }




    // ************** arr of results (values) *****************


    public void clearResults(Double[] valuesArr){

        for(int i= 0; i< valuesArr.length; i++)
        {

            // Resets in place, the same way as clearInputs(Double[]).
            valuesArr[i] = 0.0;
        }

    }



    // ************** arr of spinners *****************

    public void clearResults(Spinner[] spinnerArr, int position)
    {

        for(Spinner s : spinnerArr)
        {

            // Every spinner goes to the same index, so position must be valid for all of them.
            s.setSelection(position);
        }

    }
}
