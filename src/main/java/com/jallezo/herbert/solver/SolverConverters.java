/*
 * Stateless unit conversions for calculator screens. Most methods take a value plus a spinner
 * position naming its input unit, compute every other unit from it and return all of them in a
 * fixed array order. Notation and dB results go through SolverMaths.preciseRounding and come back
 * as strings with unit suffixes; the others return raw Doubles. A spinner position that a method
 * does not handle leaves its outputs at their starting zeros or empty strings.
 */
package com.jallezo.herbert.solver;

public class SolverConverters {

    /**
     * Parses textNumber in the base chosen by spinnerPos (0 decimal, 1 binary, 2 hexadecimal, 3
     * octal) and returns it in bases 10, 2, 16 and 8, in that order; "255" at position 0 gives
     * 255, 11111111, ff, 377. Integer.parseInt throws NumberFormatException on empty text, on
     * digits invalid for the base or on values outside int range, and Integer.toString keeps a
     * minus sign rather than showing two's complement.
     */
    public String[] converterNumber(int spinnerPos, String textNumber){

        String stringNumentStringBase10 = "";
        String stringNumentStringBase2 =  "";
        String stringNumentStringBase16 = "";
        String stringNumentStringBase8 =  "";

        switch (spinnerPos){
            case 0:
                stringNumentStringBase10 = Integer.toString(Integer.parseInt(textNumber, 10),10);
                stringNumentStringBase2 =  Integer.toString(Integer.parseInt(textNumber, 10),2);
                stringNumentStringBase16 = Integer.toString(Integer.parseInt(textNumber, 10),16);
                stringNumentStringBase8 =  Integer.toString(Integer.parseInt(textNumber, 10),8);
                break;
            case 1:
                stringNumentStringBase10 = Integer.toString(Integer.parseInt(textNumber, 2),10);
                stringNumentStringBase2 =  Integer.toString(Integer.parseInt(textNumber, 2),2);
                stringNumentStringBase16 = Integer.toString(Integer.parseInt(textNumber, 2),16);
                stringNumentStringBase8 =  Integer.toString(Integer.parseInt(textNumber, 2),8);
                break;
            case 2:
                stringNumentStringBase10 = Integer.toString(Integer.parseInt(textNumber, 16),10);
                stringNumentStringBase2 =  Integer.toString(Integer.parseInt(textNumber, 16),2);
                stringNumentStringBase16 = Integer.toString(Integer.parseInt(textNumber, 16),16);
                stringNumentStringBase8 =  Integer.toString(Integer.parseInt(textNumber, 16),8);
                break;
            case 3:
                stringNumentStringBase10 = Integer.toString(Integer.parseInt(textNumber, 8),10);
                stringNumentStringBase2 =  Integer.toString(Integer.parseInt(textNumber, 8),2);
                stringNumentStringBase16 = Integer.toString(Integer.parseInt(textNumber, 8),16);
                stringNumentStringBase8 =  Integer.toString(Integer.parseInt(textNumber, 8),8);
                break;
        }

        String[] returnString = new String[4];
        returnString[0] = stringNumentStringBase10;
        returnString[1]= stringNumentStringBase2;
        returnString[2]= stringNumentStringBase16;
        returnString[3]=stringNumentStringBase8;
        return returnString;
    }

    /**
     * Result order is Celsius, Fahrenheit, Kelvin; Fahrenheit input goes through Celsius first, so
     * 212 °F gives 100 °C and 373.15 K.
     */
    public Double[] converterTemperature(Double temp, int spinnerPos){

        Double temp_Celsius = 0d;
        Double temp_Fahrenheit = 0d;
        Double temp_Kelvin = 0d;

        switch (spinnerPos){
            case 0: //temp ist in Celsius
                temp_Celsius = temp;
                temp_Fahrenheit = temp*1.8 + 32;
                temp_Kelvin = temp + 273.15;
                break;
            case 1: //temp ist in Fahrenheit
                // 5d/9 forces floating-point division; the integer 5/9 would be 0 and zero every
                // result.
                temp_Celsius = (temp - 32)*(5d/9);
                temp_Fahrenheit = temp;
                temp_Kelvin = temp_Celsius + 273.15;
                break;
            case 2: //temp ist in Kelvin
                temp_Celsius = temp - 273.15;
                temp_Fahrenheit = (temp - 273.15)*1.8 + 32;
                temp_Kelvin = temp;
                break;
        }

        Double[] returnDouble = new Double[3];
        returnDouble[0] = temp_Celsius;
        returnDouble[1] = temp_Fahrenheit;
        returnDouble[2] = temp_Kelvin;

        return returnDouble;
    }

