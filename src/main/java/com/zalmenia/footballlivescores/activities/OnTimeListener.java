/*
 * Forwards each change of the on-time reminder checkbox to the activity's shared
 * onReminderToggled, with the key checkOntime, its own texts, a zero-minute offset and all four
 * reminder checkboxes, in the same way that the 60-minute listener passes 60.
 */
package com.zalmenia.footballlivescores.activities;

import android.os.Vibrator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

class OnTimeListener implements CheckBox.OnCheckedChangeListener {
    final MatchDetailNotPlayedActivity activity;
    private final CheckBox firstCheckBox;
    private final CheckBox secondCheckBox;
    private final CheckBox thirdCheckBox;
    private final CheckBox fourthCheckBox;
    private final Button button;
    private final String matchDate;
    private final Vibrator vibrator;

    /**
     * Only stores references; the four checkboxes are held so they can be passed on, not read
     * here.
     */
    OnTimeListener(MatchDetailNotPlayedActivity activity, Button button, String matchDate, Vibrator vibrator,
            CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox, CheckBox fourthCheckBox) {
        this.activity = activity;
        this.button = button;
        this.matchDate = matchDate;
        this.vibrator = vibrator;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.fourthCheckBox = fourthCheckBox;
    }

    /**
     * Passes offset 0 with the message The match is started, where the 60-minute listener passes
     * 60 and its own message.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Fires on every toggle because isChecked is unused; the checkboxes are passed so onReminderToggled
        // can see their current states.
        activity.onReminderToggled(button, "checkOntime", "On time is exist already", matchDate, 0, vibrator, "The match is started",
                firstCheckBox, secondCheckBox, thirdCheckBox, fourthCheckBox);

    }
}
