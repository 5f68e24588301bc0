package com.talratia.otrf.resources;

import com.talratia.otrf.common.OtrfException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds at most one entry per spec for a single owner configuration, in insertion order.
 */
public final class ResourceTable {

    private final ResourceConfig owner;
    private final Map<ResourceSpec, ResourceEntry> specs;

    public ResourceTable(ResourceConfig config) {
        specs = new LinkedHashMap<ResourceSpec, ResourceEntry>();
        this.owner = config;
    }

    public final ResourceConfig getOwner() {
        return owner;
    }

    public final void addResource(ResourceEntry entry) throws OtrfException {
        ResourceSpec spec = entry.getSpec();
        // The new entry replaces any earlier one before the exception is thrown, so after a
        // duplicate the later entry stays stored.
        ResourceEntry prev = specs.put(spec, entry);
        if (prev != null)
            throw new OtrfException(String.format("Multiple resources: spec=%s, config=%s", spec,
                    this));
    }

    public final String toString() {
        return owner.toString();
    }
}
