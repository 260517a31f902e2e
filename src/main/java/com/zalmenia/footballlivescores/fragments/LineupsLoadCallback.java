/*
 * Handles a lineups reply for a LineupsFragment by parsing the JSON and sorting the players into
 * the home and away lists given at construction by team id. It then installs a new LineupsAdapter
 * on the fragment's list and shows the no-lineups text only when nothing was parsed. A failure is
 * ignored.
 */
package com.zalmenia.footballlivescores.fragments;

import android.view.View;

import com.zalmenia.footballlivescores.adapters.LineupsAdapter;
import com.zalmenia.footballlivescores.api.ResponseHandler;
import com.zalmenia.footballlivescores.parser.json.JsonParser;
import com.zalmenia.footballlivescores.model.NewsItem2;

import java.util.ArrayList;

/*
 * Callback class is called to acknowledge that remote methods
 * have been completed so that result can be appropriately handled
 */
class LineupsLoadCallback implements ResponseHandler
{

	private final ArrayList homePlayers;

	private final ArrayList awayPlayers;

	final LineupsFragment fragment;

	LineupsLoadCallback(LineupsFragment fragment, ArrayList homePlayers, ArrayList awayPlayers)
	{

		this.fragment = fragment;
		this.homePlayers = homePlayers;
		this.awayPlayers = awayPlayers;
	}

	@Override
	public void onFailure()
	{

	}

	@Override
	public void onSuccess(Object obj)
	{

		// The parsed list replaces the static LineupsFragment.lineupPlayers, which every
		// LineupsFragment shares.
		LineupsFragment.lineupPlayers = JsonParser.parseLineups((String) obj);
		for (int i = 0; i < LineupsFragment.lineupPlayers.size(); i++)
		{

			// An item whose link matches neither team id goes into neither list.
			if (((NewsItem2) LineupsFragment.lineupPlayers.get(i)).getLink()
					.equals(fragment.matchInfo.getHomeTeamId()))
			{
				homePlayers.add((NewsItem2) LineupsFragment.lineupPlayers.get(i));
			}
			else if (((NewsItem2) LineupsFragment.lineupPlayers.get(i)).getLink()
					.equals(fragment.matchInfo.getAwayTeamId()))
			{
				awayPlayers.add((NewsItem2) LineupsFragment.lineupPlayers.get(i));
			}

		}
		fragment.lineupAdapter = new LineupsAdapter(fragment
				.getActivity(), homePlayers, awayPlayers);
		fragment.lineupList.setAdapter(fragment.lineupAdapter);
		/*
		 * check for lineups and setvisibility of info text
		 */
		if (LineupsFragment.lineupPlayers.size() > 0)
		{
			// The text is hidden whenever anything was parsed, even if no item matched either
			// team.
			fragment.noLineupView.setVisibility(View.GONE);
		}
		else
		{
			fragment.noLineupView.setVisibility(View.VISIBLE);
		}

	}

}
