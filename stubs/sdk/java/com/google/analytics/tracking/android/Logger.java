// Stand-in for the Google Analytics v3 SDK logger.
package com.google.analytics.tracking.android;

/**
 * Keeps the log level it is given; logs nothing itself.
 */
public class Logger {
	/**
	 * How much the analytics library logs.
	 */
	public enum LogLevel {
		VERBOSE, INFO, WARNING, ERROR
	}

	private LogLevel logLevel = LogLevel.WARNING;

	Logger() {
	}

	public void setLogLevel(LogLevel level) {
		this.logLevel = level;
	}
}
