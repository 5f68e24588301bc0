/*
 * Stand-in for Urban Airship's channel (the Airship SDK is not served by any registry): tags and
 * attributes are kept in memory; no channel is registered, so the id stays null.
 */
package com.urbanairship.channel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class AirshipChannel {
    private final Set<String> tags = new HashSet<>();
    private final Map<String, String> attributes = new HashMap<>();
    private final List<AirshipChannelListener> listeners = new CopyOnWriteArrayList<>();

    public String getId() { return null; }

    public void addChannelListener(AirshipChannelListener listener) { listeners.add(listener); }

    public synchronized Set<String> getTags() { return new HashSet<>(tags); }

    public TagEditor editTags() {
        return new TagEditor() {
            @Override
            protected void onApply(Set<String> added, Set<String> removed) {
                synchronized (AirshipChannel.this) {
                    tags.removeAll(removed);
                    tags.addAll(added);
                }
            }
        };
    }

    public AttributeEditor editAttributes() {
        return new AttributeEditor() {
            @Override
            protected void onApply(Map<String, String> set) {
                synchronized (AirshipChannel.this) { attributes.putAll(set); }
            }
        };
    }
}
