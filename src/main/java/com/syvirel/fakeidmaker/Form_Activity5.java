package com.syvirel.fakeidmaker;

/**
 * Driving-license form on the ny template (card 5; pos 5 comes from the card list's intent).
 */
public class Form_Activity5 extends Form_Activity4 {
    public Form_Activity5() {
        // Keys and layout come from Form_Activity4; only the card screen differs.
        card = Driving_license_ny.class;
    }
}
