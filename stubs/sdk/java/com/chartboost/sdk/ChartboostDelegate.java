// Stand-in for the Chartboost ad SDK delegate class.
package com.chartboost.sdk;

/**
 * Told about more-apps events; subclasses override the ones they need.
 */
public abstract class ChartboostDelegate {

	/**
	 * More apps dismissed at the given location.
	 */
	public void didDismissMoreApps(String location) {
	}

	/**
	 * More apps closed at the given location.
	 */
	public void didCloseMoreApps(String location) {
	}
}
