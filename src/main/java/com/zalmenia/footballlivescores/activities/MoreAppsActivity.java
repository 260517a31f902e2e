/*
 * Hosts Chartboost's more-apps page on an untitled screen. onCreate starts Chartboost with the app
 * id and signature from resources and registers a MoreAppsListener delegate. Each lifecycle
 * callback is forwarded to the matching Chartboost method after super. Every resume asks
 * Chartboost to show the more-apps page for the "Game Screen" location.
 */
package com.zalmenia.footballlivescores.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.zalmenia.footballlivescores.R;

public class MoreAppsActivity extends Activity {

	/**
	 * Created together with the instance, so the delegate already exists when onCreate registers
	 * it.
	 */
	private ChartboostDelegate chartboostListener = new MoreAppsListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Chartboost.startWithAppId(this, getResources().getString(R.string.appId), getResources().getString(R.string.appSignature));
		Chartboost.setLoggingLevel(CBLogging.Level.ALL);	
		Chartboost.setDelegate(chartboostListener);
		Chartboost.onCreate(this);
		setContentView(R.layout.activity_more_apps);
	}
	
	final void closeScreen() {
		finish();
		// Called after finish() so that the closing uses the slide-out-right animation.
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}
	
	@Override
	public void onBackPressed() {
		// Back closes the screen only when Chartboost.onBackPressed() returns false; otherwise this method
		// ignores the press.
		if (!Chartboost.onBackPressed()) {
			closeScreen();
		}
	}
	
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    Chartboost.onDestroy(this);
	}
	
	@Override
	protected void onStart() {
	    super.onStart();
	    Chartboost.onStart(this);
	}
	
	@Override
	protected void onStop() {
	    super.onStop();
	    Chartboost.onStop(this);
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    Chartboost.onResume(this);
	    Chartboost.showMoreApps("Game Screen");
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	    Chartboost.onPause(this);
	}
}
