/*
 * Shows a short text about the app and a button that opens its homepage. The home button in the
 * action bar closes the screen.
 */
package com.zalmenia.footballlivescores.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.widget.Button;

import com.zalmenia.footballlivescores.R;

public class AboutUsActivity extends ActionBarActivity {

	private Button homepageButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		homepageButton = (Button) findViewById(R.id.btn_homepage);
		// AboutUsLinkClickListener opens the homepage link from the string resources.
		homepageButton.setOnClickListener(new AboutUsLinkClickListener(this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}

		return super.onOptionsItemSelected(item);
	}

}
