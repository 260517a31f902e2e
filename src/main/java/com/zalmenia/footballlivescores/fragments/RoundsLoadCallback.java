package com.zalmenia.footballlivescores.fragments;

import java.util.ArrayList;

import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.api.ResponseHandler;
import com.zalmenia.footballlivescores.parser.json.JsonParser;

/**
 * Stores the parsed clubs in cachedTeamsTwo and makes them AppState.clubs for the club listener.
 * Then it fills the club spinner. Failures are ignored.
 */
class RoundsLoadCallback implements ResponseHandler {

	final ScheduleFragment fragment;
	private final ArrayList teamList;

	RoundsLoadCallback(ScheduleFragment fragment, ArrayList teamList) {
		this.fragment = fragment;
		this.teamList = teamList;
	}

	@Override
	public void onFailure() {
	}

	@Override
	public void onSuccess(Object response) {
		ScheduleFragment.cachedTeamsTwo = JsonParser.parseClubs((String) response);
		AppState.clubs = ScheduleFragment.cachedTeamsTwo;
		fragment.loadTeamSpinner(teamList);
	}
}
