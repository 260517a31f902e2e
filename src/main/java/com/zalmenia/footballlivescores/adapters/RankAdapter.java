/*
 * Binds ClubStanding entries to league table rows: rank, logo, name, then played, won, drawn,
 * lost, goal difference and points. Each getView call first sorts the list it shares with the
 * caller using RankComparator, so index plus one is the club's table position. Rows 1 to 4 get the
 * background_top_4 color with yellow_dark rank text; other rows use background_main with gray rank
 * text.
 */
package com.zalmenia.footballlivescores.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.image.loader.ImageLoader;
import com.zalmenia.footballlivescores.model.ClubStanding;

import java.util.ArrayList;
import java.util.Collections;

public class RankAdapter extends BaseAdapter {

	private ArrayList clubs;
	private ImageLoader imageLoader;
	private LayoutInflater inflater;
	private ClubStanding currentClub;
	/**
	 * Holds the 1-based rank of the row bound most recently.
	 */
	private int position = 0;
	private Activity activity;

	public RankAdapter(Activity activity, ArrayList clubs) {
		this.activity = activity;
		this.clubs = clubs;
		imageLoader = new ImageLoader(activity.getApplicationContext());
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return clubs.size();
	}

	@Override
	public Object getItem(int index) {
		return clubs.get(index);
	}

	@Override
	public long getItemId(int index) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {

		RankViewHolder holder;

		if (convertView == null) {

			holder = new RankViewHolder(this);

			convertView = inflater.inflate(R.layout.item_rank_clubs, null);

			holder.rowLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_rank_club);

			holder.position = (TextView) convertView
					.findViewById(R.id.lbl_rank_clubs);

			holder.clubLogo = (ImageView) convertView
					.findViewById(R.id.img_logoClub);

			holder.clubName = (TextView) convertView
					.findViewById(R.id.lbl_name_clubs);
			holder.clubName.setSelected(true);

			holder.played = (TextView) convertView.findViewById(R.id.lbl_value_p);

			holder.won = (TextView) convertView.findViewById(R.id.lbl_value_w);

			holder.drawn = (TextView) convertView.findViewById(R.id.lbl_value_d);

			holder.lost = (TextView) convertView.findViewById(R.id.lbl_value_l);

			holder.goalDifference =(TextView) convertView.findViewById(R.id.lbl_value_gd);

			holder.points = (TextView) convertView
					.findViewById(R.id.lbl_value_pts);

			convertView.setTag(holder);
		} else {
			holder = (RankViewHolder) convertView.getTag();
		}

		// The sort parses points, goal difference and wins as integers, so a non-numeric value
		// throws NumberFormatException.
		Collections.sort(clubs, new RankComparator(this));

		currentClub = (ClubStanding) clubs.get(index);

		// Ranks are 1-based: index 0 becomes 1 and index 4 becomes 5.
		position = index + 1;

		if (currentClub != null) {

			// The top four clubs are highlighted
			if (position == 1 || position == 2 || position == 3
					|| position == 4) {
				holder.rowLayout.setBackgroundColor(activity.getResources()
						.getColor(R.color.background_top_4));
				holder.position.setTextColor(activity.getResources().getColor(
						R.color.yellow_dark));
			} else {
				// A recycled row may have been a top-four row, so both colors are set again here.
				holder.rowLayout.setBackgroundColor(activity.getResources()
						.getColor(R.color.background_main));
				holder.position.setTextColor(activity.getResources().getColor(
						R.color.gray));
			}

			// The concatenation produces a String, because setText(int) would treat the number as
			// a string resource id.
			holder.position.setText(position + "");

			holder.clubName.setText(currentClub.getName());
			// The logo loads from the club's URL through the shared ImageLoader.
			imageLoader.displayImage(currentClub.getLogoUrl(), holder.clubLogo);

			// The standings columns are shown exactly as the string getters return them.
			holder.played.setText(currentClub.getPlayed());
			holder.won.setText(currentClub.getWon());
			holder.drawn.setText(currentClub.getDrawn());
			holder.lost.setText(currentClub.getLost());
			holder.goalDifference.setText(currentClub.getGoalDifference());

			holder.points.setText(currentClub.getPoints());

		}

		return convertView;
	}
}
