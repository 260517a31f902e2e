// Stand-in for the Google Analytics v3 SDK class of the same name: records hits, sends nothing.
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds fields set on it and records each hit it is asked to send.
 */
public class Tracker {
	private final GoogleAnalytics analytics;
	private final Map<String, String> fields = new HashMap<String, String>();
	private final List<Map<String, String>> sentHits = new ArrayList<Map<String, String>>();

	Tracker(GoogleAnalytics analytics) {
		this.analytics = analytics;
	}

	/**
	 * Sets a field that every later hit carries, e.g. "&cd" for the screen name.
	 */
	public void set(String key, String value) {
		fields.put(key, value);
	}

	/**
	 * Records the hit (the tracker's fields, overridden by the hit's own) unless the app has
	 * opted out. Nothing goes over the network.
	 */
	public void send(Map<String, String> params) {
		if (analytics.getAppOptOut()) {
			return;
		}
		Map<String, String> hit = new HashMap<String, String>(fields);
		if (params != null) {
			hit.putAll(params);
		}
		sentHits.add(hit);
	}

	/**
	 * Read-back of the hits recorded by {@link #send(Map)}, oldest first.
	 */
	public List<Map<String, String>> getSentHits() {
		return sentHits;
	}
}
