/*
 * Shows each league in a list as its name and logo, and hides the divider under the last row. The
 * logo is loaded through an ImageLoader that this adapter creates. Inflated rows keep their views
 * in a LeagueViewHolder tag for reuse.
 */
package com.zalmenia.footballlivescores.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.image.loader.ImageLoader;
import com.zalmenia.footballlivescores.model.League;

import java.util.ArrayList;

public class LeagueAdapter extends BaseAdapter {
	private ImageLoader imageLoader;
	private LayoutInflater inflater;
	private ArrayList leagues;
	private Activity activity;
	private int selection;

	public LeagueAdapter(Activity activity, ArrayList leagues) {
		this.leagues = leagues;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.imageLoader = new ImageLoader(activity);
		this.activity = activity;
	}

	public void setSelection(int pos) {
		this.selection = pos;
	}

	public int getCount() {
		int c = 0;
		// A null list is reported as zero rows by catching the NullPointerException that size()
		// throws.
		try {
			c = this.leagues.size();
		} catch (NullPointerException npe) {
			c = 0;
		}

		return c;
	}

	public Object getItem(int position) {

		return this.leagues.get(position);
	}

	public long getItemId(int position) {

		// Every row reports id 0.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		LeagueViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new LeagueViewHolder(this);
			// The row is inflated without a parent, so the layout_* attributes of its root element
			// are not applied.
			convertView = inflater.inflate(R.layout.item_drawer_league, null);
			viewHolder.logo = (ImageView) convertView.findViewById(R.id.logo_league);
			viewHolder.name = (TextView) convertView.findViewById(R.id.lbl_league);
			viewHolder.name.setSelected(true);
			viewHolder.separator = convertView.findViewById(R.id.vw_separate);
			convertView.setTag(viewHolder);
		} else {

			viewHolder = (LeagueViewHolder) convertView.getTag();
		}

		League item = (League) leagues.get(position);

		if (item != null) {
			viewHolder.name.setText(item.getName());
			imageLoader.displayImage(item.getLogoUrl(), viewHolder.logo);
			// Both branches are needed because a recycled row keeps its last visibility. With five
			// leagues, only position 4 hides its separator.
			if (position == leagues.size() - 1) {
				viewHolder.separator.setVisibility(View.GONE);
			} else {
				viewHolder.separator.setVisibility(View.VISIBLE);
			}
		}

		return convertView;
	}

}
