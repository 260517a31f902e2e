/*
 * Builds ClubDetailActivity from a club placed in its static selectedClub. It checks the title,
 * the table figures, the details text and the logo. It also checks that the website button opens
 * the club page or, when no app can open it, shows a toast instead.
 */
package com.zalmenia.footballlivescores.activities;

import static com.zalmenia.footballlivescores.AppTestSupport.server;
import static com.zalmenia.footballlivescores.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmenia.footballlivescores.AppRunner;
import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.model.ClubStanding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class ClubDetailActivityTest {

	private static String text(ClubDetailActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheClubAndOpensItsWebsiteOrSaysItIsUnavailable() throws Exception {
		server();
		// Set before the activity is built; the arguments follow the ClubStanding order: id, name,
		// logo, played, won, drawn, lost, goal difference, points, details, website.
		ClubDetailActivity.selectedClub = new ClubStanding("11", "Harbor City FC",
				"http://127.0.0.1:18089/img/club11.png", "3", "0", "1", "2", "-3", "1",
				"Founded 1886 - Stadium: Harbor Park - Coach: Alan Brooks",
				"http://www.example.com/clubs/harbor-city-fc");
		final ClubDetailActivity activity = Robolectric.buildActivity(ClubDetailActivity.class).setup().get();

		assertEquals("Harbor City FC", activity.getSupportActionBar().getTitle());
		assertEquals("3", text(activity, R.id.lbl_value_played));
		assertEquals("0", text(activity, R.id.lbl_value_win));
		assertEquals("1", text(activity, R.id.lbl_value_draw));
		assertEquals("2", text(activity, R.id.lbl_value_lose));
		assertEquals("-3", text(activity, R.id.lbl_value_goal_difference));
		assertEquals("1", text(activity, R.id.lbl_value_point));
		// The details are split at each " - " and every part ends with a newline, so three parts
		// give three lines plus a trailing newline.
		assertEquals("Founded 1886\nStadium: Harbor Park\nCoach: Alan Brooks\n", text(activity, R.id.lbl_club_info));
		// The logo arrives asynchronously, so the looper runs until the view holds a bitmap.
		assertTrue(waitFor(() -> ((ImageView) activity.findViewById(R.id.img_club_detail))
				.getDrawable() instanceof BitmapDrawable));

		activity.findViewById(R.id.btn_view_club_detail).performClick();
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.example.com/clubs/harbor-city-fc", view.getDataString());

		// nothing on the device can open the page
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// With activity checks on, Robolectric refuses an intent that no activity matches, so this
		// second click must record no started activity and raise the toast instead.
		activity.findViewById(R.id.btn_view_club_detail).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("The page is not available!", ShadowToast.getTextOfLatestToast());
	}
}
