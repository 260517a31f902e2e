/*
 * When the select-all checkbox becomes checked, it ticks every team checkbox that is not yet
 * checked. Unchecking select-all changes none of them.
 */
package com.zalmenia.footballlivescores.fragments;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.ArrayList;

/**
 * listener on select all checkbox.
 *
 */
class SelectAllListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The team checkboxes passed in by the fragment. Each setChecked(true) on one of them fires
     * any change listener set on that box.
     */
    private final ArrayList teamCheckBoxes;

    final SettingsFragment settingsFragment;

    SelectAllListener(SettingsFragment settingsFragment, ArrayList arrayList) {
        this.settingsFragment = settingsFragment;
        this.teamCheckBoxes = arrayList;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            for (int i = 0; i < this.teamCheckBoxes.size(); i++) {
                // Only unchecked boxes are changed; boxes that are already checked are left alone.
                if (!((CheckBox) this.teamCheckBoxes.get(i)).isChecked()) {
                    ((CheckBox) this.teamCheckBoxes.get(i)).setChecked(true);
                }
            }
        }
    }
}
