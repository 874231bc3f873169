/*
 * Checks SolverOhmsLaw's DC and AC solvers by supplying each pair of V, I, R or Z, and P or S, and
 * expecting one identical full result. The DC call takes the two known slot indices and a
 * four-slot array. The AC call takes the pair's magnitudes and angles and returns eleven slots:
 * four magnitudes, four angles, then the cosine of the S angle and two power components, the last
 * being |S|·sin of that angle.
 */
package com.jallezo.herbert.solver;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SolverOhmsLawTest {

    private final SolverOhmsLaw solver = new SolverOhmsLaw();

    @Test
    public void dcEveryPairSolvesTheOtherTwo() {
        // V = 12 V, I = 3 A, R = 4 Ω, P = 36 W; only the two given slots hold values
        Double[] expected = {12d, 3d, 4d, 36d};
        // All six unordered pairs are tried. The other two slots start at zero, so a solver that
        // echoes its input instead of solving fails.
        int[][] pairs = {{0, 1}, {0, 2}, {0, 3}, {1, 2}, {1, 3}, {2, 3}};
        for (int[] pair : pairs) {
            Double[] in = {0d, 0d, 0d, 0d};
            in[pair[0]] = expected[pair[0]];
            in[pair[1]] = expected[pair[1]];
            assertClose("pair " + pair[0] + pair[1], expected, solver.OhmsLawCalcDc(pair[0], pair[1], in), 1e-9);
        }
    }

    @Test
    public void acEveryPairGivesTheSamePhasors() {
        // V = 230∠30°, I = 10∠-15° -> Z = 23∠45°, S = V·I* = 2300∠45°
        double[] mag = {230, 10, 23, 2300};
        double[] ang = {30, -15, 45, 45};
        double pf = Math.cos(Math.toRadians(45));
        Double[] expected = {230d, 10d, 23d, 2300d, 30d, -15d, 45d, 45d, pf, 2300 * pf, 2300 * pf};
        // Pair {2,3} is left out because Z and S fix only the angle difference, not the absolute
        // angles.
        int[][] pairs = {{0, 1}, {0, 2}, {0, 3}, {1, 2}, {1, 3}};
        for (int[] p : pairs) {
            assertClose("pair " + p[0] + p[1], expected,
                    solver.OhmsLawCalcAc(p[0], p[1], mag[p[0]], mag[p[1]], ang[p[0]], ang[p[1]]), 1e-9);
        }

        // Z and S fix only arg(V) - arg(I): I is the reference, V takes the angle of Z
        Double[] zs = solver.OhmsLawCalcAc(2, 3, 23d, 2300d, 45d, 45d);
        assertClose(new Double[]{230d, 10d, 23d, 2300d, 45d, 0d, 45d, 45d, pf, 2300 * pf, 2300 * pf}, zs, 1e-9);
    }

    @Test
    public void acAnglesWrapIntoHalfTurn() {
        // arg(Z) = 170 - (-170) = 340°, shown as -20° (capacitive, Q < 0)
        Double[] r = solver.OhmsLawCalcAc(0, 1, 10d, 2d, 170d, -170d);
        // The angle 170 − (−170) = 340° must wrap to −20°, and S shares that angle, so Q =
        // 10·2·sin(−20°) ≈ −6.84.
        assertEquals(-20d, r[6], 1e-9);
        assertEquals(-20d, r[7], 1e-9);
        assertEquals(20d * Math.sin(Math.toRadians(-20)), r[10], 1e-9);
    }

    private static void assertClose(Double[] expected, Double[] actual, double delta) {
        assertClose("", expected, actual, delta);
    }

    /**
     * The lengths are compared first so a short result fails with a message rather than an index
     * error. Each slot's message carries its index.
     */
    private static void assertClose(String message, Double[] expected, Double[] actual, double delta) {
        assertEquals(message, expected.length, actual.length);
        for (int i = 0; i < expected.length; i++)
            assertEquals(message + " [" + i + "]", expected[i], actual[i], delta);
    }
}
