package com.zalmenia.footballlivescores.adapters;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.fragments.NewsFragment;
import com.zalmenia.footballlivescores.fragments.RankFragment;
import com.zalmenia.footballlivescores.fragments.ScheduleFragment;
import com.zalmenia.footballlivescores.fragments.SettingsFragment;
import com.zalmenia.footballlivescores.fragments.TopScoreFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Title order must match the switch in getItem(): rank, schedule, top scorers, news, settings. Its
	 * length is the page count, so a new page needs both a title and a case.
	 */
	private String[] titles = new String[5];

	public MainPagerAdapter(FragmentManager fm, Activity context) {
		super(fm);

		titles[0] = context.getResources().getString(R.string.text_rank);
		titles[1] = context.getResources().getString(R.string.text_schedule);
		titles[2] = context.getResources()
				.getString(R.string.text_top_scorers);
		titles[3] = context.getResources().getString(R.string.text_news);
		titles[4] = context.getResources().getString(R.string.text_settings);
	}

	// Fragment for the given page
	@Override
	public Fragment getItem(int position) {
		// Each call builds a new fragment instance.
		switch (position) {
		case 0:
			return new RankFragment();
		case 1:
			return new ScheduleFragment();
		case 2:
			return new TopScoreFragment();
		case 3:
			return new NewsFragment();
		case 4:
			return new SettingsFragment();
		}
		// Positions outside 0 to 4 throw, and the message reports the length, for example "should
		// be less: 5".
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
		// There is no bounds check, so an out-of-range position throws
		// ArrayIndexOutOfBoundsException.
		return titles[position];
	}
}
