/*
 * Tests the schedule tab: its round and club spinners, loading by round, by club and by both,
 * refresh, empty first answers, the offline cache, and the screen that a tapped match opens. setUp
 * resets the shared AppState.matches list and the fragment's static cachedTeamsOne. start builds
 * the main screen and keeps its ScheduleFragment, so the tests can set the spinners directly.
 * Shown matches are compared through ids(), a sorted string of match ids, so list order does not
 * matter. Spinner changes start asynchronous loads, so most checks poll with waitFor.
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

import android.support.v4.app.Fragment;
import android.widget.Adapter;
import android.widget.ListView;

import com.zalmenia.footballlivescores.AppRunner;
import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.activities.MainActivity;
import com.zalmenia.footballlivescores.activities.MatchDetailActivity;
import com.zalmenia.footballlivescores.activities.MatchDetailNotPlayedActivity;
import com.zalmenia.footballlivescores.api.ResponseHandler;
import com.zalmenia.footballlivescores.api2.ApiClient;
import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.model.ClubStanding;
import com.zalmenia.footballlivescores.model.MatchInfo;

import java.util.ArrayList;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class ScheduleFragmentTest {

	/**
	 * Cache key prefix; the offline test appends a list method, the league and a round or club id
	 * to it.
	 */
	private static final String KEY = "http://203.0.113.10/leaguetotal/index.php/api/";

	private MainActivity main;
	private ScheduleFragment schedule;

	@Before
	public void setUp() {
		online("1");
		AppState.matches = new ArrayList();
		// Cleared so that clubs cached by an earlier test cannot feed this test's club spinner.
		ScheduleFragment.cachedTeamsOne = null;
	}

	/**
	 * Builds a fresh main screen each call and keeps the last ScheduleFragment found; if there is
	 * none, schedule keeps its earlier value, which is null on a new test instance.
	 */
	private void start() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof ScheduleFragment) {
				schedule = (ScheduleFragment) f;
			}
		}
	}

	private ListView list() {
		return (ListView) main.findViewById(R.id.lv_matchs);
	}

	/** The ids of the matches the list shows, sorted. */
	private String ids() {
		Adapter adapter = list().getAdapter();
		TreeSet<String> ids = new TreeSet<String>();
		// The adapter null check lets ids() be polled before the list is first filled, returning
		// "[]" then.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			ids.add(((MatchInfo) adapter.getItem(i)).getMatchId());
		}
		// TreeSet sorts the ids as strings, which matches numeric order only while they have equal
		// length, as the three-digit ids here do; toString gives the form "[107, 108]".
		return ids.toString();
	}

	/**
	 * Appends each item's toString followed by a bar, so items a, b and c give "a|b|c|"; the
	 * expected strings end with a bar for this reason.
	 */
	private static String items(Adapter adapter) {
		String items = "";
		for (int i = 0; i < adapter.getCount(); i++) {
			items += adapter.getItem(i) + "|";
		}
		return items;
	}

	@Test
	public void fillsTheSpinnersAndLoadsByRoundByClubAndByBoth() throws Exception {
		start();
		// round 4 is current: 107 live, 108 upcoming
		assertTrue(waitFor(() -> schedule.durationSpinner.getSelectedItemPosition() == 4 && ids().equals("[107, 108]")));
		settle();
		// Position 0 is All, so round n sits at position n; the wait for position 4 shows that
		// Round 4 was preselected as the current round.
		assertEquals("All|Round 1|Round 2|Round 3|Round 4|Round 5|Round 6|", items(schedule.durationSpinner.getAdapter()));
		// The expected club entries follow AppState.clubs order. harbor becomes club 11's list
		// index plus one, to allow for All, and stays 0 if that club is absent.
		String clubs = "All|";
		int harbor = 0;
		for (ClubStanding club : AppState.clubs) {
			clubs += club.getName() + "|";
			harbor = club.getId().equals("11") ? AppState.clubs.indexOf(club) + 1 : harbor;
		}
		assertEquals(4, AppState.clubs.size());
		assertEquals(clubs, items(schedule.teamSpinner.getAdapter()));

		// Harbor City FC (11) plays 107 in round 4 and 101, 103, 105, 107, 109, 111 in all
		schedule.teamSpinner.setSelection(harbor);
		// A club chosen while Round 4 stays selected filters by both, leaving only match 107.
		assertTrue(waitFor(() -> ids().equals("[107]")));
		// All rounds with the club kept loads that club's whole season of six matches.
		schedule.durationSpinner.setSelection(0);
		assertTrue(waitFor(() -> ids().equals("[101, 103, 105, 107, 109, 111]")));

		settle();
		// The refresh is detected when a new adapter instance replaces this one; the same six ids
		// must come back, so refresh keeps both filters.
		Adapter shown = list().getAdapter();
		schedule.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh));
		assertTrue(waitFor(() -> list().getAdapter() != shown));
		assertEquals("[101, 103, 105, 107, 109, 111]", ids());
	}

	@Test
	public void anEmptyFirstScheduleOfAnyLeagueLeavesTheRoundAsItIs() throws Exception {
		start();
		assertTrue(waitFor(() -> schedule.durationSpinner.getSelectedItemPosition() == 4 && ids().equals("[107, 108]")));
		// Each of these callbacks handles a first schedule answer. Each gets an empty match list
		// and must empty the list while leaving the round spinner on Round 4.
		ResponseHandler[] firstLoads = {new CompetitionSelectCallback(schedule), new ScheduleSelectCallbackTwo(schedule),
				new ScheduleSelectCallbackThree(schedule), new ScheduleSelectCallbackFour(schedule),
				new ScheduleSelectCallbackFive(schedule)};
		for (ResponseHandler firstLoad : firstLoads) {
			firstLoad.onSuccess("{\"matches\":[]}");
			assertEquals("[]", ids());
			assertEquals(4, schedule.durationSpinner.getSelectedItemPosition());
		}
	}

	@Test
	public void withoutNetworkShowsTheCachedListsAndSaysWhenOneIsMissing() throws Exception {
		// Clubs come from the static cache, so the club spinner fills without the server.
		ScheduleFragment.cachedTeamsOne = new ArrayList();
		ScheduleFragment.cachedTeamsOne.add(new ClubStanding("11", "Home FC", "", "", "", "", "", "", "", "", ""));
		ScheduleFragment.cachedTeamsOne.add(new ClubStanding("12", "Away FC", "", "", "", "", "", "", "", "", ""));
		// One upcoming match between clubs 11 and 12; %s takes the match id.
		String match = "{\"id\":\"%s\",\"homeId\":\"11\",\"awayId\":\"12\",\"dateTime\":\"2030-01-01 18:00\",\"status\":\"0\"}";
		// Round 1 of league 1 caches match 501, and club 11 of league 1 caches 502 and 503;
		// nothing is cached for club 11 within a round.
		ApiClient.updateCache(RuntimeEnvironment.getApplication(),
				"{\"matches\":[" + String.format(match, "501") + "]}", KEY + "showMatchListByRound1/1");
		ApiClient.updateCache(RuntimeEnvironment.getApplication(), "{\"matches\":[" + String.format(match, "502")
				+ "," + String.format(match, "503") + "]}", KEY + "showMatchListByClub1/11");
		// Baseline request count; it must not change, which proves that the offline path never
		// reaches the server.
		int asked = server().requests().size();
		setNetwork(false);
		start();
		assertTrue(waitFor(() -> ids().equals("[501]")));
		assertEquals(3, schedule.durationSpinner.getCount());

		// Position 1 is Home FC (11). With a round still selected there is no cache entry for that
		// pair, so a toast reports it and the list keeps 501.
		schedule.teamSpinner.setSelection(1);
		assertTrue(waitFor(() -> "Have no data offline".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals("[501]", ids());

		// All rounds with club 11 selected reads the club's cached list.
		schedule.durationSpinner.setSelection(0);
		assertTrue(waitFor(() -> ids().equals("[502, 503]")));
		assertEquals(asked, server().requests().size());
	}

	@Test
	public void tappingAStartedMatchOpensItsDetailAndAnUpcomingOneItsPreview() throws Exception {
		start();
		assertTrue(waitFor(() -> ids().equals("[107, 108]")));
		// The order of AppState.matches is not fixed, so the position of live match 107 is looked
		// up rather than assumed.
		int live = ((MatchInfo) AppState.matches.get(0)).getMatchId().equals("107") ? 0 : 1;
		list().performItemClick(null, live, 0);
		assertEquals(MatchDetailActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertEquals("107", MatchDetailActivity.selectedMatch.getMatchId());

		// 1 - live is the other of the two positions, the upcoming match 108, which must open the
		// preview screen.
		list().performItemClick(null, 1 - live, 0);
		assertEquals(MatchDetailNotPlayedActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertEquals("108", MatchDetailNotPlayedActivity.currentMatch.getMatchId());
	}
}
