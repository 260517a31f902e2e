/*
 * Caches the logo, name and separator views of one league row for LeagueAdapter.
 */
package com.zalmenia.footballlivescores.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class LeagueViewHolder {
	ImageView logo;
	TextView name;
	View separator;

	final LeagueAdapter owner;

	LeagueViewHolder(LeagueAdapter owner) {
		this.owner = owner;
	}
}
