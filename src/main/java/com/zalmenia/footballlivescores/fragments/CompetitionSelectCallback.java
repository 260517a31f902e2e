package com.zalmenia.footballlivescores.fragments;

import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.api.ResponseHandler;
import com.zalmenia.footballlivescores.model.MatchInfo;
import com.zalmenia.footballlivescores.parser.json.JsonParser;

class CompetitionSelectCallback implements ResponseHandler {

	final ScheduleFragment fragment;

	CompetitionSelectCallback(ScheduleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure() {
	}

	@Override
	public void onSuccess(Object response) {
		AppState.matches = JsonParser.parseMatches((String) response);
		fragment.showMatches();
		// An empty schedule has no round to select, so the spinner is left as it is.
		if (AppState.matches.isEmpty()) {
			return;
		}
		// The round of the first parsed match becomes the starting round position. A non-numeric
		// round throws here.
		fragment.roundPositionOne = Integer.valueOf(((MatchInfo) AppState.matches.get(0)).getRoundIndex());
		// The spinner is rebuilt before setSelection, so the position applies to the new item
		// list.
		fragment.initDurationSpinner();
		fragment.durationSpinner.setSelection(fragment.roundPositionOne);
	}
}
