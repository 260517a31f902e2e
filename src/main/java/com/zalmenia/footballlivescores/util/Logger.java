/*
 * Writes debug messages to Android's log under the given tag; logIgnored drops its message.
 */
package com.zalmenia.footballlivescores.util;

import android.util.Log;

public final class Logger {

  public static void logDebug(final String tag, final String message) {
      Log.d(tag, message);
  }

  public static void logIgnored(final String tag, final String message) {
  }

}
