package com.syvirel.fakeidmaker;

/**
 * Driving licence screen (card 4, from Form_Activity4), with photo and signature.
 */
public class Driving_license extends Card_Activity {
    public Driving_license() {
        // The keys and their order match what Form_Activity4 sends.
        super(R.drawable.cali, "name", "add", "birthdate", "mono", "clas", "dateoisue");
    }
}
