/* Stand-in for the AppDynamics agent's configuration (the SDK is not served by any registry). */
package com.appdynamics.eumagent.runtime;

import android.content.Context;
import java.util.Collection;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AgentConfiguration {
    public final Context context;
    public final String appKey;
    public final String collectorURL;
    public final boolean compileTimeInstrumentationCheck;
    public final boolean loggingEnabled;
    public final boolean screenshotsEnabled;
    public final boolean jsAgentAjaxEnabled;
    public final boolean jsAgentInjectionEnabled;
    public final int loggingLevel;
    public final Set<String> excludedUrlPatterns;
    public final NetworkRequestCallback networkRequestCallback;
    public final Function1<Collection<?>, Unit> crashCallback;

    private AgentConfiguration(Builder b) {
        context = b.context; appKey = b.appKey; collectorURL = b.collectorURL;
        compileTimeInstrumentationCheck = b.compileTimeInstrumentationCheck; loggingEnabled = b.loggingEnabled;
        screenshotsEnabled = b.screenshotsEnabled; jsAgentAjaxEnabled = b.jsAgentAjaxEnabled;
        jsAgentInjectionEnabled = b.jsAgentInjectionEnabled; loggingLevel = b.loggingLevel;
        excludedUrlPatterns = b.excludedUrlPatterns; networkRequestCallback = b.networkRequestCallback;
        crashCallback = b.crashCallback;
    }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private Context context;
        private String appKey;
        private String collectorURL;
        private boolean compileTimeInstrumentationCheck;
        private boolean loggingEnabled;
        private boolean screenshotsEnabled;
        private boolean jsAgentAjaxEnabled;
        private boolean jsAgentInjectionEnabled;
        private int loggingLevel;
        private Set<String> excludedUrlPatterns;
        private NetworkRequestCallback networkRequestCallback;
        private Function1<Collection<?>, Unit> crashCallback;

        public Builder withContext(Context v) { context = v; return this; }
        public Builder withAppKey(String v) { appKey = v; return this; }
        public Builder withCollectorURL(String v) { collectorURL = v; return this; }
        public Builder withCompileTimeInstrumentationCheck(boolean v) { compileTimeInstrumentationCheck = v; return this; }
        public Builder withLoggingEnabled(boolean v) { loggingEnabled = v; return this; }
        public Builder withScreenshotsEnabled(boolean v) { screenshotsEnabled = v; return this; }
        public Builder withJSAgentAjaxEnabled(boolean v) { jsAgentAjaxEnabled = v; return this; }
        public Builder withJSAgentInjectionEnabled(boolean v) { jsAgentInjectionEnabled = v; return this; }
        public Builder withLoggingLevel(int v) { loggingLevel = v; return this; }
        public Builder withExcludedUrlPatterns(Set<String> v) { excludedUrlPatterns = v; return this; }
        public Builder withNetworkRequestCallback(NetworkRequestCallback v) { networkRequestCallback = v; return this; }
        public Builder withCrashCallback(Function1<Collection<?>, Unit> v) { crashCallback = v; return this; }
        public AgentConfiguration build() { return new AgentConfiguration(this); }
    }
}
