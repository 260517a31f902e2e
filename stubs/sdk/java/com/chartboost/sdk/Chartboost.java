// Stand-in for the Chartboost ad SDK entry class: shows no ads.
package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Libraries.CBLogging;

/**
 * Lifecycle and more-apps hooks; all no-ops.
 */
public final class Chartboost {

	private Chartboost() {
	}

	/**
	 * Start-up with the app id and signature.
	 */
	public static void startWithAppId(Activity activity, String id, String signature) {
	}

	/**
	 * Log level setter: nothing is logged.
	 */
	public static void setLoggingLevel(CBLogging.Level level) {
	}

	/**
	 * Delegate setter: no more-apps event ever happens, so it is not kept.
	 */
	public static void setDelegate(ChartboostDelegate delegate) {
	}

	/**
	 * Create hook.
	 */
	public static void onCreate(Activity activity) {
	}

	/**
	 * Back-press hook: always false, as no ad is on screen to close.
	 */
	public static boolean onBackPressed() {
		return false;
	}

	/**
	 * Show more apps at the given location: shows nothing.
	 */
	public static void showMoreApps(String location) {
	}

	/**
	 * Start hook.
	 */
	public static void onStart(Activity activity) {
	}

	/**
	 * Resume hook.
	 */
	public static void onResume(Activity activity) {
	}

	/**
	 * Pause hook.
	 */
	public static void onPause(Activity activity) {
	}

	/**
	 * Stop hook.
	 */
	public static void onStop(Activity activity) {
	}

	/**
	 * Destroy hook.
	 */
	public static void onDestroy(Activity activity) {
	}
}
