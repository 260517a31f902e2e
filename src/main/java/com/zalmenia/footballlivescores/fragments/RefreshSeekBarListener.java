/*
 * Keeps the auto-refresh label in step with the refresh-interval seek bar. It saves the chosen
 * interval and the label text once the user releases the bar.
 */
package com.zalmenia.footballlivescores.fragments;

import android.view.View;
import android.widget.SeekBar;

import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.data.AppState;

/**
 * listener on when the refresh duration progress seekbar is changed
 *
 */
class RefreshSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final SettingsFragment settingsFragment;

    RefreshSeekBarListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Updates the label only while the bar is visible. The shown minutes are progress plus
        // one, so progress 0 reads "1 minutes" and 4 reads "5 minutes".
        if (seekBar.getVisibility() == View.VISIBLE) {
            this.settingsFragment.autoRefreshBox
                    .setText(this.settingsFragment.getActivity().getResources().getString(R.string.text_auto_refresh)
                            + " after " + (progress + 1) + " minutes");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Saves progress plus one, the same minute count the label shows, so a progress of 0 is
        // stored as 1.
        AppState.preferences.putInt("progressValue", seekBar.getProgress() + 1);
        // Reads the label as onProgressChanged last set it; that update is skipped while the bar
        // is hidden.
        AppState.preferences.putString("textMinuteRefresh", this.settingsFragment.autoRefreshBox.getText().toString());

    }
}
