/*
 * Raises a match reminder when the broadcast arrives. It reads the title, match id and type from
 * the intent extras and checks the stored preference keyed by type plus match id. When that value
 * is positive, it vibrates, loops an alarm sound from the app assets and shows a system alert
 * dialog. StopClickListener and DismissListener share this receiver's player and alarmEnabled
 * fields to end the alarm.
 */
package com.zalmenia.footballlivescores.services;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.WindowManager;

import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.data.Preferences;

import java.io.IOException;

public class AlarmMatchService extends BroadcastReceiver
{
	MediaPlayer player = null;
	private String title = "";
	private String matchId = "";
	private String type = "";

	boolean alarmEnabled = true;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			title = bundle.getString("titleReminder");
			matchId = bundle.getString("matchId");
			type = bundle.getString("type");
		}

		// Create the shared preferences holder on first use if nothing has set it yet.
		if (AppState.preferences == null) {
			AppState.preferences = new Preferences(context);
		}

		// The key is type followed by match id; e.g. type "a" and id "42" read "a42". Only a value
		// above zero sounds the alarm.
		int reminderVal = AppState.preferences.getInt(type + matchId);

		if (reminderVal > 0) {
			Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			// Vibration lasts refreshInterval seconds, converted to milliseconds.
			vibrator.vibrate(AppState.refreshInterval * 1000);

			player = new MediaPlayer();
			if (!player.isPlaying()) {
				try {
					AssetFileDescriptor afd = context.getAssets().openFd(AppState.alarmSoundFile);
					player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
					// The descriptor can be closed once setDataSource has returned.
					afd.close();
					player.setAudioStreamType(AudioManager.STREAM_ALARM);
					player.setLooping(true);
					player.prepare();
					player.start();

					// Tells the dialog listeners that a player is running and must be stopped.
					alarmEnabled = true;
				} catch (IOException e) {
					e.printStackTrace();
				}

				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
				dialogBuilder.setTitle("Reminder");
				dialogBuilder.setMessage(title);

				dialogBuilder.setPositiveButton("Stop", new StopClickListener(this, vibrator));

				AlertDialog dialog = dialogBuilder.create();

				// A system alert window type lets the dialog appear from a receiver context, which
				// has no activity window.
				dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
				dialog.show();
				dialog.setOnDismissListener(new DismissListener(this, vibrator));

			}
		}

	}

}
