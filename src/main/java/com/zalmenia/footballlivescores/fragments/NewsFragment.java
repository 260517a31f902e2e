package com.zalmenia.footballlivescores.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.adapters.NewsAdapter;
import com.zalmenia.footballlivescores.api.ModelManager;

/**
 * The News tab: asks the server for the news feed's address, then NewsCallback loads the feed and
 * NewsListCallback lists its items. A click on an item opens its link.
 */
public class NewsFragment extends Fragment {

	/** The feed's address, set by NewsCallback from the server's answer. */
	String newsUrl;

	/** The feed's items, set by NewsListCallback. */
	NewsAdapter adapter;

	ListView listView;

	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.fragment_news, container, false);
		listView = (ListView) rootView.findViewById(R.id.lv_news);
		listView.setOnItemClickListener(new NewsItemClickListener(this));
		// listView must be bound first, because NewsListCallback sets its adapter.
		ModelManager.loadNewsUrl(getActivity(), true, new NewsCallback(this));
		return rootView;
	}
}
