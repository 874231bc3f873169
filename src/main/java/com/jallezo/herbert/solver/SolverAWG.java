package com.jallezo.herbert.solver;

import android.widget.Spinner;

/**
 * Wire-gauge calculations. Gauge spinner position p stands for AWG number p − 4, so position 4 is
 * AWG 0 and position 14 is AWG 10.
 */
public class SolverAWG {

    //AWG Converter mit nur dem verfügbaren gauge. Return ist Double[2], wobei diameter und area je ein
    // eigenes Object besitzt.
    public Double[] converterAWG(int gauge){
        //Circular mils entfallen, da diese auf diameter zurückzuführen sind.
        Double diameter = Math.pow(92, (36-(double)(gauge-4))/39)*0.127; //In mm.
        // With n = gauge − 4, the diameter above is 0.127 mm × 92^((36 − n)/39). Gauge 14 (AWG 10)
        // gives 2.588 mm, so this area is 5.26 mm².
        Double area = diameter*diameter*(Math.PI/4);

        Double[] returnDoubles = new Double[2];
        returnDoubles[0]= diameter;
        returnDoubles[1]= area;

        return returnDoubles;
    }

    public Double[] AWGCharacteristics(Spinner[] AWGSpinner){

        //Hole die passende Kennlinien aus dem logischen Array.
        int posGauge = AWGSpinner[0].getSelectedItemPosition();
        // posMaterial indexes tableCol_Rho directly and must stay within its four entries, or an
        // ArrayIndexOutOfBoundsException follows.
        int posMaterial = AWGSpinner[1].getSelectedItemPosition();

        Double exFactor = (double)(posGauge - 4);

        //Daten aus SI Tabelle übernehmen (nur Materialien für AWG drin).
        Double[] tableCol_Rho = {0.0172, 0.0161, 0.0244, 0.0277};

        //Zur Ausgabe der errechneten Daten.
        Double diameterInch = Math.pow(92,(36 - exFactor)/39)*0.005;
        // Same law as diameterInch, in mm instead of inches (0.127 mm = 0.005 in). Gauge position
        // 4 (AWG 0) gives 8.25 mm and 53.5 mm².
        Double diameterMM = Math.pow(92, (36-exFactor)/39)*0.127;
        Double kcmil = diameterInch*1000*diameterInch;
        Double areaInchSq = diameterInch*(Math.PI/4)*diameterInch;
        Double areaMMSq = diameterMM*(Math.PI/4)*diameterMM;
        //Einheiten für Spezifischen Wiederstand s.u..
        // Rho is in Ω·mm²/m, so Rho/area is Ω per metre: × 304.8 m gives Ω/kft, × 1000 m Ω/km.
        Double OHMsqmPERm = (304.8*tableCol_Rho[posMaterial]/(areaInchSq*645.16));
        Double OHMsqmmPERm = (1000*tableCol_Rho[posMaterial]/(areaMMSq));


        // Output order is inch diameter, mm diameter, kcmil (thousands of circular mils), inch²,
        // mm², then the two resistance values. Callers read by index.
        Double[] specificAWG = new Double[7];
        specificAWG[0] = diameterInch;
        specificAWG[1] = diameterMM;
        specificAWG[2] = kcmil;
        specificAWG[3] = areaInchSq;
        specificAWG[4] = areaMMSq;
        specificAWG[5] = OHMsqmPERm;
        specificAWG[6] = OHMsqmmPERm;

        return specificAWG;

    }

    public Double[] VoltageDropCalc(Spinner[] spinnerVoltageDrop, Double[] listVoltageDropGaugeLength, boolean SinglePhase){

        //Reihenfolge der Parameter:
        // spinnerVoltageDrop ['calcMaterial', 'calcGauge', 'calcUnit', 'calcLengthUnit', 'PhaseSpinner']
        // listVoltageDropGaugeLength ['diameter', 'length', 'voltage', 'ampere']

        Double diameter = listVoltageDropGaugeLength[0];
        Double length = listVoltageDropGaugeLength[1];
        Double ampere = listVoltageDropGaugeLength[3];

        int pos_Material = spinnerVoltageDrop[0].getSelectedItemPosition();
        int pos_Gauge = spinnerVoltageDrop[1].getSelectedItemPosition();
        int pos_UnitGauge = spinnerVoltageDrop[2].getSelectedItemPosition();
        int pos_UnitLenght = spinnerVoltageDrop[3].getSelectedItemPosition();
        int pos_Phase = spinnerVoltageDrop[4].getSelectedItemPosition();

        //Double-Array für spezifischen Widerstand.
        Double[] tableCol_Rho = {0.0172, 0.0161, 0.0244, 0.0277};

        // pos_Material must be 0..3 to index the four values.
        Double Rho_Material = tableCol_Rho[pos_Material];

        if (pos_UnitGauge==0){
            //Durchmesser aus dem gewählten AWG berechnen.
            diameter = Math.pow(92, (36-(double)(pos_Gauge-4))/39)*0.127;
        }
        else if (pos_UnitGauge==1){ // inch in mm umrechnen, wie Rho (Ω·mm²/m) es braucht
            diameter = diameter*25.4;
        }
        else if (pos_UnitGauge!=2){
            diameter = 0d;
        }

        if (pos_UnitLenght==1){ // 1 ft in Meter umrechnen
            length = length*0.3048;
        }
        else if (pos_UnitLenght!=0){
            length = 0d;
        }

        Double area = diameter*(Math.PI/4)*diameter;

        //Berechnung, Ausgabe: Voltage Drop
        Double VoltageDrop = 0d;

        Double R_X = Rho_Material*(length/area);
        VoltageDrop= ampere*R_X;

        // Phase position 2 scales the drop by 0.866 (√3/2). This and the doubling below can both
        // apply.
        if (pos_Phase==2){
            VoltageDrop=VoltageDrop*0.866;
        }

       //Da hin und Rückweg
        if (SinglePhase ==true){
            VoltageDrop=VoltageDrop*2;
        }



        //Berechnungen, Ausgabe: Voltage Drop@, Len[1]-VoltageDrop (dropped E), Resistance,
        //Power Loss=Volt*Ampere
        Double percentDrop = 100*(VoltageDrop/listVoltageDropGaugeLength[2]);

        //Power Loss
        Double powerLoss_Volt = VoltageDrop*ampere;

        // Result order is drop, voltage left at the load, resistance, power loss (drop × current),
        // percent drop. A voltage of 0 makes the percentage Infinity or NaN.
        Double[] Result = new Double[5];
        Result[0] = VoltageDrop;
        Result[1] = listVoltageDropGaugeLength[2]-VoltageDrop;
        Result[2] = R_X;
        Result[3] = powerLoss_Volt;
        Result[4]=percentDrop;

        return Result;
    }
}
