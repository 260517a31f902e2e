package com.zalmenia.footballlivescores.activities;

import android.util.Log;

class MoreAppsListener extends com.chartboost.sdk.q {
    final MoreAppsActivity activity;

    MoreAppsListener(MoreAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void k(String arg0) {
        activity.closeScreen();
        Log.e("Chartboost", "DID DISMISS MORE APPS " + (arg0 == null ? "null" : arg0));

    }

    @Override
    public void l(String arg0) {
        Log.e("Chartboost", "DID CLOSE MORE APPS: " + (arg0 == null ? "null" : arg0));
    }
}
