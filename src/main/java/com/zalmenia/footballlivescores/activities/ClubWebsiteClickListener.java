package com.zalmenia.footballlivescores.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Opens activity.clubWebsite as a URI. When no app can handle it, a toast is shown instead of a
 * crash.
 */
class ClubWebsiteClickListener implements View.OnClickListener {
	
	final ClubDetailActivity activity;

	ClubWebsiteClickListener(ClubDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(activity.clubWebsite));
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity,
					"The page is not available!", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
