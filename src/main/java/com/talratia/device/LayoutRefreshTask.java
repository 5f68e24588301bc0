package com.talratia.device;

import java.util.Calendar;
import com.talratia.taz.strings.StringTable;

/**
 * Task that runs when the view layout changes. It counts the invocations per
 * activity and reports and flushes once too much time has passed since the last one.
 */
final class LayoutRefreshTask implements Runnable {
    @Override
    public final void run() {
        // LayoutListener reads this counter to keep at most about two tasks queued. It must be
        // raised before the work and lowered at the end.
        TaskScheduler.pendingCount.addAndGet(1);
        String methodName = TaskScheduler.TAG;
        String enterLog = StringTable.literal233.getValue();
        TaskScheduler scheduler = this.listener.viewWatcher.scheduler;
        synchronized (scheduler.monitor) {
            // Counts are kept per activity, keyed by the activity's toString.
            String key = this.listener.activity.toString();
            int currentCount = TaskScheduler.countFor(key);
            TaskScheduler.counts.put(key, currentCount + 1);
            long deltaFromLast = Calendar.getInstance().getTimeInMillis() - TaskScheduler.lastTimeMillis;
            if (TaskScheduler.idleReset) {
                // A lastTimeMillis of 0 means no earlier event, so nothing is reported.
                if (TaskScheduler.lastTimeMillis != 0 && deltaFromLast > TaskScheduler.idleThreshold) {
                    // Too long since the last event: report and flush.
                    String tag = TaskScheduler.TAG;
                    StringTable.literal238.getValue();
                    TaskScheduler.report(TaskScheduler.buildReport());
                    TaskScheduler.flushReport();
                }
            }
        }
        // Runs outside the monitor so checkActivity does not hold it.
        if (TaskScheduler.reportEnabled) {
            this.listener.viewWatcher.scheduler.checkActivity(this.listener.activity.getApplicationContext(), this.listener.activity);
        }

        TaskScheduler.pendingCount.decrementAndGet();
    }

    final LayoutListener listener;

    LayoutRefreshTask(LayoutListener mRun) {
        this.listener = mRun;
    }
}
