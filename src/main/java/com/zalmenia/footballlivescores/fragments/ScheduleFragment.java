/*
 * Shows a season's match schedule in a list, filtered by a club spinner and a round spinner, each
 * led by an "All" entry. When the view is created, the club list comes from a static per-season
 * cache or from ModelManager, and then the club spinner and the round spinner are built in that
 * order, since the round count depends on the number of clubs. Each season code in AppState.season
 * has its own club id, round id and round position fields, and every load uses the set whose code
 * matches. Refreshing loads matches by round, by club or by both. Online loads go through
 * ModelManager callbacks, while offline loads read ApiClient's cache, parse the result into
 * AppState.matches and show it through a new MatchAdapter.
 */
package com.zalmenia.footballlivescores.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.adapters.MatchAdapter;
import com.zalmenia.footballlivescores.adapters.SpinnerAdapter;
import com.zalmenia.footballlivescores.api.ModelManager;
import com.zalmenia.footballlivescores.api2.ApiClient;
import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.model.ClubStanding;
import com.zalmenia.footballlivescores.model.Info;
import com.zalmenia.footballlivescores.model.MatchInfo;
import com.zalmenia.footballlivescores.network.ConnectivityHelper;
import com.zalmenia.footballlivescores.parser.json.JsonParser;
import com.zalmenia.footballlivescores.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ScheduleFragment extends Fragment {
	private View rootView;
	private MatchAdapter matchAdapter;
    Spinner teamSpinner;
    Spinner durationSpinner;
    private SpinnerAdapter spinnerAdapter;
    private ListView matchList;
    /**
     * Club and round ids start as "0" and are passed unchanged to ModelManager and into the
     * offline cache keys. They are package-private, so classes in the same package can read and
     * set them.
     */
    String clubIdOne = "0";
    String roundIdOne = "0";
    String clubIdTwo = "0";
    String roundIdTwo = "0";
    String clubIdThree = "0";
    String roundIdThree = "0";
    String clubIdFour = "0";
    String roundIdFour = "0";
    String clubIdFive = "0";
    String roundIdFive = "0";
    /**
     * A round position of -1 means no round is stored for that season. In that case
     * initDurationSpinner selects index 1, the first round, and loadMatchesByRoundOnline asks for
     * round "0" with a different callback.
     */
    int roundPositionOne = -1;
    int roundPositionTwo = -1;
    int roundPositionThree = -1;
    int roundPositionFour = -1;
    int roundPositionFive = -1;
    /**
     * Each season code has its own set of club id, round id and round position, chosen by
     * comparing it with AppState.season.
     */
    String leagueTypeOne = "1";
    String leagueTypeTwo = "2";
    String leagueTypeThree = "3";
    String leagueTypeFour = "4";
    String leagueTypeFive = "5";
    /**
     * These club lists are static, so they outlive this fragment. A null list for the current
     * season makes initTeamSpinner fetch the clubs, and a non-null one is assigned to
     * AppState.clubs as the same list object.
     */
    static ArrayList cachedTeamsOne ;
    static ArrayList cachedTeamsTwo ;
    static ArrayList cachedTeamsThree ;
    static ArrayList cachedTeamsFour;
    static ArrayList cachedTeamsFive;
    /**
     * Static so that the static getMinutesSinceKickOff can read it without a fragment instance.
     */
    static MatchInfo selectedMatch;
    
    /**
     * Returns the minutes from selectedMatch's kick-off to the device clock, with both read as
     * "yyyy-MM-dd HH:mm". selectedMatch must be set before this is called, and its string needs a
     * space between the date and the time. Seconds are dropped, so the result is in whole minutes.
     */
    public static long getMinutesSinceKickOff(){
    	//Get Device Time
		Calendar currentTime = Calendar.getInstance();
		String strLocalDate = DateUtils.formatDate(currentTime.getTime(), "yyyy-MM-dd HH:mm");
		String strServerTime = selectedMatch.getDateTime();
		// Split local and server date and time
		String strSplitDate[], strSplitTime[], strServerSplitDate[], strServerSplitTime[];
		
		// The date part is everything before the first space, split on "-" into year, month and
		// day. The time part after the space is trimmed and split on ":", so "19:45" gives hour 19
		// and minute 45.
		strSplitDate 	= strLocalDate.substring(0, strLocalDate.indexOf(" ")).trim().split("-");
		strSplitTime 	= strLocalDate.substring(strLocalDate.indexOf(" ")).trim().split(":");
		strServerSplitDate 	= strServerTime.substring(0, strServerTime.indexOf(" ")).trim().split("-");
		strServerSplitTime 	= strServerTime.substring(strServerTime.indexOf(" ")).trim().split(":");
		
		// Compare Date and Time
		int localYear	= Integer.valueOf(strSplitDate[0])-1900;
		// The deprecated int constructor of java.util.Date takes the year minus 1900 and a 0-based
		// month, which is why both offsets are applied; a month of "07" becomes 6.
		int localMonth	= Integer.valueOf(strSplitDate[1])-1;
		int localDay 	= Integer.valueOf(strSplitDate[2]);
		int localHour	= Integer.valueOf(strSplitTime[0]);
		int localMin	= Integer.valueOf(strSplitTime[1]);
		
		// The server fields get the same offsets, so both dates are built the same way before they
		// are compared.
		int serverYear	= Integer.valueOf(strServerSplitDate[0])-1900;
		int serverMonth	= Integer.valueOf(strServerSplitDate[1])-1;
		int serverDay 	= Integer.valueOf(strServerSplitDate[2]);
		int serverHour	= Integer.valueOf(strServerSplitTime[0]);
		int serverMin	= Integer.valueOf(strServerSplitTime[1]);	
		
		// The deprecated Date constructor reads its fields in the device's default time zone, so
		// the server time is treated as local time. DateUtils.diffInUnits then gives the gap in
		// TimeUnit.MINUTES.
		long min_diff 	= DateUtils.diffInUnits(new Date(localYear, localMonth, localDay, localHour, localMin), new Date(serverYear, serverMonth, serverDay, serverHour, serverMin), TimeUnit.MINUTES);
		
		
		return min_diff;
    }
    
	/**
	 * These listeners are created along with the fragment, each holding this fragment, and
	 * bindViews attaches them to the views.
	 */
	AdapterView.OnItemClickListener matchClickListener = new ScheduleItemClickListener(this);
    AdapterView.OnItemSelectedListener teamSelectedListener = new TeamSpinnerListener(this);   
    AdapterView.OnItemSelectedListener durationSelectedListener = new RoundSpinnerListener(this);    
    
    /** Callback when team list is loaded.
    The method is also used for reloading **/
    final void loadTeamSpinner(ArrayList teamList) {
    	 if(AppState.clubs != null){
    		 for (int i = 0; i < AppState.clubs.size(); i++) {
   			 	ClubStanding team = AppState.clubs.get(i);
   			 	teamList.add(team.getName());
   		 	}   	 		
   		  
    		 // The team adapter gets -1 as its third argument, where the round adapter gets the
    		 // season's stored round position.
    		 spinnerAdapter = new SpinnerAdapter(getActivity(), teamList, -1);
   		 	teamSpinner.setAdapter(spinnerAdapter);
   		 	// The round spinner is built only after the clubs are in place, because its round
   		 	// count is derived from AppState.clubs.size().
   		 	initDurationSpinner();
    	 }
		
		
    }

    /** function to bind views **/
	private void bindViews() {
	
		//get the views
	    matchList = (ListView) rootView.findViewById(R.id.lv_matchs);
	    teamSpinner = (Spinner) rootView.findViewById(R.id.spin_teams);
	    durationSpinner = (Spinner) rootView.findViewById(R.id.spin_duration);
	    // set listeners
	    teamSpinner.setOnItemSelectedListener(teamSelectedListener);
	    durationSpinner.setOnItemSelectedListener(durationSelectedListener);
	    matchList.setOnItemClickListener(matchClickListener);
		
	}
	
	/** function to initialize team list **/
	private void initTeamSpinner() {
		 // Every team list starts with the localized "All" entry at index 0. If the current season
		 // has a cached club list, it is used at once; otherwise loadClubList gets a
		 // season-specific callback holding this fragment and the list. If AppState.season matches
		 // none of the five codes, nothing is loaded.
		 Log.e("ScheduleFragment", "initTeam() is called");
		 ArrayList mTeamList = new ArrayList();
		 mTeamList.add(getActivity().getResources().getString(R.string.text_all));
	 	 if (AppState.season.equals(leagueTypeOne)){
	 		if(cachedTeamsOne == null){
	 			 ModelManager.loadClubList(getActivity(), true, new TeamsLoadCallback(this, mTeamList));
	 		}else{
	 			// The cached list becomes the global clubs before the spinner is built from it.
	 			AppState.clubs = cachedTeamsOne;
	 			loadTeamSpinner(mTeamList);
	 		}
	 	 }else if(AppState.season.equals(leagueTypeTwo)){
	 		 if(cachedTeamsTwo == null){
	 			 ModelManager.loadClubList(getActivity(), true, new RoundsLoadCallback(this, mTeamList));
	 		 }else{
	 			 AppState.clubs = cachedTeamsTwo;
		 		 loadTeamSpinner(mTeamList);
	 		 }	 		  
	 	 }else if(AppState.season.equals(leagueTypeFour)){
	 		 if(cachedTeamsFour == null){
	 			 ModelManager.loadClubList(getActivity(), true, new StandingsLoadCallback(this, mTeamList));
	 		 }else{
	 			 AppState.clubs = cachedTeamsFour;
		 		 loadTeamSpinner(mTeamList);
	 		 }	 		  
	 	 }else if(AppState.season.equals(leagueTypeFive)){
	 		 if(cachedTeamsFive == null){
	 			 ModelManager.loadClubList(getActivity(), true, new FixturesLoadCallback(this, mTeamList));
	 		 }else{
	 			 AppState.clubs = cachedTeamsFive;
		 		 loadTeamSpinner(mTeamList);
	 		 }	 		
	 	 }else if(AppState.season.equals(leagueTypeThree)){
	 		 if(cachedTeamsThree == null){
	 			 ModelManager.loadClubList(getActivity(), true, new ResultsLoadCallback(this, mTeamList));
	 		 }else{
	 			 AppState.clubs = cachedTeamsThree;
		 		 loadTeamSpinner(mTeamList);
	 		 }	 		
	 	 }
	 	 
		
	}
    
	
	/** function to  initialize spinner duration list for the round selection**/
	final void initDurationSpinner(){		
		Log.e("ScheduleFragment", "initDuration() is called");
		ArrayList mDurationList = new ArrayList();
	 	mDurationList.add(getActivity().getResources().getString(R.string.text_all));
	 	try{
			// There are teams*2-2 rounds, one per leg against each other team. For example, 20
			// teams give 38 rounds, so the list has 39 entries with "All" at index 0. If clubs
			// is null, the list holds only "All".
			for (int i = 1; i <= (((AppState.clubs.size()*2)-2)); i++) {
		 		// Each label is the text_round string, a space and the round number, so spinner
		 		// index i stands for round i.
		 		mDurationList.add(getActivity().getResources().getString(R.string.text_round)+" "+i);
			}
	 	}catch(NullPointerException ne){
	 	}
	 	// The adapter's third argument is the season's stored round position, which is -1 when
	 	// none has been chosen.
	 	if (AppState.season.equals(leagueTypeOne)) {
	 		spinnerAdapter = new SpinnerAdapter(getActivity(), mDurationList, roundPositionOne);
	 	}else if(AppState.season.equals(leagueTypeTwo)){
	 		spinnerAdapter = new SpinnerAdapter(getActivity(), mDurationList, roundPositionTwo);
	 	}else if(AppState.season.equals(leagueTypeThree)){
	 		spinnerAdapter = new SpinnerAdapter(getActivity(), mDurationList, roundPositionThree);
	 	}else if(AppState.season.equals(leagueTypeFour)){
	 		spinnerAdapter = new SpinnerAdapter(getActivity(), mDurationList, roundPositionFour);
	 	}else if(AppState.season.equals(leagueTypeFive)){
	 		spinnerAdapter = new SpinnerAdapter(getActivity(), mDurationList, roundPositionFive);
	 	}	 	
	 	durationSpinner.setAdapter(spinnerAdapter);	
	 	// A stored position is selected again. Otherwise index 1, the first round, is picked
	 	// rather than "All".
	 	if (AppState.season.equals(leagueTypeOne)) {
	 		if(roundPositionOne > -1){
	 			durationSpinner.setSelection(roundPositionOne);
	 		}else{
	 			durationSpinner.setSelection(1);
	 		}	 		
	 	}else if(AppState.season.equals(leagueTypeTwo)){
	 		if(roundPositionTwo > -1){
	 			durationSpinner.setSelection(roundPositionTwo);
	 		}else{
	 			durationSpinner.setSelection(1);
	 		}	 		
	 	}else if(AppState.season.equals(leagueTypeThree)){
	 		if(roundPositionThree > -1){
	 			durationSpinner.setSelection(roundPositionThree);
	 		}else{
	 			durationSpinner.setSelection(1);
	 		}	 		
	 	}else if(AppState.season.equals(leagueTypeFour)){
	 		if(roundPositionFour > -1){
	 			durationSpinner.setSelection(roundPositionFour);
	 		}else{
	 			durationSpinner.setSelection(1);
	 		}	
	 	}else if(AppState.season.equals(leagueTypeFive)){
	 		if(roundPositionFive > -1){
	 			durationSpinner.setSelection(roundPositionFive);
	 		}else{
	 			durationSpinner.setSelection(1);
	 		}	 		
	 	}	 
	}
	

	/** function to load Matches By selected round
	 * Checks for connectivity and load from web api or local api accordingly **/
	final void loadMatchesByRound() {
		 Log.e("ScheduleFragment", "initMatchByRound() is Called");
		 // With a network the matches come through ModelManager; without one they are read from
		 // the ApiClient cache under a URL key.
		 if (ConnectivityHelper.getInstance(getActivity()).isNetworkAvailable()) {
			 loadMatchesByRoundOnline();
		 }else{
			 loadMatchesByRoundOffline();
		 }	 
	}
	
	private void loadMatchesByRoundOffline(){
		// The round id stays empty if AppState.season matches none of the five codes.
		String strRoundId = "";
 		if (AppState.season.equals(leagueTypeOne)) {
 			strRoundId = roundIdOne;
 		}else if(AppState.season.equals(leagueTypeTwo)){
 			strRoundId = roundIdTwo;
 		}else if(AppState.season.equals(leagueTypeThree)){
 			strRoundId = roundIdThree;
 		}else if(AppState.season.equals(leagueTypeFour)){
 			strRoundId = roundIdFour;
 		}else if(AppState.season.equals(leagueTypeFive)){
 			strRoundId = roundIdFive;
 		}

 		// The cache key is the endpoint URL followed by the season code and round id with a "/"
 		// between them. For example, season "2" and round "5" give "...showMatchListByRound2/5".
 		String LEAGUE_MATCH_BY_ROUND = "http://203.0.113.10/leaguetotal/index.php/api/showMatchListByRound"+AppState.season+"/"+strRoundId;
 		Info apiinfo = ApiClient.loadFromCache(getActivity(),LEAGUE_MATCH_BY_ROUND);
				
		Log.e("ScheduleFragment", "apiinfoaaa "+apiinfo);

		 	// On a cache miss the list keeps what it showed before, and the user sees no message,
		 	// unlike the club-and-round path, which shows a toast.
		 	if (apiinfo !=null) {
		 		
		 		// AppState.matches is replaced first because showMatches builds its adapter from
		 		// that field.
		 		AppState.matches = JsonParser.parseMatches(apiinfo.getDetail());

		 		showMatches();
		 		
		 		
		 	}
	}
	
	private void loadMatchesByRoundOnline(){
		// With no stored round position, the request asks for round "0" and uses a separate
		// callback for each season. With a stored position, it asks for the stored round id and
		// uses another callback.
		if (AppState.season.equals(leagueTypeOne)) {
 			 if (roundPositionOne == -1) {
 				 ModelManager.loadMatchListByRound(getActivity(), "0", true, new CompetitionSelectCallback(this));
			 }else{
				 ModelManager.loadMatchListByRound(getActivity(), roundIdOne, true, new ScheduleLoadCallback(this));
			 }
 		}else if(AppState.season.equals(leagueTypeTwo)){
 			if (roundPositionTwo == -1) {
 				ModelManager.loadMatchListByRound(getActivity(), "0", true, new ScheduleSelectCallbackTwo(this));
			 }else{
				 ModelManager.loadMatchListByRound(getActivity(), roundIdTwo, true, new ScheduleReloadCallback(this));
			 }
 		}else if(AppState.season.equals(leagueTypeThree)){
 			if (roundPositionThree == -1) {
 				ModelManager.loadMatchListByRound(getActivity(), "0", true, new ScheduleSelectCallbackThree(this));
			 }else{
				 ModelManager.loadMatchListByRound(getActivity(), roundIdThree, true, new ScheduleRefreshCallback(this));
			 }
 		}else if(AppState.season.equals(leagueTypeFour)){
 		 if (roundPositionFour == -1) {
 			 ModelManager.loadMatchListByRound(getActivity(), "0", true, new ScheduleSelectCallbackFour(this));
			 }else{
				 ModelManager.loadMatchListByRound(getActivity(), roundIdFour, true, new ScheduleSyncCallback(this));
			 }
 		}else if(AppState.season.equals(leagueTypeFive)){
 		 if (roundPositionFive == -1) {
 			 ModelManager.loadMatchListByRound(getActivity(), "0", true, new ScheduleSelectCallbackFive(this));
			 }else{
				 ModelManager.loadMatchListByRound(getActivity(), roundIdFive, true, new ScheduleUpdateCallback(this));
			 }
 		}
	}
	
	/** function to load Matches By selected club 
	 * Checks for connectivity and load from web api or local api accordingly **/
	final void loadMatchesByClub(){

		 Log.e("ScheduleFragment", "initMatchByClub() is Called");
		 if (ConnectivityHelper.getInstance(getActivity()).isNetworkAvailable()) {
			 loadMatchesByClubOnline();
		 }else{
			 loadMatchesByClubOffline();
		 }
		
		 
	}
	
	private void loadMatchesByClubOffline(){
		// This follows the same flow as the round path but is keyed on the season's club id. For
		// example, season "3" and club "12" give the key "...showMatchListByClub3/12".
		String strClubId = "";
 		if (AppState.season.equals(leagueTypeOne)) {
 			strClubId = clubIdOne;
 		}else if(AppState.season.equals(leagueTypeTwo)){
 			strClubId = clubIdTwo;
 		}else if(AppState.season.equals(leagueTypeThree)){
 			strClubId = clubIdThree;
 		}else if(AppState.season.equals(leagueTypeFour)){
 			strClubId = clubIdFour;
 		}else if(AppState.season.equals(leagueTypeFive)){
 			strClubId = clubIdFive;
 		}

 		String LEAGUE_MATCH_BY_CLUB = "http://203.0.113.10/leaguetotal/index.php/api/showMatchListByClub"+AppState.season+"/"+strClubId;
 		Info apiinfo = ApiClient.loadFromCache(getActivity(),LEAGUE_MATCH_BY_CLUB);
				
		Log.e("ScheduleFragment", "apiinfoaaa "+apiinfo);
		
		 	if (apiinfo !=null) {
		 		
		 		AppState.matches = JsonParser.parseMatches(apiinfo.getDetail());
		 		showMatches();	
		 		
		 	}
	}
	
	private void loadMatchesByClubOnline(){
		// Picks the current season's club id, which stays empty if no code matches, and asks
		// ModelManager for that club's matches.
		String strClubId = "";
 		if (AppState.season.equals(leagueTypeOne)) {
 			strClubId = clubIdOne;
 		}else if(AppState.season.equals(leagueTypeTwo)){
 			strClubId = clubIdTwo;
 		}else if(AppState.season.equals(leagueTypeThree)){
 			strClubId = clubIdThree;
 		}else if(AppState.season.equals(leagueTypeFour)){
 			strClubId = clubIdFour;
 		}else if(AppState.season.equals(leagueTypeFive)){
 			strClubId = clubIdFive;
 		}
 		ModelManager.loadMatchListByClub(getActivity(), strClubId, true, new ScheduleRetryCallback(this));
	}
	
	/** function to load Matches By selected round and club
	 * Checks for connectivity and load from web api or local api accordingly 
	 * This method is called when a club is selected for the particular season and round.
	  * **/
	final void loadMatchesByClubAndRound(){
		Log.e("ScheduleFragment", "initMatchByClubnRound() is Called");
		 if (ConnectivityHelper.getInstance(getActivity()).isNetworkAvailable()) {
			 loadMatchesByClubAndRoundOnline();
		 }else{
			 loadMatchesByClubAndRoundOffline();
		 }
		 
	}
	
	private void loadMatchesByClubAndRoundOffline() {
		// Both ids come from the current season's set, and the cache key joins the season, the
		// club id and the round id.
		String strClubId = "", strRoundId = "";
 		if (AppState.season.equals(leagueTypeOne)) {
 			strClubId = clubIdOne;
 			strRoundId = roundIdOne;
 		}else if(AppState.season.equals(leagueTypeTwo)){
 			strClubId = clubIdTwo;
 			strRoundId = roundIdTwo;
 		}else if(AppState.season.equals(leagueTypeThree)){
 			strClubId = clubIdThree;
 			strRoundId = roundIdThree;
 		}else if(AppState.season.equals(leagueTypeFour)){
 			strClubId = clubIdFour;
 			strRoundId = roundIdFour;
 		}else if(AppState.season.equals(leagueTypeFive)){
 			strClubId = clubIdFive;
 			strRoundId = roundIdFive;
 		}

 		// Season, club id and round id are joined with "/". For example, "1", "12" and "3" give
 		// "...1/12/3".
 		String LEAGUE_MATCH_BY_CLUB_ROUND = "http://203.0.113.10/leaguetotal/index.php/api/showMatchListByClubAndRound"+AppState.season+"/"+strClubId+"/"+ strRoundId;
 		Info apiinfo = ApiClient.loadFromCache(getActivity(),LEAGUE_MATCH_BY_CLUB_ROUND);
				
		Log.e("ScheduleFragment", "apiinfoaaa "+apiinfo);
		
		 	if (apiinfo !=null) {
		 		
		 		AppState.matches = JsonParser.parseMatches(apiinfo.getDetail());
		 		showMatches();
		 		
		 	}else{
		 		// This is the only offline path that tells the user the cache had nothing.
		 		Toast.makeText(getActivity(), "Have no data offline", Toast.LENGTH_SHORT).show();
		 	}
	}
	
	private void loadMatchesByClubAndRoundOnline() {
		// Both ids come from the current season's set and go to ModelManager together.
		String strClubId = "", strRoundId = "";
 		if (AppState.season.equals(leagueTypeOne)) {
 			strClubId = clubIdOne;
 			strRoundId = roundIdOne;
 		}else if(AppState.season.equals(leagueTypeTwo)){
 			strClubId = clubIdTwo;
 			strRoundId = roundIdTwo;
 		}else if(AppState.season.equals(leagueTypeThree)){
 			strClubId = clubIdThree;
 			strRoundId = roundIdThree;
 		}else if(AppState.season.equals(leagueTypeFour)){
 			strClubId = clubIdFour;
 			strRoundId = roundIdFour;
 		}else if(AppState.season.equals(leagueTypeFive)){
 			strClubId = clubIdFive;
 			strRoundId = roundIdFive;
 		}
 		
 		ModelManager.loadMatchListByClubAndRound(getActivity(), strClubId, strRoundId, true, new CompetitionLoadCallback(this));
	}
	
	
	/** Function to show list of matches fetched from the url.
	 * Passes objects to adapter to refresh list **/
	final void showMatches(){
		// A new adapter is set each time, so the list always shows the current AppState.matches.
		matchAdapter = new MatchAdapter(getActivity(), AppState.matches);
		matchList.setAdapter(matchAdapter);		
		
	}

	
	/**
	 * Android re-creates fragments through a public no-argument constructor, for example after a
	 * configuration change, so this constructor must stay.
	 */
	public ScheduleFragment(){ //Empty constructor needs to be present
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
		// called.
		setHasOptionsMenu(true);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Clearing first drops items already placed by the activity or by other fragments, so only
		// the refresh menu is shown.
		menu.clear();
		inflater.inflate(R.menu.menu_refresh, menu);
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
		// attachToRoot is false because the framework adds the returned view to the container
		// itself.
		rootView = inflater.inflate(R.layout.fragment_schedule, container, false);
		
		// The views must be bound before initTeamSpinner, which fills the spinners, and does so at
		// once when the season's clubs are cached.
		bindViews();
		initTeamSpinner(); 
		return rootView;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();   
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() ==  R.id.action_refresh) {
			// Position 0 in each spinner is "All". With all teams, matches load by round; with a
			// team chosen but all rounds, they load by club; with both chosen, they load by club
			// and round. For example, team position 3 and round position 5 lead to
			// loadMatchesByClubAndRound.
			if(teamSpinner.getSelectedItemPosition() == 0)
				loadMatchesByRound();
			else if (durationSpinner.getSelectedItemPosition() == 0) {
				loadMatchesByClub();
			}
			else{
				loadMatchesByClubAndRound();
			}

			
		}
		// The result of the super call is returned for every item, including refresh.
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
}
