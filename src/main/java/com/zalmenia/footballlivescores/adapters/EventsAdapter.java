/*
 * Turns an event list and its match info into rows for an Android list view. On every call,
 * getView sorts the shared events list in place by minute, latest first, then records the row's
 * event in currentEvent. countSameSubstitutions and isSameSubstitution read currentEvent to pair a
 * substitution "6" with the "7" entry that has the same minute and team. Rows are recycled through
 * EventViewHolder, so each branch sets the visibility of the views it uses.
 */
package com.zalmenia.footballlivescores.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.model.MatchEvent;
import com.zalmenia.footballlivescores.model.MatchInfo;

import java.util.ArrayList;
import java.util.Collections;

/**
 * One row per match event. Home team events fill the home views and all others fill the away
 * views. A type "6" row also shows its type "7" event of the same minute and team, and the "7" row
 * itself is collapsed.
 */
public class EventsAdapter extends BaseAdapter {
	/**
	 * Holds the event of the row being bound. getView sets it before the substitution helpers run,
	 * because isSameSubstitution compares every entry against its minute and team.
	 */
	private MatchEvent currentEvent;
	/**
	 * Source of the home team id, which decides the side an event is drawn on.
	 */
	private MatchInfo matchInfo;
	private LayoutInflater inflater;
	/**
	 * This is the caller's list, not a copy, and getView reorders it in place, so the caller sees
	 * the sorted order too.
	 */
	private ArrayList events;

	/**
	 * The list is kept by reference, and the activity is used only to fetch the layout inflater.
	 */
	public EventsAdapter(Activity activity, ArrayList events, MatchInfo info) {
		this.events = events;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.matchInfo = info;
	}

	public int getCount() {
		return this.events.size();
	}

	public Object getItem(int position) {
		return this.events.get(position);
	}

	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		EventViewHolder viewHolder;

		// A row is inflated and its views looked up only when no recycled view is passed in;
		// otherwise the holder comes from the view's tag.
		if (convertView == null) {
			viewHolder = new EventViewHolder(this);

			// The row is inflated without a parent, so the layout_* attributes of its root element
			// are not applied.
			convertView = inflater.inflate(R.layout.item_events, null);
			viewHolder.awayBottomIcon = (ImageView) convertView.findViewById(R.id.img_event_type_away_bottom);
			viewHolder.awayMidIcon = (ImageView) convertView.findViewById(R.id.img_event_type_away_mid);
			viewHolder.awayTopIcon = (ImageView) convertView.findViewById(R.id.img_event_type_away_top);
			viewHolder.homeTopIcon = (ImageView) convertView.findViewById(R.id.img_event_type_home_top);
			viewHolder.homeMidIcon = (ImageView) convertView.findViewById(R.id.img_event_type_home_mid);
			viewHolder.homeBottomIcon = (ImageView) convertView.findViewById(R.id.img_event_type_home_bottom);
			viewHolder.awayBottomLabel = (TextView) convertView.findViewById(R.id.lbl_event_away_bottom);
			// A TextView marquee scrolls only while the view is selected, so each side label is
			// selected once here, when the row is built.
			viewHolder.awayBottomLabel.setSelected(true);
			viewHolder.awayMidLabel = (TextView) convertView.findViewById(R.id.lbl_event_away_mid);
			viewHolder.awayMidLabel.setSelected(true);
			viewHolder.awayTopLabel = (TextView) convertView.findViewById(R.id.lbl_event_away_top);
			viewHolder.awayTopLabel.setSelected(true);
			viewHolder.homeBottomLabel = (TextView) convertView.findViewById(R.id.lbl_event_home_bottom);
			viewHolder.homeBottomLabel.setSelected(true);
			viewHolder.homeMidLabel = (TextView) convertView.findViewById(R.id.lbl_event_home_mid);
			viewHolder.homeMidLabel.setSelected(true);
			viewHolder.homeTopLabel = (TextView) convertView.findViewById(R.id.lbl_event_home_top);
			viewHolder.homeTopLabel.setSelected(true);
			viewHolder.minuteLabel = (TextView) convertView.findViewById(R.id.lbl_event_minute);
			viewHolder.homeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_events_home);
			viewHolder.awayLayout = (RelativeLayout) convertView.findViewById(R.id.rl_events_away);
			viewHolder.awayIcons = (LinearLayout) convertView.findViewById(R.id.ll_img_events_away);
			viewHolder.homeIcons = (LinearLayout) convertView.findViewById(R.id.ll_img_events_home);
			viewHolder.scoreLabel = (TextView) convertView.findViewById(R.id.lbl_event_scores);
			viewHolder.emptyLabel = (TextView) convertView.findViewById(R.id.lbl_empty);
			viewHolder.rowLayout = (LinearLayout) convertView.findViewById(R.id.ll_event_row);

