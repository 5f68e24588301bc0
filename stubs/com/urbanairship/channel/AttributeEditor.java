/* Stand-in for Urban Airship's attribute editor (the Airship SDK is not served by any registry). */
package com.urbanairship.channel;

import java.util.HashMap;
import java.util.Map;

public abstract class AttributeEditor {
    private final Map<String, String> set = new HashMap<>();

    public AttributeEditor setAttribute(String key, String value) { set.put(key, value); return this; }

    public void apply() { onApply(set); }

    protected abstract void onApply(Map<String, String> set);
}
