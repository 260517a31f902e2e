/*
 * Binds NewsItem2 entries to news rows showing an image, a title and a relative publication date.
 * Rows are reused through NewsViewHolder tags, and images load through an ImageLoader. Each item's
 * pubDate is parsed with the "EEE, dd MMM yyyy HH:mm:ss ZZZ" pattern, turned into MM-dd-yyyy and
 * compared by day with the calendar date. A gap of 0 to 3 days becomes Today, Yesterday, 2 days
 * ago or 3 days ago; any other gap shows the date with an abbreviated month.
 */
package com.zalmenia.footballlivescores.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.image.loader.ImageLoader;
import com.zalmenia.footballlivescores.model.NewsItem2;
import com.zalmenia.footballlivescores.util.DateConverter;
import com.zalmenia.footballlivescores.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class NewsAdapter extends BaseAdapter {

	private ArrayList news;
	private ImageLoader imageLoader;
	private LayoutInflater inflater;
	private NewsItem2 currentNews;
	private Calendar calendar;

	public NewsAdapter(Activity activity, ArrayList news) {
		this.news = news;
		imageLoader = new ImageLoader(activity.getApplicationContext());
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// "Today" comes from this Calendar, read once when the adapter is built, so it is the
		// adapter's creation day rather than the day each row is drawn.
		calendar = Calendar.getInstance();
	}

	@Override
	public int getCount() {
		// The count stays 0 when the news list is null, because the NullPointerException from
		// size() is caught.
		int count = 0;
		try {
			count = news.size();
		} catch (NullPointerException e) {
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return news.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		NewsViewHolder holder;

		if (convertView == null) {

			holder = new NewsViewHolder(this);

			convertView = inflater.inflate(R.layout.item_news, null);

			holder.title = (TextView) convertView
					.findViewById(R.id.lbl_news_title);
			holder.title.setSelected(true);

			holder.image = (ImageView) convertView.findViewById(R.id.img_news);

			holder.time = (TextView) convertView.findViewById(R.id.lbl_news_time);

			convertView.setTag(holder);
		} else {
			holder = (NewsViewHolder) convertView.getTag();
		}

		// The item bound most recently is kept in a field.
		currentNews = (NewsItem2) news.get(position);

		if (currentNews != null) {

			imageLoader.displayImage(currentNews.getImageUrl(), holder.image);

			holder.title.setSelected(true);
			holder.title.setText(currentNews.getTitle());
			imageLoader.displayImage(currentNews.getImageUrl(), holder.image);

			// The publication date is reduced to MM-dd-yyyy and compared by day with today
			String convertDate = DateConverter.convertDate(
					"EEE, dd MMM yyyy HH:mm:ss ZZZ", currentNews.getPubDate(),
					"MM-dd-yyyy");
			// Following the MM-dd-yyyy pattern, split part 0 is the month, part 1 the day and part
			// 2 the year.
			int cYear = Integer.parseInt(convertDate.split("-")[2]);
			int cDay = Integer.parseInt(convertDate.split("-")[1]);
			int cMonth = Integer.parseInt(convertDate.split("-")[0]);
			// Both dates use the raw year and a 0-based month, the same convention on each side,
			// since only the gap between them is read.
			Date itemlist = new Date(cYear, cMonth - 1, cDay);

			// Only year, month and day are taken, so the time of day plays no part in the gap.
			Date current = new Date(calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DATE));

			String sDate = "";

			// Each branch calls DateUtils.diffInUnits again for a whole-day gap, and only results
			// 0 to 3 get words.
			if (DateUtils.diffInUnits(current, itemlist, TimeUnit.DAYS) == 0) {
				sDate = "Today";
			} else if (DateUtils.diffInUnits(current, itemlist,
					TimeUnit.DAYS) == 1) {
				sDate = "Yesterday";
			} else if (DateUtils.diffInUnits(current, itemlist,
					TimeUnit.DAYS) == 2) {
				sDate = "2 days ago";
			} else if (DateUtils.diffInUnits(current, itemlist,
					TimeUnit.DAYS) == 3) {
				sDate = "3 days ago";
			} else {
				// Any other gap turns the MM-dd-yyyy string into the MMM-dd-yyyy pattern.
				sDate = DateConverter.convertDate("MM-dd-yyyy", convertDate,
						"MMM-dd-yyyy");
			}

			holder.time.setText(sDate);

		}

		return convertView;
	}
}
