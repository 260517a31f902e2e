package com.zalmenia.footballlivescores.adapters;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.fragments.LineupsFragment;
import com.zalmenia.footballlivescores.fragments.TimeLineFragment;

public class MatchPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Timeline comes first and lineups second, matching the switch in getItem(). The array length drives
	 * the page count.
	 */
	private String[] titles = new String[2];

	public MatchPagerAdapter(FragmentManager fm, Activity context) {
		super(fm);
		titles[0] = context.getResources().getString(R.string.text_timeline);
		titles[1] = context.getResources().getString(R.string.text_lineups);
	}

	// Fragment for the given page
	@Override
	public Fragment getItem(int position) {
		switch (position) {
		case 0:
			return new TimeLineFragment();
		case 1:
			return new LineupsFragment();
		}
		// Positions other than 0 or 1 throw with "should be less: 2".
		throw new IllegalArgumentException("The item position should be less: "
				+ (titles.length));
	}

	// Page count
	@Override
	public int getCount() {
		return titles.length;
	}

	// Page title
	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
