package com.talratia.device;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the vendor device-risk SDK's accessibility watch (not served by any registry). Once
 * started, every resumed activity's layout passes are counted (LayoutListener, LayoutRefreshTask);
 * a pass after a long idle time flushes the counts to the log, and, when reporting is on, the
 * accessibility services able to read the screen are logged.
 */
public class TaskScheduler {

    static final String TAG = "TaskScheduler";
    static final AtomicInteger pendingCount = new AtomicInteger();
    static final ExecutorService executor = Executors.newSingleThreadExecutor();
    static final Map<String, Integer> counts = new HashMap<>();
    static volatile long lastTimeMillis;
    static volatile boolean idleReset;
    static volatile long idleThreshold;
    static volatile boolean reportEnabled;

    final Object monitor = new Object();

    /** Attaches a layout listener to each activity that resumes. */
    final class ViewWatcher implements Application.ActivityLifecycleCallbacks {
        final TaskScheduler scheduler = TaskScheduler.this;

        @Override
        public void onActivityResumed(Activity activity) {
            View decor = activity.getWindow() == null ? null : activity.getWindow().getDecorView();
            if (decor != null) {
                decor.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, activity));
            }
        }

        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }

    /**
     * Starts the watch. strict: flush the counts after an idle time of timeoutSeconds; logging:
     * report the screen-reading accessibility services.
     */
    public boolean initAccessibilityDetection(Context context, boolean strict, int timeoutSeconds, boolean overlay,
                                              boolean logging) {
        if (!(context.getApplicationContext() instanceof Application)) {
            return false;
        }
        idleReset = strict;
        idleThreshold = timeoutSeconds * 1000L;
        reportEnabled = logging;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new ViewWatcher());
        return true;
    }

    static int countFor(String key) {
        Integer count = counts.get(key);
        return count == null ? 0 : count;
    }

    static String buildReport() {
        return counts.toString();
    }

    static void report(String report) {
        Log.d(TAG, report);
    }

    static void flushReport() {
        counts.clear();
    }

    /** Logs the enabled accessibility services that can read window content. */
    void checkActivity(Context context, Activity activity) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager == null || !manager.isEnabled()) {
            return;
        }
        List<AccessibilityServiceInfo> services =
                manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
        for (AccessibilityServiceInfo info : services) {
            if ((info.getCapabilities() & AccessibilityServiceInfo.CAPABILITY_CAN_RETRIEVE_WINDOW_CONTENT) != 0) {
                report(activity.getClass().getName() + ": " + info.getId());
            }
        }
    }
}
