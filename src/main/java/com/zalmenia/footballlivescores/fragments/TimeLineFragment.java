package com.zalmenia.footballlivescores.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.activities.MatchDetailActivity;
import com.zalmenia.footballlivescores.adapters.EventsAdapter;
import com.zalmenia.footballlivescores.api.ModelManager;
import com.zalmenia.footballlivescores.api2.ApiClient;
import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.image.loader.ImageLoader;
import com.zalmenia.footballlivescores.model.ClubStanding;
import com.zalmenia.footballlivescores.model.Info;
import com.zalmenia.footballlivescores.model.MatchInfo;
import com.zalmenia.footballlivescores.network.ConnectivityHelper;

import java.util.ArrayList;
import java.util.Timer;

/**
 * Shows one match's header (clubs, logos, score, status) above its list of events. Both are loaded
 * from the network when it is available and otherwise from the cache, on every resume and on the
 * refresh item; with auto refresh on in the settings, a timer reloads them while the fragment is
 * started.
 */
public class TimeLineFragment extends Fragment {

	/**
	 * Static, so it keeps the last parsed events across fragment instances. TimeLineListCallback
	 * replaces it on every answer.
	 */
	static ArrayList events;

	/** The match this screen was opened for, taken from MatchDetailActivity.selectedMatch. */
	MatchInfo matchInfo;

	/** The match shown in the header: matchInfo at first, then the server's latest detail. */
	MatchInfo currentMatch;

	ListView eventList;

	/** The "No events yet" label, shown instead of eventList when there are no events. */
	View emptyView;

	EventsAdapter adapter;

	private View rootView;
	private ImageView homeLogoView;
	private ImageView awayLogoView;
	private TextView homeNameView;
	private TextView awayNameView;
	private TextView scoreView;
	private TextView statusView;
	private ImageLoader imageLoader;

	/** Runs RefreshTimerTask while the fragment is started with auto refresh on; null otherwise. */
	private Timer timer;

	private void bindViews() {
		homeLogoView = (ImageView) rootView.findViewById(R.id.img_homeclub_timeline);
		awayLogoView = (ImageView) rootView.findViewById(R.id.img_awayclub_timeline);
		homeNameView = (TextView) rootView.findViewById(R.id.lbl_name_team1);
		awayNameView = (TextView) rootView.findViewById(R.id.lbl_name_team2);
		scoreView = (TextView) rootView.findViewById(R.id.lbl_scores_timeline);
		statusView = (TextView) rootView.findViewById(R.id.lbl_status_timeline);
		eventList = (ListView) rootView.findViewById(R.id.lv_events);
		emptyView = rootView.findViewById(R.id.lbl_no_events);
		// The selected state lets long club names scroll when the layout uses marquee.
		homeNameView.setSelected(true);
		awayNameView.setSelected(true);
	}

	/**
	 * Fills the header from currentMatch: each club's name and logo looked up by id in
	 * AppState.clubs, the score "home - away" for live ("1") and finished ("2") matches and "-"
	 * otherwise, and the status "Live" or "Final" (empty for a match not started).
	 */
	void showMatchInfo() {
		// A failed parse leaves no match; the one the screen was opened for is shown instead.
		if (currentMatch == null) {
			currentMatch = matchInfo;
		}
		if (rootView == null || currentMatch == null) {
			return;
		}
		for (int i = 0; i < AppState.clubs.size(); i++) {
			ClubStanding club = AppState.clubs.get(i);
			if (currentMatch.getHomeTeamId().equals(club.getId())) {
				homeNameView.setText(club.getName());
				imageLoader.displayImage(club.getLogoUrl(), homeLogoView);
			}
			if (currentMatch.getAwayTeamId().equals(club.getId())) {
				awayNameView.setText(club.getName());
				imageLoader.displayImage(club.getLogoUrl(), awayLogoView);
			}
		}

		String status = currentMatch.getStatus();
		if ("1".equals(status) || "2".equals(status)) {
			scoreView.setText(currentMatch.getHomeScore() + " - " + currentMatch.getAwayScore());
		} else {
			scoreView.setText("-");
		}
		if ("1".equals(status)) {
			statusView.setText("Live");
		} else if ("2".equals(status)) {
			statusView.setText("Final");
		} else {
			statusView.setText("");
		}
	}

	/**
	 * Loads the match detail and its events: from the server when a network is available, else
	 * from the cache. Cached answers go through the same callbacks as the server's.
	 */
	private void loadTimeLine() {
		String matchId = matchInfo.getMatchId();
		if (ConnectivityHelper.getInstance(getActivity()).isNetworkAvailable()) {
			ModelManager.loadMatchDetail(getActivity(), matchId, false, new TimeLineTextCallback(this));
			ModelManager.loadEvents(getActivity(), matchId, false, new TimeLineListCallback(this));
		} else {
			Info detailInfo = ApiClient.loadFromCache(getActivity(), ModelManager.CACHE_PREFIX + "showMatchDetail" + matchId);
			if (detailInfo != null) {
				new TimeLineTextCallback(this).onSuccess(detailInfo.getDetail());
			}
			Info eventsInfo = ApiClient.loadFromCache(getActivity(), ModelManager.CACHE_PREFIX + "showEvents" + matchId);
			if (eventsInfo != null) {
				new TimeLineListCallback(this).onSuccess(eventsInfo.getDetail());
			} else if (adapter == null) {
				// Nothing cached and nothing shown yet: say there are no events.
				eventList.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// MatchDetailActivity.selectedMatch must be set before this screen is opened.
		matchInfo = MatchDetailActivity.selectedMatch;
		currentMatch = matchInfo;
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Clearing first leaves only the refresh item from this fragment in the menu.
		menu.clear();
		inflater.inflate(R.menu.menu_refresh, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.fragment_timeline, container, false);
		imageLoader = new ImageLoader(getActivity().getApplicationContext());
		bindViews();
		// The header shows the match as passed in until the server's detail arrives.
		showMatchInfo();
		return rootView;
	}

	/**
	 * Starts the auto refresh timer when it is on in the settings; the period is the chosen number
	 * of minutes, at least one.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (AppState.preferences != null && AppState.preferences.getBoolean("autoRefresh")) {
			long period = Math.max(1, AppState.preferences.getInt("progressValue")) * 60L * 1000L;
			timer = new Timer();
			timer.schedule(new RefreshTimerTask(this), period, period);
		}
	}

	/**
	 * Reloads the time line. RefreshRunnable also calls this on each auto refresh tick.
	 */
	@Override
	public void onResume() {
		super.onResume();
		loadTimeLine();
	}

	/**
	 * Stops the auto refresh timer, if one runs.
	 */
	@Override
	public void onStop() {
		super.onStop();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_refresh) {
			loadTimeLine();
		}
		return super.onOptionsItemSelected(item);
	}
}
