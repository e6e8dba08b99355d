/*
 * Runs Student_id_blue's whole setup, then replaces the root background with the yellow school
 * template.
 */
package com.syvirel.fakeidmaker;

import android.os.Bundle;

/**
 * Student_id_blue on the yellow template.
 */
public class Student_id_yellow extends Student_id_blue {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rl.setBackgroundResource(R.drawable.school_yellow);
	}
}
