package com.zalmenia.footballlivescores.fragments;

import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zalmenia.footballlivescores.data.AppState;

/**
 * listener on when the checkbox of a specific team in the fav teams dialog is clicked
 *
 */
class TeamCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The select-all box, kept in step with the team boxes.
     */
    private final CheckBox checkBox;

    final SettingsFragment settingsFragment;

    TeamCheckListener(SettingsFragment settingsFragment, CheckBox checkBox) {
        this.settingsFragment = settingsFragment;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            this.settingsFragment.favTeamIds.add(buttonView.getId() + "");
            // Ticks select-all once the count of chosen ids equals AppState.clubs.size().
            if (this.settingsFragment.favTeamIds.size() == AppState.clubs.size()) {
                this.checkBox.setChecked(true);
            }
        } else {
            this.settingsFragment.favTeamIds.remove(buttonView.getId() + "");
            // Unticking any team also unticks select-all. SelectAllListener does nothing on
            // untick, so the other teams stay ticked.
            this.checkBox.setChecked(false);
        }
        Log.e("size", this.settingsFragment.favTeamIds.size() + "");
    }
}
