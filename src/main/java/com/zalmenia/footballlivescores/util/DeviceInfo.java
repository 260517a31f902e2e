package com.zalmenia.footballlivescores.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceInfo {

  public static String getDeviceId2(Context context) {
    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    String deviceId = tm.getDeviceId();
    return deviceId;
  }

  /**
   * Gives the Java package of DeviceInfo itself, not the application id.
   */
  public String getPackageName() {
    String packageName=this.getClass().getPackage().getName();
    return packageName;
  }

}
