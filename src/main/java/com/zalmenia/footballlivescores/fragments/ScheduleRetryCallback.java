/*
 * Parses the schedule response into AppState.matches and then calls showMatches on the fragment.
 */
package com.zalmenia.footballlivescores.fragments;

import com.zalmenia.footballlivescores.api.ResponseHandler;
import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.parser.json.JsonParser;

/**
 * callback that shows the schedule data received by the schedule fragment.
 *
 */
class ScheduleRetryCallback implements ResponseHandler {
    final ScheduleFragment scheduleFragment;

    ScheduleRetryCallback(ScheduleFragment scheduleFragment) {
        this.scheduleFragment = scheduleFragment;
    }

    /**
     * On failure the stored matches are left untouched and nothing is redrawn.
     */
    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess(Object response) {
        // The shared list is overwritten before the fragment is asked to show it.
        AppState.matches = JsonParser.parseMatches((String) response);
        this.scheduleFragment.showMatches();
    }
}
