/*
 * Checks ModelManager against the test server. The first test fires every loader and both device
 * calls, then waits until the server has logged each expected path and query. The second test
 * checks that each answer passed to a handler is also stored by ApiClient, under a key built from
 * the base URL, the call name and its ids. After online("2"), every league-scoped request carries
 * leagueId=2 and the matching keys append 2.
 */
package com.zalmenia.footballlivescores.api;

import static com.zalmenia.footballlivescores.AppTestSupport.online;
import static com.zalmenia.footballlivescores.AppTestSupport.server;
import static com.zalmenia.footballlivescores.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalmenia.footballlivescores.AppRunner;
import com.zalmenia.footballlivescores.api2.ApiClient;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppRunner.class)
public class ModelManagerTest {

	/**
	 * Base that every cache key checked below starts with.
	 */
	private static final String KEY = "http://203.0.113.10/leaguetotal/index.php/api/";

	private Context app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		online("2");
	}

	/** A handler that keeps the answer it gets. */
	private static class Answer implements ResponseHandler {
		/**
		 * Stays null until onSuccess runs; onFailure leaves it null, so waitFor gives up and the
		 * assert fails.
		 */
		String text;

		@Override
		public void onSuccess(Object result) {
			text = (String) result;
		}

		@Override
		public void onFailure() {
		}
	}

	/** Waits for the answer and checks that it was cached under the key. */
	private static void assertCached(String key, Answer answer) throws Exception {
		// The key is the assert message, so a failure names the request.
		assertTrue(key, waitFor(() -> answer.text != null));
		// loadFromCache gives null for an absent key, so a missing entry fails here with a
		// NullPointerException.
		assertEquals(key, answer.text, ApiClient.loadFromCache(RuntimeEnvironment.getApplication(), key).getDetail());
	}

	@Test
	public void eachLoadSendsItsEndpointWithItsParameters() throws Exception {
		// Counting from the current size ignores requests logged by earlier tests.
		int before = server().requests().size();
		ModelManager.loadLeagueList(app, false, new Answer());
		ModelManager.loadClubList(app, false, new Answer());
		ModelManager.loadMatchListByRound(app, "3", false, new Answer());
		ModelManager.loadMatchListByClub(app, "21", false, new Answer());
		ModelManager.loadMatchListByClubAndRound(app, "22", "5", false, new Answer());
		ModelManager.loadMatchDetail(app, "201", false, new Answer());
		ModelManager.loadEvents(app, "202", false, new Answer());
		ModelManager.loadLineup(app, "203", false, new Answer());
		ModelManager.loadTopScores(app, false, new Answer());
		ModelManager.loadNewsUrl(app, false, new Answer());
		// These two calls take no handler, so only the server log shows that they ran.
		ModelManager.registerDevice(app, "push 1");
		ModelManager.updateNotificationStatus(app, "0", "21,23,");
		ModelManager.loadUrl(app, "http://127.0.0.1:18089/news.rss", false, new Answer());

		// A call with no parameters still ends in "?". Form encoding turns the space in "push 1"
		// into "+" and each comma into "%2C".
		String api = "/leaguetotal/index.php/api/";
		List<String> expected = Arrays.asList(api + "showLeagueList?", api + "showClubList?leagueId=2",
				api + "showMatchListByRound?roundId=3&leagueId=2", api + "showMatchListByClub?clubId=21&leagueId=2",
				api + "showMatchListByClubAndRound?clubId=22&roundId=5&leagueId=2", api + "showMatchDetail?id=201",
				api + "showEvents?id=202", api + "showLineup?id=203", api + "showTopScores?leagueId=2",
				api + "showNewsUrl?", api + "registerDevice?gcm_id=push+1&ime=000000000000000&type=1&status=1",
				api + "updateNotificationStatus?ime=000000000000000&status=0&clubId=21%2C23%2C", "/news.rss?");
		// containsAll rather than equality, so the order in which requests arrive and any extra
		// requests do not matter; the absolute news URL is logged by path only.
		assertTrue(waitFor(() -> server().requests().subList(before, server().requests().size())
				.containsAll(expected)));
	}

	@Test
	public void answersAreCachedUnderTheOfflineReadersKeys() throws Exception {
		Answer a = new Answer();
		ModelManager.loadLeagueList(app, false, a);
		// Calls without parameters use the bare name; the club list and top scores append the
		// league id.
		assertCached(KEY + "showLeagueList", a);
		ModelManager.loadClubList(app, false, a = new Answer());
		assertCached(KEY + "showClubList2", a);
		ModelManager.loadTopScores(app, false, a = new Answer());
		assertCached(KEY + "showTopScores2", a);

		// two of each kind under way at once, the clubs and rounds alike when run together: each
		// answer keeps the key of its own request
		Answer[] answers = new Answer[12];
		for (int i = 0; i < answers.length; i++) {
			answers[i] = new Answer();
		}
		// All twelve run at once, two of each kind with different ids, so an answer stored under
		// another request's key would fail.
		ModelManager.loadMatchListByRound(app, "3", false, answers[0]);
		ModelManager.loadMatchListByRound(app, "4", false, answers[1]);
		ModelManager.loadMatchListByClub(app, "21", false, answers[2]);
		ModelManager.loadMatchListByClub(app, "22", false, answers[3]);
		ModelManager.loadMatchListByClubAndRound(app, "21", "5", false, answers[4]);
		ModelManager.loadMatchListByClubAndRound(app, "2", "15", false, answers[5]);
		ModelManager.loadMatchDetail(app, "201", false, answers[6]);
		ModelManager.loadMatchDetail(app, "202", false, answers[7]);
		ModelManager.loadEvents(app, "201", false, answers[8]);
		ModelManager.loadEvents(app, "202", false, answers[9]);
		ModelManager.loadLineup(app, "201", false, answers[10]);
		ModelManager.loadLineup(app, "202", false, answers[11]);
		// List keys append the league id, then each id after a "/". That separator keeps club 21
		// round 5 ("2/21/5") apart from club 2 round 15 ("2/2/15"), which would both read "215"
		// without it. Detail, events and lineup keys append only the match id.
		String[] keys = {"showMatchListByRound2/3", "showMatchListByRound2/4", "showMatchListByClub2/21",
				"showMatchListByClub2/22", "showMatchListByClubAndRound2/21/5", "showMatchListByClubAndRound2/2/15",
				"showMatchDetail201", "showMatchDetail202", "showEvents201", "showEvents202", "showLineup201",
				"showLineup202"};
		for (int i = 0; i < keys.length; i++) {
			assertCached(KEY + keys[i], answers[i]);
		}
	}
}