    /**
     * Divides the value by each SI prefix factor from mega down to pico, rounds each result
     * through SolverMaths and appends the prefix letter; the plain entry has no suffix. For 0.0047
     * the milli entry comes from 4.7 and the micro entry from 4700.
     */
    public String[] converterNotation(Double notationNumber){

        //Instanz Math Class
        SolverMaths myMaths = new SolverMaths();

        //Erstelle Ausgabe
        String stringMega = "";
        String stringKilo = "";
        String stringNormal = "";
        String stringMilli = "";
        String stringMicro = "";
        String stringNano = "";
        String stringPico = "";

        stringMega = myMaths.preciseRounding(notationNumber/1E06) + " M";
        stringKilo = myMaths.preciseRounding(notationNumber/1000.0) + " k";
        stringNormal = String.valueOf(myMaths.preciseRounding(notationNumber/1.0));
        stringMilli = myMaths.preciseRounding(notationNumber/0.001) + " m";
        stringMicro = myMaths.preciseRounding(notationNumber/1e-06) + " \u00b5";
        stringNano = myMaths.preciseRounding(notationNumber/1e-09) + " n";
        stringPico = myMaths.preciseRounding(notationNumber/1e-12) + " p";

        String[] notationStrings = new String[]{stringMega, stringKilo, stringNormal, stringMilli, stringMicro, stringNano, stringPico};
        return notationStrings;
    }

    //AWG Converter mit nur dem verfügbaren gauge. Return ist Double[2], wobei diameter und area je ein
    // eigenes Object besitzt.
    public Double[] converterAWG(int gauge){
        //Circular mils entfallen, da diese auf diameter zurückzuführen sind.
        Double diameter = Math.pow(92, (36-(double)(gauge-4))/39)*0.127; //In mm.
        // The argument minus four is used as the gauge n in 0.127 mm × 92^((36 − n)/39); for 14, n
        // is 10, which gives about 2.588 mm and an area of about 5.26 mm².
        Double area = diameter*diameter*(Math.PI/4);

        Double[] returnDoubles = new Double[2];
        returnDoubles[0]= diameter;
        returnDoubles[1]= area;

        return returnDoubles;
    }

    /**
     * Sine-wave relations, with result order peak, peak-to-peak, RMS: RMS is peak divided by √2
     * and peak-to-peak is twice the peak, so 230 RMS gives about 325.3 peak and 650.5
     * peak-to-peak.
     */
    public Double[] converterRMS(Double value, int spinnerPos){

        Double RMS = 0d;
        Double PTP = 0d;
        Double PEAK = 0d;

        switch (spinnerPos){
            case 0: //Case PEAK
                PEAK = value;
                PTP = value*2;
                RMS = 1/Math.sqrt(2)*value;
                break;
            case 1: //Case PTP
                RMS = value/(2*Math.sqrt(2));
                PTP = value;
                PEAK = value/2;
                break;
            case 2: //Case RMS
                // Dividing by 1/√2 is the same as multiplying by √2.
                PEAK = value/(1/Math.sqrt(2));
                PTP = value*(Math.sqrt(2)*2);
                RMS = value;
                break;
        }
        Double[] resultDouble = new Double[3];
        resultDouble[0] = PEAK;
        resultDouble[1] = PTP;
        resultDouble[2] = RMS;

        return resultDouble;

    }

    /**
     * Returns mW, W, dBm and dBW as rounded strings with suffixes; dBm is 10·log10 of milliwatts
     * and dBW of watts, so they differ by 30, and 1 W gives 1000 mW, 30 dBm and 0 dBW. Math.log10
     * yields -Infinity for zero power and NaN for negative power.
     */
    public String[] converterPowerdB(Double value, int spinnerPos){

        Double mW = 0d;
        Double W = 0d;
        Double dBm = 0d;
        Double dBW = 0d;

        SolverMaths solverMaths = new SolverMaths();

        switch (spinnerPos){
            case 0: //Case mW
                mW = value;
                W = value/1000;
                dBm = Math.log10(value)*10;
                dBW = Math.log10(value/1000)*10;
                break;
            case 1: //Case W

                mW = value*1000;
                W = value;
                dBm = Math.log10(value*1000)*10;
                dBW = Math.log10(value)*10;
                break;
            case 2: //Case dBm
                mW = Math.pow(10, (value/10));
                W = Math.pow(10, (value/10))/1000;
                dBm = value;
                dBW = value-30;
                break;
            case 3: //Case dbW
                mW = Math.pow(10, (value/10))*1000;
                W = Math.pow(10, (value/10));
                dBm = value+30;
                dBW = value;
                break;
        }

        String[] resultString = new String[4];
        resultString[0] = solverMaths.preciseRounding(mW) + " mW";
        resultString[1] = solverMaths.preciseRounding(W) + " W";
        resultString[2] = solverMaths.preciseRounding(dBm) + " dBm";
        resultString[3] = solverMaths.preciseRounding(dBW) + " dBW";

        return resultString;
    }

