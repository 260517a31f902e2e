package com.zalmenia.footballlivescores.model;

/**
 * One event of a match. The type is "1" goal, "2" red card, "3" yellow card, "4" own goal,
 * "5" penalty, "6" player on and "7" player off; penaltyScored is "1" or "0". All values are fixed
 * at construction.
 */
public class MatchEvent {

	private final String minute;
	private final String teamId;
	private final String type;
	private final String score;
	private final String playerName;
	private final String penaltyScored;

	public MatchEvent(String minute, String teamId, String type, String score, String playerName,
			String penaltyScored) {
		this.minute = minute;
		this.teamId = teamId;
		this.type = type;
		this.score = score;
		this.playerName = playerName;
		this.penaltyScored = penaltyScored;
	}

	public String getMinute() {
		return minute;
	}

	public String getTeamId() {
		return teamId;
	}

	public String getType() {
		return type;
	}

	/**
	 * The score after the event, such as "1 - 0".
	 */
	public String getScore() {
		return score;
	}

	public String getPlayerName() {
		return playerName;
	}

	public String getPenaltyScored() {
		return penaltyScored;
	}
}
