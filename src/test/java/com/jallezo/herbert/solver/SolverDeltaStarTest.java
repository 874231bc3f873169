package com.jallezo.herbert.solver;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SolverDeltaStarTest {

    private static final double EPS = 1e-9;
    private final SolverDeltaStar solver = new SolverDeltaStar();

    /** Δ→Y: arm = product of adjacent sides / sum; Y→Δ: side = sum of pair products / opposite arm; the two invert each other. */
    @Test
    public void convertsBothWaysAndBack() {
        Double[] delta = {10.0, 20.0, 30.0};
        Double[] star = solver.ConversionCalc(0, delta);
        assertClose(new Double[]{200.0 / 60, 600.0 / 60, 300.0 / 60}, star);

        // arms 1, 2, 3 = 2, 3, 6: pair products 6 + 18 + 12 = 36 → A = 36/3, B = 36/6, C = 36/2
        assertClose(new Double[]{12.0, 6.0, 18.0}, solver.ConversionCalc(1, new Double[]{2.0, 3.0, 6.0}));

        assertClose(delta, solver.ConversionCalc(1, star));
    }

    private static void assertClose(Double[] expected, Double[] actual) {
        assertEquals(expected.length, actual.length);
        for (int i = 0; i < expected.length; i++) {
            assertEquals("slot " + i, expected[i], actual[i], EPS);
        }
    }
}
