/*
 * Tests the splash screen's start-up. With the network up it fills AppState.clubs from the test
 * server and sends the stored push registration for the device. After a delay on the main looper
 * it starts MainActivity and finishes. With the network down it reads the club list from the
 * ApiClient cache entry stored under the club-list URL key.
 */
package com.zalmenia.footballlivescores.activities;

import static com.zalmenia.footballlivescores.AppTestSupport.online;
import static com.zalmenia.footballlivescores.AppTestSupport.server;
import static com.zalmenia.footballlivescores.AppTestSupport.setNetwork;
import static com.zalmenia.footballlivescores.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zalmenia.footballlivescores.AppRunner;
import com.zalmenia.footballlivescores.RegistrationStore;
import com.zalmenia.footballlivescores.api2.ApiClient;
import com.zalmenia.footballlivescores.data.AppState;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppRunner.class)
public class SplashActivityTest {

	private Context app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		online("1");
	}

	@Test
	public void loadsTheClubsRegistersTheDeviceAndOpensTheMainScreen() throws Exception {
		// The id saved here is what the server must record as gcm_id for the device.
		new RegistrationStore(app).saveRegistration(app, "push-splash");
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

		// waitFor polls, so these pass once the background requests have finished; the count of
		// four comes from the server's club data.
		assertTrue(waitFor(() -> AppState.clubs.size() == 4));
		assertTrue(waitFor(() -> {
			Map<String, String> device = server().device("000000000000000");
			return device != null && "push-splash".equals(device.get("gcm_id"));
		}));
		// Nothing is started before the looper advances; idling 1500 ms of main-looper time
		// releases the delayed start of MainActivity.
		assertNull(shadowOf(splash).getNextStartedActivity());

		shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void withoutNetworkTheClubsComeFromTheCache() {
		// The cache is seeded under the club-list key and the network is off before the activity
		// is built. These checks run without waitFor, so the cached list is in place once setup
		// returns, and a size of one proves the server's list was not used.
		ApiClient.updateCache(app, "{\"clubs\":[{\"id\":\"7\",\"name\":\"Cached FC\"}]}",
				"http://203.0.113.10/leaguetotal/index.php/api/showClubList1");
		setNetwork(false);
		Robolectric.buildActivity(SplashActivity.class).setup();

		assertEquals(1, AppState.clubs.size());
		assertEquals("Cached FC", AppState.clubs.get(0).getName());
	}
}
