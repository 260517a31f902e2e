package com.zalmenia.footballlivescores.fragments;

import com.zalmenia.footballlivescores.api.ResponseHandler;
import com.zalmenia.footballlivescores.parser.json.JsonParser;

/**
 * callback executed when the time line fragment has received a server response to the match data
 *
 */
class TimeLineTextCallback implements ResponseHandler {
    final TimeLineFragment timeLineFragment;

    TimeLineTextCallback(TimeLineFragment timeLineFragment) {
        this.timeLineFragment = timeLineFragment;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess(Object response) {
        // On failure currentMatch keeps its previous value.
        this.timeLineFragment.currentMatch = JsonParser.parseMatch((String) response);
        this.timeLineFragment.showMatchInfo();
    }
}
