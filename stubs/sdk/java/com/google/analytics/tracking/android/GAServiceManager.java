// Stand-in for the Google Analytics v3 SDK class of the same name: dispatches nothing.
package com.google.analytics.tracking.android;

/**
 * The one dispatch manager of the process; dispatches nothing.
 */
public class GAServiceManager {
	private static GAServiceManager instance;

	private GAServiceManager() {
	}

	public static synchronized GAServiceManager getInstance() {
		if (instance == null) {
			instance = new GAServiceManager();
		}
		return instance;
	}

	/**
	 * Takes the period in seconds; no hit is ever dispatched.
	 */
	public void setLocalDispatchPeriod(int seconds) {
	}
}
