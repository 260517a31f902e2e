/*
 * Checks RankAdapter. Clubs are sorted by points, then goal difference, then wins, each
 * descending. Rows are numbered from 1, the first four take the top-four background and the rest
 * the main one. A recycled top-four view must lose its colour when it shows rank 5.
 */
package com.zalmenia.footballlivescores.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.zalmenia.footballlivescores.AppRunner;
import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.model.ClubStanding;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppRunner.class)
public class RankAdapterTest {

	/**
	 * Only wins, goal difference and points differ between the clubs built here, so those alone
	 * decide the order.
	 */
	private static ClubStanding club(String name, String won, String goalDifference, String points) {
		return new ClubStanding(name, name, "", "5", won, "0", "0", goalDifference, points, "", "");
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static int background(View row) {
		// The row background must be a ColorDrawable, or this cast fails.
		return ((ColorDrawable) row.findViewById(R.id.ll_rank_club).getBackground()).getColor();
	}

	@Test
	public void ordersByPointsThenGoalDifferenceThenWinsAndHighlightsOnlyTheTopFour() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ArrayList<ClubStanding> clubs = new ArrayList<ClubStanding>();
		// D leads with 12 points; B, A and C share 10, with C first on goal difference 7, then A
		// before B at 5 on wins 3 against 2; E is last with 3.
		clubs.add(club("E", "1", "0", "3"));
		clubs.add(club("B", "2", "5", "10"));
		clubs.add(club("A", "3", "5", "10"));
		clubs.add(club("C", "1", "7", "10"));
		clubs.add(club("D", "4", "-1", "12"));
		RankAdapter adapter = new RankAdapter(activity, clubs);
		int top4 = activity.getResources().getColor(R.color.background_top_4);
		int main = activity.getResources().getColor(R.color.background_main);

		String[] order = {"D", "C", "A", "B", "E"};
		View first = null;
		for (int i = 0; i < 5; i++) {
			View row = adapter.getView(i, null, null);
			// Keeps row 0's view, which later serves as the recycled view for rank 5.
			first = first == null ? row : first;
			assertEquals(order[i], text(row, R.id.lbl_name_clubs));
			assertEquals(String.valueOf(i + 1), text(row, R.id.lbl_rank_clubs));
			assertEquals(i < 4 ? top4 : main, background(row));
		}
		// a recycled top-four row loses its highlight when it shows rank 5
		assertSame(first, adapter.getView(4, first, null));
		// getView must return the recycled view itself, now naming E and set back to the main
		// colour.
		assertEquals("E", text(first, R.id.lbl_name_clubs));
		assertEquals(main, background(first));
	}
}
