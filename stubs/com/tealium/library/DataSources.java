/* Stand-in for the Tealium library's data sources (not served by any registry). */
package com.tealium.library;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DataSources {
    private final Map<String, Object> volatileDataSources = new ConcurrentHashMap<>();

    public Map<String, Object> getVolatileDataSources() { return volatileDataSources; }
}
