/*
 * Reacts to the notification checkbox. It saves the choice under getNotification, shows or hides
 * the favourite-teams label, and reports the state to notifyFavTeams as "1" or "0". It then clears
 * the static SettingsFragment.initialised flag.
 */
package com.zalmenia.footballlivescores.fragments;

import android.view.View;
import android.widget.CompoundButton;

import com.zalmenia.footballlivescores.data.AppState;

/**
 * listener on when a notification checkbox is selected or not
 *
 */
class NotificationCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsFragment settingsFragment;

    NotificationCheckListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        AppState.preferences.putBoolean("getNotification", isChecked);

        String notify;

        // Checked maps to "1" with the label visible. Unchecked maps to "0" with the label set to
        // GONE, so it takes no layout space.
        if (isChecked) {
            notify = "1";
            this.settingsFragment.favTeamsLabel.setVisibility(View.VISIBLE);
        } else {
            notify = "0";
            this.settingsFragment.favTeamsLabel.setVisibility(View.GONE);
        }

        this.settingsFragment
                .notifyFavTeams(notify);
        SettingsFragment.initialised = false;
    }
}
