/*
 * Holds the one label view of a spinner row for SpinnerAdapter to reuse.
 */
package com.zalmenia.footballlivescores.adapters;

import android.widget.TextView;

class SpinnerViewHolder {

	final SpinnerAdapter adapter;

	TextView label;

	SpinnerViewHolder(SpinnerAdapter adapter) {
		this.adapter = adapter;
	}

}
