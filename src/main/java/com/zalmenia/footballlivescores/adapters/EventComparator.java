/*
 * Sorts match events by minute, latest first, for EventsAdapter, with null entries placed after
 * every event.
 */
package com.zalmenia.footballlivescores.adapters;

import com.zalmenia.footballlivescores.model.MatchEvent;

import java.util.Comparator;

class EventComparator implements Comparator {
	final EventsAdapter adapter;

	EventComparator(EventsAdapter owner) {
		this.adapter = owner;
	}

	public int compareByMinute(MatchEvent o1, MatchEvent o2) {

		// The arguments are reversed to give descending order, so an event at minute 80 sorts
		// before one at minute 12.
		return Integer.valueOf(o2.getMinute()).compareTo(Integer.valueOf(o1.getMinute()));
	}

	@Override
	public int compare(Object o1, Object o2) {

		// Null entries, which the adapter leaves as they are, go last.
		if (o1 == null || o2 == null) {
			// When only o1 is null this gives 1 - 0 = 1, when only o2 is null it gives -1, and two
			// nulls give 0.
			return (o1 == null ? 1 : 0) - (o2 == null ? 1 : 0);
		}
		return compareByMinute((MatchEvent) o1, (MatchEvent) o2);
	}

}
