/*
 * Handles the top-scorers response. It parses it into AppState.topScorers and binds a new
 * TopScoreAdapter over them to the fragment's list view.
 */
package com.zalmenia.footballlivescores.fragments;

import com.zalmenia.footballlivescores.adapters.TopScoreAdapter;
import com.zalmenia.footballlivescores.api.ResponseHandler;
import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.parser.json.JsonParser;

class TopScoreCallback implements ResponseHandler {
    final TopScoreFragment topScoreFragment;

    TopScoreCallback(TopScoreFragment topScoreFragment) {
        this.topScoreFragment = topScoreFragment;
    }

    /**
     * A failure leaves the stored scorers and the list as they were.
     */
    @Override
    public void onFailure() {

    }

    @Override
    public void onSuccess(Object response) {
        AppState.topScorers = JsonParser.parseTopScores((String) response);

        // A new adapter is created on each response and replaces the old one instead of updating
        // it.
        this.topScoreFragment.adapter = new TopScoreAdapter(
                this.topScoreFragment.getActivity(), AppState.topScorers);
        this.topScoreFragment.listView.setAdapter(this.topScoreFragment.adapter);
    }
}
