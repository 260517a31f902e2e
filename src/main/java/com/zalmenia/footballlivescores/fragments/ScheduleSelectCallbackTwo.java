package com.zalmenia.footballlivescores.fragments;

import com.zalmenia.footballlivescores.api.ResponseHandler;
import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.model.MatchInfo;
import com.zalmenia.footballlivescores.parser.json.JsonParser;

/**
 * callback that shows the received schedule and selects its round in the spinner.
 *
 */
class ScheduleSelectCallbackTwo implements ResponseHandler {
    final ScheduleFragment scheduleFragment;

    ScheduleSelectCallbackTwo(ScheduleFragment scheduleFragment) {
        this.scheduleFragment = scheduleFragment;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess(Object response) {
        AppState.matches = JsonParser.parseMatches((String) response);
        this.scheduleFragment.showMatches();
        // An empty schedule has no round to select, so the spinner is left as it is.
        if (AppState.matches.isEmpty()) {
            return;
        }
        // The first match's round index becomes the spinner position.
        this.scheduleFragment.roundPositionTwo = Integer.valueOf(((MatchInfo) AppState.matches.get(0)).getRoundIndex());
        // The spinner is rebuilt before setSelection so the position applies to the new items.
        this.scheduleFragment.initDurationSpinner();
        this.scheduleFragment.durationSpinner.setSelection(this.scheduleFragment.roundPositionTwo);
    }
}
