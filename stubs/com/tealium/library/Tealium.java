/*
 * Stand-in for the Tealium tag-management library (not served by any registry). Instances are
 * kept by name with their config and data sources; nothing is sent to a tag server.
 */
package com.tealium.library;

import android.app.Application;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Tealium {
    private static final Map<String, Tealium> INSTANCES = new ConcurrentHashMap<>();

    private final Config config;
    private final DataSources dataSources = new DataSources();

    private Tealium(Config config) { this.config = config; }

    public static Tealium createInstance(String name, Config config) {
        Tealium tealium = new Tealium(config);
        INSTANCES.put(name, tealium);
        return tealium;
    }

    public static Tealium getInstance(String name) { return INSTANCES.get(name); }

    public DataSources getDataSources() { return dataSources; }

    public Config getConfig() { return config; }

    /** Records a page view; the stand-in sends nothing and only logs it. */
    public void trackView(String viewName, Map<String, ?> data) {
        android.util.Log.d("Tealium", "view " + viewName + " " + data);
    }

    /** Records an event; the stand-in sends nothing and only logs it. */
    public void trackEvent(String eventName, Map<String, ?> data) {
        android.util.Log.d("Tealium", "event " + eventName + " " + data);
    }

    public static final class Config {
        private final Application application;
        private final String account, profile, environment;
        private String datasourceId;
        private String forceOverrideLogLevel;

        private Config(Application application, String account, String profile, String environment) {
            this.application = application; this.account = account; this.profile = profile; this.environment = environment;
        }

        public static Config create(Application application, String account, String profile, String environment) {
            return new Config(application, account, profile, environment);
        }

        public String getDatasourceId() { return datasourceId; }
        public void setDatasourceId(String datasourceId) { this.datasourceId = datasourceId; }
        public String getForceOverrideLogLevel() { return forceOverrideLogLevel; }
        public void setForceOverrideLogLevel(String level) { this.forceOverrideLogLevel = level; }
    }
}
