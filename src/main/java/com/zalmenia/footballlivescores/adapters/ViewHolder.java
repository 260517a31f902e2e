/*
 * Caches the child views of one top-scorer row so recycled rows skip repeated findViewById
 * lookups.
 */
package com.zalmenia.footballlivescores.adapters;

import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

class ViewHolder {
	TableLayout rowTable;
	TextView rankView;
	TextView nameView;
	TextView scoreView;
	ImageView logoView;
}
