/*
 * Shows the received schedule, then reads the round index of its first match into
 * roundPositionFour. It rebuilds the round spinner and selects that round.
 */
package com.zalmenia.footballlivescores.fragments;

import com.zalmenia.footballlivescores.api.ResponseHandler;
import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.model.MatchInfo;
import com.zalmenia.footballlivescores.parser.json.JsonParser;

class ScheduleSelectCallbackFour implements ResponseHandler {
    final ScheduleFragment scheduleFragment;

    ScheduleSelectCallbackFour(ScheduleFragment scheduleFragment) {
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
        // The first match's round stands for the whole response, so an index of "3" selects
        // spinner entry 3. A non-numeric index makes Integer.valueOf throw NumberFormatException.
        this.scheduleFragment.roundPositionFour = Integer.valueOf(((MatchInfo) AppState.matches.get(0)).getRoundIndex());
        // Rebuilt before setSelection so the position refers to the new spinner entries.
        this.scheduleFragment.initDurationSpinner();
        this.scheduleFragment.durationSpinner.setSelection(this.scheduleFragment.roundPositionFour);
    }
}
