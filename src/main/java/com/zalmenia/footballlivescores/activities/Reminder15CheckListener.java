/*
 * Forwards every change of the 15-minute reminder box to
 * MatchDetailNotPlayedActivity.onReminderToggled with the check15 key, a 15-minute offset and
 * fixed toast and alarm texts. The box to act on and the other three boxes are fixed at
 * construction.
 */
package com.zalmenia.footballlivescores.activities;

import android.os.Vibrator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

class Reminder15CheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final MatchDetailNotPlayedActivity activity;
	private final Button              button;
	private final String              matchDate;
	private final Vibrator            vibrator;
	private final CheckBox            box15;
	private final CheckBox            box30;
	private final CheckBox            box60;
	private final CheckBox            boxOnTime;
	
	Reminder15CheckListener(MatchDetailNotPlayedActivity activity, Button button, String matchDate, Vibrator vibrator, CheckBox box15, CheckBox box30, CheckBox box60, CheckBox boxOnTime) {
		this.activity = activity;
		this.button = button;
		this.matchDate = matchDate;
		this.vibrator = vibrator;
		this.box15 = box15;
		this.box30 = box30;
		this.box60 = box60;
		this.boxOnTime = boxOnTime;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {

		// onReminderToggled reads the new state from box15 itself. box30, box60 and boxOnTime only
		// decide whether the reset button is hidden on uncheck.
		activity.onReminderToggled(button, "check15",
				"15 is exist already", matchDate, 15, vibrator,
				"The match will be started after 15 mins", box15, box30,
				box60, boxOnTime);
	}
}
