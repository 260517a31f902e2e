package com.zalmenia.footballlivescores.network;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The spinning "Loading..." dialog RequestTask shows while a request runs. It has no progress
 * bar and is not closed by a touch outside it.
 */
public class LoadingDialog extends ProgressDialog {

	public LoadingDialog(Context context) {
		super(context);
		setMessage("Loading...");
		setIndeterminate(true);
		setCanceledOnTouchOutside(false);
	}
}
