/*
 * Shows the shared favourite-teams dialog and records, per league, that it has been shown. It does
 * this by storing true under a firstDialog key picked from AppState.season.
 */
package com.zalmenia.footballlivescores.fragments;

import android.view.View;

import com.zalmenia.footballlivescores.data.AppState;

/**
 * listener that opens the fav teams dialog and records that it has been
 * shown for the current league.
 *
 */
class FirstDialogClickListener implements View.OnClickListener {
    final SettingsFragment settingsFragment;

    FirstDialogClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onClick(View v) {
        // The dialog is shown before the flag is written, so it opens even when the season code
        // matches none of the branches.
        SettingsFragment.favTeamsDialog.show();

        // Codes 1, 2, 5, 4 and 3 each select their own key, in the same mapping the dismiss
        // listener uses. An unknown code writes no flag.
        if (AppState.season.equals("1")) {
            AppState.preferences
                    .putBoolean("firstDialogEPL", true);
        } else if (AppState.season.equals("2")) {
            AppState.preferences
                    .putBoolean("firstDialogBundesliga", true);
        } else if (AppState.season.equals("5")) {
            AppState.preferences
                    .putBoolean("firstDialogLaliga", true);
        } else if (AppState.season.equals("4")) {
            AppState.preferences
                    .putBoolean("firstDialogLigue1", true);
        } else if (AppState.season.equals("3")) {
            AppState.preferences
                    .putBoolean("firstDialogSerieA", true);
        }
    }
}
