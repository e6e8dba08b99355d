/*
 * Turns the drawer's Navitems list into rows. getView reuses a recycled row when it is given one
 * and otherwise inflates drawer_row. It sets the icon and title on every call, so a reused row
 * never keeps another item's data.
 */
package com.syvirel.fakeidmaker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of the navigation drawer: each item's icon and title.
 */
public class NavDrawerListAdapter extends BaseAdapter {
	Context context;
	ArrayList<Navitems> navDrawerItems;

	public NavDrawerListAdapter(Context context, ArrayList<Navitems> navDrawerItems) {
		this.context = context;
		this.navDrawerItems = navDrawerItems;
	}

	@Override
	public int getCount() {
		return navDrawerItems.size();
	}

	@Override
	public Object getItem(int position) {
		return navDrawerItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an item's id changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.drawer_row, parent, false);
		}
		((ImageView) convertView.findViewById(R.id.navicon)).setImageResource(navDrawerItems.get(position).icon);
		((TextView) convertView.findViewById(R.id.navtitle)).setText(navDrawerItems.get(position).title);
		return convertView;
	}
}
