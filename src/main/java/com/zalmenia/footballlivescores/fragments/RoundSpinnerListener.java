/*
 * Records the round chosen in the round spinner for the current league, then picks which match
 * load to run from the round and club selections. The league is found by comparing AppState.season
 * with the fragment's five leagueType fields in order, and only the first that matches is updated.
 * Position 0 in either spinner means no filter on that field.
 */
package com.zalmenia.footballlivescores.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.zalmenia.footballlivescores.data.AppState;

class RoundSpinnerListener implements AdapterView.OnItemSelectedListener {

	final ScheduleFragment fragment;

	RoundSpinnerListener(ScheduleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		// The spinner position itself is kept as the round id, so position 4 becomes the string
		// "4".
		if (AppState.season.equals(fragment.leagueTypeOne)) {
			fragment.roundIdOne = String.valueOf(fragment.durationSpinner.getSelectedItemPosition());
		}else{
			if (AppState.season.equals(fragment.leagueTypeTwo)) {
				fragment.roundIdTwo = String.valueOf(fragment.durationSpinner.getSelectedItemPosition());
			}else {
				if (AppState.season.equals(fragment.leagueTypeThree)) {
					fragment.roundIdThree = String.valueOf(fragment.durationSpinner.getSelectedItemPosition());
				}else{
					if (AppState.season.equals(fragment.leagueTypeFour)) {
						fragment.roundIdFour = String.valueOf(fragment.durationSpinner.getSelectedItemPosition());
					}else{
						if (AppState.season.equals(fragment.leagueTypeFive)) {
							fragment.roundIdFive = String.valueOf(fragment.durationSpinner.getSelectedItemPosition());
						}
					}
				}
			}
		}
		if (fragment.durationSpinner.getSelectedItemPosition() == 0) {
			// With neither filter chosen nothing is loaded here. The first club is selected
			// instead, and that selection goes through TeamSpinnerListener, which loads by club.
			if (fragment.teamSpinner.getSelectedItemPosition() == 0) {
				fragment.teamSpinner.setSelection(1);
			} else {
				fragment.loadMatchesByClub();
			}
		} else if (fragment.teamSpinner.getSelectedItemPosition() == 0) {
			fragment.loadMatchesByRound();
		} else {
			fragment.loadMatchesByClubAndRound();
		}
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}
}
