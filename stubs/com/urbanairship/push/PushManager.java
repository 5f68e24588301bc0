/*
 * Stand-in for Urban Airship's push manager (the Airship SDK is not served by any registry): the
 * notification switch and the button groups are kept in memory.
 */
package com.urbanairship.push;

import unnamed.ButtonGroup;
import java.util.HashMap;
import java.util.Map;

public class PushManager {
    private boolean userNotificationsEnabled;
    private final Map<String, ButtonGroup> actionGroups = new HashMap<>();

    public void setUserNotificationsEnabled(boolean enabled) { userNotificationsEnabled = enabled; }

    public boolean getUserNotificationsEnabled() { return userNotificationsEnabled; }

    public void addNotificationActionButtonGroup(String id, ButtonGroup group) { actionGroups.put(id, group); }

    public ButtonGroup getNotificationActionGroup(String id) { return actionGroups.get(id); }
}
