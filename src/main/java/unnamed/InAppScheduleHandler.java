/*
 * Keeps schedule data in memory, keyed by schedule id, and runs the stored actions when a schedule
 * executes. store puts data in the map, status reads it and remove drops it. execute looks the
 * data up, starts one action request per entry on the main looper, and lets a countdown call the
 * finish callback once every action has reported. prepare, suspend and restore do nothing.
 */
package unnamed;

import android.os.Bundle;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Schedule delegate that stores schedule data and runs its actions on execution.
 */
class InAppScheduleHandler implements ScheduleDelegate<ScheduleData> {
    private final ActionRunner actionRunner;

    /**
     * A plain HashMap with no locking; a second store for the same id replaces the earlier data.
     */
    private final Map<String, ScheduleData> schedules = new HashMap<>();

    /**
     * Default constructor.
     */
    InAppScheduleHandler() {
        // Creates its own ActionRunner; the other constructor lets a caller supply one instead.
        this(new ActionRunner());
    }

    InAppScheduleHandler(ActionRunner actionRunner) {
        this.actionRunner = actionRunner;
    }

    @Override
    public void prepare(ScheduleInfo<? extends ScheduleTrigger> schedule) {

    }

    @Override
    public int status(ScheduleInfo<? extends ScheduleTrigger> schedule) {
        // Returns 1 while data for the id is stored and has not been removed, otherwise -1.
        return schedules.containsKey(schedule.getId()) ? 1 : -1;
    }

    @Override
    public void suspend(ScheduleInfo<? extends ScheduleTrigger> schedule) {

    }

    @Override
    public void remove(ScheduleInfo<? extends ScheduleTrigger> schedule) {
        schedules.remove(schedule.getId());
    }

    @Override
    public void restore(ScheduleInfo<? extends ScheduleTrigger> schedule) {

    }

    @Override
    public void execute(ScheduleInfo<? extends ScheduleTrigger> schedule, ScheduleCallback.FinishCallback finishCallback) {
        ScheduleData data = schedules.get(schedule.getId());

        // Without stored data there is nothing to run, so finishing at once keeps the caller from
        // waiting.
        if (data == null) {
            finishCallback.onFinish();
            return;
        }

        Bundle metaData = new Bundle();
        // The one bundle, which holds the schedule id under a fixed key, is shared by every
        // request from this execution.
        metaData.putString("com.urbanairship.ACTION_SCHEDULE_ID", schedule.getId());

        // The countdown starts at the number of actions, so with three actions onFinish runs after
        // the third result.
        final FinishCountdown countdown = new FinishCountdown(finishCallback, data.getActions().size());
        for (Map.Entry<String, JsonValue> entry : data.getActions().entrySet()) {
            // Each request uses the entry key as the action name and the entry value as its
            // argument, and reports to the shared countdown.
            actionRunner.createRequest(entry.getKey())
                    .setValue(entry.getValue())
                    .setSituation(6)
                    .setMetadata(metaData)
                    .run(Looper.getMainLooper(), countdown);
        }
    }

    @Override
    public void store(ScheduleInfo<? extends ScheduleTrigger> schedule, ScheduleData data, ScheduleCallback.ResultCallback resultCallback) {
        schedules.put(schedule.getId(), data);
        // Reports result 0 straight after the put.
        resultCallback.onResult(0);
    }

    /**
     * Small utility class to call the finish callback after the action
     * finishes running for all the actions in a schedule.
     */
    static class FinishCountdown implements ActionListener {
        private final ScheduleCallback.FinishCallback callback;
        /**
         * Plain int with no synchronization; it is changed only in onResult.
         */
        private int remaining;

        FinishCountdown(ScheduleCallback.FinishCallback callback, int remaining) {
            this.callback = callback;
            this.remaining = remaining;
        }

        @Override
        public void onResult(ActionRequest request, com.urbanairship.actions.d result) {
            // Pre-decrement fires the callback on the result that brings the count to zero; any
            // later result takes it below zero, so the callback is not repeated.
            if (--remaining == 0) {
                callback.onFinish();
            }
        }
    }

}
