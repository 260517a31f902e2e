/*
 * Reads the phone's device identifier from TelephonyManager, and reports the Java package holding
 * this object's runtime class.
 */
package com.zalmenia.footballlivescores.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceInfo {

  public static String getDeviceId(Context context) {
    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    return tm.getDeviceId();
  }

  public String getPackageName() {
    return this.getClass().getPackage().getName();
  }

}
