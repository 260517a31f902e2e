package com.zalmenia.footballlivescores.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.q;
import com.zalmenia.footballlivescores.R;

/**
 * Forwards each lifecycle callback to Chartboost after calling super.
 */
public class MoreAppsActivity extends Activity {

	private q chartboostListener = new MoreAppsListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Chartboost.a(this, getResources().getString(R.string.appId), getResources().getString(R.string.appSignature));
		Chartboost.a(com.chartboost.sdk.b.b.ALL);	
		Chartboost.a(chartboostListener);
		Chartboost.a(this);
		setContentView(R.layout.activity_more_apps);
	}
	
	final void closeScreen() {
		finish();
		// overridePendingTransition has to follow finish() for the slide animation to apply to
		// this exit.
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}
	
	@Override
	public void onBackPressed() {
		// Back closes the screen only when Chartboost.a() returns false; otherwise this method
		// ignores the press.
		if (!Chartboost.a()) {
			closeScreen();
		}
	}
	
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    Chartboost.g(this);
	}
	
	@Override
	protected void onStart() {
	    super.onStart();
	    Chartboost.b(this);
	}
	
	@Override
	protected void onStop() {
	    super.onStop();
	    Chartboost.f(this);
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    Chartboost.d(this);
	    Chartboost.a("Game Screen");
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	    Chartboost.e(this);
	}
}
