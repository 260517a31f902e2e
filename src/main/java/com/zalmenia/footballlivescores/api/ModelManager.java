package com.zalmenia.footballlivescores.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.network.GetRequestTask;
import com.zalmenia.footballlivescores.network.RequestCallback;
import com.zalmenia.footballlivescores.network.RequestParams;

/**
 * Starts the server requests. Each request URL is R.string.api_url + the endpoint name; the
 * answer goes to the given ResponseHandler and, for the cached endpoints, into the offline cache
 * under the key the offline reader uses. The current club, round and match ids are kept here for
 * the callbacks, which build their cache key from them when the request is made.
 */
public final class ModelManager {

	/**
	 * The club, round and match of the latest request that named one.
	 */
	public static String currentClubId;
	public static String currentRound;
	public static String currentMatchId;

	/**
	 * Cache keys start with this fixed prefix; it is never requested. TimeLineFragment's offline
	 * reader builds its keys from it too.
	 */
	public static final String CACHE_PREFIX = "http://203.0.113.10/leaguetotal/index.php/api/";

	private ModelManager() {
	}

	/**
	 * Loads the league list, cached under showLeagueList.
	 */
	public static void loadLeagueList(Context context, boolean showProgress, ResponseHandler handler) {
		request(context, apiUrl(context, "showLeagueList"), new ArrayList(), showProgress,
				new CacheCallback(handler, context, CACHE_PREFIX + "showLeagueList"));
	}

	/**
	 * Loads the clubs of the current league, cached under showClubList + league id.
	 */
	public static void loadClubList(Context context, boolean showProgress, ResponseHandler handler) {
		request(context, apiUrl(context, "showClubList"), RequestParams.leagueParams(), showProgress,
				new CacheCallback(handler, context, CACHE_PREFIX + "showClubList" + AppState.season));
	}

	/**
	 * Loads the matches of a round of the current league; round "0" is the current round.
	 */
	public static void loadMatchListByRound(Context context, String roundId, boolean showProgress,
			ResponseHandler handler) {
		currentRound = roundId;
		request(context, apiUrl(context, "showMatchListByRound"), RequestParams.roundParams(context, roundId),
				showProgress, new RoundMatchListCallback(handler, context));
	}

	/**
	 * Loads all matches of a club in the current league.
	 */
	public static void loadMatchListByClub(Context context, String clubId, boolean showProgress,
			ResponseHandler handler) {
		currentClubId = clubId;
		request(context, apiUrl(context, "showMatchListByClub"), RequestParams.clubParams(context, clubId),
				showProgress, new ClubMatchListCallback(handler, context));
	}

	/**
	 * Loads the matches of a club in one round of the current league.
	 */
	public static void loadMatchListByClubAndRound(Context context, String clubId, String roundId,
			boolean showProgress, ResponseHandler handler) {
		currentClubId = clubId;
		currentRound = roundId;
		request(context, apiUrl(context, "showMatchListByClubAndRound"),
				RequestParams.clubRoundParams(context, clubId, roundId), showProgress,
				new ClubRoundMatchListCallback(handler, context));
	}

	/**
	 * Loads one match.
	 */
	public static void loadMatchDetail(Context context, String matchId, boolean showProgress,
			ResponseHandler handler) {
		currentMatchId = matchId;
		request(context, apiUrl(context, "showMatchDetail"), RequestParams.idParams(context, matchId),
				showProgress, new MatchDetailCallback(handler, context));
	}

	/**
	 * Loads the events of a match.
	 */
	public static void loadEvents(Context context, String matchId, boolean showProgress, ResponseHandler handler) {
		currentMatchId = matchId;
		request(context, apiUrl(context, "showEvents"), RequestParams.idParams(context, matchId), showProgress,
				new EventsCallback(handler, context));
	}

	/**
	 * Loads the lineup of a match.
	 */
	public static void loadLineup(Context context, String matchId, boolean showProgress, ResponseHandler handler) {
		currentMatchId = matchId;
		request(context, apiUrl(context, "showLineup"), RequestParams.idParams(context, matchId), showProgress,
				new LineupCallback(handler, context));
	}

	/**
	 * Loads the top scorers of the current league, cached under showTopScores + league id.
	 */
	public static void loadTopScores(Context context, boolean showProgress, ResponseHandler handler) {
		request(context, apiUrl(context, "showTopScores"), RequestParams.leagueParams(), showProgress,
				new CacheCallback(handler, context, CACHE_PREFIX + "showTopScores" + AppState.season));
	}

	/**
	 * Loads the address of the news feed; not cached.
	 */
	public static void loadNewsUrl(Context context, boolean showProgress, ResponseHandler handler) {
		request(context, apiUrl(context, "showNewsUrl"), new ArrayList(), showProgress,
				new CacheCallback(handler, context, null));
	}

	/**
	 * Loads the given full address (the news feed) without parameters; not cached.
	 */
	public static void loadUrl(Context context, String url, boolean showProgress, ResponseHandler handler) {
		request(context, url, new ArrayList(), showProgress, new CacheCallback(handler, context, null));
	}

	/**
	 * Registers this device's push id with the server; the reply is only logged.
	 */
	public static void registerDevice(Context context, String gcmId) {
		request(context, apiUrl(context, "registerDevice"), RequestParams.gcmParams(context, gcmId), false,
				new GcmIdCallback());
	}

	/**
	 * Sends the notification status and the favourite clubs (a comma list such as "11,12,"); the
	 * reply is only logged.
	 */
	public static void updateNotificationStatus(Context context, String status, String clubIds) {
		request(context, apiUrl(context, "updateNotificationStatus"),
				RequestParams.statusParams(context, status, clubIds), false, new GcmIdCallback());
	}

	/**
	 * The request address of an endpoint.
	 */
	private static String apiUrl(Context context, String endpoint) {
		return context.getString(R.string.api_url) + endpoint;
	}

	/**
	 * Runs a GET of the url with the params on a GetRequestTask.
	 */
	private static void request(Context context, String url, List params, boolean showProgress,
			RequestCallback callback) {
		new GetRequestTask(context, callback, params, showProgress).execute(url);
	}
}
