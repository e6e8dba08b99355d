package com.syvirel.fakeidmaker;

/**
 * Credit card screen (from Form_Acitivity).
 */
public class CreaditCard extends Card_Activity {
    public CreaditCard() {
        // These are the extras shown as lines, top to bottom in this order.
        super(R.drawable.credit_card, "name", "bank", "no", "date");
    }
}
