/*
 * Gives out two executors: one that posts each task to a Handler on the main looper, and a serial
 * executor built once over a background executor supplied by the caller.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements TaskExecutorProvider {

    /**
     * Bound to the main looper, so posted tasks run on the main thread in post order, whatever
     * thread calls execute.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }
    };
    private final SerialTaskExecutor serialExecutor;

    public MainThreadExecutor(Executor backgroundExecutor) {
        // Created once here, so every call to getSerialExecutor returns the same instance.
        serialExecutor = new SerialTaskExecutor(backgroundExecutor);
    }

    @Override
    public Executor getMainExecutor() {
        return mainExecutor;
    }

    @Override
    public SerialTaskExecutor getSerialExecutor() {
        return serialExecutor;
    }
}
