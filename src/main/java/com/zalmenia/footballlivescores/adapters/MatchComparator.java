/*
 * Orders MatchInfo entries by a plain string comparison of their date-time text, which follows
 * time order only when every value uses the same fixed-width format with the largest unit first.
 */
package com.zalmenia.footballlivescores.adapters;

import com.zalmenia.footballlivescores.model.MatchInfo;

import java.util.Comparator;

class MatchComparator implements Comparator {

	final MatchAdapter adapter;

	MatchComparator(MatchAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public int compare(Object object1, Object object2) {
		return compareMatches((MatchInfo) object1, (MatchInfo) object2);
	}

	public int compareMatches(MatchInfo c1, MatchInfo c2) {

		String matchDate1 = c1.getDateTime();
		String matchDate2 = c2.getDateTime();

		return matchDate1.compareTo(matchDate2);

	}
}
