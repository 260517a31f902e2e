/*
 * Checks that the main screen's tab strip has one text tab for each page, in the order rank,
 * schedule, top scorers, news and settings, and that tapping a tab moves the shared static pager
 * to that page.
 */
package com.zalmenia.footballlivescores.pagerslidingstabstrip;

import static com.zalmenia.footballlivescores.AppTestSupport.online;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.zalmenia.footballlivescores.AppRunner;
import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppRunner.class)
public class PagerSlidingTabStripTest {

	@Test
	public void showsOneTabPerPageAndATapSwitchesThePage() {
		online("1");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		PagerSlidingTabStrip strip = (PagerSlidingTabStrip) main.findViewById(R.id.tabs);

		int[] titles = { R.string.text_rank, R.string.text_schedule, R.string.text_top_scorers, R.string.text_news,
				R.string.text_settings };
		assertEquals(titles.length, strip.tabsContainer.getChildCount());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(main.getString(titles[i]), ((TextView) strip.tabsContainer.getChildAt(i)).getText().toString());
		}
		// Tab 3 and then tab 1, so the page moves both forward and back rather than just matching
		// page 0.
		strip.tabsContainer.getChildAt(3).performClick();
		assertEquals(3, MainActivity.pager.getCurrentItem());
		strip.tabsContainer.getChildAt(1).performClick();
		assertEquals(1, MainActivity.pager.getCurrentItem());
	}
}
