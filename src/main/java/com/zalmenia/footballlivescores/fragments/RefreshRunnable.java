/*
 * Calls the time line fragment's onResume again to refresh it; RefreshTimerTask posts this to the
 * UI thread.
 */
package com.zalmenia.footballlivescores.fragments;

class RefreshRunnable implements Runnable {
    final RefreshTimerTask refreshTask;

    RefreshRunnable(RefreshTimerTask timerTask) {
        this.refreshTask = timerTask;
    }
    @Override
    public void run() {
        this.refreshTask.timeLineFragment.onResume();
    }
}
