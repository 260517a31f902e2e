/*
 * Shows string items in a spinner and colors each one by its place relative to a selected index
 * fixed at construction. The text color comes from textColor_curentRound, gray or black, and index
 * 0 is always yellow_dark.
 */
package com.zalmenia.footballlivescores.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmenia.footballlivescores.R;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class SpinnerAdapter extends BaseAdapter {

	private ArrayList items;
	private Activity activity;
	private LayoutInflater inflater;
	/**
	 * The index given to the constructor; it never changes afterwards.
	 */
	private int selectedIndex = 0;

	public SpinnerAdapter(Activity activity, ArrayList items,
			int selectedIndex) {
		this.items = items;
		this.activity = activity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.selectedIndex = selectedIndex;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int index) {
		return 0;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {

		SpinnerViewHolder holder;

		if (convertView == null) {

			holder = new SpinnerViewHolder(this);

			convertView = inflater.inflate(R.layout.item_spinner, null);

			holder.label = (TextView) convertView
					.findViewById(R.id.lbl_item_spinner);
			holder.label.setSelected(true);

			convertView.setTag(holder);
		} else {
			holder = (SpinnerViewHolder) convertView.getTag();
		}

		String item = "";

		try {
			// An index past the list end gives an empty item, which leaves the label unchanged.
			item = (String) items.get(index);
		} catch (IndexOutOfBoundsException e) {
			item = "";
			e.toString();
		}

		// An empty item skips both text and color, so the row keeps whatever it showed before.
		if (!item.equals("") && !item.isEmpty()) {

			holder.label.setText(item);

			// Current entry, past entries and upcoming entries get different colors
			if (this.selectedIndex == index) {
				holder.label.setTextColor(activity.getResources().getColor(
						R.color.textColor_curentRound));
			} else if (this.selectedIndex > index) {
				holder.label.setTextColor(activity.getResources().getColor(
						R.color.gray));
			} else {
				holder.label.setTextColor(activity.getResources().getColor(
						R.color.black));
			}

			// This runs after the other color choice and overrides it. With selectedIndex 3: index
			// 0 is yellow_dark, 1 and 2 are gray, 3 uses textColor_curentRound and 4 onward are
			// black.
			if (index == 0) {
				holder.label.setTextColor(activity.getResources().getColor(
						R.color.yellow_dark));
			}

		}

		return convertView;
	}

}
