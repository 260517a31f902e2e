/*
 * Drawer toggle for MainActivity that keeps the base ActionBarDrawerToggle behaviour. It adds an
 * error-level log entry each time the drawer finishes opening or closing.
 */
package com.zalmenia.footballlivescores.activities;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.View;

class MainDrawerToggle extends ActionBarDrawerToggle {
	
	final MainActivity activity;

	MainDrawerToggle(MainActivity activity, Activity activity1,
			DrawerLayout drawerlayout, int drawerImageRes, int openDrawerContentDescRes,
			int closeDrawerContentDescRes) {
		// The base toggle is bound to activity1, which drives the action bar home icon. The
		// MainActivity passed separately is only stored.
		super(activity1, drawerlayout, drawerImageRes,
				openDrawerContentDescRes, closeDrawerContentDescRes);
		this.activity = activity;
	}

	@Override
	public void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
		Log.e("Drawer", "Opened");
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		super.onDrawerClosed(drawerView);
		Log.e("Drawer", "Closed");
	}
}
