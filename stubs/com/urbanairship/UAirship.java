/*
 * Stand-in for Urban Airship's UAirship (the Airship SDK is not served by any registry). It never
 * takes off by itself: no server is reached, so isFlying() stays false until takeOff is called,
 * and the push manager, channel and analytics keep their state in memory.
 */
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import com.urbanairship.analytics.Analytics;
import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.contacts.Contact;
import com.urbanairship.push.PushManager;

public class UAirship {
    private static volatile UAirship instance;
    private static Context applicationContext;

    private final AirshipConfigOptions options;
    private final PushManager pushManager = new PushManager();
    private final AirshipChannel channel = new AirshipChannel();
    private final Analytics analytics = new Analytics();
    private final Contact contact = new Contact();

    protected UAirship(AirshipConfigOptions options) { this.options = options; }

    /** Builds the instance from the autopilot's config and tells it the instance is ready. */
    public static synchronized void takeOff(Application application, Autopilot autopilot) {
        if (instance != null) return;
        applicationContext = application.getApplicationContext();
        instance = new UAirship(autopilot.createAirshipConfigOptions(application));
        autopilot.onAirshipReady(instance);
    }

    public static boolean isFlying() { return instance != null; }

    public static UAirship shared() {
        if (instance == null) throw new IllegalStateException("Take off must be called before shared()");
        return instance;
    }

    public static Context getApplicationContext() { return applicationContext; }

    public AirshipConfigOptions getAirshipConfigOptions() { return options; }

    public PushManager getPushManager() { return pushManager; }

    public AirshipChannel getChannel() { return channel; }

    public Analytics getAnalytics() { return analytics; }

    public Contact getContact() { return contact; }
}
