package com.zalmenia.footballlivescores.activities;

import android.app.Dialog;
import android.view.View;

class ConfirmDialogListener implements View.OnClickListener {
    final MatchDetailNotPlayedActivity activity;
    private final Dialog dialog;

    ConfirmDialogListener(MatchDetailNotPlayedActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The match's reminders are cleared before the dialog closes; the match is the activity's
        // static currentMatch.
        activity.resetReminders(MatchDetailNotPlayedActivity.currentMatch);
        dialog.dismiss();
        activity.updateReminderVisibility();
    }
}
