/*
 * Sends each change of the 30-minute reminder box to onReminderToggled, using the check30 key, a
 * 30-minute offset and fixed message texts. All boxes and the reset button are captured when the
 * dialog is built.
 */
package com.zalmenia.footballlivescores.activities;

import android.os.Vibrator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

class Reminder30CheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final MatchDetailNotPlayedActivity activity;
	private final Button button;
	private final String matchDate;
	private final Vibrator vibrator;
	private final CheckBox box30;
	private final CheckBox box15;
	private final CheckBox box60;
	private final CheckBox boxOnTime;
	
	Reminder30CheckListener(MatchDetailNotPlayedActivity activity, Button button, String matchDate, Vibrator vibrator, CheckBox box30, CheckBox box15, CheckBox box60, CheckBox boxOnTime) {
		this.activity = activity;
		this.button = button;
		this.matchDate = matchDate;
		this.vibrator = vibrator;
		this.box30 = box30;
		this.box15 = box15;
		this.box60 = box60;
		this.boxOnTime = boxOnTime;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {

		// box30 goes first as the box acted on. The remaining three only take part when the box is
		// unchecked, to keep or hide the reset button.
		activity.onReminderToggled(button, "check30",
				"30 is exist already", matchDate, 30, vibrator,
				"The match will be started after 30 mins", box30, box15,
				box60, boxOnTime);
	}
}
