/*
 * Parses the timeline response into the static TimeLineFragment.events and switches the fragment
 * between its event list and its empty view. With events, a new EventsAdapter built from them and
 * the fragment's matchInfo is bound to the list. With no events, the list is hidden and the empty
 * view is shown.
 */
package com.zalmenia.footballlivescores.fragments;

import android.view.View;

import com.zalmenia.footballlivescores.adapters.EventsAdapter;
import com.zalmenia.footballlivescores.api.ResponseHandler;
import com.zalmenia.footballlivescores.parser.json.JsonParser;

/**
 * callback called when the time line fragment has received a server response to a list.
 *
 */
class TimeLineListCallback implements ResponseHandler {
    final TimeLineFragment timeLineFragment;

    TimeLineListCallback(TimeLineFragment timeLineFragment) {
        this.timeLineFragment = timeLineFragment;
    }

    /**
     * Failures change no view and leave the stored events as they were.
     */
    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess(Object response) {
        TimeLineFragment.events = JsonParser.parseEvents((String) response);

        // After either branch exactly one of eventList and emptyView is visible. GONE removes the
        // hidden view from the layout.
        if (TimeLineFragment.events.size() > 0) {
            this.timeLineFragment.eventList.setVisibility(View.VISIBLE);
            this.timeLineFragment.emptyView.setVisibility(View.GONE);
            this.timeLineFragment.adapter = new EventsAdapter(
                    this.timeLineFragment.getActivity(), TimeLineFragment.events,
                    this.timeLineFragment.matchInfo);
            this.timeLineFragment.eventList.setAdapter(this.timeLineFragment.adapter);
        } else {
            this.timeLineFragment.eventList.setVisibility(View.GONE);
            this.timeLineFragment.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
