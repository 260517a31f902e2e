package com.zalmenia.footballlivescores;

import android.telephony.TelephonyManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelephonyManager;

/**
 * Host setting for Robolectric: the device answers a device id, as an emulator does
 * ("000000000000000"), unless a test sets another; without one the host would answer null.
 */
@Implements(TelephonyManager.class)
public class HostDeviceShadow extends ShadowTelephonyManager {

	@Implementation
	@Override
	protected String getDeviceId() {
		String deviceId = super.getDeviceId();
		return deviceId != null ? deviceId : "000000000000000";
	}
}
