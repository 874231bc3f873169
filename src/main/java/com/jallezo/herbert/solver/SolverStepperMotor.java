package com.jallezo.herbert.solver;

public class SolverStepperMotor {

    /**
     * inputs = {V, Imax, L, steps per revolution} in V, A, H. The winding current needs
     * t = 2·L·Imax / V to build up and fall again, which is the shortest time per step. The
     * fastest speed is one revolution per (t · steps), in rev/s, and the power is V · Imax.
     * Returns {max speed (rev/s), min time per step (s), max power (W)}.
     */
    public Double[] CharacteristicsCalc(Double[] inputs) {
        Double V = inputs[0];
        Double Imax = inputs[1];
        Double L = inputs[2];
        Double steps = inputs[3];

        Double timePerStep = 2 * L * Imax / V;
        Double maxSpeed = 1 / (timePerStep * steps);
        Double maxPower = V * Imax;

        return new Double[]{maxSpeed, timePerStep, maxPower};
    }
}
