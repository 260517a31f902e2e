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
    public void onProgressChanged(SeekBar paramSeekBar, int paramInt,
                                  boolean paramBoolean) {
        // The label is only rewritten while the seekbar is visible.
        if (paramSeekBar.getVisibility() == View.VISIBLE) {
            this.settingsFragment.autoRefreshBox
                    .setText(this.settingsFragment.getActivity().getResources().getString(R.string.text_auto_refresh)
                            + " after " + (paramInt + 1) + " minutes");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar paramSeekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar paramSeekBar) {
        // Uses the same +1 offset as the label, so progress 4 is stored as 5.
        AppState.preferences.putInt("progressValue", paramSeekBar.getProgress() + 1);
        AppState.preferences.putString("textMinuteRefresh", this.settingsFragment.autoRefreshBox.getText().toString());

    }
}
