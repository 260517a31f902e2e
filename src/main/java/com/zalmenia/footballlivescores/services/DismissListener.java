/*
 * When the reminder dialog is dismissed, stops and releases the receiver's alarm player and
 * cancels vibration, but only while alarmEnabled is set. Clearing the flag keeps a second stop
 * from touching the nulled player.
 */
package com.zalmenia.footballlivescores.services;

import android.content.DialogInterface;
import android.os.Vibrator;

class DismissListener implements DialogInterface.OnDismissListener {
    private final Vibrator vibrator;
    final AlarmMatchService service;

    DismissListener(final AlarmMatchService service, final Vibrator vibrator) {
        this.service = service;
        this.vibrator = vibrator;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (service.alarmEnabled) {
            service.player.stop();
            service.player.release();
            service.player = null;

            vibrator.cancel();

            service.alarmEnabled = false;
        }
    }
}
