// Stand-in for the Chartboost ad SDK logging class.
package com.chartboost.sdk.Libraries;

/**
 * The SDK's logging settings.
 */
public final class CBLogging {

	private CBLogging() {
	}

	/**
	 * How much the SDK logs.
	 */
	public enum Level {
		ALL
	}
}
