package com.syvirel.fakeidmaker;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Rows of the second card list: each card's template image and name. Tapping a row selects its
 * card as in CustomAdapt.
 */
public class Custadpt2 extends CustomAdapt {

	/**
	 * Selection works exactly as in CustomAdapt; only the row layout differs.
	 */
	public Custadpt2(Context context, ArrayList<cardId> list, int selected) {
		super(context, list, selected, R.layout.card_row2);
	}

	/**
	 * Shows the template image in place of the radio button, so rbchk is not drawn in these rows.
	 */
	@Override
	void bind(View row, cardId card) {
		((ImageView) row.findViewById(R.id.cardimage)).setImageResource(card.cimg);
	}
}
