package com.zalmenia.footballlivescores.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;

import com.zalmenia.footballlivescores.AppRunner;
import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.data.Preferences;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(AppRunner.class)
public class AlarmMatchServiceTest {

	private Context app;
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		AppState.preferences = null;
		AppState.refreshInterval = 7;
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	/** Delivers the broadcast a 15-minute reminder of match 108 sets, as the alarm does. */
	private void fireReminder() {
		app.sendBroadcast(new Intent(app, AlarmMatchService.class)
				.putExtra("titleReminder", "The match will be started after 15 mins")
				.putExtra("matchId", "108").putExtra("type", "check15"));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aReminderStillSetRingsVibratesAndStopsOnStop() {
		new Preferences(app).putInt("check15108", 108);
		fireReminder();

		Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(1, players.size());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Reminder", shadowOf(dialog).getTitle().toString());
		assertEquals("The match will be started after 15 mins", shadowOf(dialog).getMessage().toString());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(shadowOf(vibrator).isVibrating());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
	}

	@Test
	public void aClearedReminderDoesNothing() {
		new Preferences(app).putInt("check15108", 0);
		fireReminder();

		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(players.isEmpty());
		assertFalse(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
	}
}
