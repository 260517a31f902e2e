/*
 * Click handler that opens the owning activity's reminder dialog for the static current match. It
 * passes the match's date-time string and an empty second argument.
 */
package com.zalmenia.footballlivescores.activities;

import android.view.View;

class AlarmIconClickListener implements View.OnClickListener {

	final MatchDetailNotPlayedActivity activity;
	
	AlarmIconClickListener(MatchDetailNotPlayedActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showReminderDialog(MatchDetailNotPlayedActivity.currentMatch.getDateTime(), "");
	}
}
