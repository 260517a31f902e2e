/*
 * Reacts to a club chosen in the club spinner. It records the club id for the current league, then
 * decides, together with the round spinner, which match load to run. Club ids come from
 * AppState.clubs, which the club load callbacks replace with the list for the league last loaded,
 * so the spinner and that list must be filled from the same data. The league is matched by
 * comparing AppState.season with the five leagueType fields in order.
 */
package com.zalmenia.footballlivescores.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.zalmenia.footballlivescores.data.AppState;

class TeamSpinnerListener implements AdapterView.OnItemSelectedListener {

	final ScheduleFragment fragment;

	TeamSpinnerListener(ScheduleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {

		// Position 0 is the "all clubs" entry, so club entries are shifted by one
		if (position > 0) {
			if (AppState.season.equals(fragment.leagueTypeOne)) {
				// AppState.clubs holds the club list last loaded for a league, so position 3
				// reads entry 2.
				fragment.clubIdOne = AppState.clubs
						.get(position - 1).getId();
			} else {
				if (AppState.season.equals(fragment.leagueTypeTwo)) {
					fragment.clubIdTwo = AppState.clubs
							.get(position - 1).getId();
				} else if (AppState.season.equals(fragment.leagueTypeThree)) {
					fragment.clubIdThree = AppState.clubs
							.get(position - 1).getId();
				} else if (AppState.season.equals(fragment.leagueTypeFour)) {
					fragment.clubIdFour = AppState.clubs
							.get(position - 1).getId();
				} else {
					if (AppState.season.equals(fragment.leagueTypeFive)) {
						fragment.clubIdFive = AppState.clubs
								.get(position - 1).getId();
					}
				}
			}
		}

		// Picking "all clubs" resets the league's club id to "0" before any load.
		if (fragment.teamSpinner.getSelectedItemPosition() == 0) {
			if (AppState.season.equals(fragment.leagueTypeOne)) {
				fragment.clubIdOne = "0";
			} else if (AppState.season.equals(fragment.leagueTypeTwo)) {
				fragment.clubIdTwo = "0";
			} else if (AppState.season.equals(fragment.leagueTypeThree)) {
				fragment.clubIdThree = "0";
			} else if (AppState.season.equals(fragment.leagueTypeFour)) {
				fragment.clubIdFour = "0";
			} else if (AppState.season.equals(fragment.leagueTypeFive)) {
				fragment.clubIdFive = "0";
			}
			// When no round is chosen either, the league's saved round position is selected in the
			// round spinner, and RoundSpinnerListener then does the load. For league one, that
			// position is the round of the first match, set by CompetitionSelectCallback.
			if (fragment.durationSpinner.getSelectedItemPosition() == 0) {
				if (AppState.season.equals(fragment.leagueTypeOne)) {
					fragment.durationSpinner.setSelection(fragment.roundPositionOne);
				} else if (AppState.season.equals(fragment.leagueTypeTwo)) {
					fragment.durationSpinner.setSelection(fragment.roundPositionTwo);
				} else if (AppState.season.equals(fragment.leagueTypeThree)) {
					fragment.durationSpinner.setSelection(fragment.roundPositionThree);
				} else if (AppState.season.equals(fragment.leagueTypeFour)) {
					fragment.durationSpinner.setSelection(fragment.roundPositionFour);
				} else if (AppState.season.equals(fragment.leagueTypeFive)) {
					fragment.durationSpinner.setSelection(fragment.roundPositionFive);
				}
			} else {
				fragment.loadMatchesByRound();
			}
		} else if (fragment.durationSpinner.getSelectedItemPosition() == 0) {
			fragment.loadMatchesByClub();
		} else {
			fragment.loadMatchesByClubAndRound();
		}
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}
}
