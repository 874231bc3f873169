package com.jallezo.herbert.solver;

public class SolverAntennaPowerDensity {

    /**
     * inputs = {P in W, D in m, G as a plain (linear) gain}. The power spreads over a sphere of
     * radius D, so the density is S = P·G / (4π·D²) in W/m².
     */
    public Double PowerDensityCalc(Double[] inputs) {
        Double P = inputs[0];
        Double D = inputs[1];
        Double G = inputs[2];

        return (P * G) / (4 * Math.PI * D * D);
    }
}
