package com.zalmenia.footballlivescores.model;

/**
 * There are no setters, so all six values are fixed at construction; title and imageUrl have no
 * getters.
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
