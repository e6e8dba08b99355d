package com.syvirel.fakeidmaker;

/**
 * One row of the navigation drawer: its title and icon.
 */
public class Navitems {
	String title;
	/**
	 * icon is a drawable resource id.
	 */
	int icon;

	public Navitems(String title, int icon) {
		this.title = title;
		this.icon = icon;
	}
}
