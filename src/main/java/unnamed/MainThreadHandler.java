/*
 * Implements Scheduler with a handler that HandlerFactory builds for the main looper; cancel drops
 * every pending post of that runnable.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler implements Scheduler {

    private final Handler handler = HandlerFactory.createHandler(Looper.getMainLooper());

    @Override
    public void postDelayed(long delayMs, Runnable run) {
        handler.postDelayed(run, delayMs);
    }

    @Override
    public void cancel(Runnable run) {
        handler.removeCallbacks(run);
    }
}
