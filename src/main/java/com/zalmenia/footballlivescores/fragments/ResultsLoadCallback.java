package com.zalmenia.footballlivescores.fragments;

import java.util.ArrayList;

import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.api.ResponseHandler;
import com.zalmenia.footballlivescores.parser.json.JsonParser;

/**
 * Stores the parsed clubs in cachedTeamsThree and makes them AppState.clubs for the club
 * listener. Then it fills the club spinner. Failures are ignored.
 */
class ResultsLoadCallback implements ResponseHandler {

	final ScheduleFragment fragment;
	private final ArrayList teamList;

	ResultsLoadCallback(ScheduleFragment fragment, ArrayList teamList) {
		this.fragment = fragment;
		this.teamList = teamList;
	}

	@Override
	public void onFailure() {
	}

	@Override
	public void onSuccess(Object response) {
		ScheduleFragment.cachedTeamsThree = JsonParser.parseClubs((String) response);
		AppState.clubs = ScheduleFragment.cachedTeamsThree;
		fragment.loadTeamSpinner(teamList);
	}
}
