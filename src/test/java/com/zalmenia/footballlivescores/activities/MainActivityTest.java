/*
 * Runs MainActivity against the API server with league 1 chosen and the network on. It checks the
 * league drawer and its reloads, the offline fallback to cached leagues, the exit dialog on back,
 * and the ad banner on the main and club screens. Helpers read the title, the club ids in the
 * standings list, and how often the server was asked for a league's club list. Requests run on
 * real threads, so checks wait with waitFor or settle.
 */
package com.zalmenia.footballlivescores.activities;

import static com.zalmenia.footballlivescores.AppTestSupport.online;
import static com.zalmenia.footballlivescores.AppTestSupport.server;
import static com.zalmenia.footballlivescores.AppTestSupport.setNetwork;
import static com.zalmenia.footballlivescores.AppTestSupport.settle;
import static com.zalmenia.footballlivescores.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.zalmenia.footballlivescores.AppRunner;
import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.api2.ApiClient;
import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.model.ClubStanding;
import com.zalmenia.footballlivescores.model.League;
import com.zalmenia.footballlivescores.parser.json.JsonParser;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class MainActivityTest {

	/**
	 * This is the request path with its query as the server records it; a league id is appended to
	 * match one league.
	 */
	private static final String SHOW_CLUB_LIST = "/leaguetotal/index.php/api/showClubList?leagueId=";

	@Before
	public void setUp() {
		online("1");
	}

	private static String title(MainActivity main) {
		return String.valueOf(main.getSupportActionBar().getTitle());
	}

	/** The clubs the standings tab lists, their ids joined. */
	private static String standings(MainActivity main) {
		ListAdapter clubs = ((ListView) main.findViewById(R.id.lv_rank_clubs)).getAdapter();
		StringBuilder ids = new StringBuilder();
		// The adapter is null until the clubs load, which yields an empty string; four clubs give,
		// for example, "11,12,13,14," with a trailing comma.
		for (int i = 0; clubs != null && i < clubs.getCount(); i++) {
			ids.append(((ClubStanding) clubs.getItem(i)).getId()).append(',');
		}
		return ids.toString();
	}

	private static int clubListRequests(String league) {
		int n = 0;
		for (String request : server().requests()) {
			// Uses exact equality, so league 1 does not also count requests for a league id such
			// as 12.
			n += request.equals(SHOW_CLUB_LIST + league) ? 1 : 0;
		}
		return n;
	}

	@Test
	public void drawerListsTheLeaguesAndPickingOneReloadsTheTabs() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView drawer = (ListView) main.findViewById(R.id.lv_league);

		// Waits for both the league list and the first league's clubs before reading either.
		assertTrue(waitFor(() -> drawer.getAdapter() != null && standings(main).length() > 0));
		assertEquals(2, drawer.getAdapter().getCount());
		assertEquals("Southern Coast League", ((League) drawer.getAdapter().getItem(1)).getName());
		assertEquals("Northland Premier League", title(main));
		// Expects four ids from 11 to 14 in any order, the clubs shown for league 1.
		assertTrue(standings(main).matches("(1[1-4],){4}"));

		// The league already shown: nothing is reloaded.
		settle();
		int before = clubListRequests("1");
		drawer.performItemClick(null, 0, 0);
		settle();
		assertEquals(before, clubListRequests("1"));

		int league2 = clubListRequests("2");
		drawer.performItemClick(null, 1, 0);
		// The chosen league is stored at once, before its clubs arrive.
		assertEquals("2", AppState.season);
		assertEquals("Southern Coast League", title(main));
		assertTrue(waitFor(() -> standings(main).matches("(2[1-4],){4}")));
		// A new club-list request for league 2 shows the tabs reloaded, not just the title.
		assertTrue(clubListRequests("2") > league2);
	}

	@Test
	public void withoutNetworkTheDrawerListsTheCachedLeagues() {
		// Stores a league-list answer in the app's cache before the network goes off, so the
		// drawer has something to show offline.
		ApiClient.updateCache(RuntimeEnvironment.getApplication(),
				"{\"leagues\":[{\"id\":\"5\",\"name\":\"Cached League\",\"logo\":\"\"}]}",
				"http://203.0.113.10/leaguetotal/index.php/api/showLeagueList");
		setNetwork(false);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertEquals("Network is unavailable. The data is offline", ShadowToast.getTextOfLatestToast());
		ListAdapter leagues = ((ListView) main.findViewById(R.id.lv_league)).getAdapter();
		assertEquals(1, leagues.getCount());
		assertEquals("Cached League", ((League) leagues.getItem(0)).getName());
		// With one cached league, the title is taken from it.
		assertEquals("Cached League", title(main));
	}

	@Test
	public void backAsksBeforeLeaving() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

		main.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The first back only shows the dialog; the negative button closes it and the activity
		// stays.
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs the looper so the dismiss posted by the button click takes effect before isShowing
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());

		main.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}

	private static void assertBanner(Activity activity) {
		LinearLayout banner = (LinearLayout) activity.findViewById(R.id.ll_admob);
		// The ad view is taken as the banner layout's last child; a non-null last request means
		// the screen asked for an ad.
		AdView ad = (AdView) banner.getChildAt(banner.getChildCount() - 1);
		assertNotNull(ad.getLastAdRequest());
	}

	@Test
	public void mainAndDetailScreensShowABannerAndMoreAppsClosesOnBack() {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		assertBanner(main.get());
		// Back from a club screen twice: still one banner.
		main.pause().stop().restart().start().resume().pause().stop().restart().start().resume();
		assertEquals(1, ((LinearLayout) main.get().findViewById(R.id.ll_admob)).getChildCount());

		// Built with JsonParser, as a parsed club list would be, here with an empty logo address.
		ClubDetailActivity.selectedClub = JsonParser.parseClubs("{\"clubs\":[{\"id\":\"11\","
				+ "\"name\":\"Harbor City FC\",\"logo\":\"\",\"played\":\"3\",\"won\":\"2\",\"drawn\":\"1\","
				+ "\"lost\":\"0\",\"goalDifference\":\"4\",\"points\":\"7\",\"details\":\"Founded 1886\","
				+ "\"website\":\"http://www.example.com/\"}]}").get(0);
		assertBanner(Robolectric.buildActivity(ClubDetailActivity.class).setup().get());

		MoreAppsActivity more = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
		assertFalse(more.isFinishing());
		// Unlike the main screen, back finishes MoreAppsActivity at once, without a dialog.
		more.onBackPressed();
		assertTrue(more.isFinishing());
	}
}
