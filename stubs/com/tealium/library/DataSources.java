/* Stand-in for the Tealium library's data sources (not served by any registry). */
package com.tealium.library;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DataSources {
    private final Map<String, Object> volatileDataSources = new ConcurrentHashMap<>();

    private final String visitorId = java.util.UUID.randomUUID().toString().replace("-", "");

    public Map<String, Object> getVolatileDataSources() { return volatileDataSources; }

    /** This install's visitor id (a random id drawn once per instance). */
    public String getVisitorId() { return visitorId; }
}
