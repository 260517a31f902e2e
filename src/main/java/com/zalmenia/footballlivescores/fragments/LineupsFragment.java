/*
 * Shows the home and away lineups of the match stored in MatchDetailActivity.selectedMatch.
 * onCreate takes that match. onCreateView then fills the team labels from AppState.clubs and loads
 * the lineup. The loader asks the server through ModelManager when the network is up and reads the
 * ApiClient cache otherwise. The refresh menu item repeats the same choice. The cache path parses
 * the stored JSON and splits the players by team id into two lists for LineupsAdapter. It then
 * shows the no-lineup label whenever no players were parsed.
 */
package com.zalmenia.footballlivescores.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.activities.MatchDetailActivity;
import com.zalmenia.footballlivescores.adapters.LineupsAdapter;
import com.zalmenia.footballlivescores.api.ModelManager;
import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.api2.ApiClient;
import com.zalmenia.footballlivescores.model.ClubStanding;
import com.zalmenia.footballlivescores.model.Info;
import com.zalmenia.footballlivescores.model.MatchInfo;
import com.zalmenia.footballlivescores.model.NewsItem2;
import com.zalmenia.footballlivescores.network.ConnectivityHelper;
import com.zalmenia.footballlivescores.parser.json.JsonParser;

import java.util.ArrayList;

public class LineupsFragment extends Fragment {
	
	/**
	 * Static, so it keeps the last parsed lineup across fragment instances. An offline load with
	 * no cache entry clears it, so the no-lineup label shows.
	 */
	static ArrayList lineupPlayers;
	
	/**
	 * Set in onCreate and read by initViews and both loaders, so it must be non-null before
	 * onCreateView runs.
	 */
	MatchInfo matchInfo;
	
	LineupsAdapter lineupAdapter;
	
	ListView lineupList;
	
	private TextView homeNameView;
	
	private TextView awayNameView;
	
	TextView noLineupView;

	
	/**
	 * Assigned in onCreateView before initViews looks up views through it.
	 */
	private View rootView;
	
	private void initViews() {
		lineupList = (ListView) rootView.findViewById(R.id.lv_firstteam);
		homeNameView = (TextView) rootView .findViewById(R.id.lbl_lineup_homename);
		awayNameView = (TextView) rootView .findViewById(R.id.lbl_lineup_awayname);
		noLineupView = (TextView) rootView .findViewById(R.id.lbl_lineup_no);
		awayNameView.setSelected(true);
		homeNameView.setSelected(true);
		// Team names come from AppState.clubs, which RankFragment fills. Each entry is cast to
		// ClubStanding, and a label with no matching id keeps its layout text.
		for (int i = 0; i < AppState.clubs.size(); i++) {
			if (matchInfo.getHomeTeamId().equals(AppState.clubs.get(i).getId())) {
				homeNameView.setText(AppState.clubs.get(i).getName());
				break;
			}
		}
		// A separate pass for the away team, so each label stops at its own first matching club.
		for (int i = 0; i < AppState.clubs.size(); i++) {
			if (matchInfo.getAwayTeamId().equals(AppState.clubs.get(i).getId())) {
				awayNameView.setText(AppState.clubs.get(i).getName());
				break;
			}
		}
	}
	/**
	 * Runs from onCreateView and from the refresh item, so a refresh re-checks the network each
	 * time.
	 */
	private void loadLineups() {
		if (ConnectivityHelper.getInstance(getActivity()).isNetworkAvailable()) {
			loadLineupsFromServer();
		} else {
			loadLineupsFromCache();
		}
	}
	
	private void loadLineupsFromCache(){
		ArrayList lineupHomeData = new ArrayList();
		ArrayList lineupAwayData = new ArrayList();
		lineupPlayers = null;
		// Reads the entry LineupCallback writes. That key matches only while
		// ModelManager.currentMatchId held this match's id when the request was made.
		Info apiinfo = ApiClient.loadFromCache(getActivity(), "http://203.0.113.10/leaguetotal/index.php/api/showLineup" + matchInfo.getMatchId());
		Log.e("apiinfo", "apiinfoaaa " + apiinfo);
		if (apiinfo != null) {
			lineupPlayers = JsonParser.parseLineups(apiinfo.getDetail());
			// A player goes to the home list when its link equals the home team id, and to the
			// away list when it equals the away id. A player matching neither team is dropped.
			for (int i = 0; i < lineupPlayers.size(); i++) {
				if (((NewsItem2) lineupPlayers.get(i)).getLink()
						.equals(matchInfo.getHomeTeamId())) {
					lineupHomeData.add(((NewsItem2) lineupPlayers.get(i)));
				} else if (((NewsItem2) lineupPlayers.get(i)).getLink()
						.equals(matchInfo.getAwayTeamId())) {
					lineupAwayData.add(((NewsItem2) lineupPlayers.get(i)));
				}
			}
			// Made only when a cache entry exists; without one the list keeps whatever adapter it
			// had.
			lineupAdapter = new LineupsAdapter(getActivity(), lineupHomeData, lineupAwayData);
			lineupList.setAdapter(lineupAdapter);
		}
			// Example: an entry that parses to zero players still sets a new empty adapter, and
			// the label becomes visible.
			if (lineupPlayers != null && lineupPlayers.size() > 0) {
				noLineupView.setVisibility(View.GONE);
			} else {
				noLineupView.setVisibility(View.VISIBLE);
			}
	}
	
	/**
	 * The final lists start empty and go, with this fragment, to LineupsLoadCallback. This path
	 * itself changes neither lineupPlayers nor noLineupView.
	 */
	private void loadLineupsFromServer() {
		final ArrayList lineupHomeData = new ArrayList();
		final ArrayList lineupAwayData = new ArrayList();
		ModelManager.loadLineup(getActivity(), matchInfo.getMatchId(), true,
			new LineupsLoadCallback(this, lineupHomeData, lineupAwayData));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read once, so a later change to selectedMatch does not reach this instance.
		matchInfo = MatchDetailActivity.selectedMatch;
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Clearing first makes the refresh menu replace the existing items instead of adding to
		// them.
		menu.clear();
		inflater.inflate(R.menu.menu_refresh, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The root view must exist before initViews and loadLineups use its child views.
		rootView = inflater.inflate(R.layout.fragment_lineups, container, false);
		initViews();
		loadLineups();
		return rootView;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_refresh) {
			loadLineups();
		}
		return super.onOptionsItemSelected(item);
	}
}
