/*
 * Runs Student_id_blue's whole setup, then replaces the root background with the red school
 * template.
 */
package com.syvirel.fakeidmaker;

import android.os.Bundle;

/**
 * Student_id_blue on the red template.
 */
public class Student_id_red extends Student_id_blue {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rl.setBackgroundResource(R.drawable.school_red);
	}
}
