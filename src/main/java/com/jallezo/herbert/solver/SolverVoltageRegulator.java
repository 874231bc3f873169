package com.jallezo.herbert.solver;

public class SolverVoltageRegulator {

/* LM78XX / LM79XX

LM78XX_Data[0] = Part number
LM78XX_Data[1] = min / max input voltage
LM78XX_Data[2] = Output Capacitance µF
LM78XX_Data[3] = Input Capacitance nF
LM78XX_Data[4] = 100 nF capacitor
*/

    public String[] LM7XXXCalc(String number, int Y, int M) {

        String Ym = "";
        String minYm = "";
        String maxYm = "";
        String m = "";
        String Ci = "";
        String Tin = "";
        String Co = "";
        String lm78xx = "";

        // Y picks the two-digit voltage code. Its minimum input is always 2 V above the nominal,
        // so "05" gives 7.0 V. An unknown Y leaves both strings empty.
        switch (Y){
            case 0:
                Ym = "05";
                minYm = "7.0  V";
                break;
            case 1:
                Ym = "06";
                minYm = "8.0  V";
                break;
            case 2:
                Ym = "08";
                minYm = "10.0  V";
                break;
            case 3:
                Ym = "09";
                minYm = "11.0  V";
                break;
            case 4:
                Ym = "10";
                minYm = "12.0  V";
                break;
            case 5:
                Ym = "12";
                minYm = "14.0  V";
                break;
            case 6:
                Ym = "15";
                minYm = "17.0  V";
                break;
            case 7:
                Ym = "18";
                minYm = "20.0  V";
                break;
            case 8:
                Ym = "24";
                minYm = "26.0  V";
                break;
        }

        // M picks the series letter, maximum input and output capacitor. An unknown M leaves them
        // empty.
        switch (M){
            case 0:
                m = "L";
                maxYm = "30.0  V";
                Co = "470.0  \u03BCF";
                break;
            case 1:
                m = "M";
                maxYm = "35.0  V";
                Co = "1000.0  \u03BCF";
                break;
            case 2:
                m = "";
                maxYm = "35.0  V";
                Co = "1000.0  \u03BCF";
                break;
            case 3:
                m = "S";
                maxYm = "35.0  V";
                Co = "1000.0  \u03BCF";
                break;
            case 4:
                m = "T";
                maxYm = "40.0  V";
                Co = "22000.0  \u03BCF";
                break;
            case 5:
                m = "H";
                maxYm = "40.0  V";
                Co = "22000.0  \u03BCF";
                break;
        }

        // A switch on a String throws NullPointerException for null. Any value other than "7800"
        // or "7900" leaves the part empty. For example, "7800" with M 0 and Y 0 gives "78L05".
        switch (number){
            case "7800":
                lm78xx = "78" + m + Ym;
                break;
            case "7900":
                lm78xx = "79" + m + Ym;
                break;
        }

        Ci = "220.0  nF";
        Tin = "100.0  nF";

        // The result is ordered part, input range text, Co, Ci, Tin.
        return new String[] {lm78xx, "min: " + minYm + "\nmax: " + maxYm, Co, Ci, Tin};
    }

/*  LM3XX
*   VOUT = 1.25 V ⋅ (1 + R2 / R1)
*
*   The parameter calculated is defined by the mode and solveFor parameters as follows:
*
* MODE  | solveFor |  CALCULATED | INPUT VALUES
*   0   |   1      |  R2         |  Vout  | R1
*   0   |   2      |  R1         |  Vout  | R2
*   1   |   2      |  Vout       |  R1    | R2
*
* Table of results
* {Vout + 3, Vout + 40, Vout, R1, R2, 100.0, 220.0, 100.0}
* */

    public Double[] LM3XXCalc(int mode,  int solveFor, int negPos,  Double[] inputArguments) {

        /*
            INDICES:
            [0] inputArguments[0] Vout
            [1] inputArguments[1] R1
            [2] inputArguments[2] R2
         */
        Double Vout = inputArguments[0];
        Double R1   = inputArguments[1];
        Double R2   = inputArguments[2];
        Double vIN, Vin;
        Double Co, Ci, Tin;

        if ((mode == 0) && (solveFor == 1)) { //Solving for R2, input = vout, R1
            // This rearranges Vout = 1.25(1 + R2/R1). For example, Vout 5 with R1 240 gives R2 =
            // 720.
            R2 = ((Vout - 1.25) * R1) / 1.25;
        } else if ((mode == 0) && (solveFor == 2)) { //Solving for R1, input = vout, R2
            // Vout of exactly 1.25 divides by zero and gives Infinity or NaN.
            R1 = (R2 * 1.25) / (Vout - 1.25);
        } else if ((mode == 1) && (solveFor == 2)) { //Solving for vout, input = R1, R2
            // Any other mode and solveFor pair leaves the inputs unchanged.
            Vout = (1 + R2 / R1) * 1.25;
        }

        // Both limits derive from Vout after solving but before the sign flip, so they use the
        // value as entered or computed.
        Vin = Vout + 3;     // the regulator needs at least 3 V above its output
        vIN = Vout + 40;
        Co = 100.0;
        Ci = 220.0;
        Tin = 100.0;


        // Only positive values are negated, and values already negative stay as they are. R1, R2
        // and the capacitor values keep their sign.
        if (negPos == 1) { //1 = negative values, otherwise positive values
            if (Vout > 0) Vout = - Vout;
            if (Vin > 0) Vin = - Vin;
            if (vIN > 0) vIN = - vIN;
        }

        return new Double[]{Vin, vIN, Vout, R1, R2, Co, Ci, Tin};
    }

}
