/*
 * Battery sizing arithmetic on boxed Doubles: lifetime as capacity over load, and a solver that
 * fills in whichever of capacity or load current is missing.
 */
package com.jallezo.herbert.solver;

public class SolverBattery {

    public Double LifetimeCalc(Double capacity, Double KLoad){
        Double lifetime = capacity/KLoad;
        return lifetime;
    }

    public Double[] CapacityCalc(int mode, Double[] inputData){

        //Doppelte Werte, je nach Case überschrieben
        Double capacity = inputData[0];
        Double Iload = inputData[1];
        Double lifetime = inputData[2];

        // Mode 0 derives the load from capacity over lifetime, e.g. 100 / 20 = 5; mode 1 derives
        // capacity as load times lifetime; any other mode passes the inputs through unchanged.
        switch (mode){
            case 0:
                Iload = inputData[0]/lifetime;
                break;

            case 1:
                capacity = inputData[1]*lifetime;
                break;
        }

        // Results[3] is the load divided by 0.8, so a load of 4 gives 5.
        Double Kapa = Iload/0.8;

        Double[] Results = new Double[4];
        Results[0] = capacity;
        Results[1] = Iload;
        Results[2] = lifetime;
        Results[3] = Kapa;

        return Results;


    }
}
