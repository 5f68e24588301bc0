/*
 * Runs tasks on a Looper's thread through Handler posts, with a lazily created shared executor for
 * the main looper and a cancellable handle for each task.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public class MainThread {
    private static HandlerExecutor executor;

    @NonNull
    public static HandlerExecutor getInstance() {
        // Created on first use and reused by every later call.
        if (executor == null) {
            executor = create(Looper.getMainLooper());
        }
        return executor;
    }

    @NonNull
    public static HandlerExecutor create(@NonNull Looper looper) {
        return new HandlerExecutor(looper);
    }

    public static class HandlerExecutor implements TaskExecutor {

        private final Looper looper;

        public HandlerExecutor(@NonNull Looper looper) {
            this.looper = looper;
        }

        @NonNull
        @Override
        public TaskHandle execute(@NonNull final Runnable task) {
            // The cancel check happens only once, just before the task runs, so the handle can
            // stop a task only while it waits in the queue.
            final TaskHandle handle = TaskHandle.create();
            new Handler(this.looper).post(new Runnable() {
                @Override
                public void run() {
                    // Skip the task if it was cancelled before the handler ran it
                    if (!handle.isCancelled()) {
                        task.run();
                    }
                }
            });
            return handle;
        }
    }
}
