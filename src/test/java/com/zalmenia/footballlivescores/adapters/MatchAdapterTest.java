/*
 * Checks MatchAdapter. Rows are sorted by kick-off ascending whatever the list order. Club names
 * are looked up in AppState.clubs by id and upper-cased. The time label shows the kick-off time,
 * "Live" or "Final", and a not-started match shows dashes in place of scores.
 */
package com.zalmenia.footballlivescores.adapters;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalmenia.footballlivescores.AppRunner;
import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.model.ClubStanding;
import com.zalmenia.footballlivescores.model.MatchInfo;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppRunner.class)
public class MatchAdapterTest {

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void rowsGoByKickOffAndShowTimeLiveOrFinalWithScoresOnlyOnceStarted() {
		// AppState.clubs is replaced so that ids 11 and 12 resolve to names; it stays replaced
		// after the test.
		AppState.clubs = new ArrayList<ClubStanding>();
		AppState.clubs.add(new ClubStanding("11", "Home Fc", "", "", "", "", "", "", "", "", ""));
		AppState.clubs.add(new ClubStanding("12", "Away Fc", "", "", "", "", "", "", "", "", ""));
		ArrayList matches = new ArrayList();
		// The matches are given latest first, so the adapter must reorder them to show 2030-05-01
		// at row 0.
		matches.add(new MatchInfo("3", "11", "12", "2030-05-03 18:30", "0", "0", "0", "vs", "4", ""));
		matches.add(new MatchInfo("2", "12", "11", "2030-05-02 20:00", "1", "1", "0", "vs", "4", ""));
		matches.add(new MatchInfo("1", "11", "12", "2030-05-01 15:00", "2", "2", "3", "vs", "3", ""));
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		MatchAdapter adapter = new MatchAdapter(activity, matches);

		// Each entry follows the order of ids. For example, row 1 is the 2030-05-02 match with
		// club 12 at home, shown as "Live" 1 - 0, and the not-started match shows "-" for both
		// scores.
		String[][] expected = {
				{"2030-05-01", "Final", "2", "3", "HOME FC", "AWAY FC"},
				{"2030-05-02", "Live", "1", "0", "AWAY FC", "HOME FC"},
				{"2030-05-03", "18:30", "-", "-", "HOME FC", "AWAY FC"}};
		int[] ids = {R.id.lbl_date_match, R.id.lbl_time_match, R.id.lbl_home_score, R.id.lbl_away_score,
				R.id.lbl_name_team1, R.id.lbl_name_team2};
		for (int i = 0; i < expected.length; i++) {
			View row = adapter.getView(i, null, null);
			for (int j = 0; j < ids.length; j++) {
				// Labels are compared after trim, so spaces around a label's text do not matter.
				assertEquals("row " + i, expected[i][j], text(row, ids[j]).trim());
			}
		}
	}
}
