/*
 * Handles the league-table response. It parses it into clubs, stores them in AppState.clubs and
 * binds a new RankAdapter over them to the fragment's club list.
 */
package com.zalmenia.footballlivescores.fragments;

import com.zalmenia.footballlivescores.adapters.RankAdapter;
import com.zalmenia.footballlivescores.api.ResponseHandler;
import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.parser.json.JsonParser;

/**
 * callback when the league ranking fragment has received data from the server
 *
 */
class RankCallback implements ResponseHandler {
    final RankFragment rankFragment;

    RankCallback(RankFragment rankFragment) {
        this.rankFragment = rankFragment;
    }

    /**
     * Failures leave AppState.clubs and the list unchanged.
     */
    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess(Object response) {
        // Kept globally; TeamCheckListener compares the number of chosen favourites against this
        // list's size.
        AppState.clubs = JsonParser
                .parseClubs((String) response);
        this.rankFragment.clubAdapter = new RankAdapter(this.rankFragment
                .getActivity(), AppState.clubs);
        this.rankFragment.clubList.setAdapter(this.rankFragment.clubAdapter);
    }
}
