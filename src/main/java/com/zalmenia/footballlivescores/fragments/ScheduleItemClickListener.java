/*
 * Handles a tap on a schedule row. It looks up the match by position in AppState.matches and
 * shares it through static fields on ScheduleFragment and both detail activities. It then opens
 * either the played or the not-played detail screen.
 */
package com.zalmenia.footballlivescores.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalmenia.footballlivescores.activities.MatchDetailActivity;
import com.zalmenia.footballlivescores.activities.MatchDetailNotPlayedActivity;
import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.model.MatchInfo;

/**
 * listener on the click of an item on the Schedule match list
 *
 */
class ScheduleItemClickListener implements AdapterView.OnItemClickListener {
    final ScheduleFragment scheduleFragment;

    ScheduleItemClickListener(ScheduleFragment scheduleFragment) {
        this.scheduleFragment = scheduleFragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The row position indexes AppState.matches directly, so the shown list must be that list
        // in the same order.
        ScheduleFragment.selectedMatch = (MatchInfo) AppState.matches
                .get(position);
        // Both activity fields are set before either activity starts, so whichever one opens finds
        // the match already in place.
        MatchDetailActivity.selectedMatch = ScheduleFragment.selectedMatch;
        MatchDetailNotPlayedActivity.currentMatch = ScheduleFragment.selectedMatch;

        // Zero or more minutes since kick-off counts as started and opens MatchDetailActivity, so
        // a kick-off at exactly 0 goes there too. A negative value opens
        // MatchDetailNotPlayedActivity.
        if (ScheduleFragment.getMinutesSinceKickOff() >= 0) {
            this.scheduleFragment.startActivity(new Intent(
                    this.scheduleFragment.getActivity(), MatchDetailActivity.class));
        } else {
            this.scheduleFragment.startActivity(new Intent(
                    this.scheduleFragment.getActivity(), MatchDetailNotPlayedActivity.class));
        }
    }
}
