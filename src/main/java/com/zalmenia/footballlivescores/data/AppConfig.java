/*
 * Lazily created singleton that reports the fixed SQLite database version and name and builds the
 * database path from the package name that DeviceInfo returns.
 */
package com.zalmenia.footballlivescores.data;

import com.zalmenia.footballlivescores.util.DeviceInfo;

public final class AppConfig {
    private static int databaseVersion = 1;
    private static String databaseName = "premierleague.sqlite";
    private static AppConfig instance = null;

    public static AppConfig getInstance() {
        return instance == null ? instance = new AppConfig() : instance;
    }

    public int getDatabaseVersion() {
        return databaseVersion;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public String getDatabaseDirectory() {
        // There is no leading slash; if getPackageName returns p, getDatabasePath gives
        // data/data/p/databases/premierleague.sqlite.
        return "data/data/" + new DeviceInfo().getPackageName() + "/databases/";
    }

    public String getDatabasePath() {
        return getDatabaseDirectory() + databaseName;
    }
}
