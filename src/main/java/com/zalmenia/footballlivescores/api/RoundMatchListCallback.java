/*
 * Handles the answer to a request for one round's matches. A non-null body goes to the
 * ResponseHandler and is then cached under the key set in the constructor. A null body becomes
 * onFailure with no cache write.
 */
package com.zalmenia.footballlivescores.api;

import android.content.Context;
import android.util.Log;

import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.api2.ApiClient;
import com.zalmenia.footballlivescores.network.SimpleRequestCallback;

class RoundMatchListCallback extends SimpleRequestCallback {

	private final ResponseHandler listener;
	private final Context context;
	private final String url;
	
	RoundMatchListCallback(ResponseHandler listener, Context context) {
		this.listener = listener;
		this.context = context;
		// The key is endpoint + season/round, both read when the request is made.
		this.url = "http://203.0.113.10/leaguetotal/index.php/api/showMatchListByRound" + AppState.season + "/" + ModelManager.currentRound;
	}
	
	@Override
	public void onSuccess(String response) {
		if (response != null) {
			listener.onSuccess(response);
			// The listener has already been called, so this result only decides which line is
			// logged.
			if (ApiClient.updateCache(context, response, url)) {
				Log.e("UPDATE", "update update thanh cong");
			} else {
				Log.e("UPDATE", "update update khong thanh cong");
			}
			Log.e("RESPONSE", "response " + response);
		} else {
			listener.onFailure();
		}
	}
}
