/*
 * Stand-in for the legacy in-app/push message of the Urban Airship SDK, under the name its callers
 * use (the Airship SDK is not served by any registry). It reads its fields from the push payload.
 */
package unnamed;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class LegacyMessage {
    private final Map<String, String> data;

    public LegacyMessage(Map<String, String> data) { this.data = new HashMap<>(data); }

    public String getTitle() { return data.get("title"); }

    public String getSummary() { return data.get("summary"); }

    public String getAlert() { return data.get("alert"); }

    /** Display time in milliseconds, or null when the payload sets none or an unreadable one. */
    public Long getTimeout() {
        String value = data.get("timeout");
        if (value == null) return null;
        try {
            return Long.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public String getButtonGroupId() { return data.get("button_group"); }

    /** Icon resource the payload gives for a button ("button_icon_<id>"), or null. */
    public Integer getButtonIcon(String buttonId) {
        String value = data.get("button_icon_" + buttonId);
        if (value == null) return null;
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Bundle getExtras() {
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) extras.putString(entry.getKey(), entry.getValue());
        return extras;
    }
}
