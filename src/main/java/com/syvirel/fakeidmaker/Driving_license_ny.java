package com.syvirel.fakeidmaker;

/**
 * Driving licence screen on the New York template (card 5, from Form_Activity5).
 */
public class Driving_license_ny extends Driving_license {
    public Driving_license_ny() {
        // This runs after super's constructor and before onCreate reads template, so only the
        // background changes.
        template = R.drawable.ny;
    }
}
