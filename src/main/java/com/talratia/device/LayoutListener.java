/*
 * Hands each global layout change of one activity to a background task that records it and may run
 * report checks.
 */
package com.talratia.device;

import android.app.Activity;
import android.view.ViewTreeObserver;

/**
 * Listens to view tree layout changes and triggers scheduling of report checks.
 */
final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TaskScheduler.ViewWatcher viewWatcher;
    final Activity activity;

    @Override
    public final void onGlobalLayout() {
        // The count rises only once a task starts running, so this caps running tasks, not queued
        // ones.
        if (TaskScheduler.pendingCount.get() < 2) {
            TaskScheduler.executor.submit(new LayoutRefreshTask(this));
        }
    }

    LayoutListener(TaskScheduler.ViewWatcher activityListener, Activity activity) {
        this.viewWatcher = activityListener;
        this.activity = activity;
    }
}
