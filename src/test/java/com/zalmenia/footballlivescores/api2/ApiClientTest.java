/*
 * Checks ApiClient's cache. updateCache returns true both on a first write and on an overwrite,
 * and the second write to a key replaces the first. Keys match exactly, not by prefix.
 * loadFromCache returns an Info with the key as label and the body as detail, or null for an
 * unknown key.
 */
package com.zalmenia.footballlivescores.api2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalmenia.footballlivescores.AppRunner;
import com.zalmenia.footballlivescores.model.Info;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppRunner.class)
public class ApiClientTest {

	@Test
	public void storesReplacesAndReadsBackByKey() {
		Context app = RuntimeEnvironment.getApplication();
		String key = "http://203.0.113.10/leaguetotal/index.php/api/showTopScores9";
		assertTrue(ApiClient.updateCache(app, "{\"scorers\":[]}", key));
		assertTrue(ApiClient.updateCache(app, "{\"scorers\":[1]}", key));
		// A key one character longer is stored separately and leaves the original's value intact.
		assertTrue(ApiClient.updateCache(app, "other", key + "0"));

		Info info = ApiClient.loadFromCache(app, key);
		assertEquals(key, info.getLabel());
		assertEquals("{\"scorers\":[1]}", info.getDetail());
		// This key was never written, so the lookup gives null rather than the entry whose key is
		// its prefix.
		assertNull(ApiClient.loadFromCache(app, key + "1"));
	}
}
