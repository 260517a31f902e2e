/*
 * Tests the pre-match detail screen. The first test fetches the club list and match 108 through
 * ModelManager, parses them with JsonParser, and hands the match to the activity through the
 * static currentMatch field. It then checks the header texts, the alarm sound that opening the
 * reminder dialog starts, the alarms scheduled with the shadow AlarmManager, and the label
 * visibility after OK and after Cancel. The second test builds a match twenty minutes ahead and
 * checks that a thirty-minute reminder is refused. setUp switches the test support online and
 * gives every media source fixed media info, so the reminder sound can play under Robolectric.
 */
package com.zalmenia.footballlivescores.activities;

import static com.zalmenia.footballlivescores.AppTestSupport.fetch;
import static com.zalmenia.footballlivescores.AppTestSupport.online;
import static com.zalmenia.footballlivescores.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalmenia.footballlivescores.AppRunner;
import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.api.ModelManager;
import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.model.MatchInfo;
import com.zalmenia.footballlivescores.parser.json.JsonParser;
import com.zalmenia.footballlivescores.services.AlarmMatchService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class MatchDetailNotPlayedActivityTest {

	/**
	 * BOXES and LABELS are parallel: index i of each is the 15, 30, 60 minute and on-time
	 * reminder, the same order as the types and minutes arrays in the first test.
	 */
	private static final int[] BOXES = {R.id.chk_reminder_15, R.id.chk_reminder_30, R.id.chk_reminder_60,
			R.id.chk_reminder_on_time};
	private static final int[] LABELS = {R.id.lbl_reminder_15, R.id.lbl_reminder_30, R.id.lbl_reminder_60,
			R.id.lbl_reminder_ontime};

	private Context app;
	private MatchDetailNotPlayedActivity screen;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		online("1");
		// the sound is assets/alarm.mp3, opened by file descriptor
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}


	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Returns the latest dialog Robolectric has seen, so each call yields the dialog this click
	 * just opened; screen must already be built.
	 */
	private Dialog openReminders() {
		screen.findViewById(R.id.img_alarm).performClick();
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Keys the scheduled alarms by trigger time so each can be looked up by its expected time;
	 * alarms sharing a time would collapse into one entry, so a size of four also proves four
	 * distinct times.
	 */
	private Map<Long, ScheduledAlarm> alarms() {
		Map<Long, ScheduledAlarm> alarms = new HashMap<Long, ScheduledAlarm>();
		for (ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
				.getScheduledAlarms()) {
			alarms.put(alarm.triggerAtTime, alarm);
		}
		return alarms;
	}

	@Test
	public void showsTheMatchAndSetsAndResetsRemindersBeforeKickOff() throws Exception {
		// fetch returns the raw answer, which is parsed into AppState.clubs before the screen is
		// built.
		AppState.clubs = JsonParser.parseClubs(fetch(h -> ModelManager.loadClubList(app, false, h)));
		// match 108: Kingsport Rovers (14) host Ironbridge Athletic (13) at Kings Road Stadium, about 2 days ahead
		MatchInfo match = JsonParser.parseMatch(fetch(h -> ModelManager.loadMatchDetail(app, "108", false, h)));
		// The activity takes its match from this static field, so it must be set before
		// buildActivity; it stays set after the test.
		MatchDetailNotPlayedActivity.currentMatch = match;
		screen = Robolectric.buildActivity(MatchDetailNotPlayedActivity.class).setup().get();
		// Kick-off is parsed in the default zone, and the expected trigger times below come from
		// this same Date, so the checks do not depend on the zone.
		Date kickOff = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(match.getDateTime());
		assertEquals("Kingsport Rovers", text(R.id.lbl_name_team1));
		assertEquals("Ironbridge Athletic", text(R.id.lbl_name_team2));
		assertEquals("Kings Road Stadium", text(R.id.lbl_stadium_timeline));
		// For a kick-off of "2030-05-01 15:00" the date label would read "Wed, 05/01" in an
		// English locale, and the time label is the text from index 11, "15:00".
		assertEquals(new SimpleDateFormat("EEE, MM/dd").format(kickOff), text(R.id.lbl_date_timeline));
		assertEquals(match.getDateTime().substring(11), text(R.id.lbl_time_timeline));

		// Opening the dialog alone sets alarmActive and starts the player; checking any box stops
		// it, and END is the shadow state of a released player.
		Dialog dialog = openReminders();
		MediaPlayer player = screen.mediaPlayer;
		assertTrue(screen.alarmActive);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
		for (int box : BOXES) {
			((CheckBox) dialog.findViewById(box)).setChecked(true);
		}
		assertFalse(screen.alarmActive);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		// Four boxes give four alarms at kick-off minus 15, 30, 60 and 0 minutes; for 15 that is
		// kickOff.getTime() minus 900000 ms.
		Map<Long, ScheduledAlarm> alarms = alarms();
		assertEquals(4, alarms.size());
		String[] types = {"check15", "check30", "check60", "checkOntime"};
		int[] minutes = {15, 30, 60, 0};
		for (int i = 0; i < types.length; i++) {
			ScheduledAlarm alarm = alarms.get(kickOff.getTime() - minutes[i] * 60000L);
			assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
			// The saved intent of the PendingIntent names AlarmMatchService and carries the
			// matchId and type extras; joining the three into one string lets one assert compare
			// them all.
			Intent fired = shadowOf(alarm.operation).getSavedIntent();
			assertEquals(AlarmMatchService.class.getName() + " 108 " + types[i], fired.getComponent().getClassName()
					+ " " + fired.getStringExtra("matchId") + " " + fired.getStringExtra("type"));
		}
		dialog.findViewById(R.id.btn_reminder_ok).performClick();
		assertFalse(dialog.isShowing());
		for (int label : LABELS) {
			assertEquals(View.VISIBLE, screen.findViewById(label).getVisibility());
		}

		// Reopening finds every box still checked, so the choices persist between openings; Cancel
		// then hides every label.
		dialog = openReminders();
		for (int box : BOXES) {
			assertTrue(((CheckBox) dialog.findViewById(box)).isChecked());
		}
		dialog.findViewById(R.id.btn_reminder_cancel).performClick();
		for (int label : LABELS) {
			assertEquals(View.GONE, screen.findViewById(label).getVisibility());
		}
	}

	@Test
	public void aReminderTimeAlreadyPastIsRefused() throws Exception {
		// Kick-off is 20 minutes from now, so a 30-minute reminder would fall 10 minutes in the
		// past.
		String in20 = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(new Date().getTime() + 20 * 60000L));
		MatchDetailNotPlayedActivity.currentMatch = new MatchInfo("990", "14", "13", in20, "0", "0", "0", "vs", "4", "");
		screen = Robolectric.buildActivity(MatchDetailNotPlayedActivity.class).setup().get();
		CheckBox box30 = (CheckBox) openReminders().findViewById(R.id.chk_reminder_30);
		box30.setChecked(true);

		// The refused reminder shows a toast, unchecks its box, schedules nothing and still leaves
		// alarmActive false.
		assertEquals("Elapsed time, you can not reminder", ShadowToast.getTextOfLatestToast());
		assertFalse(box30.isChecked());
		assertTrue(alarms().isEmpty());
		assertFalse(screen.alarmActive);
	}
}
