/*
 * Receives Chartboost more-apps callbacks for a MoreAppsActivity: a dismissal calls the activity's
 * closeScreen and then logs, while a close is only logged.
 */
package com.zalmenia.footballlivescores.activities;

import android.util.Log;

class MoreAppsListener extends com.chartboost.sdk.ChartboostDelegate {
    final MoreAppsActivity activity;

    MoreAppsListener(MoreAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void didDismissMoreApps(String location) {
        activity.closeScreen();
        // A null location is logged as the text null.
        Log.e("Chartboost", "DID DISMISS MORE APPS " + (location == null ? "null" : location));

    }

    @Override
    public void didCloseMoreApps(String location) {
        Log.e("Chartboost", "DID CLOSE MORE APPS: " + (location == null ? "null" : location));
    }
}
