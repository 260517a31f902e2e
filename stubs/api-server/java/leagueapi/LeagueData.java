/*
 * Stand-in for the league API server the app talks to (test class path only): the data of that
 * stand-in, read from the resource leagueapi/data.json, and what follows from it at a given moment
 * (match status, minute, score, events that have happened, standings, top scorers).
 */
package leagueapi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in league API's data (leagues, clubs with players, matches with events, news) and what
 * is worked out from it. Kick-offs are kept relative to the current minute, so the same rounds are
 * finished, live and upcoming whenever it runs.
 */
final class LeagueData {

	/** Minutes from kick-off after which a match is finished. */
	static final int MATCH_LENGTH = 105;

	/** A league of the data file. */
	static final class League {
		String id, name;
	}

	/** A player of a club (its starting eleven). */
	static final class Player {
		String name, number, position;
	}

	/** A club with its players. */
	static final class Club {
		String id, leagueId, name, details, website, stadium;
		final List<Player> players = new ArrayList<Player>();
	}

	/** Something that happens in a match at a minute. */
	static final class Event {
		int minute;
		String teamId, type, player, penaltyScored;
	}

	/** A match; kick-off is given in minutes from now (negative: in the past). */
	static final class Match {
		String id, leagueId, round, homeId, awayId;
		int kickoffMinutes;
		final List<Event> events = new ArrayList<Event>();
	}

	/** A news item, published some days ago. */
	static final class News {
		String title, link, description, image;
		int daysAgo;
	}

	/** A match as it stands at a moment. */
	static final class MatchState {
		Match match;
		String dateTime, status;
		int homeScore, awayScore;
		/** The events that have happened, by minute. */
		final List<Event> happened = new ArrayList<Event>();
		/** The score ("h - a") after each event of happened. */
		final List<String> scores = new ArrayList<String>();
	}

	/** A club's row of the standings. */
	static final class Standing {
		Club club;
		int played, won, drawn, lost, goalsFor, goalsAgainst, points;
	}

	/** A player's goals. */
	static final class Scorer {
		String player, clubId;
		int goals;
	}

	final List<League> leagues = new ArrayList<League>();
	final List<Club> clubs = new ArrayList<Club>();
	final List<Match> matches = new ArrayList<Match>();
	final List<News> news = new ArrayList<News>();

	/** Reads the resource leagueapi/data.json. */
	static LeagueData load() {
		try (InputStream in = LeagueData.class.getResourceAsStream("/leagueapi/data.json")) {
			if (in == null) {
				throw new IllegalStateException("resource leagueapi/data.json not found");
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				bytes.write(buffer, 0, n);
			}
			return new LeagueData(new JSONObject(new String(bytes.toByteArray(), "UTF-8")));
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("cannot read leagueapi/data.json", e);
		}
	}

