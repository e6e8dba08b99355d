package com.syvirel.fakeidmaker;

/**
 * Police ID screen (card 7, from Form_Activity7), with photo.
 */
public class Police_id extends Card_Activity {
    public Police_id() {
        // "statee" is the key under which Form_Activity7 sends its state field.
        super(R.drawable.police_background, "name", "idno", "birthdate", "eye", "hair", "hight", "waight", "statee");
    }
}
