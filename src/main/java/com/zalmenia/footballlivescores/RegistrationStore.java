package com.zalmenia.footballlivescores;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the push registration id in the app's SharedPreferences.
 */
public class RegistrationStore {

	private static final String PREFS_NAME = "registration";
	private static final String KEY_REGISTRATION_ID = "registrationId";

	private final Context context;

	public RegistrationStore(Context context) {
		this.context = context;
	}

	/**
	 * Stores the id, replacing the one kept before.
	 */
	public void saveRegistration(Context context, String id) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		prefs.edit().putString(KEY_REGISTRATION_ID, id).commit();
	}

	/**
	 * The stored id, or "" when none is kept.
	 */
	public String getRegistrationId() {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return prefs.getString(KEY_REGISTRATION_ID, "");
	}
}
