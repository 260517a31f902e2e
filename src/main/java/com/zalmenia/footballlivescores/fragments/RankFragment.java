/*
 * Shows the current season's clubs in a list and keeps AppState.clubs up to date. When the network
 * is available, refreshClubs asks ModelManager for the list through RankCallback. Otherwise it
 * parses the cached answer for the season's club list endpoint. The same refresh runs when the
 * view is created and when the refresh menu item is chosen. Taps on list rows go to
 * RankItemClickListener, which holds this fragment.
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

import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.adapters.RankAdapter;
import com.zalmenia.footballlivescores.api.ModelManager;
import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.api2.ApiClient;
import com.zalmenia.footballlivescores.model.Info;
import com.zalmenia.footballlivescores.network.ConnectivityHelper;
import com.zalmenia.footballlivescores.parser.json.JsonParser;

/**
 * Lists the clubs of the current season and fills AppState.clubs, which LineupsFragment uses for
 * team names.
 */
public class RankFragment extends Fragment {

	private View rootView;
	
	ListView clubList;
	
	RankAdapter clubAdapter;

	private void initViews() {
		clubList = (ListView) rootView.findViewById(R.id.lv_rank_clubs);
		clubList.setOnItemClickListener(new RankItemClickListener(this));
	}

	private void loadClubsFromCache(){
		// The key is the endpoint followed by AppState.season, read at the time of the call.
		Info apiinfo = ApiClient.loadFromCache(getActivity(), "http://203.0.113.10/leaguetotal/index.php/api/showClubList" + AppState.season);
		Log.e("RankFragment", "apiinfo " + apiinfo);
		if (apiinfo != null) {
			// Replaces the shared AppState.clubs. Without a cache entry, the old list and
			// adapter stay.
			AppState.clubs = JsonParser.parseClubs(apiinfo.getDetail());
			clubAdapter = new RankAdapter(getActivity(), AppState.clubs);
			clubList.setAdapter(clubAdapter);
		}
	}
	
	private void loadClubsFromServer() {
		// ModelManager gets the activity and a callback that holds this fragment.
		ModelManager.loadClubList(getActivity(), true, new RankCallback(this));
	}

	/**
	 * The only loader that is public; it picks the server or the cache by current connectivity.
	 */
	public void refreshClubs() {
		if (ConnectivityHelper.getInstance(getActivity()).isNetworkAvailable()) {
			loadClubsFromServer();
		} else {
			loadClubsFromCache();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Clearing first means only the refresh item from this menu is shown.
		menu.clear();
		inflater.inflate(R.menu.menu_refresh, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.fragment_rank, container, false);
		initViews();
		// Runs after initViews, so clubList exists when the cache path sets its adapter.
		refreshClubs();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_refresh) {
			refreshClubs();
		}
		return super.onOptionsItemSelected(item);
	}
}
