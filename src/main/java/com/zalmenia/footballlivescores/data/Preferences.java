/*
 * Wraps one private SharedPreferences file named FRUITY_DROID_PREFERENCES, reading and writing
 * int, boolean and string values by key. Each call looks the file up again through the stored
 * context, and each write uses commit, so the value is on disk when the put returns.
 */
package com.zalmenia.footballlivescores.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;

public class Preferences {
    private Preferences() {
    }

    /**
     * The context must be non-null before any get or put, since every method uses it to open the
     * preferences file.
     */
    public Preferences(Context ctx) {
        context = ctx;
    }

    /**
     * Default alarm and notification sound URIs, resolved once when the class loads.
     */
    public static Uri alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
    public static Uri notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    private String tag = getClass().getSimpleName();
    private Context context;

    public static String checkNotifyKey = "CHECKNOTIFY";

    /**
     * A missing key reads as 0; getBoolean gives false and getString an empty string, never null.
     */
    public int getInt(String KEY) {
        SharedPreferences app_prefs = context.getSharedPreferences("FRUITY_DROID_PREFERENCES", Context.MODE_PRIVATE);
        return app_prefs.getInt(KEY, 0);
    }

    public void putInt(String KEY, int VALUE) {
        SharedPreferences settings = context.getSharedPreferences("FRUITY_DROID_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = settings.edit();
        editor1.putInt(KEY, VALUE);
        editor1.commit();

    }

    /**
     * VALUE is unboxed when passed to the editor, so a null Boolean throws NullPointerException.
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

    public String getString(String KEY) {

        SharedPreferences app_prefs = context.getSharedPreferences("FRUITY_DROID_PREFERENCES", Context.MODE_PRIVATE);

        return app_prefs.getString(KEY, "");
    }

    public boolean getBoolean(String Key) {

        SharedPreferences app_prefs = context.getSharedPreferences("FRUITY_DROID_PREFERENCES", Context.MODE_PRIVATE);

        return app_prefs.getBoolean(Key, false);
    }

}
