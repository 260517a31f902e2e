/*
 * Drives GCMIntentService directly through onHandleIntent and checks both message kinds. A RECEIVE
 * intent must post notification 1, whose tap opens MainActivity on its second tab. A REGISTRATION
 * intent must store its id and, when the id is not blank, register the device with the API server.
 */
package com.zalmenia.footballlivescores;

import static com.zalmenia.footballlivescores.AppTestSupport.online;
import static com.zalmenia.footballlivescores.AppTestSupport.server;
import static com.zalmenia.footballlivescores.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zalmenia.footballlivescores.activities.MainActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppRunner.class)
public class GCMIntentServiceTest {

	private Context app;
	private GCMIntentService service;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// League 1 is chosen and the network is on, so the registration request can reach the
		// server.
		online("1");
		service = Robolectric.buildService(GCMIntentService.class).create().get();
	}

	@Test
	public void pushedMessageNotifiesAndOpensTheScheduleTab() {
		service.onHandleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
				.putExtra("message", "Goal! Harbor City FC 1 - 0"));

		// Looks the notification up by id 1; a different id in the service would give null here
		// and fail below.
		Notification notification = shadowOf((NotificationManager) app
				.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
		assertEquals("Goal! Harbor City FC 1 - 0",
				String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
		// This extra makes MainActivity, built next from this same intent, open on its second tab.
		assertTrue(open.getBooleanExtra("pushNotification", false));

		Robolectric.buildActivity(MainActivity.class, open).setup();
		assertEquals(1, MainActivity.pager.getCurrentItem());
	}

	@Test
	public void registrationStoresTheIdAndRegistersTheDevice() throws Exception {
		// A blank id is stored but not sent.
		service.onHandleIntent(new Intent("com.google.android.c2dm.intent.REGISTRATION")
				.putExtra("registration_id", ""));
		assertEquals("", new RegistrationStore(app).getRegistrationId());

		service.onHandleIntent(new Intent("com.google.android.c2dm.intent.REGISTRATION")
				.putExtra("registration_id", "push-gcm"));

		assertEquals("push-gcm", new RegistrationStore(app).getRegistrationId());
		// Registration is sent on another thread, so the looper runs until the server holds a
		// record for the device id that HostDeviceShadow answers.
		assertTrue(waitFor(() -> {
			Map<String, String> device = server().device("000000000000000");
			return device != null && "push-gcm".equals(device.get("gcm_id"));
		}));
		// A request with an empty gcm_id followed by more parameters would contain this pattern,
		// so none may come from the blank registration above.
		for (String request : server().requests()) {
			assertFalse(request, request.contains("registerDevice?gcm_id=&"));
		}
	}
}
