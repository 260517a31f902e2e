package com.zalmenia.footballlivescores.fragments;

import java.util.ArrayList;

import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.api.ResponseHandler;
import com.zalmenia.footballlivescores.parser.json.JsonParser;

/**
 * Stores the parsed clubs in cachedTeamsOne and makes them AppState.clubs, which the club
 * listener indexes. Then it fills the club spinner. Failures are ignored.
 */
class TeamsLoadCallback implements ResponseHandler {

	final ScheduleFragment fragment;
	private final ArrayList teamList;

	TeamsLoadCallback(ScheduleFragment fragment, ArrayList teamList) {
		this.fragment = fragment;
		this.teamList = teamList;
	}

	@Override
	public void onFailure() {
	}

	@Override
	public void onSuccess(Object response) {
		ScheduleFragment.cachedTeamsOne = JsonParser.parseClubs((String) response);
		AppState.clubs = ScheduleFragment.cachedTeamsOne;
		fragment.loadTeamSpinner(teamList);
	}
}
