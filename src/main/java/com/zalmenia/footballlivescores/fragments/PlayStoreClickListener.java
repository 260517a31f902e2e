package com.zalmenia.footballlivescores.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * listener that opens the publisher's page in the Play Store
 *
 */
class PlayStoreClickListener implements View.OnClickListener {
    final SettingsFragment settingsFragment;

    PlayStoreClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onClick(View v) {
        String publisher = "Example+Publisher";
        // The publisher name already uses + for its space, so it is appended to the pub: query as
        // is.
        Uri uri = Uri.parse("market://search?q=pub:" + publisher);
        Intent intent = new Intent(Intent.ACTION_VIEW,
                uri);

        // ActivityNotFoundException is thrown when no installed app resolves the market scheme. It
        // is caught so the click shows a message instead of crashing.
        try {
            this.settingsFragment.getActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.settingsFragment.getActivity(),
                    "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
