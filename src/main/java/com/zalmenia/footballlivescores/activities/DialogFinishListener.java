/*
 * Dialog button handler that finishes the whole MainActivity instead of only closing the dialog,
 * whichever button was pressed.
 */
package com.zalmenia.footballlivescores.activities;

import android.content.DialogInterface;

class DialogFinishListener implements DialogInterface.OnClickListener {
	
	final MainActivity activity;
	
	DialogFinishListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
