/*
 * Drawer page showing nav_items entry 1 as its text.
 */
package com.syvirel.fakeidmaker;

/** Drawer page 1. */
public class Fragment_favurites extends Fragment_explor {

	@Override
	int item() {
		return 1;
	}
}
