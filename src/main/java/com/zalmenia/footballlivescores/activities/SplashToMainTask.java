/*
 * Runnable that leaves the splash screen: it starts MainActivity with a slide-left animation and
 * finishes the splash activity.
 */
package com.zalmenia.footballlivescores.activities;

import android.content.Intent;

import com.zalmenia.footballlivescores.R;

class SplashToMainTask implements Runnable {
    final SplashActivity activity;

    SplashToMainTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        // overridePendingTransition must follow startActivity to apply to that transition.
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        activity.finish();
    }
}
