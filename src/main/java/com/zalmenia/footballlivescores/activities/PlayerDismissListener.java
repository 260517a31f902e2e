/*
 * When the alarm dialog is dismissed, it stops and releases the activity's media player and
 * cancels the vibration, but only while alarmActive is set.
 */
package com.zalmenia.footballlivescores.activities;

import android.content.DialogInterface;
import android.os.Vibrator;

class PlayerDismissListener implements DialogInterface.OnDismissListener {
    final MatchDetailNotPlayedActivity activity;
    private final Vibrator vibrator;

    PlayerDismissListener(MatchDetailNotPlayedActivity activity, Vibrator vibrator) {
        this.activity = activity;
        this.vibrator = vibrator;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Stop the alarm sound and vibration if they are still running
        if (activity.alarmActive) {
            activity.mediaPlayer.stop();
            activity.mediaPlayer.release();
            // Clearing the field and the flag makes a later dismissal skip this block rather than
            // calling stop on a released or null player.
            activity.mediaPlayer = null;
            vibrator.cancel();
            activity.alarmActive = false;
        }
    }
}
