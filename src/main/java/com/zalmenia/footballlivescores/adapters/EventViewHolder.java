/*
 * Caches the views of one event row, so EventsAdapter.getView looks them up once per inflated row
 * and reads them back from the row's tag afterward. Each side has top, mid and bottom slots: mid
 * holds single events, and top and bottom hold a substitution pair. The score and empty labels are
 * shared by both sides.
 */
package com.zalmenia.footballlivescores.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class EventViewHolder {
	TextView homeTopLabel;
	TextView homeMidLabel;
	TextView homeBottomLabel;

	TextView awayTopLabel;
	TextView awayMidLabel;
	TextView awayBottomLabel;

	TextView minuteLabel;
	TextView scoreLabel;
	TextView emptyLabel;

	ImageView homeTopIcon;
	ImageView homeMidIcon;
	ImageView homeBottomIcon;

	ImageView awayTopIcon;
	ImageView awayMidIcon;
	ImageView awayBottomIcon;

	RelativeLayout homeLayout;
	RelativeLayout awayLayout;
	
	LinearLayout homeIcons;
	LinearLayout awayIcons;
	
	LinearLayout rowLayout;
	
	final EventsAdapter owner;

	EventViewHolder(EventsAdapter owner) {
		this.owner = owner;
	}
}
