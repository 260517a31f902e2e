// Stand-in for the Chartboost ad SDK entry class (its shortened member names kept): shows no ads.
package com.chartboost.sdk;

import android.app.Activity;

/**
 * Lifecycle and more-apps hooks; all no-ops.
 */
public final class Chartboost {

	private Chartboost() {
	}

	/**
	 * Start-up with the app id and signature.
	 */
	public static void a(Activity activity, String id, String signature) {
	}

	/**
	 * Log level setter: nothing is logged.
	 */
	public static void a(com.chartboost.sdk.b.b level) {
	}

	/**
	 * Delegate setter: no more-apps event ever happens, so it is not kept.
	 */
	public static void a(q listener) {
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
	 * Destroy hook.
	 */
	public static void g(Activity activity) {
	}
}
