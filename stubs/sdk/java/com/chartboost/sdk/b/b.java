// Stand-in for the Chartboost ad SDK log level enum (shortened name kept).
package com.chartboost.sdk.b;

/**
 * How much the SDK logs.
 */
public enum b {
	ALL
}
