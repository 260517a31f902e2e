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
        // The stored notification is removed before the dialog closes. The id is a static field on
        // the activity.
        activity.deleteNotification(MatchDetailNotPlayedActivity.notificationId);
        dialog.dismiss();
        activity.onAlarmDialogClosed();
    }
}
