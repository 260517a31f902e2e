package com.zalmenia.footballlivescores;

import android.content.SharedPreferences;

import com.google.analytics.tracking.android.GoogleAnalytics;

/**
 * Copies the "trackingPreference" setting into the analytics opt-out flag whenever it changes;
 * other keys are ignored.
 */
class TrackingPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
	final MyGoogleAnalyticApplycation application;

	TrackingPreferenceListener(MyGoogleAnalyticApplycation owner) {
		this.application = owner;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
		if (key.equals("trackingPreference")) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(application.getApplicationContext());
			// Set gaOptOut to "true" to disable tracking
			// or set gaOptOut" to "false" to enable tracking.
			boolean gaOptOut = preferences.getBoolean(key, false);
			// A missing preference reads as false, so tracking stays on by default.
			analytics.setAppOptOut(gaOptOut);
		}
	}
}
