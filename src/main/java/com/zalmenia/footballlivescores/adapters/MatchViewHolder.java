/*
 * Caches the views of one match row. MatchAdapter fills them on first inflation and reuses them
 * when the row is recycled through the view's tag.
 */
package com.zalmenia.footballlivescores.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class MatchViewHolder {

	final MatchAdapter adapter;

	ImageView homeLogo;
	ImageView awayLogo;

	TextView homeScore;
	TextView awayScore;

	TextView homeName;
	TextView awayName;

	TextView time;
	TextView date;

	TextView versusLabel;

	MatchViewHolder(MatchAdapter adapter) {
		this.adapter = adapter;
	}

}
