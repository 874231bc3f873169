/*
 * Checks SolverFilter.PassiveCalc for RC, RL and LC filters. Each of frequency and the two part
 * values is solved from the other two. The test also checks that the voltage slots are filled only
 * when the input-voltage flag is set. Inputs are {Vin, f, X1, X2}; outputs hold Vin and Vout in
 * slots 0–1 and f, X1, X2 one slot further along, in 2–4.
 */
package com.jallezo.herbert.solver;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SolverFilterTest {

    private final SolverFilter solver = new SolverFilter();

    /** Solves {f, X1, X2} of one configuration three times, each with one unknown (slot typed 0). */
    private void assertSolvesEachUnknown(int configuration, double f, double x1, double x2) {
        // The third argument names the zeroed slot to solve. The answer is read one index later
        // than where it was passed in, e.g. X1 goes in at input 2 and comes out at output 3.
        Double[] fUnknown = solver.PassiveCalc(0, configuration, 0, false, new Double[]{0.0, 0.0, x1, x2});
        // The tolerance scales with the expected value because parts range from 1e-6 to thousands,
        // and a fixed delta would pass any capacitance.
        assertEquals(f, fUnknown[2], f * 1e-9);
        Double[] x1Unknown = solver.PassiveCalc(1, configuration, 1, false, new Double[]{0.0, f, 0.0, x2});
        assertEquals(x1, x1Unknown[3], x1 * 1e-9);
        // The part that was given must come back untouched, so the delta is zero.
        assertEquals(x2, x1Unknown[4], 0.0);
        Double[] x2Unknown = solver.PassiveCalc(1, configuration, 2, false, new Double[]{0.0, f, x1, 0.0});
        assertEquals(x2, x2Unknown[4], x2 * 1e-9);
        assertEquals(f, x2Unknown[2], 0.0);
    }

    /**
     * The expected frequencies follow from RC 1/(2π·1000·1e-6) = 159.15, RL 100/(2π·0.01) = 1591.5
     * and LC 1/(2π·√1e-9) = 5032.9.
     */
    @Test
    public void eachConfigurationSolvesFrequencyAndBothParts() {
        // RC: 1 kΩ, 1 µF -> 159.155 Hz
        assertSolvesEachUnknown(0, 159.15494309189535, 1000.0, 1e-6);
        // RL: 100 Ω, 10 mH -> 1591.55 Hz
        assertSolvesEachUnknown(1, 1591.5494309189535, 100.0, 0.01);
        // LC: 1 mH, 1 µF -> 5032.92 Hz
        assertSolvesEachUnknown(2, 5032.921210448704, 0.001, 1e-6);
    }

    @Test
    public void voutIsVinOverRootTwoOnlyWhenVinIsGiven() {
        // With the flag set, Vin 10 passes through to slot 0 and Vout becomes 10/√2 ≈ 7.0711.
        Double[] given = solver.PassiveCalc(0, 0, 0, true, new Double[]{10.0, 0.0, 1000.0, 1e-6});
        assertEquals(10.0, given[0], 0.0);
        assertEquals(7.0710678, given[1], 1e-6);
        Double[] lowPass = solver.PassiveCalc(1, 0, 0, true, new Double[]{10.0, 0.0, 1000.0, 1e-6});
        // A first argument of 1 instead of 0 must leave Vout unchanged.
        assertEquals(given[1], lowPass[1], 0.0);

        // Without the flag both voltage slots read 0, even though Vin 10 was supplied.
        Double[] notGiven = solver.PassiveCalc(0, 0, 0, false, new Double[]{10.0, 0.0, 1000.0, 1e-6});
        assertEquals(0.0, notGiven[0], 0.0);
        assertEquals(0.0, notGiven[1], 0.0);
    }
}
