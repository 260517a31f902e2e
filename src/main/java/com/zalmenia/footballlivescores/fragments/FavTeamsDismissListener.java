/*
 * Runs when the favourite-teams dialog closes. It joins the fragment's chosen team ids into one
 * comma-terminated string and stores it under a preference key chosen by the league code in
 * AppState.season. It then calls notifyFavTeams with "1". The joined string is kept in the static
 * SettingsFragment.favTeamIdsText, so other code in the fragment sees the latest value.
 */
package com.zalmenia.footballlivescores.fragments;

import android.content.DialogInterface;

import com.zalmenia.footballlivescores.data.AppState;

/**
 * listener on when the fav teams dialog is closed
 *
 */
class FavTeamsDismissListener implements DialogInterface.OnDismissListener {
    final SettingsFragment settingsFragment;

    FavTeamsDismissListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reset first so ids from an earlier dismissal are not appended again. With ids 3 and 7
        // the loop builds "3,7,", and with no ids the string stays empty.
        SettingsFragment.favTeamIdsText = "";
        for (int i = 0; i < this.settingsFragment.favTeamIds.size(); i++) {
            SettingsFragment.favTeamIdsText =
                    SettingsFragment.favTeamIdsText + this.settingsFragment.favTeamIds.get(i) + ",";
        }

        // Season codes 1 to 5 each map to their own league key. Any other code stores nothing, but
        // notifyFavTeams still runs.
        if (AppState.season.equals("1")) {
            AppState.preferences.putString("favTeamsEPL", SettingsFragment.favTeamIdsText);

        } else if (AppState.season.equals("2")) {
            AppState.preferences.putString("favTeamsBundesLiga", SettingsFragment.favTeamIdsText);

        } else if (AppState.season.equals("5")) {
            AppState.preferences.putString("favTeamsLaliga", SettingsFragment.favTeamIdsText);

        } else if (AppState.season.equals("4")) {
            AppState.preferences.putString("favTeamsLigue1", SettingsFragment.favTeamIdsText);

        } else if (AppState.season.equals("3")) {
            AppState.preferences.putString("favTeamsSerieA", SettingsFragment.favTeamIdsText);
        }
        this.settingsFragment
                .notifyFavTeams("1");
    }
}
