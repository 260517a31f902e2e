package com.zalmenia.footballlivescores.api;

import android.content.Context;
import android.util.Log;

import com.zalmenia.footballlivescores.api2.ApiClient;
import com.zalmenia.footballlivescores.network.SimpleRequestCallback;

/**
 * Hands a non-null response to the listener, then caches the lineup under the current match id.
 */
class LineupCallback extends SimpleRequestCallback {

	private final ResponseHandler listener;
	private final Context context;
	private final String url;
	
	LineupCallback(ResponseHandler listener, Context context) {
		this.listener = listener;
		this.context = context;
		// LineupsFragment reads the cache back with endpoint + its own match id, so the two
		// strings must stay identical. The id is read when the request is made.
		this.url = "http://203.0.113.10/leaguetotal/index.php/api/showLineup" + ModelManager.currentMatchId;
	}
	
	@Override
	public void onSuccess(String response) {
		if (response != null) {
			listener.onSuccess(response);
			if (ApiClient.updateCache(context, response, url)) {
				Log.e("UPDATE", "update update thanh cong");
			} else {
				Log.e("UPDATE", "update update khong thanh cong");
			}
			Log.e("RESPONSE", "response " + response);
		} else {
			// A null response only reports failure; nothing is cached.
			listener.onFailure();
		}
	}
}
