// Stand-in for the Google Play services ads class of the same name.
package com.google.android.gms.ads;

/**
 * Size of an ad banner in density-independent pixels.
 */
public final class AdSize {
	/**
	 * The standard 320x50 dp banner.
	 */
	public static final AdSize BANNER = new AdSize(320, 50);

	private final int width;
	private final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * Width in dp.
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * Height in dp.
	 */
	public int getHeight() {
		return height;
	}
}
