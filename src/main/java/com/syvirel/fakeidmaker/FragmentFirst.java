/*
 * Drawer page showing nav_items entry 2 as its text.
 */
package com.syvirel.fakeidmaker;

/** Drawer page 2. */
public class FragmentFirst extends Fragment_explor {

	@Override
	int item() {
		return 2;
	}
}
