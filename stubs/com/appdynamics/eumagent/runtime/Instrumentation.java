/*
 * Stand-in for the AppDynamics agent's entry point (the SDK is not served by any registry). The
 * agent reports to a remote collector; this stand-in keeps the configuration and reports nothing.
 */
package com.appdynamics.eumagent.runtime;

public final class Instrumentation {
    private static AgentConfiguration configuration;

    private Instrumentation() {}

    public static void start(AgentConfiguration agentConfiguration) { configuration = agentConfiguration; }

    public static void reportError(Throwable error, int severity) {}

    public static void setUserData(String key, String value) {}

    public static SessionFrame startSessionFrame(String name) { return new SessionFrame(name); }

    public static void startTimer(String name) {}

    public static void stopTimer(String name) {}

    /** Sends what was collected; with no collector there is nothing to send. */
    public static void flush() {}
}
