/*
 * Builds the name-value lists that request tasks send as parameters, one static method per kind of
 * request. The league-scoped lists read AppState.season at call time as leagueId, so they must be
 * built after the season is set. GetRequestTask joins the pairs in the order added here:
 * clubRoundParams with club "7", round "3" and season "12" gives ?clubId=7&roundId=3&leagueId=12.
 */
package com.zalmenia.footballlivescores.network;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.util.DeviceInfo;

public final class RequestParams {

	
	/**
	 * Parameter names as they appear in the request; each method below pairs one of these with a
	 * value.
	 */
	private static String imeKey = "ime";
	private static String clubIdKey = "clubId";
	private static String roundIdKey = "roundId";
	private static String statusKey = "status";
	private static String typeKey = "type";
	private static String gcmIdKey = "gcm_id";
	private static String idKey = "id";
	private static String leagueIdKey = "leagueId";

	/**
	 * Parameters for requests filtered by the current league.
	 */
	
	public static List leagueParams() {
		List params = new ArrayList();
		String league = AppState.season;
		// A null season would be added as a null value, and URLEncoder in GetRequestTask would
		// then throw, so the request ends with error code 2.
		params.add(new BasicNameValuePair(leagueIdKey, league));
		return params;
	}

	/**
	 * Parameters for requests filtered by club within the current league.
	 */

	public static List clubParams(Context context, String clubId) {
		List params = new ArrayList();
		params.add(new BasicNameValuePair(clubIdKey, clubId));
		params.add(new BasicNameValuePair(leagueIdKey, AppState.season));
		return params;
	}
	/**
	 * Parameters for requests filtered by club and round within the current league.
	 */
	public static List clubRoundParams(Context context, String clubId,String roundId) {
		List params = new ArrayList();
		params.add(new BasicNameValuePair(clubIdKey, clubId));

		params.add(new BasicNameValuePair(roundIdKey, roundId));
		params.add(new BasicNameValuePair(leagueIdKey, AppState.season));
		return params;
	}


	/**
	 * Parameters for requests filtered by round within the current league.
	 */
	public static List roundParams(Context context, String roundId) {

		List params = new ArrayList();
		params.add(new BasicNameValuePair(roundIdKey, roundId));
		params.add(new BasicNameValuePair(leagueIdKey, AppState.season));

		return params;
	}

	public static List statusParams(Context context, String status, String clubId) {

		List statusParams = new ArrayList();
		// The device id from DeviceInfo goes under "ime", so status updates are tied to this
		// device.
		statusParams.add(new BasicNameValuePair(imeKey, DeviceInfo.getDeviceId(context)));
		statusParams.add(new BasicNameValuePair(statusKey, status));
		statusParams.add(new BasicNameValuePair(clubIdKey, clubId));

		return statusParams;

	}

	/**
	 * Parameters for requests of a single item by its id.
	 */
	public static List idParams(Context context, String id) {
		List idParams = new ArrayList();
		idParams.add(new BasicNameValuePair(idKey, id));

		return idParams;

	} 
	
	public static List gcmParams(Context context, String gcmId) {
		
		List params = new ArrayList();
		
		// The type and status pairs are always "1" here; only the gcm id and the device id vary
		// between calls.
		params.add(new BasicNameValuePair(gcmIdKey, gcmId));
		params.add(new BasicNameValuePair(imeKey, DeviceInfo.getDeviceId(context)));
		params.add(new BasicNameValuePair(typeKey, "1"));
		params.add(new BasicNameValuePair(statusKey, "1"));
		
		return params;
		
	}

}
