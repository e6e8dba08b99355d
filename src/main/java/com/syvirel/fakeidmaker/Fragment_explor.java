package com.syvirel.fakeidmaker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Drawer page 0. The other drawer pages are this page with their own nav_items title.
 */
public class Fragment_explor extends Fragment {

	/** Index of this page's title in nav_items. */
	int item() {
		return 0;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The root of fragment_page must itself be a TextView, or this cast fails.
		TextView page = (TextView) inflater.inflate(R.layout.fragment_page, container, false);
		// item() must be below the length of nav_items.
		page.setText(getResources().getStringArray(R.array.nav_items)[item()]);
		return page;
	}
}
