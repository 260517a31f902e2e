/*
 * Handles a tap on a league in the drawer. The league's id becomes AppState.season and the drawer
 * closes. The match pager is rebuilt only if the league changed, and the title and highlighted row
 * follow the tap.
 */
package com.zalmenia.footballlivescores.activities;

import android.view.View;
import android.widget.AdapterView;

import com.zalmenia.footballlivescores.data.AppState;

class MainLeagueItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	
	final MainActivity activity;
	
	MainLeagueItemClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		AppState.season = AppState.leagues.get(position).getId();
		MainActivity.drawerLayout.closeDrawers();
		// Setting the same adapter again makes the pager recreate its pages for the new season.
		// Tapping the league that is already selected skips this. selectedLeague must be non-null
		// here.
		if (!activity.selectedLeague.equals(AppState.season)) {
			MainActivity.pager.setAdapter(activity.pagerAdapter);
			activity.pagerAdapter.notifyDataSetChanged();
		}
		activity.selectedLeague = AppState.season;
		activity.getSupportActionBar().setTitle(AppState.leagues.get(position).getName());
		activity.leagueAdapter.setSelection(position);
		activity.leagueAdapter.notifyDataSetChanged();
	}
}
