/*
 * Orders TeamStanding entries by score, highest first, by parsing each score string as an Integer
 * and comparing the second argument against the first.
 */
package com.zalmenia.footballlivescores.adapters;

import com.zalmenia.footballlivescores.model.TeamStanding;

import java.util.Comparator;

class ScoreComparator implements Comparator {
	
	public int compareByScore(TeamStanding from, TeamStanding to){
		return Integer.valueOf(to.getScore()).compareTo(Integer.valueOf(from.getScore()));
	}

	@Override
	public int compare(Object from, Object to) {
		return compareByScore((TeamStanding) from, (TeamStanding) to);
	}

}
