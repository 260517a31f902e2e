/*
 * Checks EventsAdapter's rows, built from MatchEvent objects and a MatchInfo whose home and away
 * club ids are 11 and 12. The first test feeds events out of order and expects the latest minute
 * first, each event on its team's side, and a score shown only on events that carry one. It also
 * expects a type-6 and a type-7 event of one team in one minute to share a single row, with the
 * next row left empty. The second test checks which player off each type-6 event is paired with
 * when both teams substitute in the same minute and the list holds a null.
 */
package com.zalmenia.footballlivescores.adapters;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalmenia.footballlivescores.AppRunner;
import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.model.MatchEvent;
import com.zalmenia.footballlivescores.model.MatchInfo;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppRunner.class)
public class EventsAdapterTest {

	private static TextView label(View row, int id) {
		return (TextView) row.findViewById(id);
	}

	@Test
	public void latestFirstEachOnItsSideScoresOnlyForGoalsAndOneRowPerSubstitution() {
		// A raw ArrayList, as the adapter takes it; the order here is scrambled on purpose so that
		// the sorting by minute is what is tested.
		ArrayList events = new ArrayList();
		events.add(new MatchEvent("30", "11", "5", "2 - 1", "Pen In", "1"));
		events.add(new MatchEvent("10", "11", "1", "1 - 0", "Scorer", "0"));
		events.add(new MatchEvent("70", "11", "6", "", "On Man", "0"));
		events.add(new MatchEvent("60", "12", "2", "", "Red Man", "0"));
		events.add(new MatchEvent("20", "12", "4", "1 - 1", "Own Man", "0"));
		events.add(new MatchEvent("70", "11", "7", "", "Off Man", "0"));
		events.add(new MatchEvent("50", "11", "3", "", "Yellow Man", "0"));
		events.add(new MatchEvent("40", "12", "5", "2 - 1", "Pen Out", "0"));
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		EventsAdapter adapter = new EventsAdapter(activity, events,
				new MatchInfo("1", "11", "12", "2030-05-01 15:00", "2", "2", "2", "vs", "1", ""));

		// each row reuses the one before, as a ListView recycles them
		View row = adapter.getView(0, null, null);
		// Both minute-70 events of team 11 fill row 0: the type-6 name on top, the type-7 name
		// below, on the home side, with the score hidden because neither carries one.
		assertEquals("70'", label(row, R.id.lbl_event_minute).getText().toString());
		assertEquals("On Man", label(row, R.id.lbl_event_home_top).getText().toString());
		assertEquals("Off Man", label(row, R.id.lbl_event_home_bottom).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.rl_events_home).getVisibility());
		assertEquals(View.INVISIBLE, label(row, R.id.lbl_event_scores).getVisibility());

		// Row 1 is the slot left by the second half of that pair; everything on it is GONE, so the
		// recycled row must clear what row 0 set.
		row = adapter.getView(1, row, null);
		assertEquals(View.GONE, label(row, R.id.lbl_event_minute).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.rl_events_home).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.rl_events_away).getVisibility());

		// Each entry gives the minute, the side, the expected score or null, and the name in that
		// side's middle label; team 11 is home and 12 away, as the MatchInfo sets.
		String[][] rows = {
				{"60'", "away", null, "Red Man"},
				{"50'", "home", null, "Yellow Man"},
				{"40'", "away", null, "Pen Out"},
				{"30'", "home", "2 - 1", "Pen In"},
				{"20'", "away", "1 - 1", "Own Man"},
				{"10'", "home", "1 - 0", "Scorer"}};
		for (int i = 0; i < rows.length; i++) {
			row = adapter.getView(i + 2, row, null);
			boolean home = rows[i][1].equals("home");
			TextView score = label(row, R.id.lbl_event_scores);
			assertEquals(rows[i][0], label(row, R.id.lbl_event_minute).getText().toString());
			assertEquals(View.VISIBLE, label(row, R.id.lbl_event_minute).getVisibility());
			assertEquals(home ? View.VISIBLE : View.INVISIBLE, row.findViewById(R.id.rl_events_home).getVisibility());
			assertEquals(home ? View.INVISIBLE : View.VISIBLE, row.findViewById(R.id.rl_events_away).getVisibility());
			assertEquals(rows[i][3], label(row, home ? R.id.lbl_event_home_mid : R.id.lbl_event_away_mid).getText().toString());
			// The minute serves as the assert message, so a failure names its row.
			assertEquals(rows[i][0], rows[i][2] == null ? View.INVISIBLE : View.VISIBLE, score.getVisibility());
			if (rows[i][2] != null) {
				assertEquals(rows[i][2], score.getText().toString());
			}
		}
	}

	@Test
	public void eachSubstitutionPairsWithThePlayerOffOfItsOwnTeamAndTurn() {
		ArrayList events = new ArrayList();
		events.add(new MatchEvent("60", "11", "7", "", "Off A", "0"));
		events.add(new MatchEvent("60", "12", "6", "", "On C", "0"));
		events.add(null);
		events.add(new MatchEvent("60", "11", "6", "", "On A", "0"));
		events.add(new MatchEvent("60", "12", "7", "", "Off C", "0"));
		events.add(new MatchEvent("60", "11", "6", "", "On B", "0"));
		events.add(new MatchEvent("60", "11", "7", "", "Off B", "0"));
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		EventsAdapter adapter = new EventsAdapter(activity, events,
				new MatchInfo("1", "11", "12", "2030-05-01 15:00", "2", "2", "2", "vs", "1", ""));

		// the null entry goes last; the "6" rows are then 1 (On C), 2 (On A) and 4 (On B)
		String[][] rows = {{"On C", "Off C"}, {"On A", "Off A"}, {"On B", "Off B"}};
		// Adapter positions of the three type-6 rows after sorting; they match rows in order.
		int[] positions = {1, 2, 4};
		View row = null;
		for (int i = 0; i < rows.length; i++) {
			row = adapter.getView(positions[i], row, null);
			// The first pair belongs to team 12 and is shown away; the other two belong to team 11
			// and are shown home.
			boolean home = i > 0;
			assertEquals(rows[i][0], label(row, home ? R.id.lbl_event_home_top : R.id.lbl_event_away_top).getText().toString());
			assertEquals(rows[i][1], label(row, home ? R.id.lbl_event_home_bottom : R.id.lbl_event_away_bottom).getText().toString());
		}
		// Position 6 holds the null entry; getView on it only has to return without throwing.
		adapter.getView(6, row, null);
	}
}
