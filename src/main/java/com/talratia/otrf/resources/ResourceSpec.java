package com.talratia.otrf.resources;

import com.talratia.otrf.common.OtrfException;
import com.talratia.otrf.table.UndefinedResourceException;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A named resource of one type that maps each configuration to at most one entry.
 */
public final class ResourceSpec {

    // id
    private final ResourceId owner;
    private final String name;
    private final ResourceScope type;
    private final ResourceType resourceType;
    private final Map<ResourceConfig, ResourceEntry> resources;

    public ResourceSpec(ResourceId owner, String name, ResourceScope type, ResourceType resType) {
        this.resources = new LinkedHashMap<ResourceConfig, ResourceEntry>();
        this.owner = owner;
        this.name = name;
        this.type = type;
        this.resourceType = resType;
    }

    /**
     * Returns a copy in insertion order, so changes to the result never reach the map.
     */
    public final Set<ResourceEntry> getResources() {
        return new LinkedHashSet<ResourceEntry>(resources.values());
    }

    /**
     * The scope prefix is added only when otype differs from this spec's scope, and the type
     * prefix only when expanded is false.
     */
    public final String getQualifiedName(ResourceScope otype, boolean expanded) {
        // For a different scope with expanded false the result is scope escaped name + ":" + type
        // name + "/" + escaped name; for the same scope with expanded true it is the escaped name
        // alone.
        StringBuilder sb = new StringBuilder();
        boolean internal = type.equals(otype);
        if (!internal)
            sb.append(type.getEscapedName() + ':');
        String qnType = "";
        if (!expanded)
            qnType = resourceType.getName() + '/';
        String qnName = internal ? getEscapedName() : getEscapedName();
        sb.append(qnType).append(qnName);
        return sb.toString();
    }

    public final void addResource(ResourceEntry entry) throws OtrfException {
        ResourceConfig config = entry.getTable().getOwner();
        // A duplicate configuration replaces the stored entry before the exception is thrown.
        ResourceEntry prev = resources.put(config, entry);
        if (prev != null)
            throw new OtrfException(String.format("Multiple resources: spec=%s, config=%s", this,
                    config));
    }

    public final ResourceScope getType() {
        return type;
    }

    public final boolean hasDefault() {
        // This only finds an entry stored under a key that equals a no-arg
        // ResourceConfig by equals and hashCode.
        ResourceConfig wildCard = new ResourceConfig();
        return resources.containsKey(wildCard);
    }

    public final ResourceType getResourceType() {
        return resourceType;
    }

    public final ResourceId getPackage() {
        return owner;
    }

    /**
     * This never returns null; a missing default throws UndefinedResourceException.
     */
    public final ResourceEntry getDefaultResource() throws OtrfException {
        ResourceConfig config = new ResourceConfig();
        ResourceEntry entry = resources.get(config);
        if (entry == null)
            throw new UndefinedResourceException(String.format("resource: spec=%s, config=%s", this,
                    config));
        return entry;
    }

    public final String toString() {
        return owner.toString() + ' ' + resourceType.toString() + '/' + (name);
    }

    public final String getEscapedName() {
        // Each double quote becomes the letter q, so a"b gives aqb. ResourceType keys specs by
        // this form, so names that differ only this way collide there.
        return name.replace("\"", "q");
    }
}
