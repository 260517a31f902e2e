// Stand-in for the Chartboost ad SDK entry class (its shortened member names kept): shows no ads.
package com.chartboost.sdk;

import android.app.Activity;

/**
 * Lifecycle and more-apps hooks; all no-ops that keep the settings they are given.
 */
public final class Chartboost {
	private static String appId;
	private static String appSignature;
	private static com.chartboost.sdk.b.b logLevel;
	private static q delegate;

	private Chartboost() {
	}

	/**
	 * Start-up with the app id and signature.
	 */
	public static void a(Activity activity, String id, String signature) {
		appId = id;
		appSignature = signature;
	}

	/**
	 * Sets the log level.
	 */
	public static void a(com.chartboost.sdk.b.b level) {
		logLevel = level;
	}

	/**
	 * Sets the delegate told about more-apps events (never called here).
	 */
	public static void a(q listener) {
		delegate = listener;
	}

	/**
	 * Create hook.
	 */
	public static void a(Activity activity) {
	}

	/**
	 * Back-press hook: always false, as no ad is on screen to close.
	 */
	public static boolean a() {
		return false;
	}

	/**
	 * Show more apps at the given location: shows nothing.
	 */
	public static void a(String location) {
	}

	/**
	 * Start hook.
	 */
	public static void b(Activity activity) {
	}

	/**
	 * Resume hook.
	 */
	public static void d(Activity activity) {
	}

	/**
	 * Pause hook.
	 */
	public static void e(Activity activity) {
	}

	/**
	 * Stop hook.
	 */
	public static void f(Activity activity) {
	}

	/**
	 * Destroy hook: drops the delegate, which may hold the activity.
	 */
	public static void g(Activity activity) {
		delegate = null;
	}
}
