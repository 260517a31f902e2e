/*
 * Checks how NewsAdapter labels an item's publication time. A date four days back is shown as
 * "MMM-dd-yyyy" in the default locale. A date written in another zone is first converted to the
 * device zone before the adapter decides it was yesterday.
 */
package com.zalmenia.footballlivescores.adapters;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.zalmenia.footballlivescores.AppRunner;
import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.model.NewsItem2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppRunner.class)
public class NewsAdapterTest {

	private static String time(NewsAdapter adapter, int position) {
		return ((TextView) adapter.getView(position, null, null).findViewById(R.id.lbl_news_time)).getText().toString();
	}

	@Test
	public void datesOlderThanThreeDaysShowTheDateAndPubDatesCountInTheDeviceZone() {
		// The pattern uses the US locale so the day and month names written here are English
		// whatever the default locale.
		SimpleDateFormat rfc822 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
		ArrayList<NewsItem2> news = new ArrayList<NewsItem2>();
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, -4);
		news.add(new NewsItem2("old", "", "http://a", rfc822.format(day.getTime()), null, null));
		// yesterday 21:00 on the device, written five hours ahead (already today there)
		day = Calendar.getInstance();
		day.add(Calendar.DATE, -1);
		day.set(Calendar.HOUR_OF_DAY, 21);
		// The same instant is written in GMT+05:00; on a UTC device, 21:00 yesterday is written as
		// 02:00 today, yet the adapter must still say "Yesterday".
		rfc822.setTimeZone(TimeZone.getTimeZone("GMT+05:00"));
		news.add(new NewsItem2("late", "", "http://b", rfc822.format(day.getTime()), null, null));
		NewsAdapter adapter = new NewsAdapter(Robolectric.buildActivity(Activity.class).setup().get(), news);

		// Moving back three more days from yesterday 21:00 lands on the calendar date of the first
		// item, which is now minus four days, so it yields that item's expected text.
		day.add(Calendar.DATE, -3);
		assertEquals(new SimpleDateFormat("MMM-dd-yyyy", Locale.getDefault()).format(day.getTime()), time(adapter, 0));
		assertEquals("Yesterday", time(adapter, 1));
	}
}
