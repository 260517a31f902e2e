package com.zalmenia.footballlivescores.fragments;

import android.view.View;

/**
 * listener on when the fav teams dialog dismiss button is clicked
 *
 */
class DismissClickListener implements View.OnClickListener {
    final SettingsFragment settingsFragment;

    DismissClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onClick(View v) {
        SettingsFragment.favTeamsDialog.dismiss();
    }
}
