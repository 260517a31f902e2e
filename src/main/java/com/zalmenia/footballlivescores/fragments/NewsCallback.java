/*
 * First step of loading news. The response is parsed into a news feed URL, stored on the fragment,
 * and then requested through ModelManager, whose response goes to NewsListCallback.
 */
package com.zalmenia.footballlivescores.fragments;

import com.zalmenia.footballlivescores.api.ModelManager;
import com.zalmenia.footballlivescores.api.ResponseHandler;
import com.zalmenia.footballlivescores.parser.json.JsonParser;

/**
 * callback for when a news fragment received a server response to the news url
 */
class NewsCallback implements ResponseHandler {
    final NewsFragment newsFragment;

    NewsCallback(NewsFragment newsFragment) {
        this.newsFragment = newsFragment;
    }

    /**
     * Failures are ignored, so newsUrl and the list keep their earlier values.
     */
    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess(Object response) {
        this.newsFragment.newsUrl = JsonParser.parseNewsUrl((String) response);
        // The chained NewsListCallback holds this callback and reaches the fragment through its
        // newsFragment field.
        ModelManager.loadUrl(this.newsFragment.getActivity(),
                this.newsFragment.newsUrl, true, new NewsListCallback(this));
    }
}
