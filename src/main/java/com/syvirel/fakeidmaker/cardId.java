package com.syvirel.fakeidmaker;

/**
 * One card of the list: its name, its template image and whether its row is checked.
 */
public class cardId {
	String cname;
	/**
	 * cimg is a drawable resource id for the template image.
	 */
	int cimg;
	/**
	 * After CustomAdapt.select, exactly one card in the list has this set.
	 */
	boolean rbchk;
}
