package com.zalmenia.footballlivescores.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;

public class Preferences {
    /**
     * Private, so every instance is built with a Context.
     */
    private Preferences() {
    }

    public Preferences(Context ctx) {
        context = ctx;
    }

    /**
     * Defaults from RingtoneManager: type 4 is TYPE_ALARM and type 2 is TYPE_NOTIFICATION.
     */
    public static Uri alarmUri = RingtoneManager.getDefaultUri(4);
    public static Uri notificationUri = RingtoneManager.getDefaultUri(2);
    private String tag = getClass().getSimpleName();
    private Context context;

    public static String checkNotifyKey = "CHECKNOTIFY";

    public int getInt2(String KEY) {
        // Every getter and setter uses this same private file, so they all share one key space.
        SharedPreferences app_prefs = context.getSharedPreferences("FRUITY_DROID_PREFERENCES", Context.MODE_PRIVATE);
        // A missing key reads as 0, just like a stored 0.
        int value = app_prefs.getInt(KEY, 0);
        return value;
    }

    public void putInt(String KEY, int VALUE) {
        SharedPreferences settings = context.getSharedPreferences("FRUITY_DROID_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = settings.edit();
        editor1.putInt(KEY, VALUE);
        // commit writes synchronously before returning.
        editor1.commit();

    }

    /**
     * A null VALUE throws when it is unboxed for putBoolean.
     */
    public void putBoolean(String KEY, Boolean VALUE) {

        SharedPreferences settings = context.getSharedPreferences("FRUITY_DROID_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = settings.edit();
        editor1.putBoolean(KEY, VALUE);
        editor1.commit();

    }

    public void putString(String KEY, String VALUE) {
        SharedPreferences settings = context.getSharedPreferences("FRUITY_DROID_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = settings.edit();
        editor1.putString(KEY, VALUE);
        editor1.commit();
    }

    public String getString2(String KEY) {

        SharedPreferences app_prefs = context.getSharedPreferences("FRUITY_DROID_PREFERENCES", Context.MODE_PRIVATE);

        // A missing key returns "", the same as a stored empty string.
        String value = app_prefs.getString(KEY, "");
        return value;
    }

    public boolean getBoolean2(String Key) {

        SharedPreferences app_prefs = context.getSharedPreferences("FRUITY_DROID_PREFERENCES", Context.MODE_PRIVATE);

        // A missing key reads as false.
        boolean value = app_prefs.getBoolean(Key, false);
        return value;
    }

}
