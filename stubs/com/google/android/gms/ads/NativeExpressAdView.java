/*
 * Stand-in for the ads SDK's native express ad view: like the AdView stand-in, an empty view in
 * which no ad loads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class NativeExpressAdView extends AdView {

	public NativeExpressAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
