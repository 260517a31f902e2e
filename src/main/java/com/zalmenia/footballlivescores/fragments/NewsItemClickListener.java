/*
 * Opens the tapped news item's link in a viewer app with an ACTION_VIEW intent. The row position
 * indexes AppState.newsItems, the same list NewsListCallback hands to the adapter, so the two must
 * stay in step.
 */
package com.zalmenia.footballlivescores.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.model.NewsItem2;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
    final NewsFragment newsFragment;

    NewsItemClickListener(NewsFragment newsFragment) {
        this.newsFragment = newsFragment;
    }
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // If no installed app can handle the link, startActivity throws ActivityNotFoundException
        // and a short toast is shown instead of the app crashing.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(((NewsItem2) AppState.newsItems.get(position)).getLink()));
            this.newsFragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.newsFragment.getActivity(), "News is unavailable",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
