package com.zalmenia.footballlivescores.activities;

import android.os.Vibrator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Listener for the 60-minute reminder checkbox. It passes its own key, texts and 60-minute offset,
 * plus all four checkboxes, to the activity's shared onReminderToggled.
 */
class Check60Listener implements CheckBox.OnCheckedChangeListener {
    final MatchDetailNotPlayedActivity activity;
    private final CheckBox firstCheckBox;
    private final CheckBox secondCheckBox;
    private final CheckBox thirdCheckBox;
    private final CheckBox fourthCheckBox;
    private final Button button;
    private final String matchDate;
    private final Vibrator vibrator;

    Check60Listener(MatchDetailNotPlayedActivity activity, Button button, String matchDate, Vibrator vibrator,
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

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs on both checking and unchecking, since the new state in isChecked is ignored;
        // onReminderToggled must read the checkboxes itself.
        activity.onReminderToggled(button, "check60", "60 is exist already", matchDate, 60, vibrator, "The match will be started after 60 mins",
                firstCheckBox, secondCheckBox, thirdCheckBox, fourthCheckBox);
    }
}
