// Stand-in for the Google Analytics v3 SDK logger.
package com.google.analytics.tracking.android;

/**
 * Takes a log level; logs nothing itself.
 */
public class Logger {
	/**
	 * How much the analytics library logs.
	 */
	public enum LogLevel {
		INFO
	}

	Logger() {
	}

	public void setLogLevel(LogLevel level) {
	}
}
