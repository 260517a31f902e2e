package com.zalmenia.footballlivescores.model;

/**
 * One club of the club list with its table row. The counts are numeric strings as the server
 * sends them; all values are fixed at construction.
 */
public class ClubStanding {

	private final String id;
	private final String name;
	private final String logoUrl;
	private final String played;
	private final String won;
	private final String drawn;
	private final String lost;
	private final String goalDifference;
	private final String points;
	private final String clubDetails;
	private final String website;

	public ClubStanding(String id, String name, String logoUrl, String played, String won, String drawn,
			String lost, String goalDifference, String points, String clubDetails, String website) {
		this.id = id;
		this.name = name;
		this.logoUrl = logoUrl;
		this.played = played;
		this.won = won;
		this.drawn = drawn;
		this.lost = lost;
		this.goalDifference = goalDifference;
		this.points = points;
		this.clubDetails = clubDetails;
		this.website = website;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public String getPlayed() {
		return played;
	}

	public String getWon() {
		return won;
	}

	public String getDrawn() {
		return drawn;
	}

	public String getLost() {
		return lost;
	}

	public String getGoalDifference() {
		return goalDifference;
	}

	public String getPoints() {
		return points;
	}

	/**
	 * Founding year, stadium and coach as one text whose parts are separated by "-".
	 */
	public String getClubDetails() {
		return clubDetails;
	}

	/**
	 * The club's website address.
	 */
	public String getWebsite() {
		return website;
	}
}
