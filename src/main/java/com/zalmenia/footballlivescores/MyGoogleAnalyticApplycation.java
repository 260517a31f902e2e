package com.zalmenia.footballlivescores;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Logger;
import com.google.analytics.tracking.android.Tracker;

/**
 * Application subclass, so analytics is set up once before any activity runs.
 */
public class MyGoogleAnalyticApplycation extends Application {
	private static GoogleAnalytics analytics;
	private static Tracker tracker;
	private static final Logger.LogLevel logLevel = Logger.LogLevel.INFO;
	/**
	 * Held here because SharedPreferences keeps its listeners only weakly.
	 */
	private TrackingPreferenceListener trackingListener;

	/**
	 * Gets the default {@link Tracker} for this {@link Application}.
	 * 
	 * @return tracker
	 */
	public static Tracker getTracker() {
		// Null until onCreate has called initAnalytics.
		return tracker;
	}

	private void initAnalytics() {
		analytics = GoogleAnalytics.getInstance(this);
		tracker = analytics.getTracker("UA-XXXXXXXX-X");

		// Queued hits are sent every 30 seconds.
		GAServiceManager.getInstance().setLocalDispatchPeriod(30);

		// False means hits are really dispatched, not only logged.
		analytics.setDryRun(false);
		analytics.getLogger().setLogLevel(logLevel);

		// Update the opt-out flag whenever the user changes the tracking preference
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		trackingListener = new TrackingPreferenceListener(this);
		prefs.registerOnSharedPreferenceChangeListener(trackingListener);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initAnalytics();
	}
}
