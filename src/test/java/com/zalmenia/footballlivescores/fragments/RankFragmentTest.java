/*
 * Exercises the standings tab against the server for league 1 and against the offline cache. The
 * first test checks the rank, name, points and top-four background of each of the four clubs. It
 * then counts club-list requests before and after a refresh menu action, to prove that a new fetch
 * went out. Last, it reverses the shared AppState.clubs list and taps a row, to show that the
 * opened club comes from that row and not from the shared list's index. The second test seeds the
 * cache, turns the network off and checks that the clubs come out ordered by points.
 */
package com.zalmenia.footballlivescores.fragments;

import static com.zalmenia.footballlivescores.AppTestSupport.online;
import static com.zalmenia.footballlivescores.AppTestSupport.server;
import static com.zalmenia.footballlivescores.AppTestSupport.setNetwork;
import static com.zalmenia.footballlivescores.AppTestSupport.settle;
import static com.zalmenia.footballlivescores.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmenia.footballlivescores.AppRunner;
import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.activities.ClubDetailActivity;
import com.zalmenia.footballlivescores.activities.MainActivity;
import com.zalmenia.footballlivescores.api2.ApiClient;
import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.model.ClubStanding;

import java.util.ArrayList;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(AppRunner.class)
public class RankFragmentTest {

	/**
	 * API path prefix as the server records it; request counters match on it plus the method and
	 * its query.
	 */
	private static final String API = "/leaguetotal/index.php/api/";

	@Before
	public void setUp() {
		// Puts the server online for league 1 and clears the static selected club, so a club left
		// by an earlier test cannot satisfy the final assertion.
		online("1");
		ClubDetailActivity.selectedClub = null;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Counts recorded requests for league 1's club list; startsWith also matches any extra query
	 * parameters. A rise between two counts means a fresh request was sent.
	 */
	private static int clubListRequests() {
		int n = 0;
		for (String request : server().requests()) {
			n += request.startsWith(API + "showClubList?leagueId=1") ? 1 : 0;
		}
		return n;
	}

	@Test
	public void listsTheClubsByPointsHighlightsTheTopFourRefreshesAndOpensAClub() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ListView list = (ListView) main.findViewById(R.id.lv_rank_clubs);
		// Both the adapter and four laid-out rows are needed before the rows can be read.
		assertTrue(waitFor(() -> list.getAdapter() != null && list.getChildCount() == 4));

		// league 1 after rounds 1-3: Redwood 9 pts, Ironbridge 4, Kingsport 2, Harbor City 1
		String[] names = {"Redwood United", "Ironbridge Athletic", "Kingsport Rovers", "Harbor City FC"};
		String[] points = {"9", "4", "2", "1"};
		// All four rows expect the top-four colour because the league here has only four clubs.
		int top4 = main.getResources().getColor(R.color.background_top_4);
		for (int i = 0; i < 4; i++) {
			View row = list.getChildAt(i);
			assertEquals(String.valueOf(i + 1), text(row, R.id.lbl_rank_clubs));
			assertEquals(names[i], text(row, R.id.lbl_name_clubs));
			assertEquals(points[i], text(row, R.id.lbl_value_pts));
			assertEquals(top4, ((ColorDrawable) row.findViewById(R.id.ll_rank_club).getBackground()).getColor());
		}

		// Lets the initial load finish before the baseline count, so its requests are not taken as
		// the refresh's.
		settle();
		int before = clubListRequests();
		RankFragment fragment = null;
		// Keeps the last RankFragment among the manager's fragments; if there is none, fragment
		// stays null and the refresh call throws NullPointerException.
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			fragment = f instanceof RankFragment ? (RankFragment) f : fragment;
		}
		// A fake menu item carrying only the refresh id drives the fragment's refresh branch.
		fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh));
		assertTrue(waitFor(() -> clubListRequests() > before));
		settle();

		// Another tab's club load may replace AppState.clubs in the server's order: the tapped
		// row still opens its own club.
		ArrayList<ClubStanding> reordered = new ArrayList<ClubStanding>();
		// Builds the reversed list from the adapter. Positions 0 to 3 become indices 3 to 0, so
		// index 1 of AppState.clubs holds Kingsport Rovers while row 1 still shows Ironbridge
		// Athletic, and the tap must still open Ironbridge.
		for (int i = list.getCount() - 1; i >= 0; i--) {
			reordered.add((ClubStanding) list.getItemAtPosition(i));
		}
		AppState.clubs = reordered;
		list.performItemClick(list.getChildAt(1), 1, 0);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(ClubDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("Ironbridge Athletic", ClubDetailActivity.selectedClub.getName());
	}

	@Test
	public void withoutNetworkTheCachedClubsShow() throws Exception {
		// Seeds the response cache under the key the app reads offline for league 1's club list.
		// The clubs are stored lowest first, so the assertions show that the tab sorts them and
		// does not keep the cached order.
		ApiClient.updateCache(RuntimeEnvironment.getApplication(), "{\"clubs\":["
				+ "{\"id\":\"7\",\"name\":\"Low FC\",\"won\":\"0\",\"goalDifference\":\"-2\",\"points\":\"0\"},"
				+ "{\"id\":\"8\",\"name\":\"Cached FC\",\"won\":\"1\",\"goalDifference\":\"2\",\"points\":\"3\"}]}",
				"http://203.0.113.10/leaguetotal/index.php/api/showClubList1");
		// The network goes off before the activity is built, so its first load takes the cached
		// path.
		setNetwork(false);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ListView list = (ListView) main.findViewById(R.id.lv_rank_clubs);
		assertTrue(waitFor(() -> list.getChildCount() == 2));

		// Cached FC has 3 points against Low FC's 0, so it must come first even though it is
		// second in the cached JSON.
		assertEquals("Cached FC", text(list.getChildAt(0), R.id.lbl_name_clubs));
		assertEquals("Low FC", text(list.getChildAt(1), R.id.lbl_name_clubs));
	}
}
