package com.zalmenia.footballlivescores.fragments;

import java.util.ArrayList;

import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.api.ResponseHandler;
import com.zalmenia.footballlivescores.parser.json.JsonParser;

/**
 * Stores the parsed clubs in cachedTeamsFive and makes the same list AppState.clubs, which the
 * club listener indexes. Then it fills the spinner. Failures are ignored.
 */
class FixturesLoadCallback implements ResponseHandler {

	final ScheduleFragment fragment;
	private final ArrayList teamList;

	FixturesLoadCallback(ScheduleFragment fragment, ArrayList teamList) {
		this.fragment = fragment;
		this.teamList = teamList;
	}

	@Override
	public void onFailure() {
	}

	@Override
	public void onSuccess(Object response) {
		ScheduleFragment.cachedTeamsFive = JsonParser.parseClubs((String) response);
		AppState.clubs = ScheduleFragment.cachedTeamsFive;
		fragment.loadTeamSpinner(teamList);
	}
}
