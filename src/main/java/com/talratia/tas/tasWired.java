package com.talratia.tas;

import android.content.Context;

import com.talratia.device.TaskScheduler;
import com.talratia.taz.core.BackgroundRecorder;

import java.util.Map;

public class tasWired extends TasCallbacks implements TasDefs {

    /**
     * These settings are read on every InitAccessibilityDetection call. Until something in the
     * package assigns them, they keep Java defaults: 0 and false.
     */
    static int accessibilityTimeout;
    static boolean accessibilityStrict;
    static boolean accessibilityOverlay;
    static boolean accessibilityLogging;

    public static boolean InitAccessibilityDetection(Context context) {

        // A new scheduler is created on each call.
        TaskScheduler taskScheduler = new TaskScheduler();
        return taskScheduler.initAccessibilityDetection(context, accessibilityStrict, accessibilityTimeout, accessibilityOverlay, accessibilityLogging);
    }
    /**
     * Fills in the RA status.
     *
     * @param status The returned information is stored here.
     *
     * @return INT Returns operation result.
     */
    public static int TasRaGetStatus(TAS_STATUS_INFO status) {
        // Public methods return -7 without reaching native code while the SDK is not started.
        if (!atasImpl.isStarted()) {
            return -7;
        }
        return TasStatusNative.o(TAS_STATUS_INFO.handleOf(status), status);
    }

    /**
     * Resets the RA server session.
     *
     * @return INT Returns operation result.
     */
    public static int TasResetSession(String str) {
        if (!atasImpl.isStarted()) {
            return -7;
        }
        return TasStatusNative.p(str);
    }

    /**
     * Set the PUID after SDK has started
     *
     * @param puid the new PUID string
     *
     * @return INT Returns operation result.
     */
    public static int TasSetPUID(String puid) {
        if (!atasImpl.isStarted()) {
            return -7;
        }
        return TasStatusNative.o(puid);
    }

    /**
     * Set the User ID of current logged in user
     *
     * @param userId The user Id in use
     *
     * @return int Returns operation result.
     */
    public static int TasSetUserId(String userId) {
        if (!atasImpl.isStarted()) {
            return -7;
        }

        return TasStatusNative.k(userId);
    }

    /**
     * Registers the callbacks and starts the SDK.
     */
    public static int TasStart(Context context, TAS_CLIENT_INFO obj, int type, Map<Integer, Object> cb_map, String tasStorageFolder, int len) {

        // Callbacks are registered before the start call so they are in place when it runs.
        // TasStart itself does not check isStarted.
        TasCallbacks.setCallbacks(cb_map);     // set callbacks
        return atasImpl.TasStartImpl(context, obj, type, false, cb_map, tasStorageFolder, len);  // start tas API
    }

    /**
     * This API stops the SDK.
     */
    public static int TasStop() {
        if (!atasImpl.isStarted()) {
            return -7;
        }

        // The started flag is cleared only when the native stop returns 0. After a failure the SDK
        // still counts as started, and TasStop can be called again.
        int c = TasStatusNative.p();
        if (c == 0)
            atasImpl.setStarted(false);

        return c;
    }

    /**
     * The private variants below skip the isStarted check that their public counterparts make.
     */
    private static int resetSession(String str) {
        return TasStatusNative.p(str);
    }

    private static int getStatus(TAS_STATUS_INFO ti) {
        return TasStatusNative.o(TAS_STATUS_INFO.handleOf(ti), ti);
    }

    private static int stopInternal() {
        return TasStatusNative.p();
    }

    public static void CheckOverlay(Context context) {
        BackgroundRecorder.start3(context);
    }

    private static int setUserId(String userId) {
        return TasStatusNative.k(userId);
    }

    private static int setPuid(String puid) {
        return TasStatusNative.o(puid);
    }
}
