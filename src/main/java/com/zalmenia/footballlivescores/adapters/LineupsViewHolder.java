/*
 * Caches the number, name and position labels for both sides of a lineup row, plus its layout, so
 * LineupsAdapter can refill recycled rows.
 */
package com.zalmenia.footballlivescores.adapters;

import android.widget.LinearLayout;
import android.widget.TextView;

class LineupsViewHolder {

	final LineupsAdapter adapter;

	TextView awayNumber;
	TextView awayName;
	TextView awayPosition;

	TextView homeNumber;
	TextView homeName;
	TextView homePosition;

	LinearLayout lineupLayout;

	LineupsViewHolder(LineupsAdapter adapter) {
		this.adapter = adapter;
	}

}
