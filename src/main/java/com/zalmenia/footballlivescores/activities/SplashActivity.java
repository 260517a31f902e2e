/*
 * Splash screen that starts the club-list load and moves on after a fixed delay. onCreate first
 * checks the configured API URL string; if it equals "replace with your api link" in any case, it
 * only shows a toast and stays on this screen. Otherwise it makes sure AppState.preferences exists
 * and loads clubs, from the server through ModelManager when a network is available or from the
 * local cache when not. When online, it also registers a stored non-blank registration id through
 * ModelManager.registerDevice. Finally it posts SplashToMainTask to run 1.5 seconds later.
 */
package com.zalmenia.footballlivescores.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.widget.Toast;

import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.RegistrationStore;
import com.zalmenia.footballlivescores.api.ModelManager;
import com.zalmenia.footballlivescores.api2.ApiClient;
import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.data.Preferences;
import com.zalmenia.footballlivescores.model.Info;
import com.zalmenia.footballlivescores.network.ConnectivityHelper;
import com.zalmenia.footballlivescores.parser.json.JsonParser;
import com.zalmenia.footballlivescores.util.DateConverter;

public class SplashActivity extends ActionBarActivity {
	
	private Context 			context;
	private Handler 			handler;

	private void loadContent() {
		if (ConnectivityHelper.getInstance(this).isNetworkAvailable()) {
			loadFromServer();
		} else {
			loadFromCache();
		}
	}
	
	private void loadFromCache() {
		// The cache key includes AppState.season, so each season has its own entry. When no entry
		// exists, AppState.clubs is left unchanged.
		Info cached = ApiClient.loadFromCache(this,
				"http://203.0.113.10/leaguetotal/index.php/api/showClubList" + AppState.season);
		if (cached != null) {
			AppState.clubs = JsonParser.parseClubs(cached.getDetail());
		}
	}
	
	private void loadFromServer() {
		// SplashDataCallback receives the server result for the club list.
		ModelManager.loadClubList(this, true, new SplashDataCallback(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.a.a.d.a(this);
		getSupportActionBar().hide();
		setContentView(R.layout.fragment_splash);
		context = this;
		String link = getString(R.string.api_url);
		if ("replace with your api link".equalsIgnoreCase(link)) {
			Toast.makeText(context,
					"Can not load data because the API URL is not configured yet. Please follow the instruction document correctly.",
					Toast.LENGTH_LONG).show();
		} else {
			if (AppState.preferences == null) {
				AppState.preferences = new Preferences(context);
			}
			loadContent();
			// Connectivity is checked again here, separately from the check in loadContent.
			if (ConnectivityHelper.getInstance(context).isNetworkAvailable()) {
				RegistrationStore rStore = new RegistrationStore(context);
				String registrationId = rStore.getRegistrationId();
				if (!DateConverter.isBlank(registrationId)) {
					ModelManager.registerDevice(context, registrationId);
					Log.e("xxxxx", "yyyyyyyy");
				}
			}
			handler = new Handler();
			// The Handler is created on the main thread, so the task runs there 1500 ms later
			// whichever loading path was taken.
			handler.postDelayed(new SplashToMainTask(this), 1500);
		}
	}
}
