/*
 * Tests the settings tab: auto refresh with its minute seek bar, notifications, the
 * favourite-clubs dialog, the more-apps and about links, and the favourites default before the
 * first dialog. setUp sets the fragment's static initialised flag and replaces
 * AppState.preferences with a new Preferences. It resets four keys there, so each test starts with
 * auto refresh off, a stored value of 5, no favourites and firstDialogEPL true. The helpers read
 * club ids from AppState.clubs, check the registration the server recorded for a fixed device id,
 * and reach the dialog's checkboxes. Changes are checked in the preferences and, for
 * notifications, at the server.
 */
package com.zalmenia.footballlivescores.fragments;

import static com.zalmenia.footballlivescores.AppTestSupport.online;
import static com.zalmenia.footballlivescores.AppTestSupport.server;
import static com.zalmenia.footballlivescores.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.zalmenia.footballlivescores.AppRunner;
import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.activities.AboutUsActivity;
import com.zalmenia.footballlivescores.activities.MainActivity;
import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.data.Preferences;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppRunner.class)
public class SettingsFragmentTest {

	/**
	 * The same object as AppState.preferences, so the tests read exactly what the fragment writes.
	 */
	private Preferences prefs;

	@Before
	public void setUp() {
		online("1");
		SettingsFragment.initialised = true;
		prefs = AppState.preferences = new Preferences(RuntimeEnvironment.getApplication());
		prefs.putBoolean("autoRefresh", false);
		// Tests that need other values overwrite these before calling startMain.
		prefs.putInt("progressValue", 5);
		prefs.putBoolean("firstDialogEPL", true);
		prefs.putString("favTeamsEPL", "");
	}

