/* Stand-in for Urban Airship's tag editor (the Airship SDK is not served by any registry). */
package com.urbanairship.channel;

import java.util.HashSet;
import java.util.Set;

public abstract class TagEditor {
    private final Set<String> added = new HashSet<>();
    private final Set<String> removed = new HashSet<>();

    public TagEditor addTag(String tag) { removed.remove(tag); added.add(tag); return this; }

    public TagEditor addTags(Set<String> tags) { removed.removeAll(tags); added.addAll(tags); return this; }

    public TagEditor removeTags(Set<String> tags) { added.removeAll(tags); removed.addAll(tags); return this; }

    public void commit() { onApply(added, removed); }

    protected abstract void onApply(Set<String> added, Set<String> removed);
}
