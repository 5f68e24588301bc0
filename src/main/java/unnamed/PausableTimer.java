/*
 * Counts down a duration that can be paused and resumed, and tracks the total running time. When
 * the time runs out, the timer pauses itself and then calls onTick.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

public abstract class PausableTimer {
    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (running) {
                pause();
                onTick();
            }
        }
    };
    /**
     * A Handler built without a Looper argument binds to the creating thread's Looper.
     */
    private final Handler handler = new Handler();
    private long remainingTime;
    private long elapsedTime;
    private long startTime;
    private boolean running;

    public PausableTimer(long millisInTotal) {
        remainingTime = millisInTotal;
    }

    public long getElapsedTime() {
        return running ? elapsedTime + SystemClock.elapsedRealtime() - startTime : elapsedTime;
    }

    public void start() {
        if (running) return;

        running = true;
        startTime = SystemClock.elapsedRealtime();
        if (remainingTime > 0) {
            handler.postDelayed(tickRunnable, remainingTime);
        } else {
            handler.post(tickRunnable);
        }
    }

    public void pause() {
        if (!running) return;

        elapsedTime += SystemClock.elapsedRealtime() - startTime;
        running = false;
        handler.removeCallbacks(tickRunnable);
        // Example: with 1000 ms in total and a pause 400 ms after start, the next start waits 600
        // ms. The floor of 0 covers a late pause.
        remainingTime = Math.max(0, remainingTime - (SystemClock.elapsedRealtime() - startTime));
    }

    protected abstract void onTick();
}