	private LeagueData(JSONObject json) throws JSONException {
		JSONArray a = json.getJSONArray("leagues");
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			League league = new League();
			league.id = o.getString("id");
			league.name = o.getString("name");
			leagues.add(league);
		}
		a = json.getJSONArray("clubs");
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			Club club = new Club();
			club.id = o.getString("id");
			club.leagueId = o.getString("leagueId");
			club.name = o.getString("name");
			club.details = o.getString("details");
			club.website = o.getString("website");
			club.stadium = o.getString("stadium");
			JSONArray players = o.getJSONArray("players");
			for (int j = 0; j < players.length(); j++) {
				JSONObject p = players.getJSONObject(j);
				Player player = new Player();
				player.name = p.getString("name");
				player.number = p.getString("number");
				player.position = p.getString("position");
				club.players.add(player);
			}
			clubs.add(club);
		}
		a = json.getJSONArray("matches");
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			Match match = new Match();
			match.id = o.getString("id");
			match.leagueId = o.getString("leagueId");
			match.round = o.getString("round");
			match.homeId = o.getString("homeId");
			match.awayId = o.getString("awayId");
			match.kickoffMinutes = o.getInt("kickoffMinutes");
			JSONArray events = o.getJSONArray("events");
			for (int j = 0; j < events.length(); j++) {
				JSONObject e = events.getJSONObject(j);
				Event event = new Event();
				event.minute = e.getInt("minute");
				event.teamId = e.getString("teamId");
				event.type = e.getString("type");
				event.player = e.getString("player");
				event.penaltyScored = e.getString("penaltyScored");
				match.events.add(event);
			}
			matches.add(match);
		}
		a = json.getJSONArray("news");
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			News item = new News();
			item.title = o.getString("title");
			item.link = o.getString("link");
			item.description = o.getString("description");
			item.image = o.getString("image");
			item.daysAgo = o.getInt("daysAgo");
			news.add(item);
		}
	}

	/** The club with this id, or null. */
	Club club(String id) {
		for (Club club : clubs) {
			if (club.id.equals(id)) {
				return club;
			}
		}
		return null;
	}

	/** The match with this id, or null. */
	Match match(String id) {
		for (Match match : matches) {
			if (match.id.equals(id)) {
				return match;
			}
		}
		return null;
	}

	/** Whether this event is a goal (a goal or a scored penalty; own goals are not the player's). */
	static boolean isPlayerGoal(Event e) {
		return e.type.equals("1") || (e.type.equals("5") && e.penaltyScored.equals("1"));
	}

	/** The match at the moment now (milliseconds), kick-off counted from the start of now's minute. */
	static MatchState state(Match match, long now) {
		long kickoff = now / 60000L * 60000L + match.kickoffMinutes * 60000L;
		long sinceKickoff = Math.floorDiv(now - kickoff, 60000L);
		MatchState s = new MatchState();
		s.match = match;
		s.dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(kickoff));
		s.status = sinceKickoff < 0 ? "0" : sinceKickoff < MATCH_LENGTH ? "1" : "2";
		long minute = sinceKickoff < 0 ? -1 : Math.min(90, sinceKickoff);
		List<Event> events = new ArrayList<Event>(match.events);
		Collections.sort(events, new Comparator<Event>() {
			@Override
			public int compare(Event a, Event b) {
				return Integer.compare(a.minute, b.minute);
			}
		});
		for (Event e : events) {
			if (e.minute > minute) {
				break;
			}
			boolean forHome = e.teamId.equals(match.homeId);
			if (isPlayerGoal(e)) {
				if (forHome) s.homeScore++; else s.awayScore++;
			} else if (e.type.equals("4")) {
				if (forHome) s.awayScore++; else s.homeScore++;
			}
			s.happened.add(e);
			s.scores.add(s.homeScore + " - " + s.awayScore);
		}
		return s;
	}

	/** The league's matches at the moment now, in data file order. */
	List<MatchState> states(String leagueId, long now) {
		List<MatchState> result = new ArrayList<MatchState>();
		for (Match match : matches) {
			if (match.leagueId.equals(leagueId)) {
				result.add(state(match, now));
			}
		}
		return result;
	}

	/** The league's current round: the first round with a match not finished (else its last round). */
	String currentRound(String leagueId, long now) {
		int current = Integer.MAX_VALUE, last = 0;
		for (MatchState s : states(leagueId, now)) {
			int round = Integer.parseInt(s.match.round);
			last = Math.max(last, round);
			if (!s.status.equals("2")) {
				current = Math.min(current, round);
			}
		}
		return String.valueOf(current == Integer.MAX_VALUE ? last : current);
	}

	/** The league's standings from its finished matches: most points, then goal difference, goals. */
	List<Standing> standings(String leagueId, long now) {
		Map<String, Standing> table = new LinkedHashMap<String, Standing>();
		for (Club club : clubs) {
			if (club.leagueId.equals(leagueId)) {
				Standing row = new Standing();
				row.club = club;
				table.put(club.id, row);
			}
		}
		for (MatchState s : states(leagueId, now)) {
			Standing home = table.get(s.match.homeId), away = table.get(s.match.awayId);
			if (!s.status.equals("2") || home == null || away == null) {
				continue;
			}
			record(home, s.homeScore, s.awayScore);
			record(away, s.awayScore, s.homeScore);
		}
		List<Standing> rows = new ArrayList<Standing>(table.values());
		Collections.sort(rows, new Comparator<Standing>() {
			@Override
			public int compare(Standing a, Standing b) {
				int c = Integer.compare(b.points, a.points);
				if (c == 0) c = Integer.compare(b.goalsFor - b.goalsAgainst, a.goalsFor - a.goalsAgainst);
				if (c == 0) c = Integer.compare(b.goalsFor, a.goalsFor);
				return c;
			}
		});
		return rows;
	}

	private static void record(Standing row, int scored, int conceded) {
		row.played++;
		row.goalsFor += scored;
		row.goalsAgainst += conceded;
		if (scored > conceded) {
			row.won++;
			row.points += 3;
		} else if (scored == conceded) {
			row.drawn++;
			row.points++;
		} else {
			row.lost++;
		}
	}

	/** The league's scorers from the goals that have happened, most goals first. */
	List<Scorer> topScorers(String leagueId, long now) {
		Map<String, Scorer> scorers = new LinkedHashMap<String, Scorer>();
		for (MatchState s : states(leagueId, now)) {
			for (Event e : s.happened) {
				if (!isPlayerGoal(e)) {
					continue;
				}
				String key = e.teamId + "|" + e.player;
				Scorer scorer = scorers.get(key);
				if (scorer == null) {
					scorer = new Scorer();
					scorer.player = e.player;
					scorer.clubId = e.teamId;
					scorers.put(key, scorer);
				}
				scorer.goals++;
			}
		}
		List<Scorer> result = new ArrayList<Scorer>(scorers.values());
		Collections.sort(result, new Comparator<Scorer>() {
			@Override
			public int compare(Scorer a, Scorer b) {
				int c = Integer.compare(b.goals, a.goals);
				return c != 0 ? c : a.player.compareTo(b.player);
			}
		});
		return result;
	}
}
