/*
 * Receives push messages through the GCM base service and turns each one into a status bar
 * notification plus a one-second vibration. onMessage puts the "message" extra into a notification
 * whose tap opens MainActivity with a "pushNotification" flag. onRegistered stores the new
 * registration id through RegistrationStore and, when DateConverter.isBlank says it is not blank,
 * passes it to ModelManager.registerDevice. Errors and unregistration are only logged.
 */
package com.zalmenia.footballlivescores;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.zalmenia.footballlivescores.activities.MainActivity;
import com.zalmenia.footballlivescores.api.ModelManager;
import com.zalmenia.footballlivescores.util.DateConverter;

/**
 * IntentService responsible for handling GCM messages.
 */
public class GCMIntentService extends GCMBaseIntentService {

	private final String logTag = "GCMIntentService";
	/**
	 * The same id is passed to every notify call, so a new message replaces the notification still
	 * on screen instead of adding a second one.
	 */
	private final int notificationId = 1;

	public GCMIntentService() {
		super("YOUR_GCM_SENDER_ID");
	}

	private void showNotification(Context context, Intent intent) {
		String content = intent.getStringExtra("message");
		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		Intent mainActivity = new Intent(context, MainActivity.class);
		mainActivity.putExtra("pushNotification", true);
		// Request code and flags are both 0, so tapping the notification starts MainActivity with
		// the flag extra set above.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				mainActivity, 0);

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				context).setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(context.getString(R.string.app_name))
				.setStyle(new NotificationCompat.BigTextStyle().bigText(content))
				.setContentText(content).setAutoCancel(true);

		mBuilder.setContentIntent(contentIntent);
		mNotificationManager.notify(notificationId, mBuilder.build());
	}

	@Override
	protected void onError(Context context, String errorId) {
		Log.e(logTag, "onError: " + errorId);
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		Log.e(logTag, "onMessage: " + intent);

		showNotification(context, intent);
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(1000);
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		Log.e(logTag, "onRegistered: " + registrationId);

		// The id is stored even when blank; only the server registration below is skipped for a
		// blank id.
		RegistrationStore rs = new RegistrationStore(context);
		rs.saveRegistration(context, registrationId);

		if (!DateConverter.isBlank(registrationId)) {
			ModelManager.registerDevice(this, registrationId);
		}
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
		Log.e(logTag, "onUnregistered:  " + registrationId);
	}
}
