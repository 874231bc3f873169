package com.jallezo.herbert.solver;

public class SolverLED {

    /*
    *   Typical forward voltage per position of array_spinner_led_colors (position: colour, V):

        0:   typed by hand (not looked up here)
        1:   Red      1.8
        2:   Orange   2.0
        3:   Yellow   2.1
        4:   Green    2.2
        5:   Blue     3.2
        6:   White    3.2
     */

    public Double getLEDVoltageFromColor(int colorPosition) {
        // An unknown position yields 0.0, so the resistor then takes the whole supply voltage.
        Double voltage = 0.0;

        switch (colorPosition) {
            case 1:
                voltage = 1.8;
                break;
            case 2:
                voltage = 2.0;
                break;
            case 3:
                voltage = 2.1;
                break;
            case 4:
                voltage = 2.2;
                break;
            case 5:
                voltage = 3.2;
                break;
            case 6:
                voltage = 3.2;
                break;
        }
        return voltage;
    }

    /**
     * inputs = {Vsource, Vled, Iled, n} in V, V, A and a count of LEDs in series. The resistor
     * drops what the n LEDs leave of the supply: R = (Vs − n·Vled) / I, and dissipates
     * P = (Vs − n·Vled) · I. Both are negative when the supply is too low for the LEDs.
     * Returns {R, P}.
     */
    public Double[] LEDCalc(Double[] inputs) {
        Double Vs = inputs[0];
        Double Vled = inputs[1];
        Double I = inputs[2];
        Double n = inputs[3];

        Double Vresistor = Vs - n * Vled;

        return new Double[]{Vresistor / I, Vresistor * I};
    }
}
