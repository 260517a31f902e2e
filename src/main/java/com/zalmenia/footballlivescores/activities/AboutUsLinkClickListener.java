/*
 * Opens the homepage link from the app's string resources in whichever app handles ACTION_VIEW.
 * The link is read again on every click of the attached view.
 */
package com.zalmenia.footballlivescores.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalmenia.footballlivescores.R;

class AboutUsLinkClickListener implements View.OnClickListener {
	final AboutUsActivity activity;

	AboutUsLinkClickListener(AboutUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Uri uri = Uri.parse(activity.getResources().getString(R.string.link_homepage));
		Intent intent = new Intent(
				Intent.ACTION_VIEW, uri);
		activity.startActivity(intent);
	}
}
