/*
 * Turns an RSS XML string into NewsItem2 objects with jsoup's XML parser. Title, pubDate and link
 * are taken as plain text, and the image comes from the enclosure's url attribute.
 */
package com.zalmenia.footballlivescores.parser.rss;

import com.zalmenia.footballlivescores.model.NewsItem2;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;
import org.jsoup.select.Elements;

public class RssParser {

  /**
   * Returns one NewsItem2 per item element, in feed order.
   */
  public static ArrayList parseItems(final String input) {
    ArrayList<NewsItem2> list = new ArrayList<NewsItem2>();

    Document doc = Jsoup.parse(input, "", Parser.xmlParser());
    Elements items = doc.select("item");
    for (Element item : items) {
      // Each item is reparsed on its own so the selects below match only that item's children.
      Document docItem = Jsoup.parse(item.toString(), "", Parser.xmlParser());
      // first() gives null when a tag is absent, so each item needs title, pubDate, link and
      // enclosure.
      String title = stripHtml(docItem.select("title").first().text());

      String pubDate = stripHtml(docItem.select("pubDate").first().text());
      String link = stripHtml(docItem.select("link").first().text());

      Element imgElement = docItem.select("enclosure").first();
      String imageUrl = imgElement.attr("url");

      // For news entries, description and sourceId stay null.
      NewsItem2 newsItem = new NewsItem2(title, imageUrl, link, pubDate, null, null);

      list.add(newsItem);
    }
    return list;
  }

  /**
   * Parses the text as HTML and keeps only its text, e.g. "<b>Goal</b>" gives "Goal".
   */
  public static String stripHtml(final String input) {
    Document doc = Jsoup.parse(input);

    return doc.text();
  }

}
