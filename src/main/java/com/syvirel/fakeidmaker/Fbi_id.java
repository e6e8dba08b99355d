package com.syvirel.fakeidmaker;

/**
 * FBI badge screen (from Form_Activity3): only the photo and the signature.
 */
public class Fbi_id extends Card_Activity {
    public Fbi_id() {
        // Passes no extras: the card shows only the template, photo and signature.
        super(R.drawable.fbi);
    }
}
