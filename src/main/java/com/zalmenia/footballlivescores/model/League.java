package com.zalmenia.footballlivescores.model;

/**
 * One league of the league list: its id, name and logo address. All values are fixed at
 * construction.
 */
public class League {

	private final String id;
	private final String name;
	private final String logoUrl;

	public League(String id, String name, String logoUrl) {
		this.id = id;
		this.name = name;
		this.logoUrl = logoUrl;
	}

	/**
	 * The league id, the value AppState.season takes when the league is chosen.
	 */
	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getLogoUrl() {
		return logoUrl;
	}
}
