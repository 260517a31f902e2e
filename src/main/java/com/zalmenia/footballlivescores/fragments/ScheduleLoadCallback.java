/*
 * Replaces AppState.matches with the parsed response and then asks the schedule fragment to show
 * them.
 */
package com.zalmenia.footballlivescores.fragments;

import com.zalmenia.footballlivescores.api.ResponseHandler;
import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.parser.json.JsonParser;

class ScheduleLoadCallback implements ResponseHandler {
    final ScheduleFragment scheduleFragment;

    ScheduleLoadCallback(ScheduleFragment scheduleFragment) {
        this.scheduleFragment = scheduleFragment;
    }
    /**
     * Failures are ignored and leave the previous matches in place.
     */
    @Override
    public void onFailure() {

    }

    @Override
    public void onSuccess(Object response) {
        // Assigned before showMatches is called.
        AppState.matches = JsonParser.parseMatches((String) response);
        this.scheduleFragment.showMatches();
    }
}
