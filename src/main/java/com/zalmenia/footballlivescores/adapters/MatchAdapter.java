/*
 * Binds MatchInfo entries to match rows that show both clubs' names and logos, the scores, the
 * date, a time or status label, and a versus text. Before reading the entry at an index, each
 * getView call sorts the list it shares with the caller using MatchComparator, so an index refers
 * to date-time order. Club names and logo URLs are looked up by team id in the global
 * AppState.clubs list, and the logos load through an ImageLoader. Status "0", "1" and "2" select a
 * kick-off time in black, "Live" in yellow_dark or "Final" in gray.
 */
package com.zalmenia.footballlivescores.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.image.loader.ImageLoader;
import com.zalmenia.footballlivescores.model.MatchInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class MatchAdapter extends BaseAdapter {

	private ArrayList matches;
	private Activity activity;
	private ImageLoader imageLoader;
	private LayoutInflater inflater;

	public MatchAdapter(Activity activity, ArrayList matches) {
		this.matches = matches;
		// A single loader serves every row of this adapter.
		imageLoader = new ImageLoader(activity.getApplicationContext());
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return matches.size();
	}

	@Override
	public Object getItem(int index) {
		return matches.get(index);
	}

	@Override
	public long getItemId(int index) {
		// The id is the match id parsed as a long, so a non-numeric id throws
		// NumberFormatException.
		return Long.parseLong(((MatchInfo) matches.get(index)).getMatchId());
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {

		MatchViewHolder holder;

		if (convertView == null) {

			holder = new MatchViewHolder(this);

			convertView = inflater.inflate(R.layout.item_match, null);

			holder.homeLogo = (ImageView) convertView
					.findViewById(R.id.img_logo_team1);

			holder.awayLogo = (ImageView) convertView
					.findViewById(R.id.img_logo_team2);

			holder.homeScore = (TextView) convertView
					.findViewById(R.id.lbl_home_score);

			holder.awayScore = (TextView) convertView
					.findViewById(R.id.lbl_away_score);

			holder.date = (TextView) convertView
					.findViewById(R.id.lbl_date_match);

			holder.homeName = (TextView) convertView
					.findViewById(R.id.lbl_name_team1);

			holder.awayName = (TextView) convertView
					.findViewById(R.id.lbl_name_team2);

			holder.time = (TextView) convertView
					.findViewById(R.id.lbl_time_match);

			holder.versusLabel = (TextView) convertView
					.findViewById(R.id.lbl_vs);

			convertView.setTag(holder);

		} else {
			holder = (MatchViewHolder) convertView.getTag();
		}

		// Once sorted, index i is the i-th match by date-time text, whatever order the caller left
		// the list in.
		Collections.sort(matches, new MatchComparator(this));

		MatchInfo match = (MatchInfo) matches.get(index);

		if (match != null) {

			// Any status other than "0", "1" or "2" keeps this black default.
			int timeColor = activity.getResources().getColor(R.color.black);

			// These stay empty when no club in AppState.clubs has the team id.
			String homeLogo = "";
			String awayLogo = "";

			// Look up the home club by id for its name and logo; an unknown club shows no name
			holder.homeName.setText("");
			// Linear scan; the first club whose id equals the team id wins.
			for (int iHome = 0; iHome < AppState.clubs.size(); iHome++) {
				if (match.getHomeTeamId().equals(
						AppState.clubs.get(iHome).getId())) {
					holder.homeName.setText(AppState.clubs
							.get(iHome).getName()
							.toUpperCase(Locale.getDefault()));
					homeLogo = AppState.clubs
							.get(iHome).getLogoUrl();
					break;
				}
			}

			// Look up the away club by id for its name and logo
			holder.awayName.setText("");
			for (int iAway = 0; iAway < AppState.clubs.size(); iAway++) {
				if (match.getAwayTeamId().equals(
						AppState.clubs.get(iAway).getId())) {
					holder.awayName.setText(AppState.clubs
							.get(iAway).getName()
							.toUpperCase(Locale.getDefault()));
					awayLogo = AppState.clubs
							.get(iAway).getLogoUrl();
					break;
				}
			}

			String homeTeamResult;
			String awayTeamResult;

			// Scores are shown only for live ("1") and finished ("2") matches
			if (match.getStatus().equals("1") || match.getStatus().equals("2")) {
				homeTeamResult = match.getHomeScore();
				awayTeamResult = match.getAwayScore();
			} else {
				homeTeamResult = "-";
				awayTeamResult = "-";
			}

			imageLoader.displayImage(homeLogo, holder.homeLogo);
			imageLoader.displayImage(awayLogo, holder.awayLogo);

			holder.homeName.setSelected(true);
			holder.awayName.setSelected(true);
			holder.homeScore.setText(homeTeamResult);
			holder.awayScore.setText(awayTeamResult);

			// This stays empty for any status other than "0", "1" or "2".
			String matchTime = "";

			if (match.getStatus().equals("0")) {

				// The substring runs from the first space to the end, so the space is kept: "X
				// 16:00" gives " 16:00". A value with no space makes indexOf return -1, and
				// substring then throws.
				matchTime = match.getDateTime().substring(
						match.getDateTime().indexOf(" "),
						match.getDateTime().length());

				timeColor = activity.getResources().getColor(R.color.black);

			} else if (match.getStatus().equals("1")) {

				matchTime = "Live";
				timeColor = activity.getResources().getColor(
						R.color.yellow_dark);

			} else if (match.getStatus().equals("2")) {

				matchTime = "Final";
				timeColor = activity.getResources().getColor(R.color.gray);

			}

			holder.time.setText(matchTime);
			holder.time.setTextColor(timeColor);

			// The date is everything before the first space, so "X 16:00" gives "X".
			holder.date.setText(match.getDateTime().substring(0,
					match.getDateTime().indexOf(" ")));

			// Selected so that a long versus text can scroll as a marquee.
			holder.versusLabel.setText(match.getVersusText());
			holder.versusLabel.setSelected(true);

		}

		return convertView;
	}
}
