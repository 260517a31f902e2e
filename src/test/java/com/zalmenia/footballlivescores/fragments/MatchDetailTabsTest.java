/*
 * End-to-end check of the played-match detail screen. The club list and match 101 are fetched and
 * parsed, and the match is handed over through MatchDetailActivity's static selectedMatch. After
 * setup the test finds TimeLineFragment and LineupsFragment among the activity's fragments and
 * waits until both lists have adapters. It then checks the timeline header, the event rows and the
 * two lineups.
 */
package com.zalmenia.footballlivescores.fragments;

import static com.zalmenia.footballlivescores.AppTestSupport.fetch;
import static com.zalmenia.footballlivescores.AppTestSupport.online;
import static com.zalmenia.footballlivescores.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmenia.footballlivescores.AppRunner;
import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.activities.MatchDetailActivity;
import com.zalmenia.footballlivescores.api.ModelManager;
import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.parser.json.JsonParser;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppRunner.class)
public class MatchDetailTabsTest {


	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void aFinishedMatchShowsItsScoreEventsAndBothLineups() throws Exception {
		final Context app = RuntimeEnvironment.getApplication();
		online("1");
		// The clubs go into AppState before the activity is built.
		AppState.clubs = JsonParser.parseClubs(fetch(h -> ModelManager.loadClubList(app, false, h)));
		// match 101 (Redwood United 12 at Harbor City FC 11) ended 1 - 2; Redwood swapped Mark Baker for Paul Owens at 58'
		MatchDetailActivity.selectedMatch = JsonParser.parseMatch(fetch(h -> ModelManager.loadMatchDetail(app, "101", false, h)));
		MatchDetailActivity detail = Robolectric.buildActivity(MatchDetailActivity.class).setup().get();
		TimeLineFragment timeLine = null;
		LineupsFragment lineups = null;
		// Each variable keeps the last fragment of its class; if one is absent it stays null and
		// the field reads below throw.
		for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
			timeLine = f instanceof TimeLineFragment ? (TimeLineFragment) f : timeLine;
			lineups = f instanceof LineupsFragment ? (LineupsFragment) f : lineups;
		}
		final ListView events = timeLine.eventList;
		final ListView players = lineups.lineupList;
		// Both adapters arrive only after the fragments' loads finish, so the test waits for them
		// before reading.
		assertTrue(waitFor(() -> events.getAdapter() != null && players.getAdapter() != null));

		View header = timeLine.getView();
		assertEquals("Harbor City FC", text(header, R.id.lbl_name_team1));
		assertEquals("Redwood United", text(header, R.id.lbl_name_team2));
		assertEquals("1 - 2", text(header, R.id.lbl_scores_timeline));
		assertEquals("Final", text(header, R.id.lbl_status_timeline));
		Adapter adapter = events.getAdapter();
		// There are six adapter rows but only five show a minute: one substitution takes two
		// events, and its second row hides everything.
		assertEquals(6, adapter.getCount());
		int shown = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// With no convertView, each row is inflated fresh and no state carries over.
			View row = adapter.getView(i, null, events);
			if (row.findViewById(R.id.lbl_event_minute).getVisibility() != View.VISIBLE) {
				continue;
			}
			shown++;
			// The substituting side is the away team, so the player on fills the away top label
			// and the player off fills the label below.
			if (text(row, R.id.lbl_event_minute).equals("58'")) {
				assertEquals("Paul Owens", text(row, R.id.lbl_event_away_top));
				assertEquals("Mark Baker", text(row, R.id.lbl_event_away_bottom));
			}
		}
		assertEquals(5, shown);

		View lineup = lineups.getView();
		assertEquals("Harbor City FC", text(lineup, R.id.lbl_lineup_homename));
		assertEquals("Redwood United", text(lineup, R.id.lbl_lineup_awayname));
		// The no-lineup label is hidden because lineups were found.
		assertEquals(View.GONE, lineup.findViewById(R.id.lbl_lineup_no).getVisibility());
		// Eleven rows, each pairing the home and away player of the same index.
		assertEquals(11, players.getAdapter().getCount());
		View first = players.getAdapter().getView(0, null, players);
		assertEquals("Karl Ellis", text(first, R.id.lbl_player_name_firstteam_home));
		assertEquals("(GK)", text(first, R.id.lbl_player_pos_firstteam_home));
		assertEquals("Ben Stone", text(first, R.id.lbl_player_name_firstteam_away));
	}
}
