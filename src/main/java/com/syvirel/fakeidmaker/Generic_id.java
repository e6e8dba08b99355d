package com.syvirel.fakeidmaker;

/**
 * Generic ID screen (card 2, from Form_Acitivity2), with photo and signature.
 */
public class Generic_id extends Card_Activity {
    public Generic_id() {
        // "statee" is the key under which Form_Acitivity2 sends its "state" field.
        super(R.drawable.gen_template, "name", "add1", "add2", "birthdate", "gen", "eye", "hair",
                "clas", "hight", "waight", "dateoisue", "expdate", "idno", "statee");
    }
}
