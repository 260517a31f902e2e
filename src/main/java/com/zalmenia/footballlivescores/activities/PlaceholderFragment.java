/*
 * Fragment that only inflates the fragment_main layout into its container. attachToRoot is false
 * because the fragment manager adds the returned view itself.
 */
package com.zalmenia.footballlivescores.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmenia.footballlivescores.R;

public class PlaceholderFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_main, container,
				false);
		return rootView;
	}
}