	/**
	 * The main screen after its standings tab loaded the league's clubs. The settings tab builds
	 * its favourites dialog with its view, so withClubs starts the screen again (as after the
	 * splash), with the first club saved as favourite.
	 */
	private MainActivity startMain(boolean withClubs) throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Waits for the standings tab to put the league's four clubs into AppState.clubs, which
		// the helpers and the dialog rely on.
		assertTrue(waitFor(() -> AppState.clubs.size() == 4));
		if (withClubs) {
			// Saves only the first club, comma-terminated, as favourites before the second screen
			// is built, so that screen's dialog starts from this value.
			prefs.putString("favTeamsEPL", AppState.clubs.get(0).getId() + ",");
			return Robolectric.buildActivity(MainActivity.class).setup().get();
		}
		return main;
	}

	/** The ids of the league's clubs in the dialog's order, each followed by a comma. */
	private static String ids(int... skip) {
		String all = "";
		for (int i = 0; i < AppState.clubs.size(); i++) {
			boolean skipped = false;
			for (int s : skip) {
				skipped |= s == i;
			}
			all += skipped ? "" : AppState.clubs.get(i).getId() + ",";
		}
		return all;
	}

	private static boolean sent(String status, String clubId) {
		// Null means the device has not registered yet, so sent returns false and waitFor keeps
		// polling.
		Map<String, String> device = server().device("000000000000000");
		return device != null && status.equals(device.get("status")) && clubId.equals(device.get("clubId"));
	}

	private static CheckBox box(int index) {
		// Each row of the dialog's container is a group whose first child is the club's checkbox,
		// in AppState.clubs order.
		ViewGroup boxes = (ViewGroup) SettingsFragment.favTeamsDialog.findViewById(R.id.ll_fav_teams);
		return (CheckBox) ((ViewGroup) boxes.getChildAt(index)).getChildAt(0);
	}

	@Test
	public void autoRefreshNotificationsAndFavouriteTeams() throws Exception {
		MainActivity main = startMain(true);
		// The favourites that startMain(true) saved: the first club only.
		final String saved = ids(1, 2, 3);
		CheckBox autoRefresh = (CheckBox) main.findViewById(R.id.chk_auto_refresh);
		SeekBar minutes = (SeekBar) main.findViewById(R.id.skbar_minute_refresh);
		// Progress 8 shows as 9 minutes and is stored as 9, so the stored value is the progress
		// plus one.
		minutes.setProgress(8);
		autoRefresh.performClick();
		assertEquals(View.VISIBLE, minutes.getVisibility());
		assertEquals("Auto refresh after 9 minutes", autoRefresh.getText().toString());
		assertTrue(prefs.getBoolean("autoRefresh"));
		assertEquals(9, prefs.getInt("progressValue"));

		View favTeams = main.findViewById(R.id.lbl_fav_teams);
		// Turning notifications on shows the favourites label and sends status 1 with the saved
		// favourites.
		main.findViewById(R.id.chk_getNotification).performClick();
		assertEquals(View.VISIBLE, favTeams.getVisibility());
		assertTrue(waitFor(() -> sent("1", saved)));

		favTeams.performClick();
		assertTrue(ShadowDialog.getLatestDialog() == SettingsFragment.favTeamsDialog
				&& SettingsFragment.favTeamsDialog.isShowing());
		assertTrue(box(0).isChecked());
		assertFalse(box(1).isChecked());
		// Ticking All ticks every club box.
		SettingsFragment.favTeamsDialog.findViewById(R.id.chk_all).performClick();
		assertTrue(box(1).isChecked() && box(2).isChecked() && box(3).isChecked());
		// OK sends the new favourites, all four clubs, to the server and stores them.
		SettingsFragment.favTeamsDialog.findViewById(R.id.btn_ok).performClick();
		assertTrue(waitFor(() -> sent("1", ids())));
		assertEquals(ids(), prefs.getString("favTeamsEPL"));
	}

	@Test
	public void moreAppsAndAboutUs() throws Exception {
		MainActivity main = startMain(false);
		// More apps must start a view intent for a store search.
		main.findViewById(R.id.btn_more_apps).performClick();
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://search?q=pub:Example+Publisher", store.getDataString());

		main.findViewById(R.id.btn_about_us).performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(AboutUsActivity.class.getName(), open.getComponent().getClassName());
		AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, open).setup().get();
		about.findViewById(R.id.btn_homepage).performClick();
		Intent home = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, home.getAction());
		assertEquals(about.getString(R.string.link_homepage), home.getDataString());
		// The home menu item finishes the about screen.
		shadowOf(about).clickMenuItem(android.R.id.home);
		assertTrue(about.isFinishing());
	}

	@Test
	public void seekBarUntickingAndFirstDialog() throws Exception {
		prefs.putBoolean("autoRefresh", true);
		prefs.putString("textMinuteRefresh", "saved label");
		// false here means the dialog has not been shown yet, which the favourites default checked
		// below depends on.
		prefs.putBoolean("firstDialogEPL", false);
		MainActivity main = startMain(true);
		CheckBox autoRefresh = (CheckBox) main.findViewById(R.id.chk_auto_refresh);
		SeekBar minutes = (SeekBar) main.findViewById(R.id.skbar_minute_refresh);
		assertEquals("saved label", autoRefresh.getText().toString());
		assertEquals(View.VISIBLE, minutes.getVisibility());
		// The stored value 5 from setUp shows as progress 4, the same plus-one rule in reverse.
		assertEquals(4, minutes.getProgress());
		minutes.setProgress(6);
		// The stop-tracking callback is called by hand, as when a drag ends; progress 6 is then
		// saved as 7 minutes.
		shadowOf(minutes).getOnSeekBarChangeListener().onStopTrackingTouch(minutes);
		assertEquals("Auto refresh after 7 minutes", prefs.getString("textMinuteRefresh"));
		assertEquals(7, prefs.getInt("progressValue"));
		autoRefresh.performClick();
		// Moved after unticking: the bar is hidden, the label drops its minutes, and the
		// preference stays false.
		minutes.setProgress(2);
		assertEquals(View.GONE, minutes.getVisibility());
		assertEquals("Auto refresh", autoRefresh.getText().toString());
		assertFalse(prefs.getBoolean("autoRefresh"));

		// Until the dialog was first shown, every club is a favourite.
		main.findViewById(R.id.lbl_fav_teams).performClick();
		// Opening the dialog records that it has now been shown.
		assertTrue(prefs.getBoolean("firstDialogEPL"));
		CheckBox all = (CheckBox) SettingsFragment.favTeamsDialog.findViewById(R.id.chk_all);
		assertTrue(all.isChecked() && box(0).isChecked() && box(3).isChecked());
		// Unticking one club clears All and leaves the other clubs ticked.
		box(1).performClick();
		assertFalse(all.isChecked());
		assertTrue(box(2).isChecked());
		SettingsFragment.favTeamsDialog.dismiss();
		// Dismissing the dialog, without OK, also saves favourites: every id except index 1.
		assertTrue(waitFor(() -> ids(1).equals(prefs.getString("favTeamsEPL"))));

		View notification = main.findViewById(R.id.chk_getNotification);
		// Two clicks turn notifications on and then off. The label hides, and the server must end
		// with status 0 and the same favourites.
		notification.performClick();
		notification.performClick();
		assertEquals(View.GONE, main.findViewById(R.id.lbl_fav_teams).getVisibility());
		assertTrue(waitFor(() -> sent("0", ids(1))));
	}
}
