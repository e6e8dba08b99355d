package com.syvirel.fakeidmaker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of the card list: each card's name with a radio button. Tapping a row selects its card.
 */
public class CustomAdapt extends BaseAdapter {
	Context context;
	ArrayList<cardId> list;
	int row;
	/** Index of the selected card. */
	public int selectedpo;

	public CustomAdapt(Context context, ArrayList<cardId> list, int selected) {
		this(context, list, selected, R.layout.card_row);
	}

	/**
	 * selected must be a valid index into list. The checked flag is stored on the cards
	 * themselves, so every adapter over the same list sees it. row must contain cardname and any
	 * view that bind reads.
	 */
	CustomAdapt(Context context, ArrayList<cardId> list, int selected, int row) {
		this.context = context;
		this.list = list;
		this.row = row;
		selectedpo = selected;
		list.get(selected).rbchk = true;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A reused row keeps its old listener, so text, binding and listener are all set again for
		// this position.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(row, parent, false);
		}
		((TextView) convertView.findViewById(R.id.cardname)).setText(list.get(position).cname);
		bind(convertView, list.get(position));
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				select(position);
			}
		});
		return convertView;
	}

	void bind(View row, cardId card) {
		((RadioButton) row.findViewById(R.id.cardcheck)).setChecked(card.rbchk);
	}

	/**
	 * Checks the card alone, makes it the screen's selection and shows its template in the preview.
	 */
	void select(int position) {
		// Unchecks every other card, so exactly one is checked afterwards.
		for (int i = 0; i < list.size(); i++) {
			list.get(i).rbchk = i == position;
		}
		// The selection lives in Carditem_Activity's statics, so taps in either list set the same
		// card. adapter and iv3 must already be set before any row is tapped.
		Carditem_Activity.adapter.selectedpo = position;
		Carditem_Activity.rbpos = position;
		Carditem_Activity.iv3.setImageResource(list.get(position).cimg);
		Carditem_Activity.adapter.notifyDataSetChanged();
	}
}
