package com.zalmenia.footballlivescores.model;

/**
 * One match as the server sends it. The date-time is "yyyy-MM-dd HH:mm" and the status "0" (not
 * started), "1" (live) or "2" (finished); all values are fixed at construction.
 */
public class MatchInfo {

	private final String matchId;
	private final String homeTeamId;
	private final String awayTeamId;
	private final String dateTime;
	private final String status;
	private final String homeScore;
	private final String awayScore;
	private final String versusText;
	private final String roundIndex;
	private final String stadium;

	public MatchInfo(String matchId, String homeTeamId, String awayTeamId, String dateTime, String status,
			String homeScore, String awayScore, String versusText, String roundIndex, String stadium) {
		this.matchId = matchId;
		this.homeTeamId = homeTeamId;
		this.awayTeamId = awayTeamId;
		this.dateTime = dateTime;
		this.status = status;
		this.homeScore = homeScore;
		this.awayScore = awayScore;
		this.versusText = versusText;
		this.roundIndex = roundIndex;
		this.stadium = stadium;
	}

	public String getMatchId() {
		return matchId;
	}

	public String getHomeTeamId() {
		return homeTeamId;
	}

	public String getAwayTeamId() {
		return awayTeamId;
	}

	public String getDateTime() {
		return dateTime;
	}

	public String getStatus() {
		return status;
	}

	public String getHomeScore() {
		return homeScore;
	}

	public String getAwayScore() {
		return awayScore;
	}

	/**
	 * The text shown between the two clubs while no score is shown.
	 */
	public String getVersusText() {
		return versusText;
	}

	public String getRoundIndex() {
		return roundIndex;
	}

	public String getStadium() {
		return stadium;
	}
}
