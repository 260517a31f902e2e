package com.zalmenia.footballlivescores.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalmenia.footballlivescores.activities.ClubDetailActivity;
import com.zalmenia.footballlivescores.model.ClubStanding;

/**
 * click listener for the click on item of the league ranking adapter list.
 */
class RankItemClickListener implements AdapterView.OnItemClickListener {
    final RankFragment rankFragment;

    RankItemClickListener(RankFragment rankFragment) {
        this.rankFragment = rankFragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view,
                            int position, long id) {
        // Set before startActivity so it is in place when the activity starts. The position
        // indexes the list the tapped row shows.
        ClubDetailActivity.selectedClub = (ClubStanding) parent
                .getItemAtPosition(position);
        this.rankFragment
                .startActivity(new Intent(this.rankFragment.getActivity(), ClubDetailActivity.class));
    }
}
