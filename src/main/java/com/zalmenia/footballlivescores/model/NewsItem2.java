package com.zalmenia.footballlivescores.model;

/**
 * A news entry, also used for a lineup player (link = team id, pubDate = name, description = shirt
 * number, sourceId = position). There are no setters, so all six values are fixed at
 * construction.
 */
public class NewsItem2 {
  private String title;
  private String imageUrl;
  private String link;
  private String pubDate;
  private String description;
  private String sourceId;

  public NewsItem2(String title, String imageUrl, String link, String pubDate, String description, String sourceId) {
    this.title = title;
    this.imageUrl = imageUrl;
    this.link = link;
    this.pubDate = pubDate;
    this.description = description;
    this.sourceId = sourceId;
  }

  public String getTitle() {
    return title;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getLink() {
    return link;
  }

  public String getPubDate() {
    return pubDate;
  }

  public String getDescription() {
    return description;
  }

  public String getSourceId() {
    return sourceId;
  }
}
