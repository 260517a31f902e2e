package com.zalmenia.footballlivescores;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import com.zalmenia.footballlivescores.api.ResponseHandler;
import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.model.ClubStanding;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import leagueapi.LeagueApiServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * What the tests share: the API stand-in at the app's API address, the network switch, and
 * waiting for requests, which run on real threads, to come back to the main looper.
 */
public final class AppTestSupport {

	private AppTestSupport() {
	}

	/**
	 * The API stand-in, started once per JVM on the port of R.string.api_url.
	 */
	public static LeagueApiServer server() {
		Context app = RuntimeEnvironment.getApplication();
		return LeagueApiServer.start(Uri.parse(app.getString(R.string.api_url)).getPort());
	}

	/**
	 * The usual start of a test: the stand-in running, the network on, the given league chosen
	 * and no clubs loaded yet.
	 */
	public static void online(String season) {
		server();
		setNetwork(true);
		AppState.season = season;
		AppState.clubs = new ArrayList<ClubStanding>();
	}

	/**
	 * What the stand-in answers to a load started with the given handler.
	 */
	public static String fetch(Consumer<ResponseHandler> load) throws Exception {
		final String[] answer = new String[1];
		load.accept(new ResponseHandler() {
			public void onSuccess(Object result) {
				answer[0] = (String) result;
			}

			public void onFailure() {
			}
		});
		if (!waitFor(() -> answer[0] != null)) {
			throw new AssertionError("no answer");
		}
		return answer[0];
	}

	/**
	 * Turns the device's network on (Wi-Fi, connected) or off.
	 */
	public static void setNetwork(boolean on) {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.CONNECTED) : null);
	}

	/**
	 * Runs the main looper, without moving the clock, until the condition holds (10 s at most);
	 * returns whether it did.
	 */
	public static boolean waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return true;
			}
			Thread.sleep(25);
		}
		return false;
	}

	/**
	 * Lets pending requests and image loads finish: runs the main looper for about a second.
	 */
	public static void settle() throws Exception {
		for (int i = 0; i < 40; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
