package com.zalmenia.footballlivescores.parser.json;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zalmenia.footballlivescores.model.ClubStanding;
import com.zalmenia.footballlivescores.model.League;
import com.zalmenia.footballlivescores.model.MatchEvent;
import com.zalmenia.footballlivescores.model.MatchInfo;
import com.zalmenia.footballlivescores.model.NewsItem2;
import com.zalmenia.footballlivescores.model.TeamStanding;

/**
 * Turns the server's JSON answers into model objects. A null or malformed answer, or one without
 * the expected array, gives an empty list (parseMatch and parseNewsUrl give null) and is logged.
 * Entries that are not objects are skipped, and a missing field is read as "".
 */
public final class JsonParser {

	private static final String TAG = "JsonParser";

	private JsonParser() {
	}

	/**
	 * Reads {"leagues":[{"id","name","logo"}]}.
	 */
	public static ArrayList<League> parseLeagues(String json) {
		ArrayList<League> list = new ArrayList<League>();
		JSONArray array = readArray(json, "leagues");
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			if (item != null) {
				list.add(new League(item.optString("id"), item.optString("name"), item.optString("logo")));
			}
		}
		return list;
	}

	/**
	 * Reads {"clubs":[...]}, each club with its table row, "details" text and "website" address.
	 */
	public static ArrayList<ClubStanding> parseClubs(String json) {
		ArrayList<ClubStanding> list = new ArrayList<ClubStanding>();
		JSONArray array = readArray(json, "clubs");
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			if (item != null) {
				list.add(new ClubStanding(item.optString("id"), item.optString("name"), item.optString("logo"),
						item.optString("played"), item.optString("won"), item.optString("drawn"),
						item.optString("lost"), item.optString("goalDifference"), item.optString("points"),
						item.optString("details"), item.optString("website")));
			}
		}
		return list;
	}

	/**
	 * Reads {"matches":[MATCH...]} into a list of MatchInfo.
	 */
	public static ArrayList parseMatches(String json) {
		ArrayList list = new ArrayList();
		JSONArray array = readArray(json, "matches");
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			if (item != null) {
				list.add(toMatch(item));
			}
		}
		return list;
	}

	/**
	 * Reads {"match":MATCH}; null when the answer is malformed or has no match object.
	 */
	public static MatchInfo parseMatch(String json) {
		JSONObject root = readObject(json);
		if (root == null) {
			return null;
		}
		JSONObject match = root.optJSONObject("match");
		if (match == null) {
			Log.e(TAG, "no match object in " + json);
			return null;
		}
		return toMatch(match);
	}

	/**
	 * Reads {"events":[...]} into a list of MatchEvent.
	 */
	public static ArrayList parseEvents(String json) {
		ArrayList list = new ArrayList();
		JSONArray array = readArray(json, "events");
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			if (item != null) {
				list.add(new MatchEvent(item.optString("minute"), item.optString("teamId"), item.optString("type"),
						item.optString("score"), item.optString("player"), item.optString("penaltyScored")));
			}
		}
		return list;
	}

	/**
	 * Reads {"players":[...]} into a list of NewsItem2 with link = team id, pubDate = name,
	 * description = shirt number and sourceId = position; title and imageUrl are "".
	 */
	public static ArrayList parseLineups(String json) {
		ArrayList list = new ArrayList();
		JSONArray array = readArray(json, "players");
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			if (item != null) {
				list.add(new NewsItem2("", "", item.optString("teamId"), item.optString("name"),
						item.optString("number"), item.optString("position")));
			}
		}
		return list;
	}

	/**
	 * Reads {"scorers":[{"player","goals","clubId"}]} into a list of TeamStanding.
	 */
	public static ArrayList parseTopScores(String json) {
		ArrayList list = new ArrayList();
		JSONArray array = readArray(json, "scorers");
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			if (item != null) {
				list.add(new TeamStanding(item.optString("player"), item.optString("goals"), item.optString("clubId")));
			}
		}
		return list;
	}

	/**
	 * Reads {"url":"..."}; null when the answer is malformed or has no url.
	 */
	public static String parseNewsUrl(String json) {
		JSONObject root = readObject(json);
		if (root == null) {
			return null;
		}
		if (root.isNull("url")) {
			Log.e(TAG, "no url in " + json);
			return null;
		}
		return root.optString("url");
	}

	/**
	 * Builds a MatchInfo from one MATCH object.
	 */
	private static MatchInfo toMatch(JSONObject item) {
		return new MatchInfo(item.optString("id"), item.optString("homeId"), item.optString("awayId"),
				item.optString("dateTime"), item.optString("status"), item.optString("homeScore"),
				item.optString("awayScore"), item.optString("versus"), item.optString("round"),
				item.optString("stadium"));
	}

	/**
	 * The top-level object of the answer, or null (logged) when the answer is null or malformed.
	 */
	private static JSONObject readObject(String json) {
		if (json == null) {
			Log.e(TAG, "no answer to parse");
			return null;
		}
		try {
			return new JSONObject(json);
		} catch (JSONException e) {
			Log.e(TAG, "malformed answer: " + json, e);
			return null;
		}
	}

	/**
	 * The named array of the answer's top-level object, or null (logged) when there is none.
	 */
	private static JSONArray readArray(String json, String name) {
		JSONObject root = readObject(json);
		if (root == null) {
			return null;
		}
		JSONArray array = root.optJSONArray(name);
		if (array == null) {
			Log.e(TAG, "no \"" + name + "\" array in " + json);
		}
		return array;
	}
}
