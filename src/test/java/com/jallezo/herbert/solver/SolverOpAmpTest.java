package com.jallezo.herbert.solver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SolverOpAmpTest {

    private static final double EPS = 1e-9;
    private final SolverOpAmp solver = new SolverOpAmp();

    private static Double[] in(double vin, double r1, double r2, double vout) {
        return new Double[]{vin, r1, r2, vout};
    }

    /** Av = -R2/R1: each of Vin, R1, R2, Vout solved from the other three; gain and dB. */
    @Test
    public void invertingSolvesEachUnknown() {
        Double[] expected = {1.0, 1000.0, 10000.0, -10.0, -10.0, 20.0};
        assertClose(expected, solver.opAmpCalcA(0, 0, in(99, 1000, 10000, -10)));
        assertClose(expected, solver.opAmpCalcA(1, 0, in(1, 99, 10000, -10)));
        assertClose(expected, solver.opAmpCalcA(2, 0, in(1, 1000, 99, -10)));
        assertClose(expected, solver.opAmpCalcA(3, 0, in(1, 1000, 10000, 99)));
        // same sign in and out has no inverting solution: R1 comes out negative
        assertEquals(-1000.0, solver.opAmpCalcA(1, 0, in(1, 99, 10000, 10))[1], EPS);
    }

    /** Av = 1 + R2/R1: each unknown; a selector outside 0..3 (the fragment's loop) solves nothing and leaves the input intact. */
    @Test
    public void nonInvertingSolvesEachUnknown() {
        Double[] expected = {0.5, 1000.0, 9000.0, 5.0, 10.0, 20.0};
        assertClose(expected, solver.opAmpCalcA(0, 1, in(99, 1000, 9000, 5)));
        assertClose(expected, solver.opAmpCalcA(1, 1, in(0.5, 99, 9000, 5)));
        assertClose(expected, solver.opAmpCalcA(2, 1, in(0.5, 1000, 99, 5)));
        assertClose(expected, solver.opAmpCalcA(3, 1, in(0.5, 1000, 9000, 99)));

        Double[] inputs = in(0.5, 1000, 9000, 7);
        Double[] out = solver.opAmpCalcA(99, 1, inputs);
        assertClose(new Double[]{0.5, 1000.0, 9000.0, 7.0, 10.0, 20.0}, out);
        assertArrayEquals(in(0.5, 1000, 9000, 7), inputs);
    }

    /** Summing Vout = -Rf(V1/R1 + V2/R2); difference amplifier with its R4 divider. */
    @Test
    public void summingAndDifferential() {
        // summing: 1 V and 2 V through 10k and 5k, Rf 10k → -(1 + 4) = -5 V, gain -5/3
        Double[] sum = solver.opAmpCalcB(0, new Double[]{1.0, 10000.0, 2.0, 5000.0, 10000.0, 0.0});
        assertEquals(-5.0, sum[0], EPS);
        assertEquals(-5.0 / 3, sum[1], EPS);
        assertEquals(20 * Math.log10(5.0 / 3), sum[2], EPS);

        // balanced difference amplifier: Rf/R1 = R4/R2 = 10 → Vout = 10·(V2 - V1)
        Double[] diff = solver.opAmpCalcB(1, new Double[]{1.0, 1000.0, 1.5, 1000.0, 10000.0, 10000.0});
        assertClose(new Double[]{5.0, 10.0, 20.0}, diff);

        // unbalanced: V2 only sees R4/(R2+R4) = 1/2 of (1 + Rf/R1) = 3 → 1.5·2 - 2·1 = 1 V
        Double[] unbalanced = solver.opAmpCalcB(1, new Double[]{1.0, 1000.0, 2.0, 1000.0, 2000.0, 1000.0});
        assertEquals(1.0, unbalanced[0], EPS);
        assertEquals(1.75, unbalanced[1], EPS);
    }

    private static void assertClose(Double[] expected, Double[] actual) {
        assertEquals(expected.length, actual.length);
        for (int i = 0; i < expected.length; i++) {
            assertEquals("slot " + i, expected[i], actual[i], EPS);
        }
    }
}
