// Stand-in for an outside library (its name does not show in the app's code); does nothing.
package com.a.a;

import android.content.Context;

/**
 * Called first in SplashActivity.onCreate; does nothing.
 */
public final class d {

	private d() {
	}

	public static void a(Context context) {
	}
}
