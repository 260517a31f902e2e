// Stand-in for the Google Analytics v3 SDK class of the same name.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the field map of one hit.
 */
public class MapBuilder {
	private final Map<String, String> fields = new HashMap<String, String>();

	private MapBuilder() {
	}

	/**
	 * Starts an app-view hit ("&t" = "appview").
	 */
	public static MapBuilder createAppView() {
		MapBuilder builder = new MapBuilder();
		builder.fields.put("&t", "appview");
		return builder;
	}

	/**
	 * Returns a copy of the fields set so far.
	 */
	public Map<String, String> build() {
		return new HashMap<String, String>(fields);
	}
}
