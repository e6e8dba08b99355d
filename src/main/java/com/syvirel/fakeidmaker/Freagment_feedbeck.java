/*
 * Drawer page showing nav_items entry 3 as its text.
 */
package com.syvirel.fakeidmaker;

/** Drawer page 3. */
public class Freagment_feedbeck extends Fragment_explor {

	@Override
	int item() {
		return 3;
	}
}
