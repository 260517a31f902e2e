/*
 * Fills a list with one row per index, pairing the home player and the away player at that index
 * from two parallel lists of NewsItem2 entries. getView inflates a row once and caches its labels
 * in a LineupsViewHolder stored as the view's tag. Later calls refill that recycled row. For each
 * player, getPubDate, getDescription and getSourceId supply the name, shirt number and bracketed
 * position.
 */
package com.zalmenia.footballlivescores.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.Log;
import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.model.NewsItem2;

import java.util.ArrayList;
import java.util.Locale;

public class LineupsAdapter extends BaseAdapter {

	final private ArrayList homePlayers;
	final private ArrayList awayPlayers;
	final private Activity activity;
	private LayoutInflater inflater;
	/**
	 * Hold the players of the row that getView bound most recently.
	 */
	private NewsItem2 awayPlayer;
	private NewsItem2 homePlayer;

	public LineupsAdapter(Activity activity, ArrayList homePlayers,
			ArrayList awayPlayers) {
		this.homePlayers = homePlayers;
		this.awayPlayers = awayPlayers;
		this.activity = activity;
		// Fetched once from the activity and reused to inflate every row.
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// Only the home list sets the row count: with 11 home and 12 away players there are 11
		// rows, and the twelfth away player is never shown.
		return homePlayers.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LineupsViewHolder holder;

		// A null convertView means there is no recycled row, so the layout is inflated and its
		// labels are looked up once.
		if (convertView == null) {

			holder = new LineupsViewHolder(this);

			convertView = inflater.inflate(R.layout.item_lineups_firstteam,
					null);

			holder.awayName = (TextView) convertView
					.findViewById(R.id.lbl_player_name_firstteam_away);
			// A TextView must be selected before a marquee ellipsis will scroll long names.
			holder.awayName.setSelected(true);
			holder.homeName = (TextView) convertView
					.findViewById(R.id.lbl_player_name_firstteam_home);
			holder.homeName.setSelected(true);

			holder.awayNumber = (TextView) convertView
					.findViewById(R.id.lbl_player_number_firstteam_away);
			holder.homeNumber = (TextView) convertView
					.findViewById(R.id.lbl_player_number_firstteam_home);

			holder.awayPosition = (TextView) convertView
					.findViewById(R.id.lbl_player_pos_firstteam_away);
			holder.homePosition = (TextView) convertView
					.findViewById(R.id.lbl_player_pos_firstteam_home);

			holder.lineupLayout = (LinearLayout) convertView
					.findViewById(R.id.liner);

			// Storing the holder as the tag lets recycled rows skip findViewById.
			convertView.setTag(holder);

		} else {
			holder = (LineupsViewHolder) convertView.getTag();
		}

		// The home player is read first, and the away player is null when the away list is
		// shorter. The exception is logged, not thrown.
		try {
			homePlayer = (NewsItem2) homePlayers.get(position);
			// With 11 home and 10 away players, position 10 gives the last home player and a null
			// away player.
			awayPlayer = position < awayPlayers.size() ? (NewsItem2) awayPlayers.get(position) : null;
		} catch (IndexOutOfBoundsException e) {
			Log.e(e.toString());
		}

		if (awayPlayer != null) {

			holder.awayName.setText(awayPlayer.getPubDate());
			holder.awayNumber.setText(awayPlayer.getDescription());
			// The position code is upper-cased in the default locale and bracketed, so "gk" shows
			// as "(GK)".
			holder.awayPosition.setText("("
					+ awayPlayer.getSourceId().toUpperCase(Locale.getDefault())
					+ ")");

		} else {
			// A recycled row must not keep another row's away player.
			holder.awayName.setText("");
			holder.awayNumber.setText("");
			holder.awayPosition.setText("");
		}

		if (homePlayer != null) {

			holder.homeName.setText(homePlayer.getPubDate());
			holder.homeNumber.setText(homePlayer.getDescription());
			holder.homePosition.setText("("
					+ homePlayer.getSourceId().toUpperCase(Locale.getDefault())
					+ ")");

		}

		return convertView;
	}
}
