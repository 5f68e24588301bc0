package com.talratia.otrf.resources;

/**
 * Stand-in for the vendor device-risk SDK's resource scope (not served by any registry): the
 * package a resource type belongs to, by name.
 */
public final class ResourceScope {

    private final String name;

    public ResourceScope(String name) {
        this.name = name;
    }

    public String getEscapedName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceScope && String.valueOf(((ResourceScope) o).name).equals(String.valueOf(name));
    }

    @Override
    public int hashCode() {
        return String.valueOf(name).hashCode();
    }
}
