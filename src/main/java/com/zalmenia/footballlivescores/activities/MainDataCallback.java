/*
 * Turns a successful league response into the drawer list. The raw data is taken as a JSON string,
 * parsed into AppState.leagues, wrapped in a new LeagueAdapter and shown. Failures leave
 * everything as it was.
 */
package com.zalmenia.footballlivescores.activities;

import com.zalmenia.footballlivescores.adapters.LeagueAdapter;
import com.zalmenia.footballlivescores.api.ResponseHandler;
import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.parser.json.JsonParser;

class MainDataCallback implements ResponseHandler {
	
	final MainActivity activity;
	
	MainDataCallback(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Object data) {
		String response = (String) data;
		AppState.leagues = JsonParser.parseLeagues(response);
		activity.leagueAdapter = new LeagueAdapter(activity,
				AppState.leagues);
		activity.leagueList.setAdapter(activity.leagueAdapter);
		// Reads index 0, so the parsed list must hold at least one league.
		activity.getSupportActionBar().setTitle(AppState.leagues.get(0).getName());
	}

	@Override
	public void onFailure() {
	}
}
