// Stand-in for the Google Analytics v3 SDK log helper.
package com.google.analytics.tracking.android;

/**
 * Writes messages to the platform log under the tag "GAV3".
 */
public final class Log {
	private Log() {
	}

	public static void e(String message) {
		android.util.Log.e("GAV3", message);
	}
}
