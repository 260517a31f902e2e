package com.zalmenia.footballlivescores.fragments;

import java.util.TimerTask;

/**
 * timer task that refreshes the time line fragment on the UI thread
 *
 */
class RefreshTimerTask extends TimerTask {
    final TimeLineFragment timeLineFragment;

    RefreshTimerTask(TimeLineFragment timeLineFragment) {
        this.timeLineFragment = timeLineFragment;
    }

    @Override
    public void run() {
        this.timeLineFragment.getActivity().runOnUiThread(new RefreshRunnable(this));
    }
}
