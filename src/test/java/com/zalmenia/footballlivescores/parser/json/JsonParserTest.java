/*
 * Tests JsonParser's static parse methods with one sample answer each, then with malformed input.
 * Samples use single quotes and go through json before parsing. Each check compares a list of
 * getter results with a list of expected strings, so one assertion covers every field. The second
 * test pins the failure rule: list parsers return an empty list and single-value parsers return
 * null for HTML, null input, a wrong type or a missing key.
 */
package com.zalmenia.footballlivescores.parser.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalmenia.footballlivescores.AppRunner;
import com.zalmenia.footballlivescores.model.ClubStanding;
import com.zalmenia.footballlivescores.model.League;
import com.zalmenia.footballlivescores.model.MatchEvent;
import com.zalmenia.footballlivescores.model.MatchInfo;
import com.zalmenia.footballlivescores.model.NewsItem2;
import com.zalmenia.footballlivescores.model.TeamStanding;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class JsonParserTest {

	/**
	 * One finished match, shared by the list and single-match samples; it must pass through json
	 * before parsing.
	 */
	private static final String MATCH = "{'id':'101','homeId':'11','awayId':'12','dateTime':'2024-05-01 18:30',"
			+ "'status':'2','homeScore':'2','awayScore':'1','versus':'vs','round':'3','stadium':'Park'}";

	/**
	 * Replaces every single quote with a double quote, so sample values must not contain an
	 * apostrophe.
	 */
	private static String json(String text) {
		return text.replace('\'', '"');
	}

	@Test
	public void eachAnswerLandsInItsModel() {
		League league = JsonParser.parseLeagues(json("{'leagues':[{'id':'1','name':'North','logo':'l.png'}]}")).get(0);
		assertEquals(Arrays.asList("1", "North", "l.png"),
				Arrays.asList(league.getId(), league.getName(), league.getLogoUrl()));

		ClubStanding club = JsonParser.parseClubs(json("{'clubs':[{'id':'11','name':'Harbor','logo':'c.png',"
				+ "'played':'3','won':'2','drawn':'1','lost':'0','goalDifference':'4','points':'7',"
				+ "'details':'Founded 1901','website':'http://w'}]}")).get(0);
		assertEquals(Arrays.asList("11", "Harbor", "c.png", "3", "2", "1", "0", "4", "7", "Founded 1901", "http://w"),
				Arrays.asList(club.getId(), club.getName(), club.getLogoUrl(), club.getPlayed(), club.getWon(),
						club.getDrawn(), club.getLost(), club.getGoalDifference(), club.getPoints(),
						club.getClubDetails(), club.getWebsite()));

		MatchInfo m = (MatchInfo) JsonParser.parseMatches(json("{'matches':[" + MATCH + "]}")).get(0);
		assertEquals(Arrays.asList("101", "11", "12", "2024-05-01 18:30", "2", "2", "1", "vs", "3", "Park"),
				Arrays.asList(m.getMatchId(), m.getHomeTeamId(), m.getAwayTeamId(), m.getDateTime(), m.getStatus(),
						m.getHomeScore(), m.getAwayScore(), m.getVersusText(), m.getRoundIndex(), m.getStadium()));
		assertEquals("101", JsonParser.parseMatch(json("{'match':" + MATCH + "}")).getMatchId());

		MatchEvent e = (MatchEvent) JsonParser.parseEvents(json("{'events':[{'minute':'23','teamId':'11',"
				+ "'type':'5','score':'1 - 0','player':'Ellis','penaltyScored':'1'}]}")).get(0);
		assertEquals(Arrays.asList("23", "11", "5", "1 - 0", "Ellis", "1"), Arrays.asList(e.getMinute(),
				e.getTeamId(), e.getType(), e.getScore(), e.getPlayerName(), e.getPenaltyScored()));

		// Lineup players are parsed into NewsItem2: team id, name, number and position come back
		// through the link, publish date, description and source id getters.
		NewsItem2 p = (NewsItem2) JsonParser.parseLineups(json("{'players':[{'teamId':'12','name':'Vance',"
				+ "'number':'9','position':'fw'}]}")).get(0);
		assertEquals(Arrays.asList("12", "Vance", "9", "fw"),
				Arrays.asList(p.getLink(), p.getPubDate(), p.getDescription(), p.getSourceId()));

		// Scorers are parsed into TeamStanding, with player, goals and club id.
		TeamStanding s = (TeamStanding) JsonParser.parseTopScores(json("{'scorers':[{'player':'Nash','goals':'5',"
				+ "'clubId':'13'}]}")).get(0);
		assertEquals(Arrays.asList("Nash", "5", "13"), Arrays.asList(s.getPlayerName(), s.getScore(), s.getClubId()));

		assertEquals("http://127.0.0.1:18089/news.rss",
				JsonParser.parseNewsUrl(json("{'url':'http://127.0.0.1:18089/news.rss'}")));
	}

	@Test
	public void malformedAnswersGiveNothing() {
		// Text that is not JSON at all.
		String broken = "<html>502</html>";
		assertTrue(JsonParser.parseLeagues(broken).isEmpty());
		assertTrue(JsonParser.parseClubs(null).isEmpty());
		// matches holds an object instead of an array, which still gives an empty list.
		assertTrue(JsonParser.parseMatches(json("{'matches':{}}")).isEmpty());
		assertTrue(JsonParser.parseEvents(broken).isEmpty());
		assertTrue(JsonParser.parseLineups(json("{'result':'ok'}")).isEmpty());
		assertTrue(JsonParser.parseTopScores(broken).isEmpty());
		// parseMatch reads a match key, so an answer with only matches gives null.
		assertNull(JsonParser.parseMatch(json("{'matches':[]}")));
		assertNull(JsonParser.parseMatch(broken));
		// A missing url key gives null.
		assertNull(JsonParser.parseNewsUrl(json("{}")));
	}
}
