// Stand-in for the Google Analytics v3 SDK class of the same name: keeps the opt-out flag, sends nothing.
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The one analytics instance of the process; hands out one {@link Tracker} per tracking id and
 * keeps the app opt-out flag.
 */
public class GoogleAnalytics {
	private static GoogleAnalytics instance;

	private final Map<String, Tracker> trackers = new HashMap<String, Tracker>();
	private final Logger logger = new Logger();
	private boolean appOptOut;

	private GoogleAnalytics() {
	}

	/**
	 * Returns the single instance, creating it on the first call; the context is not kept.
	 */
	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	/**
	 * Returns the tracker for the given id, the same one on every call with that id.
	 */
	public synchronized Tracker getTracker(String trackingId) {
		Tracker tracker = trackers.get(trackingId);
		if (tracker == null) {
			tracker = new Tracker(this);
			trackers.put(trackingId, tracker);
		}
		return tracker;
	}

	/**
	 * Nothing is ever dispatched either way.
	 */
	public void setDryRun(boolean dryRun) {
	}

	public Logger getLogger() {
		return logger;
	}

	/**
	 * While set, trackers do not record the hits they are given.
	 */
	public void setAppOptOut(boolean optOut) {
		this.appOptOut = optOut;
	}

	/**
	 * Read-back of {@link #setAppOptOut(boolean)}; false until set.
	 */
	public boolean getAppOptOut() {
		return appOptOut;
	}
}
