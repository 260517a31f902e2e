// Stand-in for the Chartboost ad SDK delegate class (shortened name kept).
package com.chartboost.sdk;

/**
 * Told about more-apps events; subclasses override the ones they need.
 */
public abstract class q {

	/**
	 * More apps dismissed at the given location.
	 */
	public void k(String location) {
	}

	/**
	 * More apps closed at the given location.
	 */
	public void l(String location) {
	}
}
