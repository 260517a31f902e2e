/*
 * Shows one club's statistics, its logo and its detail text. The club comes from the static
 * selectedClub field, which must be set before the activity starts, because onCreate dereferences
 * it right away. onCreate inflates the layout, binds the views and the website button, fills the
 * stat labels and logo, formats the detail text, and then adds a banner through
 * MainActivity.loadBanner.
 */
package com.zalmenia.footballlivescores.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.image.loader.ImageLoader;
import com.zalmenia.footballlivescores.model.ClubStanding;

public class ClubDetailActivity extends ActionBarActivity {

	public static ClubStanding selectedClub;
	private TextView playedView, winView, loseView, pointsView, goalDiffView, drawView ;
	private TextView infoView;
	private ImageView logoView;
	private Button detailButton;
	private ImageLoader imageLoader;
	/**
	 * Set to the club's website address by showInfo.
	 */
	String clubWebsite = "";


	// show club details, one line per "-" separated part
	private void showInfo(String string) {
		String info = selectedClub.getClubDetails();
		  String delimiter = "-";
		  String splitInfo[] = info.split(delimiter);
		  
		  
		  String newInfo ="";
		  
		  for (int i=0;i<splitInfo.length;i++) {
			  newInfo = newInfo + splitInfo[i].trim() + "\n";
			  
		  }
		  
		  infoView.setText(newInfo);
		  
		  clubWebsite = selectedClub.getWebsite();

	}

	// bind all element ui with java code
	private void bindViews() {
		logoView = (ImageView) findViewById(R.id.img_club_detail);

		drawView = (TextView) findViewById(R.id.lbl_value_draw);
		goalDiffView = (TextView) findViewById(R.id.lbl_value_goal_difference);
		loseView = (TextView) findViewById(R.id.lbl_value_lose);
		playedView = (TextView) findViewById(R.id.lbl_value_played);
		pointsView = (TextView) findViewById(R.id.lbl_value_point);
		winView = (TextView) findViewById(R.id.lbl_value_win);
		infoView = (TextView) findViewById(R.id.lbl_club_info);
		detailButton = (Button) findViewById(R.id.btn_view_club_detail);
		// Click handling for the website button lives in ClubWebsiteClickListener, which receives
		// this activity.
		detailButton.setOnClickListener(new ClubWebsiteClickListener(this));

	}

	// show stats of selected club
	private void bindStats() {

		// bindViews must run before this method, because these view fields stay null until it
		// assigns them.
		imageLoader.displayImage(selectedClub.getLogoUrl(), logoView);
		drawView.setText(selectedClub.getDrawn());
		goalDiffView.setText(selectedClub.getGoalDifference());
		loseView.setText(selectedClub.getLost());
		playedView.setText(selectedClub.getPlayed());
		pointsView.setText(selectedClub.getPoints());
		winView.setText(selectedClub.getWon());

	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_club_detail);
		
		// Created before bindStats, which uses it to load the logo.
		imageLoader = new ImageLoader(getBaseContext());
		
		getSupportActionBar().setTitle(
				selectedClub.getName());
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		bindViews();

		bindStats();


		showInfo(selectedClub.getId());

		MainActivity.loadBanner(this , R.id.ll_admob);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}

		return super.onOptionsItemSelected(item);
	}

}
