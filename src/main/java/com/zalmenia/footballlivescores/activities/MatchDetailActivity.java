/*
 * Shows one match's details as tabbed pages from MatchPagerAdapter, with a PagerSlidingTabStrip
 * linked to the ViewPager and a banner added through MainActivity.loadBanner. The match is passed
 * in through the static selectedMatch field, which must be set before this screen is opened;
 * nothing in this class assigns it.
 */
package com.zalmenia.footballlivescores.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;

import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.adapters.MatchPagerAdapter;
import com.zalmenia.footballlivescores.model.MatchInfo;
import com.zalmenia.footballlivescores.pagerslidingstabstrip.PagerSlidingTabStrip;

public class MatchDetailActivity extends ActionBarActivity {

    public static MatchInfo selectedMatch;

	private PagerSlidingTabStrip tabStrip;
	/**
	 * Static so other classes can reach it; setupPager replaces it with each new activity
	 * instance's pager.
	 */
	public static ViewPager pager;
	private MatchPagerAdapter pagerAdapter;


	private void setupPager() {
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		pager = (ViewPager) findViewById(R.id.pager);
		pagerAdapter = new MatchPagerAdapter(getSupportFragmentManager(), this);
		pager.setAdapter(pagerAdapter);
		// Converts 4 dp to pixels for the gap between pages, for example 12 px at density 3.0.
		final int pageMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
						.getDisplayMetrics());
		
		pager.setPageMargin(pageMargin);
		tabStrip.setViewPager(pager);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_match_detail);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setupPager();
		MainActivity.loadBanner(this, R.id.ll_admob);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home button closes this screen, and the event still falls through to the default
		// handler.
		if (item.getItemId() == android.R.id.home)
            finish();

		return super.onOptionsItemSelected(item);
	}

}
