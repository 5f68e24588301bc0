package unnamed;

import androidx.annotation.NonNull;

/**
 * Runs a task later and gives back the handle that can stop it before it runs.
 */
public interface TaskExecutor {
    @NonNull
    TaskHandle execute(@NonNull Runnable task);
}
