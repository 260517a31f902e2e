/*
 * Hosts the main screen, which has a navigation drawer listing leagues and a tabbed ViewPager of
 * pages from MainPagerAdapter. onCreate warns when the device is offline, builds the drawer (which
 * loads the league list) and then builds the pager. onResume may jump to the second page for
 * push-notification launches. When Google Play services is available, it also shows a banner and
 * reports a screen view. The detail activities also call the static loadBanner, and the static
 * pager and drawerLayout fields expose this activity's widgets to other classes.
 */
package com.zalmenia.footballlivescores.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.analytics.tracking.android.MapBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.zalmenia.footballlivescores.MyGoogleAnalyticApplycation;
import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.adapters.LeagueAdapter;
import com.zalmenia.footballlivescores.adapters.MainPagerAdapter;
import com.zalmenia.footballlivescores.api.ModelManager;
import com.zalmenia.footballlivescores.api2.ApiClient;
import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.model.Info;
import com.zalmenia.footballlivescores.pagerslidingstabstrip.PagerSlidingTabStrip;
import com.zalmenia.footballlivescores.parser.json.JsonParser;
import com.zalmenia.footballlivescores.network.ConnectivityHelper;

public class MainActivity extends ActionBarActivity {

	ListView leagueList;
	private ActionBarDrawerToggle drawerToggle;
	LeagueAdapter leagueAdapter;
	private PagerSlidingTabStrip tabStrip;
	/**
	 * Static so other classes can switch pages; it refers to the pager of the MainActivity that
	 * most recently ran setupPager.
	 */
	public static ViewPager pager;
	MainPagerAdapter pagerAdapter;
	String selectedLeague = "1";
	static DrawerLayout drawerLayout;


	/**
	 * Sets the screen-name field (&cd) on the shared tracker to the activity's class name and then
	 * sends an app-view hit, so the name must be set first.
	 */
	public static void trackScreen(Activity activity) {
		
		MyGoogleAnalyticApplycation.getTracker().set("&cd",
				activity.getClass().getName());
		MyGoogleAnalyticApplycation.getTracker().send(
				MapBuilder.createAppView().build());
		
	}
	
	/**
	 * Creates a new banner AdView, adds it to the LinearLayout with the given id, and requests an
	 * ad. If the layout is not found or already holds a banner, nothing is added or loaded, so
	 * each screen shows one banner however often it resumes.
	 */
	public static void loadBanner(Activity act, int idLayout) {
		
		 AdView adView = new AdView(act);
		   adView.setAdSize(AdSize.BANNER);
		   
		   adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"); 
		   
		   LinearLayout ll = (LinearLayout)act.findViewById(idLayout);
		   
		   if (ll != null && ll.getChildCount() == 0) {
			   ll.addView(adView);
			   AdRequest adRequest = new AdRequest.Builder().build();
			   
			   adView.loadAd(adRequest);
		   }
	}
	
	/**
	 * A back press goes through this dialog: Cancel is handled by DialogDismissListener and OK by
	 * DialogFinishListener, and both receive this activity.
	 */
	private void showExitDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.text_exit_app);
		builder.setMessage(R.string.text_confirm_exit);
		builder.setNegativeButton(R.string.text_btn_cancel,
				new DialogDismissListener(this));
		builder.setPositiveButton(R.string.text_btn_ok,
				new DialogFinishListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();

	}

	private void setupPager() {
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		pager = (ViewPager) findViewById(R.id.pager);
		pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), this);
		// Keeps up to five pages on each side of the current one alive, so switching tabs does not
		// rebuild their fragments.
		pager.setOffscreenPageLimit(5);
		pager.setAdapter(pagerAdapter);

		// Converts 4 dp to pixels for the screen density, for example 8 px at density 2.0.
		final int pageMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
						.getDisplayMetrics());
		
		pager.setPageMargin(pageMargin);

		tabStrip.setViewPager(pager);
		
		
		
	}

	@SuppressLint("NewApi")
	private void setupDrawer() {
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_league);
		leagueList = (ListView) findViewById(R.id.lv_league);

		

		// leagueList must be looked up before this call, because loadLeaguesFromCache sets its
		// adapter.
		loadLeagues();

		// Ties the drawer's open and close states to the action-bar toggle. onPostCreate syncs its
		// state, and onConfigurationChanged and onOptionsItemSelected forward to it.
		drawerToggle = new MainDrawerToggle(this, this, drawerLayout,
				R.drawable.ic_drawer, R.string.drawer_open,
				R.string.drawer_close);
		drawerLayout.setDrawerListener(drawerToggle);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

		leagueList.setOnItemClickListener(new MainLeagueItemClickListener(this));

	}

	/**
	 * When connected, leagues load through ModelManager with MainDataCallback; otherwise
	 * ApiClient.loadFromCache reads the cached league list.
	 */
	private void loadLeagues() {
		// ini if else to handle if internet available or tidak?
		if (ConnectivityHelper.getInstance(this).isNetworkAvailable()) { //ada internet
			fetchLeagues();
		} else { //tidak ada internet
			loadLeaguesFromCache();
		}
	}

	private void loadLeaguesFromCache() {
		Info info = ApiClient
				.loadFromCache(this,
						"http://203.0.113.10/leaguetotal/index.php/api/showLeagueList");
		
		Log.e("MainActivity", "apiinfo " + info);
		
		// A null Info leaves the drawer list without an adapter. On success, the parsed leagues
		// are stored in AppState.leagues and the first league's name becomes the action-bar title,
		// so an empty list would make get(0) throw.
		if (info != null) {
			
			AppState.leagues = JsonParser.parseLeagues(info.getDetail());

			leagueAdapter = new LeagueAdapter(this, AppState.leagues);
			leagueList.setAdapter(leagueAdapter);
			getSupportActionBar().setTitle(AppState.leagues.get(0).getName());
		}
	}

	private void fetchLeagues() {
		ModelManager.loadLeagueList(this, false, new MainDataCallback(this));
	}

	@Override
	public void onBackPressed() {
		showExitDialog();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// drawerToggle is created in setupDrawer during onCreate, so it exists before any
		// configuration change arrives.
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		

		if (!ConnectivityHelper.getInstance(this).isNetworkAvailable()) {
			Toast.makeText(this, "Network is unavailable. The data is offline",
					Toast.LENGTH_LONG).show();
		}

		setupDrawer();

		setupPager();
		
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The drawer toggle gets the first chance to handle a tap; anything it does not consume
		// goes to the default handling.
		return drawerToggle.onOptionsItemSelected(item) ? true
				: super.onOptionsItemSelected(item);

	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		drawerToggle.syncState();
	}

	@Override
	public void onResume() {
		super.onResume();
		
		try {
			// getExtras returns null when the launching intent has no extras, and the
			// NullPointerException this causes is caught. Only an explicit pushNotification=true
			// extra moves the pager to page index 1.
			if (getIntent().getExtras().getBoolean("pushNotification")) {
				pager.setCurrentItem(1);
			}
		} catch (NullPointerException e) {
			e.toString();
		}

		int isAvailable = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(this);

		// 0 is ConnectionResult.SUCCESS. For any other status, Google Play services shows its own
		// error dialog for that status, with request code 1.
		if (isAvailable == 0) {
			loadBanner(this, R.id.ll_admob);
			trackScreen(this);
		} else {
			Dialog dialog = GooglePlayServicesUtil.getErrorDialog(
					GooglePlayServicesUtil.isGooglePlayServicesAvailable(this),
					this, 1);

			dialog.show();
		}
		
	}

}
