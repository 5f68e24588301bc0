package com.talratia.otrf.resources;

/**
 * Stand-in for the vendor device-risk SDK's resource configuration (not served by any registry):
 * the package and the qualifiers (locale, density...) a resource value applies to; the empty one
 * is the default.
 */
public final class ResourceConfig {

    private final String packageName;
    private final String qualifiers;

    public ResourceConfig() {
        this("", "");
    }

    public ResourceConfig(String packageName, String qualifiers) {
        this.packageName = packageName == null ? "" : packageName;
        this.qualifiers = qualifiers == null ? "" : qualifiers;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceConfig && ((ResourceConfig) o).packageName.equals(packageName)
                && ((ResourceConfig) o).qualifiers.equals(qualifiers);
    }

    @Override
    public int hashCode() {
        return packageName.hashCode() * 31 + qualifiers.hashCode();
    }

    @Override
    public String toString() {
        return qualifiers.isEmpty() ? "[DEFAULT]" : qualifiers;
    }
}
