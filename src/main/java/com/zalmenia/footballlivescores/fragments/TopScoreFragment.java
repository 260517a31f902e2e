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

import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.adapters.TopScoreAdapter;
import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.api.ModelManager;
import com.zalmenia.footballlivescores.api2.ApiClient;
import com.zalmenia.footballlivescores.parser.json.JsonParser;
import com.zalmenia.footballlivescores.model.Info;
import com.zalmenia.footballlivescores.network.ConnectivityHelper;

/*
 * Class represents a Top score fragment and what it does
 * contains a listview which shows the top scores as set up on the server
 */
public class TopScoreFragment extends Fragment
{
	/*
	 * declaring listview and view
	 */
	private View rootView;
	ListView listView;
	TopScoreAdapter adapter;

	public TopScoreFragment()
	{
	}

	/*
	 * binding all xml elements
	 */
	private void bindListView()
	{
		listView = (ListView) rootView.findViewById(R.id.lv_top_score);
	}

	/*
	 * loading top scorers: if a connection is available load them through the
	 * model manager, else through the api client
	 */
	private void loadTopScores()
	{
		if (ConnectivityHelper.getInstance(getActivity()).isNetworkAvailable())
		{
			loadTopScoresRemote();
		}
		else
		{
			loadTopScoresFromCache();
		}
	}

	/*
	 * load top scores through the api client, used when no connection is available
	 */
	private void loadTopScoresFromCache()
	{
		// The season is appended with no separator, so season "3" requests
		// ".../api/showTopScores3".
		Info info = ApiClient.loadFromCache(getActivity(), "http://203.0.113.10/leaguetotal/index.php/"
				+ "api/showTopScores" + AppState.season);
		Log.e("apiinfo", "apiinfoaaa "+info);
		// A null response leaves the list and its current adapter unchanged.
		if (info != null)
		{
			// The parsed list replaces the shared AppState.topScorers.
			AppState.topScorers = JsonParser.parseTopScores(info.getDetail());
			adapter = new TopScoreAdapter(getActivity(), AppState.topScorers);
			listView.setAdapter(adapter);
		}
	}

	/*
	 * load top scores from remote server
	 */
	private void loadTopScoresRemote()
	{
		ModelManager.loadTopScores(getActivity(), true, new TopScoreCallback(
				this));
	}

	// call when fragment is created
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Without this, onCreateOptionsMenu is never called for this fragment.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		super.onCreateOptionsMenu(menu, inflater);
		// Clearing first keeps menu items from other screens out and prevents a second refresh
		// item.
		menu.clear();
		inflater.inflate(R.menu.menu_refresh, menu);
	}

	// call when fragmentcreates view, binds all
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater
				.inflate(R.layout.fragment_top_score, container, false);
		bindListView();
		// This runs after bindListView because the loaders set their adapter on listView.
		loadTopScores();
		return rootView;
	}

	// call when fragment is destroyed
	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		if (id == R.id.action_refresh)
		{
			loadTopScores();
		}
		// A handled refresh still returns the superclass result rather than true.
		return super.onOptionsItemSelected(item);
	}
}
