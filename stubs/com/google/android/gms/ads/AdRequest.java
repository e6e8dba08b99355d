/*
 * Stand-in for the ads SDK's AdRequest. An ad service is not rebuilt here: a request carries
 * nothing and loads nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
