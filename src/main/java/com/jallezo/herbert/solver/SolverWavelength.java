package com.jallezo.herbert.solver;

public class SolverWavelength {

    // Speed of light in m/s, the value string_Cspeed_value shows on the screen.
    private static final Double C_SPEED = 299792458.0;

    /**
     * inputs[0] is the frequency in Hz and inputs[1] the wavelength in m. Mode 1 takes the
     * frequency as known and derives λ = c / ƒ; mode 0 takes the wavelength and derives ƒ = c / λ.
     * Any other mode returns the inputs unchanged. The result is ordered {ƒ, λ} like the inputs.
     */
    public Double[] ConverterCalc(int mode, Double[] inputs) {
        Double frequency = inputs[0];
        Double wavelength = inputs[1];

        switch (mode) {
            case 0:
                frequency = C_SPEED / wavelength;
                break;
            case 1:
                wavelength = C_SPEED / frequency;
                break;
        }
        return new Double[]{frequency, wavelength};
    }
}
