/*
 * Starts AboutUsActivity from the host settings fragment when the view is clicked. It then
 * replaces the default screen transition with a slide-in-left / slide-out-left animation.
 */
package com.zalmenia.footballlivescores.fragments;

import android.content.Intent;
import android.view.View;

import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.activities.AboutUsActivity;

/**
 * listener that opens the about us screen.
 *
 */
class AboutUsClickListener implements View.OnClickListener {
    final SettingsFragment settingsFragment;

    AboutUsClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onClick(View v) {
        this.settingsFragment
                .startActivity(new Intent(this.settingsFragment.getActivity(),
                        AboutUsActivity.class));
        // Runs after startActivity so that these slide animations replace the default transition
        // for that launch.
        this.settingsFragment.getActivity().overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_left);
    }
}
