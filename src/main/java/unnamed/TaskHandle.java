package unnamed;

/**
 * Handle of one task handed to a {@link TaskExecutor}; a task whose handle is cancelled before it
 * runs is skipped.
 */
public final class TaskHandle {
    private volatile boolean cancelled;

    private TaskHandle() {
    }

    public static TaskHandle create() {
        return new TaskHandle();
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
