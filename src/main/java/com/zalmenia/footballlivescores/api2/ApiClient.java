package com.zalmenia.footballlivescores.api2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zalmenia.footballlivescores.data.AppConfig;
import com.zalmenia.footballlivescores.model.Info;

/**
 * The offline cache: server answers kept in SQLite under a key, so a screen can show the last
 * answer when there is no network. The database is the one AppConfig names, with one table
 * (ApiKeys.apiLabel) of id, key (ApiKeys.apiParam) and answer (ApiKeys.resultKey). Keys and
 * answers are always passed as SQL parameters.
 */
public final class ApiClient {

	private static final String TAG = "ApiClient";

	private ApiClient() {
	}

	/**
	 * Stores the answer under the key, replacing any answer kept before for that key, in one
	 * transaction. Returns whether the answer was stored; a null answer or key stores nothing.
	 */
	public static boolean updateCache(Context context, String answer, String urlKey) {
		if (answer == null || urlKey == null) {
			return false;
		}
		boolean stored = false;
		CacheDatabase helper = new CacheDatabase(context);
		try {
			SQLiteDatabase db = helper.getWritableDatabase();
			db.beginTransaction();
			try {
				db.delete(ApiKeys.apiLabel, ApiKeys.apiParam + " = ?", new String[] { urlKey });
				ContentValues values = new ContentValues();
				values.put(ApiKeys.apiParam, urlKey);
				values.put(ApiKeys.resultKey, answer);
				if (db.insert(ApiKeys.apiLabel, null, values) != -1) {
					db.setTransactionSuccessful();
					stored = true;
				}
			} finally {
				db.endTransaction();
			}
		} catch (SQLException e) {
			Log.e(TAG, "could not cache " + urlKey, e);
			stored = false;
		} finally {
			helper.close();
		}
		return stored;
	}

	/**
	 * Returns the answer kept under the key as an Info with label = key and detail = answer, or
	 * null when none is kept (or the cache cannot be read).
	 */
	public static Info loadFromCache(Context context, String urlKey) {
		if (urlKey == null) {
			return null;
		}
		Cursor cursor = null;
		CacheDatabase helper = new CacheDatabase(context);
		try {
			SQLiteDatabase db = helper.getReadableDatabase();
			cursor = db.query(ApiKeys.apiLabel, new String[] { ApiKeys.resultKey }, ApiKeys.apiParam + " = ?",
					new String[] { urlKey }, null, null, ApiKeys.idKey + " DESC", "1");
			if (!cursor.moveToFirst()) {
				return null;
			}
			Info info = new Info();
			info.setLabel(urlKey);
			info.setDetail(cursor.getString(0));
			return info;
		} catch (SQLException e) {
			Log.e(TAG, "could not read the cache for " + urlKey, e);
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			helper.close();
		}
	}

	/**
	 * Opens the database AppConfig names and creates the cache table. An upgrade drops the table,
	 * since everything in it can be fetched again.
	 */
	private static final class CacheDatabase extends SQLiteOpenHelper {

		CacheDatabase(Context context) {
			super(context, AppConfig.getInstance().getDatabaseName(), null, AppConfig.getInstance()
					.getDatabaseVersion());
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE IF NOT EXISTS " + ApiKeys.apiLabel + " (" + ApiKeys.idKey
					+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + ApiKeys.apiParam + " TEXT, " + ApiKeys.resultKey
					+ " TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS " + ApiKeys.apiLabel);
			onCreate(db);
		}
	}
}
