/*
 * Caches the views of one league table row, so RankAdapter can refill a recycled row without
 * looking them up again.
 */
package com.zalmenia.footballlivescores.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class RankViewHolder {
	final RankAdapter adapter;

	LinearLayout rowLayout;
	TextView position;
	ImageView clubLogo;
	TextView clubName;
	TextView played;
	TextView won;
	TextView drawn;
	TextView lost;
	TextView goalDifference;
	TextView points;

	RankViewHolder(RankAdapter adapter) {
		this.adapter = adapter;
	}

}
