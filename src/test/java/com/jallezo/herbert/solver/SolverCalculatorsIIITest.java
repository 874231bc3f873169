package com.jallezo.herbert.solver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Rules of the wavelength, stepper motor, antenna, LED and ideal transformer solvers. */
public class SolverCalculatorsIIITest {

    private static final double C = 299792458.0;

    @Test
    public void wavelengthSolvesTheUncheckedValueFromTheOther() {
        SolverWavelength solver = new SolverWavelength();
        // mode 1: frequency known, λ = c/ƒ; the stale λ is replaced
        Double[] r = solver.ConverterCalc(1, new Double[]{100e6, 7.0});
        assertEquals(100e6, r[0], 0);
        assertEquals(C / 100e6, r[1], 1e-12);
        // mode 0: wavelength known, ƒ = c/λ; the stale ƒ is replaced
        r = solver.ConverterCalc(0, new Double[]{5.0, 2.0});
        assertEquals(C / 2.0, r[0], 1e-6);
        assertEquals(2.0, r[1], 0);
    }

    @Test
    public void stepperMotorSpeedStepTimeAndPower() {
        // 12 V, 1 A, 2 mH, 200 steps: t = 2·L·I/V = 333.3 µs, 1/(t·200) = 15 rev/s, 12 W
        Double[] r = new SolverStepperMotor().CharacteristicsCalc(new Double[]{12.0, 1.0, 0.002, 200.0});
        assertEquals(15.0, r[0], 1e-9);
        assertEquals(2 * 0.002 / 12.0, r[1], 1e-15);
        assertEquals(12.0, r[2], 1e-12);
    }

    @Test
    public void antennaPowerDensityFollowsInverseSquareAndGain() {
        SolverAntennaPowerDensity solver = new SolverAntennaPowerDensity();
        assertEquals(1 / (4 * Math.PI), solver.PowerDensityCalc(new Double[]{1.0, 1.0, 1.0}), 1e-12);
        // 100 W, gain 10, 10 m: 1000 / (4π·100)
        assertEquals(1000 / (400 * Math.PI), solver.PowerDensityCalc(new Double[]{100.0, 10.0, 10.0}), 1e-12);
    }

    @Test
    public void ledColourVoltagesAndSeriesResistor() {
        SolverLED solver = new SolverLED();
        // positions follow array_spinner_led_colors: red, orange, yellow, green, blue, white
        double[] expected = {1.8, 2.0, 2.1, 2.2, 3.2, 3.2};
        for (int pos = 1; pos <= 6; pos++) {
            assertEquals(expected[pos - 1], solver.getLEDVoltageFromColor(pos), 0);
        }
        // 12 V, three 2 V LEDs at 20 mA: 6 V on the resistor, 300 Ω, 0.12 W
        Double[] r = solver.LEDCalc(new Double[]{12.0, 2.0, 0.02, 3.0});
        assertEquals(300.0, r[0], 1e-9);
        assertEquals(0.12, r[1], 1e-12);
        // supply too low for the string: negative resistor (the screen's note)
        assertTrue(solver.LEDCalc(new Double[]{5.0, 2.0, 0.02, 3.0})[0] < 0);
    }

    @Test
    public void idealTransformerFromEveryAcceptedTriple() {
        SolverTransformers solver = new SolverTransformers();
        // 230 V / 0.5 A primary, N1:N2 = 1000:100 → 23 V / 5 A secondary, 115 VA both sides
        double[] truth = {115.0, 230.0, 0.5, 115.0, 23.0, 5.0, 1000.0, 100.0};
        int[] codes = {1010010, 1010001, 1000101, 1000011, 110010, 110001, 101100,
                101001, 100110, 100011, 11100, 10110, 10101, 1011};
        for (int code : codes) {
            // only the ticked values are given; the others hold stale numbers
            Double[] in = new Double[8];
            for (int k = 0; k < 6; k++) {
                boolean ticked = (code / (int) Math.pow(10, 6 - k)) % 10 == 1;
                in[k] = ticked ? truth[k] : 777.0;
            }
            boolean nTicked = code % 10 == 1;
            in[6] = nTicked ? truth[6] : 3.0;
            in[7] = nTicked ? truth[7] : 7.0;
            Double[] r = solver.IdealCalc(code, in);
            for (int k = 0; k < 6; k++) {
                assertEquals("code " + code + " result " + k, truth[k], r[k], 1e-9);
            }
        }
        // an unknown code gives zeros
        assertArrayEquals(new Double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0},
                solver.IdealCalc(1110000, new Double[]{1.0, 2.0, 3.0, 4.0, 5.0, 6.0, 7.0, 8.0}));
    }
}
