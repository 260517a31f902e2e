/*
 * Handles the reminder dialog's Stop button. It stops and releases the receiver's alarm player,
 * cancels vibration and clears alarmEnabled. DismissListener, which runs when the dialog then
 * closes, therefore skips its own cleanup.
 */
package com.zalmenia.footballlivescores.services;

import android.content.DialogInterface;
import android.os.Vibrator;

class StopClickListener implements DialogInterface.OnClickListener{

    private final Vibrator vibrator;
    final AlarmMatchService service;

    StopClickListener(final AlarmMatchService service, final Vibrator vibrator) {
        this.service = service;
        this.vibrator = vibrator;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (service.alarmEnabled) {
            service.player.stop();
            service.player.release();
            service.player = null;

            vibrator.cancel();

            service.alarmEnabled = false;
        }
        else {
            service.player.release();
            service.player = null;

            vibrator.cancel();
        }
    }
}
