// Stand-in for the Google Play services class of the same name: services always present.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * Answers that Google Play services is available.
 */
public final class GooglePlayServicesUtil {

	private GooglePlayServicesUtil() {
	}

	/**
	 * Always 0 (success: services present).
	 */
	public static int isGooglePlayServicesAvailable(Context context) {
		return 0;
	}

	/**
	 * A plain dialog saying that Google Play services is not available, with the error code.
	 */
	public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
		Dialog dialog = new Dialog(activity);
		TextView message = new TextView(activity);
		int padding = Math.round(16 * activity.getResources().getDisplayMetrics().density);
		message.setPadding(padding, padding, padding, padding);
		message.setText("Google Play services is not available (error " + errorCode + ").");
		dialog.setContentView(message);
		return dialog;
	}
}
