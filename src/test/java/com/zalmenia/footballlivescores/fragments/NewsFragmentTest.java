/*
 * Drives the news tab of the main screen with the server online for league 1. It waits until the
 * list holds four rows, then checks each row's title and relative time label. It taps the second
 * row twice. The first tap must start a view intent for that item's link. After the shadow
 * application is told to check activities, nothing resolves the link, so the second tap starts
 * nothing and a toast reports the news as unavailable. The taps must stay in this order because
 * checkActivities stays on for the rest of the test.
 */
package com.zalmenia.footballlivescores.fragments;

import static com.zalmenia.footballlivescores.AppTestSupport.online;
import static com.zalmenia.footballlivescores.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmenia.footballlivescores.AppRunner;
import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class NewsFragmentTest {

	/**
	 * Reads a row's label by view id; it throws ClassCastException if the id is not a TextView and
	 * NullPointerException if the row lacks that id.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listsTheFeedWithRelativeDatesAndOpensAnItemOrSaysItIsUnavailable() throws Exception {
		online("1");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ListView list = (ListView) main.findViewById(R.id.lv_news);
		// The feed loads asynchronously, so waitFor polls until all four items are laid out;
		// getChildAt only sees rows that exist.
		assertTrue(waitFor(() -> list.getChildCount() == 4));

		// the stand-in's feed: items published 0, 1, 2 and 3 days ago
		String[] titles = {"Harbor City stay top after derby win", "Redwood United sign new striker",
				"Bayside Wanderers unveil new kit", "Granite Town coach extends contract"};
		// Labels count whole days back from now: 0 gives Today, 1 gives Yesterday, and 2 or more
		// give "N days ago".
		String[] times = {"Today", "Yesterday", "2 days ago", "3 days ago"};
		for (int i = 0; i < 4; i++) {
			assertEquals(titles[i], text(list.getChildAt(i), R.id.lbl_news_title));
			assertEquals(times[i], text(list.getChildAt(i), R.id.lbl_news_time));
		}

		// performItemClick calls the list's item click listener directly for position 1, the
		// second row, with no touch events.
		list.performItemClick(list.getChildAt(1), 1, 0);
		Intent view = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.example.com/news/2", view.getDataString());

		// nothing on the device can open the link
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// The same row is tapped again, so the only difference from the first tap is that the
		// intent can no longer be resolved.
		list.performItemClick(list.getChildAt(1), 1, 0);
		// Null, because the first tap's intent was already taken from the queue and nothing new
		// was started.
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals("News is unavailable", ShadowToast.getTextOfLatestToast());
	}
}
