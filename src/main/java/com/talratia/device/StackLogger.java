package com.talratia.device;

/**
 * Routes log messages to native methods, tagging each with the class and method name of the code
 * that called the logging method.
 */
public final class StackLogger {
	
	public static void logInfo(String message) {
		// Index 3 must be the direct caller's frame. This depends on the runtime's frame layout
		// and on this method being called directly, not through another helper.
		StackTraceElement s = Thread.currentThread().getStackTrace()[3];
		u(s.getClassName(), s.getMethodName(), message);
	}

	public static void logDebug(String message) {
		StackTraceElement s = Thread.currentThread().getStackTrace()[3];
		i(s.getClassName(), s.getMethodName(), message);
	}

	public static void logVerbose(String message) {
		StackTraceElement s = Thread.currentThread().getStackTrace()[3];
		k(s.getClassName(), s.getMethodName(), message);
	}

	private static native void u(String method, String desc, String message);

	private static native void i(String method, String desc, String message);

	private static native void k(String method, String desc, String message);

	private static native void p(String method, String desc, String message);
	
	private static native void o(String method, String desc, String message);
	
	// unreachable functions
	private static void logWarning(String message) {
		StackTraceElement s = Thread.currentThread().getStackTrace()[3];
		o(s.getClassName(), s.getMethodName(), message);
	}
	
	private static void logError(String message) {
		StackTraceElement s = Thread.currentThread().getStackTrace()[3];
		p(s.getClassName(), s.getMethodName(), message);
	}
}
