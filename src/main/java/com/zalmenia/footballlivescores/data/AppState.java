/*
 * Holds process-wide mutable statics that screens read and replace directly, such as the club list
 * that a successful splash download overwrites.
 */
package com.zalmenia.footballlivescores.data;

import com.zalmenia.footballlivescores.model.ClubStanding;
import com.zalmenia.footballlivescores.model.League;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

public class AppState {
    public static ArrayList<ClubStanding> clubs = new ArrayList<ClubStanding>();
    public static ArrayList matches = new ArrayList();
    public static ArrayList<League> leagues = new ArrayList<League>();
    public static String season = "1";
    public static int refreshInterval = 7;
    public static Preferences preferences;
    public static int selectedIndex = 0;
    public static String alarmSoundFile = "alarm.mp3";
    /**
     * Computed once at class load as the short, non-daylight name in the default locale, so later
     * time zone changes are not reflected.
     */
    public static String timeZoneName = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT, Locale.getDefault());
    /**
     * topScorers and newsItems start null, unlike the other lists.
     */
    public static ArrayList topScorers;
    public static ArrayList newsItems;
}
