package com.zalmenia.footballlivescores.fragments;

import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.api.ResponseHandler;
import com.zalmenia.footballlivescores.parser.json.JsonParser;

/**
 * Replaces AppState.matches with the parsed matches and redraws. A failure is ignored and leaves the
 * current list shown.
 */
class CompetitionLoadCallback implements ResponseHandler {

	final ScheduleFragment fragment;

	CompetitionLoadCallback(ScheduleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure() {
	}

	@Override
	public void onSuccess(Object response) {
		AppState.matches = JsonParser.parseMatches((String) response);
		fragment.showMatches();
	}
}
