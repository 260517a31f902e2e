package com.zalmenia.footballlivescores.activities;

import android.app.Dialog;
import android.view.View;

class CloseDialogListener implements View.OnClickListener {
    final MatchDetailNotPlayedActivity activity;
    private final Dialog dialog;

    CloseDialogListener(MatchDetailNotPlayedActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes first, then the reminder labels show the reminders left.
        dialog.dismiss();
        activity.updateReminderVisibility();
    }
}
