package com.zalmenia.footballlivescores.model;

/**
 * One top scorer: the player, the goals as a numeric string and the club id. All values are fixed
 * at construction.
 */
public class TeamStanding {

	private final String playerName;
	private final String score;
	private final String clubId;

	public TeamStanding(String playerName, String score, String clubId) {
		this.playerName = playerName;
		this.score = score;
		this.clubId = clubId;
	}

	public String getPlayerName() {
		return playerName;
	}

	/**
	 * The player's goals.
	 */
	public String getScore() {
		return score;
	}

	public String getClubId() {
		return clubId;
	}
}
