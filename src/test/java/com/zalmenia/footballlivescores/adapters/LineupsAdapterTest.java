/*
 * Checks that LineupsAdapter puts one home player and one away player side by side in each row.
 * Where the away list is shorter, the away fields on the later rows must be blank, even when the
 * row is recycled from one that showed an away player.
 */
package com.zalmenia.footballlivescores.adapters;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalmenia.footballlivescores.AppRunner;
import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.model.NewsItem2;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppRunner.class)
public class LineupsAdapterTest {

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void aShorterAwayListLeavesTheAwaySideOfTheLastRowsEmpty() {
		ArrayList home = new ArrayList();
		home.add(new NewsItem2("", "", "11", "Home One", "1", "gk"));
		home.add(new NewsItem2("", "", "11", "Home Two", "2", "df"));
		ArrayList away = new ArrayList();
		away.add(new NewsItem2("", "", "12", "Away One", "1", "gk"));
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		LineupsAdapter adapter = new LineupsAdapter(activity, home, away);

		// the second row reuses the first, as a ListView recycles them
		View row = adapter.getView(0, null, null);
		// Row 0 fills the away name, which row 1 must blank again after reusing this view.
		assertEquals("Away One", text(row, R.id.lbl_player_name_firstteam_away));
		row = adapter.getView(1, row, null);
		assertEquals("Home Two", text(row, R.id.lbl_player_name_firstteam_home));
		// The position is shown upper-cased in parentheses, so "df" becomes "(DF)".
		assertEquals("(DF)", text(row, R.id.lbl_player_pos_firstteam_home));
		// Row 1 has no away player, so both away labels must be empty strings rather than keeping
		// row 0's text.
		assertEquals("", text(row, R.id.lbl_player_name_firstteam_away));
		assertEquals("", text(row, R.id.lbl_player_pos_firstteam_away));
	}
}