			// The holder stays on the view, so a recycled row skips every findViewById above.
			convertView.setTag(viewHolder);
		} else {

			viewHolder = (EventViewHolder) convertView.getTag();
		}

		// The sort runs before the lookup, so position always indexes the list in descending
		// minute order. Collections.sort is stable, so events with the same minute keep their
		// relative order, which the pairing of the n-th "6" with the n-th "7" depends on. Example:
		// events at minutes 12, 80 and 45 become 80, 45, 12, and position 0 is the minute-80
		// event.
		Collections.sort(this.events, new EventComparator(this)); // sort the results according to event minute
		currentEvent = (MatchEvent) events.get(position);

		// Null entries sort to the end and set no view in their row.
		if (currentEvent != null) {

			// This is set for every event because a recycled row may come from a "7" entry, which
			// hid the minute label with GONE.
			viewHolder.minuteLabel.setVisibility(View.VISIBLE);
			viewHolder.minuteLabel.setText(currentEvent.getMinute() + "'");

			// Any team id that differs from the home team id takes the away branch, not only the
			// away team's id.
			if (currentEvent.getTeamId().equals(matchInfo.getHomeTeamId())) { // home team event
				viewHolder.homeLayout.setVisibility(View.VISIBLE);
				// INVISIBLE keeps the space of the hidden side, unlike GONE, so each side keeps
				// its place in the row.
				viewHolder.awayLayout.setVisibility(View.INVISIBLE);

				viewHolder.homeIcons.setVisibility(View.VISIBLE);
				viewHolder.awayIcons.setVisibility(View.INVISIBLE);

				// Each type branch hides every slot it does not use, because the row may be
				// recycled from an event of another type. A type other than "1" to "7" changes
				// only the side and minute views set above.
				if (currentEvent.getType().equals("1")) { // goal event

					viewHolder.homeTopLabel.setVisibility(View.INVISIBLE);
					viewHolder.homeBottomLabel.setVisibility(View.INVISIBLE);
					viewHolder.homeBottomIcon.setVisibility(View.INVISIBLE);
					viewHolder.homeTopIcon.setVisibility(View.INVISIBLE);
					viewHolder.emptyLabel.setVisibility(View.INVISIBLE);

					viewHolder.scoreLabel.setVisibility(View.VISIBLE);
					// Goal rows show the event's own score text in the shared score label.
					viewHolder.scoreLabel.setText(currentEvent.getScore());
					viewHolder.homeMidIcon.setVisibility(View.VISIBLE);
					viewHolder.homeMidLabel.setVisibility(View.VISIBLE);
					viewHolder.homeMidIcon.setImageResource(R.drawable.ic_ball);
					viewHolder.homeMidLabel.setText(currentEvent.getPlayerName());
				} else if (currentEvent.getType().equals("4")) { // own goal

					viewHolder.homeTopLabel.setVisibility(View.INVISIBLE);
					viewHolder.homeBottomLabel.setVisibility(View.INVISIBLE);
					viewHolder.homeBottomIcon.setVisibility(View.INVISIBLE);
					viewHolder.homeTopIcon.setVisibility(View.INVISIBLE);
					viewHolder.emptyLabel.setVisibility(View.INVISIBLE);

					viewHolder.scoreLabel.setVisibility(View.VISIBLE);
					viewHolder.scoreLabel.setText(currentEvent.getScore());
					viewHolder.homeMidIcon.setVisibility(View.VISIBLE);
					viewHolder.homeMidLabel.setVisibility(View.VISIBLE);
					// Own goal rows differ from goal rows only in the mid icon.
					viewHolder.homeMidIcon.setImageResource(R.drawable.ic_own_goal);
					viewHolder.homeMidLabel.setText(currentEvent.getPlayerName());

				} else if (currentEvent.getType().equals("2")) { // red card

					viewHolder.homeTopLabel.setVisibility(View.INVISIBLE);
					viewHolder.homeBottomLabel.setVisibility(View.INVISIBLE);
					viewHolder.homeBottomIcon.setVisibility(View.INVISIBLE);
					viewHolder.homeTopIcon.setVisibility(View.INVISIBLE);
					viewHolder.emptyLabel.setVisibility(View.INVISIBLE);

					// Card rows hide the shared score label, so a score left by a recycled goal
					// row does not remain.
					viewHolder.scoreLabel.setVisibility(View.INVISIBLE);
					viewHolder.homeMidIcon.setVisibility(View.VISIBLE);
					viewHolder.homeMidLabel.setVisibility(View.VISIBLE);
					viewHolder.homeMidIcon.setImageResource(R.drawable.ic_red_card);
					viewHolder.homeMidLabel.setText(currentEvent.getPlayerName());
				} else if (currentEvent.getType().equals("3")) { // yellow card

					viewHolder.homeTopLabel.setVisibility(View.INVISIBLE);
					viewHolder.homeBottomLabel.setVisibility(View.INVISIBLE);
					viewHolder.homeBottomIcon.setVisibility(View.INVISIBLE);
					viewHolder.homeTopIcon.setVisibility(View.INVISIBLE);
					viewHolder.emptyLabel.setVisibility(View.INVISIBLE);

					viewHolder.scoreLabel.setVisibility(View.INVISIBLE);
					viewHolder.homeMidIcon.setVisibility(View.VISIBLE);
					viewHolder.homeMidLabel.setVisibility(View.VISIBLE);
					viewHolder.homeMidIcon.setImageResource(R.drawable.ic_yellow_card);
					viewHolder.homeMidLabel.setText(currentEvent.getPlayerName());
				} else if (currentEvent.getType().equals("5")) { // penalty

					viewHolder.homeTopLabel.setVisibility(View.INVISIBLE);
					viewHolder.homeBottomLabel.setVisibility(View.INVISIBLE);
					viewHolder.homeBottomIcon.setVisibility(View.INVISIBLE);
					viewHolder.homeTopIcon.setVisibility(View.INVISIBLE);
					viewHolder.emptyLabel.setVisibility(View.INVISIBLE);

					// The score appears only when penaltyScored is exactly "1". Any other value,
					// such as "0", hides the score label, while the penalty icon and player name
					// still show.
					if (currentEvent.getPenaltyScored().equals("1")) {

						viewHolder.scoreLabel.setVisibility(View.VISIBLE);
						viewHolder.scoreLabel.setText(currentEvent.getScore());
					} else {
						viewHolder.scoreLabel.setVisibility(View.INVISIBLE);
					}
					viewHolder.homeMidIcon.setVisibility(View.VISIBLE);
					viewHolder.homeMidLabel.setVisibility(View.VISIBLE);
					viewHolder.homeMidIcon.setImageResource(R.drawable.ic_penalty);
					viewHolder.homeMidLabel.setText(currentEvent.getPlayerName());
				} else if (currentEvent.getType().equals("6")) { // subs

					// The n-th "6" of a minute and team pairs with the n-th "7" of that minute and
					// team. This event's player goes on top with an up arrow, and the matched
					// player goes below with a down arrow.
					int turn = countSameSubstitutions("6", position);
					for (int i = 0; i < this.events.size(); i++) {
						if (isSameSubstitution(events.get(i), "7") && turn-- == 0) {

							viewHolder.homeTopLabel.setVisibility(View.VISIBLE);
							viewHolder.homeTopLabel.setText(currentEvent.getPlayerName());
							viewHolder.homeBottomLabel.setVisibility(View.VISIBLE);
							viewHolder.homeBottomLabel.setText(((MatchEvent) events.get(i)).getPlayerName());
							viewHolder.homeTopIcon.setVisibility(View.VISIBLE);
							viewHolder.homeTopIcon.setImageResource(R.drawable.ic_arrow_up);
							viewHolder.homeBottomIcon.setVisibility(View.VISIBLE);
							viewHolder.homeBottomIcon.setImageResource(R.drawable.ic_arrow_down);

							// The mid slot and the score and empty labels are hidden, so a
							// recycled single-event row leaves nothing behind.
							viewHolder.homeMidLabel.setVisibility(View.INVISIBLE);
							viewHolder.homeMidIcon.setVisibility(View.INVISIBLE);
							viewHolder.scoreLabel.setVisibility(View.INVISIBLE);
							viewHolder.emptyLabel.setVisibility(View.INVISIBLE);
							// The loop stops at the first match. If no matching "7" exists, it
							// ends without setting any view of this row.
							break;
						}
					}
				} else if (currentEvent.getType().equals("7")) { // substitution counterpart, shown in the "6" row

					// Every view the row shows is set to GONE, which collapses the entry because
					// its player already appears in the "6" row. Both side layouts are hidden,
					// whichever team the event belongs to.
					viewHolder.homeLayout.setVisibility(View.GONE);
					viewHolder.awayLayout.setVisibility(View.GONE);
					viewHolder.minuteLabel.setVisibility(View.GONE);

					viewHolder.awayIcons.setVisibility(View.GONE);
					viewHolder.homeIcons.setVisibility(View.GONE);
					viewHolder.scoreLabel.setVisibility(View.GONE);
					viewHolder.emptyLabel.setVisibility(View.GONE);
				}

			} else { // away team event
				viewHolder.homeLayout.setVisibility(View.INVISIBLE);
				viewHolder.awayLayout.setVisibility(View.VISIBLE);

				viewHolder.awayIcons.setVisibility(View.VISIBLE);
				viewHolder.homeIcons.setVisibility(View.INVISIBLE);

				// Each away type branch mirrors the home branch slot for slot. The score and empty
				// labels are shared between the sides, so both branches must set them.
				if (currentEvent.getType().equals("1")) { // goal event

					viewHolder.awayTopLabel.setVisibility(View.INVISIBLE);
					viewHolder.awayBottomLabel.setVisibility(View.INVISIBLE);
					viewHolder.awayBottomIcon.setVisibility(View.INVISIBLE);
					viewHolder.awayTopIcon.setVisibility(View.INVISIBLE);
					viewHolder.emptyLabel.setVisibility(View.INVISIBLE);

					viewHolder.scoreLabel.setVisibility(View.VISIBLE);
					viewHolder.scoreLabel.setText(currentEvent.getScore());
					viewHolder.awayMidIcon.setVisibility(View.VISIBLE);
					viewHolder.awayMidLabel.setVisibility(View.VISIBLE);
					viewHolder.awayMidIcon.setImageResource(R.drawable.ic_ball);
					viewHolder.awayMidLabel.setText(currentEvent.getPlayerName());
				} else if (currentEvent.getType().equals("4")) { // own goal

					viewHolder.awayTopLabel.setVisibility(View.INVISIBLE);
					viewHolder.awayBottomLabel.setVisibility(View.INVISIBLE);
					viewHolder.awayBottomIcon.setVisibility(View.INVISIBLE);
					viewHolder.awayTopIcon.setVisibility(View.INVISIBLE);
					viewHolder.emptyLabel.setVisibility(View.INVISIBLE);

					viewHolder.scoreLabel.setVisibility(View.VISIBLE);
					viewHolder.scoreLabel.setText(currentEvent.getScore());
					viewHolder.awayMidIcon.setVisibility(View.VISIBLE);
					viewHolder.awayMidLabel.setVisibility(View.VISIBLE);
					viewHolder.awayMidIcon.setImageResource(R.drawable.ic_own_goal);
					viewHolder.awayMidLabel.setText(currentEvent.getPlayerName());

				} else if (currentEvent.getType().equals("2")) { // red card

					viewHolder.awayTopLabel.setVisibility(View.INVISIBLE);
					viewHolder.awayBottomLabel.setVisibility(View.INVISIBLE);
					viewHolder.awayBottomIcon.setVisibility(View.INVISIBLE);
					viewHolder.awayTopIcon.setVisibility(View.INVISIBLE);
					viewHolder.emptyLabel.setVisibility(View.INVISIBLE);

					viewHolder.scoreLabel.setVisibility(View.INVISIBLE);
					viewHolder.awayMidIcon.setVisibility(View.VISIBLE);
					viewHolder.awayMidLabel.setVisibility(View.VISIBLE);
					viewHolder.awayMidIcon.setImageResource(R.drawable.ic_red_card);
					viewHolder.awayMidLabel.setText(currentEvent.getPlayerName());
				} else if (currentEvent.getType().equals("3")) { // yellow card

					viewHolder.awayTopLabel.setVisibility(View.INVISIBLE);
					viewHolder.awayBottomLabel.setVisibility(View.INVISIBLE);
					viewHolder.awayBottomIcon.setVisibility(View.INVISIBLE);
					viewHolder.awayTopIcon.setVisibility(View.INVISIBLE);
					viewHolder.emptyLabel.setVisibility(View.INVISIBLE);

					viewHolder.scoreLabel.setVisibility(View.INVISIBLE);
					viewHolder.awayMidIcon.setVisibility(View.VISIBLE);
					viewHolder.awayMidLabel.setVisibility(View.VISIBLE);
					viewHolder.awayMidIcon.setImageResource(R.drawable.ic_yellow_card);
					viewHolder.awayMidLabel.setText(currentEvent.getPlayerName());
				} else if (currentEvent.getType().equals("5")) { // penalty

					viewHolder.awayTopLabel.setVisibility(View.INVISIBLE);
					viewHolder.awayBottomLabel.setVisibility(View.INVISIBLE);
					viewHolder.awayBottomIcon.setVisibility(View.INVISIBLE);
					viewHolder.awayTopIcon.setVisibility(View.INVISIBLE);
					viewHolder.emptyLabel.setVisibility(View.INVISIBLE);

					if (currentEvent.getPenaltyScored().equals("1")) {

						viewHolder.scoreLabel.setVisibility(View.VISIBLE);
						viewHolder.scoreLabel.setText(currentEvent.getScore());
					} else {
						viewHolder.scoreLabel.setVisibility(View.INVISIBLE);
					}
					viewHolder.awayMidIcon.setVisibility(View.VISIBLE);
					viewHolder.awayMidLabel.setVisibility(View.VISIBLE);
					viewHolder.awayMidIcon.setImageResource(R.drawable.ic_penalty);
					viewHolder.awayMidLabel.setText(currentEvent.getPlayerName());
				} else if (currentEvent.getType().equals("6")) { // subs

					// Same pairing of the n-th "6" with the n-th "7" as the home branch, written
					// into the away top and bottom slots.
					int turn = countSameSubstitutions("6", position);
					for (int i = 0; i < this.events.size(); i++) {
						if (isSameSubstitution(events.get(i), "7") && turn-- == 0) {

							viewHolder.awayTopLabel.setVisibility(View.VISIBLE);
							viewHolder.awayTopLabel.setText(currentEvent.getPlayerName());
							viewHolder.awayBottomLabel.setVisibility(View.VISIBLE);
							viewHolder.awayBottomLabel.setText(((MatchEvent) events.get(i)).getPlayerName());
							viewHolder.awayTopIcon.setVisibility(View.VISIBLE);
							viewHolder.awayTopIcon.setImageResource(R.drawable.ic_arrow_up);
							viewHolder.awayBottomIcon.setVisibility(View.VISIBLE);
							viewHolder.awayBottomIcon.setImageResource(R.drawable.ic_arrow_down);

							viewHolder.awayMidLabel.setVisibility(View.INVISIBLE);
							viewHolder.awayMidIcon.setVisibility(View.INVISIBLE);
							viewHolder.scoreLabel.setVisibility(View.INVISIBLE);
							viewHolder.emptyLabel.setVisibility(View.INVISIBLE);
							break;
						}
					}
				} else if (currentEvent.getType().equals("7")) { // substitution counterpart, shown in the "6" row

					// Identical to the home "7" branch, because the collapse does not depend on
					// the side.
					viewHolder.homeLayout.setVisibility(View.GONE);
					viewHolder.awayLayout.setVisibility(View.GONE);
					viewHolder.minuteLabel.setVisibility(View.GONE);

					viewHolder.awayIcons.setVisibility(View.GONE);
					viewHolder.homeIcons.setVisibility(View.GONE);
					viewHolder.scoreLabel.setVisibility(View.GONE);
					viewHolder.emptyLabel.setVisibility(View.GONE);
				}
			}
		}

		return convertView;
	}

	/**
	 * How many of the first end entries are events of the given type at the current event's minute
	 * and team.
	 */
	private int countSameSubstitutions(String type, int end) {
		// Only indices below end are counted, so for the row at position p this is the number of
		// matching events before it in sorted order; an end of 0 gives 0.
		int count = 0;
		for (int i = 0; i < end; i++) {
			if (isSameSubstitution(events.get(i), type)) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Whether the entry is an event of the given type at the current event's minute and team.
	 */
	private boolean isSameSubstitution(Object entry, String type) {
		// Casting null to MatchEvent succeeds, so null entries reach the check below and return
		// false.
		MatchEvent other = (MatchEvent) entry;
		// The type is compared first, so entries of other types return false before their minute
		// and team are read.
		return other != null && other.getType().equals(type) && other.getMinute().equals(currentEvent.getMinute())
				&& other.getTeamId().equals(currentEvent.getTeamId());
	}
}
