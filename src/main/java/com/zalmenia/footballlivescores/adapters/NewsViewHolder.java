/*
 * Caches a news row's image, title and time views so NewsAdapter can reuse them.
 */
package com.zalmenia.footballlivescores.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class NewsViewHolder {

	final NewsAdapter adapter;

	ImageView image;
	TextView title;
	TextView time;

	NewsViewHolder(NewsAdapter adapter) {
		this.adapter = adapter;
	}

}
