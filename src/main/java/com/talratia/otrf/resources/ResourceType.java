package com.talratia.otrf.resources;

import com.talratia.otrf.common.OtrfException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Groups the specs of one type, keyed by escaped name in insertion order.
 */
public final class ResourceType {

    private final String name;
    private final Map<String, ResourceSpec> specs;

    public ResourceType(String name) {
        specs = new LinkedHashMap<String, ResourceSpec>();
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public final void addSpec(ResourceSpec spec) throws OtrfException {
        // The escaped name is the key, so names that differ only by quote versus q count as the
        // same spec. The earlier spec is replaced before the throw.
        ResourceSpec prev = specs.put(spec.getEscapedName(), spec);
        if (prev != null)
            throw new OtrfException(String.format("Multiple res specs: %s/%s", name, spec.getEscapedName()));
    }

    public final boolean isString() {
        // Case is ignored, so "String" also matches.
        return name.equalsIgnoreCase("string");
    }

    public final String toString() {
        return name;
    }
}
