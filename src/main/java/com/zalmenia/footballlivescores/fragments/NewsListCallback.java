/*
 * Second step of loading news. It parses the RSS body into items, stores them in
 * AppState.newsItems and binds a new NewsAdapter over them to the fragment's list view.
 */
package com.zalmenia.footballlivescores.fragments;

import com.zalmenia.footballlivescores.adapters.NewsAdapter;
import com.zalmenia.footballlivescores.api.ResponseHandler;
import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.parser.rss.RssParser;

/**
 * callback for on news list fragment called when a news has received an
 * rss url response.
 */
class NewsListCallback implements ResponseHandler {
    final NewsCallback newsCallback;

    NewsListCallback(NewsCallback newsCallback) {
        this.newsCallback = newsCallback;
    }

    /**
     * On failure nothing changes, so AppState.newsItems and the list keep their previous contents.
     */
    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess(Object response) {
        // Stored globally because NewsItemClickListener looks items up there by row position.
        AppState.newsItems = RssParser.parseItems((String) response);
        // A fresh adapter replaces the old one on each response instead of updating it in place.
        this.newsCallback.newsFragment.adapter = new NewsAdapter(
                this.newsCallback.newsFragment.getActivity(), AppState.newsItems);
        this.newsCallback.newsFragment.listView.setAdapter(this.newsCallback.newsFragment.adapter);
    }
}
