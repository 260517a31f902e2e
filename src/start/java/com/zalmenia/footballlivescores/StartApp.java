package com.zalmenia.footballlivescores;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import leagueapi.LeagueApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the API stand-in, then the app in its host, Robolectric, as a launcher would:
 * the manifest's launcher activity with the launch intent, the clock running so the splash hands
 * over to the next screen, and a picture of each screen it shows saved under target/screens/.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		LeagueApiServer.start(Uri.parse(app.getString(R.string.api_url)).getPort());

		Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		save(splash, "1-splash");
		// The splash hands over after its delay.
		shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
		save(open(shadowOf(splash).getNextStartedActivity()), "2-main");
	}

	/**
	 * Creates the activity an intent names and lets its requests and images arrive.
	 */
	@SuppressWarnings("unchecked")
	private static Activity open(Intent intent) throws Exception {
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent()
				.getClassName());
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		for (int i = 0; i < 40; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	/**
	 * Saves a picture of the activity's window as target/screens/name.png.
	 */
	private static void save(Activity activity, String name) throws Exception {
		View screen = activity.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		File dir = new File("target/screens");
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
