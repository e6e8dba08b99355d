package com.syvirel.fakeidmaker;

/**
 * Police-ID form (card 7): the Form_Acitivity2 flow with the fields Captureimg reads for pos 7 and
 * a photo only, since Signature_Activity has no branch for this pos.
 */
public class Form_Activity7 extends Form_Acitivity2 {
    public Form_Activity7() {
        // "state" reaches Police_id as "statee" through back. The layout needs text1 to text8.
        keys = new String[]{"name", "idno", "birthdate", "eye", "hair", "hight", "waight", "state"};
        layout = R.layout.activity_form__activity7;
        card = Police_id.class;
    }
}
