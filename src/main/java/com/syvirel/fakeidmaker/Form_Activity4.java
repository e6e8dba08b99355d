package com.syvirel.fakeidmaker;

/**
 * Driving-license form (card 4): the Form_Acitivity2 flow with the fields Captureimg and
 * Signature_Activity read for pos 4 and 5.
 */
public class Form_Activity4 extends Form_Acitivity2 {
    public Form_Activity4() {
        // Must keep Driving_license's order. keys[k] fills text(k+1), so the layout needs text1 to
        // text6.
        keys = new String[]{"name", "add", "birthdate", "mono", "clas", "dateoisue"};
        layout = R.layout.activity_form__activity4;
        card = Driving_license.class;
    }
}
