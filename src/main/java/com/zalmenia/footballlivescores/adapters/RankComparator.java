/*
 * Sorts ClubStanding entries for the league table by parsing their points, goal difference and
 * wins strings as integers.
 */
package com.zalmenia.footballlivescores.adapters;

import com.zalmenia.footballlivescores.model.ClubStanding;

import java.util.Comparator;

class RankComparator implements Comparator {

	final RankAdapter adapter;

	RankComparator(RankAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public int compare(Object object1, Object object2) {
		return compareClubs((ClubStanding) object1, (ClubStanding) object2);
	}

	// Descending by points, then goal difference, then wins
	public int compareClubs(ClubStanding c1, ClubStanding c2) {

		// A value that is not an integer throws NumberFormatException and aborts the sort.
		Integer points1 = Integer.valueOf(c1.getPoints());
		Integer points2 = Integer.valueOf(c2.getPoints());

		Integer goalDifference1 = Integer.valueOf(c1.getGoalDifference());
		Integer goalDifference2 = Integer.valueOf(c2.getGoalDifference());

		Integer w1 = Integer.valueOf(c1.getWon());
		Integer w2 = Integer.valueOf(c2.getWon());

		// Comparing 2 against 1 gives descending order. Two clubs on 40 points with goal
		// differences 5 and 3 put the 5 first, and wins decide only when both earlier values tie.
		return points2.compareTo(points1) != 0 ? points2.compareTo(points1)
				: goalDifference2.compareTo(goalDifference1) != 0 ? goalDifference2
						.compareTo(goalDifference1) : w2.compareTo(w1);
	}
}
