package com.zalmenia.footballlivescores.api;

import android.content.Context;
import android.util.Log;

import com.zalmenia.footballlivescores.api2.ApiClient;
import com.zalmenia.footballlivescores.network.SimpleRequestCallback;

/**
 * Hands a non-null response to the listener, then caches it under the key given at construction.
 * A null key only forwards the response, with no caching.
 */
class CacheCallback extends SimpleRequestCallback {

	private final ResponseHandler listener;
	private final Context context;
	private final String cacheKey;

	CacheCallback(ResponseHandler listener, Context context, String cacheKey) {
		this.listener = listener;
		this.context = context;
		this.cacheKey = cacheKey;
	}

	@Override
	public void onSuccess(String response) {
		if (response != null) {
			listener.onSuccess(response);
			// Unlike the other callbacks, the key is fixed when the request is made.
			if (cacheKey != null) {
				if (ApiClient.updateCache(context, response, cacheKey)) {
					Log.e("UPDATE", "cached " + cacheKey);
				} else {
					Log.e("UPDATE", "could not cache " + cacheKey);
				}
			}
			Log.e("RESPONSE", "response " + response);
		} else {
			// A null response only reports failure; nothing is cached.
			listener.onFailure();
		}
	}
}
