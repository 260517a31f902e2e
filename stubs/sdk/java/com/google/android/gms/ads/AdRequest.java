// Stand-in for the Google Play services ads class of the same name: carries nothing.
package com.google.android.gms.ads;

/**
 * One request for an ad; built with {@link Builder}.
 */
public final class AdRequest {

	private AdRequest() {
	}

	/**
	 * Builds an {@link AdRequest}.
	 */
	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
