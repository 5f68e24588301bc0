/*
 * Lazily starts one looper thread named "background" on the first request and returns that
 * thread's looper to this and every later caller.
 */
package unnamed;

import android.os.Looper;

public class BackgroundLooper {
    private static Looper backgroundLooper;

    public static Looper getBackgroundLooper() {
        if (backgroundLooper == null) {
            // The second null check inside the class lock means two threads racing on the first
            // call start only one thread.
            synchronized (BackgroundLooper.class) {
                if (backgroundLooper == null) {
                    NamedLooperThread thread = new NamedLooperThread("background");
                    thread.start();
                    backgroundLooper = thread.getLooper();
                }
            }
        }

        return backgroundLooper;
    }
}
