package com.syvirel.fakeidmaker;

/**
 * Employee badge screen (from Form_Activity1), with photo and signature.
 */
public class Employe extends Card_Activity {
    public Employe() {
        // These are the extras shown as lines, top to bottom in this order.
        super(R.drawable.employ, "name", "company", "job");
    }
}
