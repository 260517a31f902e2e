/*
 * Tests the top scorers tab online and offline. setUp replaces AppState.clubs with two clubs, one
 * with an empty logo and one whose logo URL points at the local server, so the list can find each
 * scorer's club logo. The online test checks the leader, that ranks count up from 1 and goals
 * never rise down the list, that the leader's logo loads as a bitmap, and that the refresh menu
 * action sends a new top-scores request. The offline test seeds the cache and checks that scorers
 * are sorted by goals.
 */
package com.zalmenia.footballlivescores.fragments;

import static com.zalmenia.footballlivescores.AppTestSupport.online;
import static com.zalmenia.footballlivescores.AppTestSupport.server;
import static com.zalmenia.footballlivescores.AppTestSupport.setNetwork;
import static com.zalmenia.footballlivescores.AppTestSupport.settle;
import static com.zalmenia.footballlivescores.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmenia.footballlivescores.AppRunner;
import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.activities.MainActivity;
import com.zalmenia.footballlivescores.api2.ApiClient;
import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.parser.json.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(AppRunner.class)
public class TopScoreFragmentTest {

	@Before
	public void setUp() {
		online("1");
		// the clubs with their logos, as the splash leaves them
		AppState.clubs = JsonParser.parseClubs("{\"clubs\":[{\"id\":\"11\",\"logo\":\"\"},"
				+ "{\"id\":\"12\",\"logo\":\"http://127.0.0.1:18089/img/club12.png\"}]}");
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Counts league 1 top-scores requests the server recorded; a rise after refresh shows that a
	 * fresh fetch was sent.
	 */
	private static int topScoreRequests() {
		int n = 0;
		for (String request : server().requests()) {
			n += request.startsWith("/leaguetotal/index.php/api/showTopScores?leagueId=1") ? 1 : 0;
		}
		return n;
	}

	@Test
	public void listsTheScorersByGoalsWithTheirClubLogosAndRefreshes() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ListView list = (ListView) main.findViewById(R.id.lv_top_score);
		// More than one row is needed, so the ordering loop compares at least one pair.
		assertTrue(waitFor(() -> list.getAdapter() != null && list.getChildCount() > 1));

		// Hans Baker (Redwood United, club 12): goals in matches 101, 106 and the live 107
		final View first = list.getChildAt(0);
		assertEquals("1", text(first, R.id.lbl_rank_player));
		assertEquals("Hans Baker", text(first, R.id.lbl_player_name));
		assertEquals("3", text(first, R.id.lbl_scores));
		// Rank must equal position plus one, and each row's goals must be at most the previous
		// row's, so ties are allowed.
		for (int i = 1; i < list.getChildCount(); i++) {
			assertEquals(String.valueOf(i + 1), text(list.getChildAt(i), R.id.lbl_rank_player));
			assertTrue(Integer.parseInt(text(list.getChildAt(i), R.id.lbl_scores))
					<= Integer.parseInt(text(list.getChildAt(i - 1), R.id.lbl_scores)));
		}
		// The logo loads asynchronously; a BitmapDrawable shows that club 12's image was fetched.
		assertTrue(waitFor(() -> ((ImageView) first.findViewById(R.id.img_logo)).getDrawable() instanceof BitmapDrawable));

		// Lets the initial loads finish, so the baseline count excludes them.
		settle();
		int before = topScoreRequests();
		// Every TopScoreFragment present gets the refresh; if there is none, no request follows
		// and the wait fails.
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof TopScoreFragment) {
				f.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh));
			}
		}
		assertTrue(waitFor(() -> topScoreRequests() > before));
	}

	@Test
	public void withoutNetworkTheCachedScorersShowMostGoalsFirst() throws Exception {
		// Cached scorers are stored with the fewest goals first, so the assertions show that the
		// tab sorts them by goals.
		ApiClient.updateCache(RuntimeEnvironment.getApplication(), "{\"scorers\":["
				+ "{\"player\":\"One Goal\",\"goals\":\"1\",\"clubId\":\"11\"},"
				+ "{\"player\":\"Five Goals\",\"goals\":\"5\",\"clubId\":\"12\"}]}",
				"http://203.0.113.10/leaguetotal/index.php/api/showTopScores1");
		// The network goes off before the screen is built, so the first load reads the cache.
		setNetwork(false);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ListView list = (ListView) main.findViewById(R.id.lv_top_score);
		assertTrue(waitFor(() -> list.getChildCount() == 2));

		assertEquals("Five Goals", text(list.getChildAt(0), R.id.lbl_player_name));
		assertEquals("One Goal", text(list.getChildAt(1), R.id.lbl_player_name));
	}
}
