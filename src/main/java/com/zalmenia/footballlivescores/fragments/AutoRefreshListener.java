/*
 * Reacts to the auto-refresh checkbox in SettingsFragment by showing or hiding the interval seek
 * bar, rewriting the checkbox label and saving the on/off state and interval to
 * AppState.preferences, where bindViews reads them back when the view is next created.
 */
package com.zalmenia.footballlivescores.fragments;

import android.view.View;
import android.widget.CompoundButton;

import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.data.AppState;

class AutoRefreshListener implements CompoundButton.OnCheckedChangeListener
{
	final SettingsFragment settingsFragment;

	AutoRefreshListener(SettingsFragment fragment)
	{
		settingsFragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (isChecked)
		{
			settingsFragment.refreshSeekBar.setVisibility(View.VISIBLE);
			// The seek bar progress starts at zero, so the label adds one: progress 4 reads "after
			// 5 minutes".
			settingsFragment.autoRefreshBox.setText(settingsFragment.getActivity().getResources()
					.getString(R.string.text_auto_refresh)
					+ " after "
					+ (settingsFragment.refreshSeekBar.getProgress() + 1)
					+ " "
					+ "minutes");
			AppState.preferences.putString("textMinuteRefresh",
					settingsFragment.autoRefreshBox.getText().toString());
		}
		else
		{
			settingsFragment.refreshSeekBar.setVisibility(View.GONE);
			settingsFragment.autoRefreshBox.setText(settingsFragment.getActivity().getResources()
					.getString(R.string.text_auto_refresh));
		}
		AppState.preferences.putBoolean("autoRefresh", Boolean.valueOf(isChecked));
		// This value is stored one above the progress even when unchecked, and bindViews subtracts
		// one when restoring it.
		AppState.preferences.putInt("progressValue",
				settingsFragment.refreshSeekBar.getProgress() + 1);
	}
}