    /**
     * Result order is degrees, radians, then the angle as a multiple of π, so 180° gives π rad and
     * 1.0; positions other than 0 and 1 return three zeros.
     */
    public Double[] converterDegreesRad(Double value, int spinnerPos){

        Double Degrees = 0d;
        Double Rad = 0d;
        Double Pi = 0d;

        switch (spinnerPos){
            case 0: //Case Degrees
                Degrees = value;
                Rad = Math.toRadians(value);
                Pi = Rad/Math.PI;
                break;
            case 1://Case Rad
                Degrees = Math.toDegrees(value);
                Rad = value;
                Pi = value/Math.PI;
                break;
        }

        Double[] resultDoubles = new Double[3];
        resultDoubles[0] = Degrees;
        resultDoubles[1] = Rad;
        resultDoubles[2] = Pi;

        return resultDoubles;

    }

    /**
     * Result order is imperial hp (745.7 W), electric hp (746 W), metric hp, kW, as are the spinner
     * positions. Position 3 with 1 kW gives about 1.34 imperial and 1.36 metric hp.
     */
    public Double[] converterPowerHPkW(Double value, int spinnerPos){

        Double HPElectric = 0d;
        Double HPMetric = 0d;
        Double kW = 0d;
        Double HPImperial = 0d;


        // Each case first converts the input to kW and derives the other units from that; position
        // 0 with 1 imperial hp gives about 0.7457 kW, 0.9996 electric hp and 1.0139 metric hp.
        switch (spinnerPos){
            case 0:
                kW = value*0.745699872;
                HPElectric = kW /0.746;
                HPMetric = kW/0.73549875;
                HPImperial = value;
                break;
            case 1:
                kW = value*0.746;
                HPElectric = value;
                HPMetric = kW/0.73549875;
                HPImperial = kW/0.745699872;
                break;
            case 2:
                kW = value*0.73549875;
                HPElectric = kW/0.746;
                HPMetric = value;
                HPImperial = kW/0.745699872;
                break;
            case 3:
                kW = value;
                HPElectric = value / 0.746;
                HPMetric = value / 0.73549875;
                HPImperial = value / 0.745699872;
                break;
        }

        Double[] doubleResult = new Double[4];
        doubleResult[0] = HPImperial;
        doubleResult[1] = HPElectric;
        doubleResult[2] = HPMetric;
        doubleResult[3] = kW;

        return doubleResult;
    }

    /**
     * Normalises the input to bytes (bits × 0.125, then powers of 1024 for K to T) and returns
     * bits, bytes, KB, MB, GB and TB in that order; 1 KByte at position 2 gives 8192, 1024, 1,
     * then 1/1024, 1/1024² and 1/1024³.
     */
    public Double[] converterBitByte(Double value, int spinnerPos){

        Double valueInteger =0d;
        //Umwandelung in Wert entsprechend "Byte"
        switch (spinnerPos){
            case 0: //Bit
                valueInteger = value*0.125;
                break;
            case 1: //Byte
                valueInteger = value;
                break;
            case 2: //KByte
                valueInteger = value*1024;
                break;
            case 3: //MByte
                valueInteger = value*Math.pow(1024,2);
                break;
            case 4: //GByte
                valueInteger = value*Math.pow(1024,3);
                break;
            case 5: //TByte
                valueInteger = value*Math.pow(1024,4);
                break;
        }

        //Werte, die zurückgegeben werden:
        Double byteToBit =     valueInteger*8;
        Double backFromBit =   valueInteger;

        // Uses 1024 rather than 1000, matching the multipliers in the switch above, so converting
        // in and back out returns the input.
        Double oldBasis = Math.pow(2,10);

        Double bitToKByte = valueInteger / Math.pow(oldBasis,1);
        Double bitToMByte = valueInteger / Math.pow(oldBasis,2);
        Double bitToGByte = valueInteger / Math.pow(oldBasis,3);
        Double bitToTByte = valueInteger / Math.pow(oldBasis,4);

        Double[] bytes_Values = new Double[]{byteToBit, backFromBit, bitToKByte, bitToMByte, bitToGByte, bitToTByte};
        return bytes_Values;

    }
}
