/*
 * Checks that MyGoogleAnalyticApplycation's tracker records MainActivity as a screen, and that of
 * the two preferences written here, only trackingPreference switches analytics opt-out on and off.
 */
package com.zalmenia.footballlivescores;

import static com.zalmenia.footballlivescores.AppTestSupport.online;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.zalmenia.footballlivescores.activities.MainActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppRunner.class)
public class MyGoogleAnalyticApplycationTest {

	@Test
	public void tracksTheMainScreenAndTheTrackingPreferenceOptsOut() {
		Context app = RuntimeEnvironment.getApplication();
		online("1");
		GoogleAnalytics analytics = GoogleAnalytics.getInstance(app);
		// Starts from opted in, so each later assertion shows only what the preference writes
		// changed.
		analytics.setAppOptOut(false);
		Tracker tracker = MyGoogleAnalyticApplycation.getTracker();
		assertNotNull(tracker);

		Robolectric.buildActivity(MainActivity.class).setup();
		List<Map<String, String>> hits = tracker.getSentHits();
		// The newest hit's &cd field holds the screen name, here MainActivity's full class name.
		assertEquals(MainActivity.class.getName(), hits.get(hits.size() - 1).get("&cd"));

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
		// An unrelated preference must leave opt-out alone; commit writes before returning, so
		// each check runs after the write.
		prefs.edit().putBoolean("autoRefresh", true).commit();
		assertFalse(analytics.getAppOptOut());
		prefs.edit().putBoolean("trackingPreference", true).commit();
		assertTrue(analytics.getAppOptOut());
		prefs.edit().putBoolean("trackingPreference", false).commit();
		assertFalse(analytics.getAppOptOut());
	}
}
