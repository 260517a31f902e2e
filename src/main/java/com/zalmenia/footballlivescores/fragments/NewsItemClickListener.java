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
    public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
        try {
            Intent localIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(((NewsItem2) AppState.newsItems.get(paramInt)).getLink()));
            this.newsFragment.startActivity(localIntent);
        } catch (ActivityNotFoundException localException) {
            Toast.makeText(this.newsFragment.getActivity(), "News is unavailable",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
