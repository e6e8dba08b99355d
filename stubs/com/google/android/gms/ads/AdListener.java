/*
 * Stand-in for the ads SDK's AdListener. No ad ever loads here, so its callbacks are never called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}
