/*
 * Dialog button handler that only dismisses the dialog whose button was pressed and leaves the
 * activity running.
 */
package com.zalmenia.footballlivescores.activities;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	
	final MainActivity activity;
	
	DialogDismissListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();	
	}
}
