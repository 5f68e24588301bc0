package com.talratia.otrf.resources;

import com.talratia.otrf.presentation.AdvancedBankingPresenter;

/**
 * Ties one value to its spec and to the table, and so the configuration, it belongs to.
 */
public final class ResourceEntry {

    private final ResourceSpec spec;
    private final AdvancedBankingPresenter value;
    private final ResourceTable table;

    public ResourceEntry(ResourceTable table, ResourceSpec spec, AdvancedBankingPresenter value) {
        this.table = table;
        this.spec = spec;
        this.value = value;
    }

    public final ResourceSpec getSpec() {
        return spec;
    }

    public final AdvancedBankingPresenter getValue() {
        return value;
    }

    public final ResourceTable getTable() {
        return table;
    }

    public final String toString() {
        return getName();
    }

    /**
     * The name is the type name, then the owning configuration's package name, then "/", then the
     * escaped spec name.
     */
    public final String getName() {
        return new StringBuilder(spec.getResourceType().getName())
                .append(table.getOwner().getPackageName()).append('/')
                .append(spec.getEscapedName()).toString();
    }
}
