/*
 * Computes a trace's resistance from four inputs, each paired with the spinner at the same index
 * that selects its unit. converterTrace rescales the three dimensions by the spinner's factor, and
 * converterTemperature converts the temperature to Celsius. The resistivity formula is then
 * applied.
 */
package com.jallezo.herbert.solver;

import android.widget.Spinner;

public class SolverPCB {

    /**
     * Both arrays need at least four entries; inputs[0], [1] and [2] become W, L and H. After
     * conversion, 0.1, 10 and 0.0035 at 25 °C give 1.7e-6 × 10 / 0.00035, about 0.0486.
     */
    public Double ResistanceCalc(Double[] inputs, Spinner[] traceSpinner){
        Double W = converterTrace(inputs[0], traceSpinner[0].getSelectedItemPosition());
        Double L = converterTrace(inputs[1], traceSpinner[1].getSelectedItemPosition());
        Double H = converterTrace(inputs[2], traceSpinner[2].getSelectedItemPosition());
        Double Temp = converterTemperature(inputs[3], traceSpinner[3].getSelectedItemPosition())[0];

        // This is 1.7e-6 Ω·cm (copper) scaled by L/(H·W) in cm, then corrected linearly by 0.0039
        // per degree away from 25 °C.
        Double conductivity = Math.pow(10.0, -7.0) * 17.0;
        Double temperatureCoefficientOfResistivity = .0039;

        return conductivity * (L/(H*W)) * (1.0 + temperatureCoefficientOfResistivity*(Temp-25.0));
    }

    /*
    *   Trace Input Factor Table (spinner position: factor):

        0:   0.00254
        1:   2.54
        2:   0.0001
        3:   0.1
        4:   1
     */

    private Double converterTrace(Double number, int spinnerPosition){
        Double adjusted = 0.0;

        // Position 1 multiplies by 2.54, so 10 becomes 25.4. An unlisted position returns 0.0,
        // which makes H*W zero and the resistance infinite or NaN.
        switch (spinnerPosition){
            case 0:
                adjusted = number * 0.00254;
                break;
            case 1:
                adjusted = number * 2.54;
                break;
            case 2:
                adjusted = number * 0.0001;
                break;
            case 3:
                adjusted = number * 0.1;
                break;
            case 4:
                adjusted = number;
                break;
        }
        return adjusted;
    }

    /* Temperature Conversion Table:
    *
    *   Fº = ( Cº × 9/5 ) + 32
    *   Kº = Cº + 273.15
    *   Cº =( (Fº - 32)*5/9 )
    */

    private Double[] converterTemperature(Double number, int spinnerPosition){
        // Returns {Celsius, Fahrenheit, Kelvin} whatever the input unit; e.g. 77 at position 1
        // gives {25, 77, 298.15}. An unlisted position leaves all three at 0.0, and ResistanceCalc
        // reads only index 0.
        Double adjustedFahrenheit = 0.0;
        Double adjustedCelsius = 0.0;
        Double adjustedKelvin = 0.0;

        switch (spinnerPosition){
            case 0:
                adjustedCelsius = number;
                adjustedFahrenheit = (adjustedCelsius * (9.0/5.0)) + 32.0;
                adjustedKelvin = adjustedCelsius + 273.15;
                break;
            case 1:
                adjustedFahrenheit = number;
                adjustedCelsius = (adjustedFahrenheit - 32.0) * (5.0/9.0);
                adjustedKelvin = adjustedCelsius + 273.15;
                break;
            case 2:
                adjustedKelvin = number;
                adjustedCelsius = adjustedKelvin - 273.15;
                adjustedFahrenheit = (adjustedCelsius * (9.0/5.0)) + 32.0;
                break;
        }
        return new Double[]{adjustedCelsius, adjustedFahrenheit, adjustedKelvin};
    }

}
