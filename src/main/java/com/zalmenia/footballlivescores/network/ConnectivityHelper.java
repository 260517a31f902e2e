/*
 * Reports whether the device has a usable network, through one shared instance that holds the
 * Context from the first getInstance call.
 */
package com.zalmenia.footballlivescores.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityHelper {

	private static ConnectivityHelper instance = null;
	private Context context = null;

	private ConnectivityHelper(Context context) {
		this.context = context;
	}

	/**
	 * Later calls reuse that instance and ignore the context they pass.
	 */
	public static ConnectivityHelper getInstance(Context context) {
		if (instance == null) {
			instance = new ConnectivityHelper(context);
		}
		return instance;
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
		if (activeNetwork != null) {
			// True only when an active network exists and is both connected and available.
			return activeNetwork.isConnected() ? activeNetwork
					.isAvailable() : false;
		} else {
			return false;
		}
	}

}
