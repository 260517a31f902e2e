/*
 * Static date helpers built on SimpleDateFormat, using the device's default locale and time zone.
 */
package com.zalmenia.footballlivescores.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateUtils {

  /**
   * Gives first minus second, truncated toward zero in toUnit. For example, 90 000 ms in MINUTES
   * gives 1, and a later first date gives a positive result.
   */
  public static long diffInUnits(Date first, Date second, TimeUnit toUnit) {
    long diff = first.getTime() - second.getTime();
    return toUnit.convert(diff, TimeUnit.MILLISECONDS);
  }

  public static String formatTimestamp(String timestamp, String pattern) {
    SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault()); // Let's use the user's locale
    // The timestamp is whole seconds since the epoch as text, so "60" becomes 60 000 ms.
    // Non-numeric text throws NumberFormatException.
    Date date = new Date(Long.parseLong(timestamp) * 1000);
    return format.format(date);
  }

  public static String formatDate(Date date, String pattern) {
    SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault()); // Let's use the user's locale
    return format.format(date);
  }
}
