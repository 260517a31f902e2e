package com.zalmenia.footballlivescores.util;

import com.zalmenia.footballlivescores.data.AppState;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * String date class
 */
public final class DateConverter {
  /**
   * Parses iDateValue with iDateFormat, where empty means yyyy-MM-dd, then formats it in
   * AppState.timeZoneName. Unparseable input yields the current time instead.
   */
  public static String convertDate(String iDateFormat, String iDateValue, String oDateFormat) {

    if (iDateFormat.equalsIgnoreCase("")) {
      iDateFormat = "yyyy-MM-dd";
    }

    SimpleDateFormat iFormater = new SimpleDateFormat(
            iDateFormat, java.util.Locale.getDefault());
    iFormater.setTimeZone(TimeZone.getTimeZone(""));

    SimpleDateFormat oFormater = new SimpleDateFormat(
            oDateFormat, java.util.Locale.getDefault());
    oFormater.setTimeZone(TimeZone.getTimeZone(AppState.timeZoneName));

    Date date;

    try {
      date = iFormater.parse(iDateValue);
    } catch (ParseException e) {
      e.printStackTrace();
      date = new Date();
    }

    return oFormater.format(date);
  }

  /**
   * Puts cement only between elements: {"a","b"} with "," gives "a,b". An empty array gives an
   * empty string.
   */
  public static String join(final String[] array, final String cement) {
    StringBuffer buffer = new StringBuffer();

    for (int i = 0, len = array.length; i < len; i++) {
      if (i != 0) {
        buffer.append(cement);
      }
      buffer.append(array[i]);
    }

    return buffer.toString();
  }

  /**
   * Returns {@code true} if the given {@code String} is null, zero-length or only whitespace, and
   * {@code false} otherwise.
   *
   * @param text the String to check
   * @return whether the given String is whitespace, empty, or null
   */
  public static boolean isBlank(String text) {
    return text == null || text.trim().equalsIgnoreCase("");
  }
}
