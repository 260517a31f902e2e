/*
 * Handles the answer to a GCM id request by only logging the response body.
 */
package com.zalmenia.footballlivescores.api;

import android.util.Log;

import com.zalmenia.footballlivescores.network.SimpleRequestCallback;

class GcmIdCallback extends SimpleRequestCallback {

	GcmIdCallback() {
	}
	
	@Override
	public void onSuccess(String response) {
		Log.e("Response GCM ID", response);
	}
}
