/*
 * Calls onActivityPause on each listener handed to dispatch with the activity fixed at
 * construction; a null activity throws IllegalArgumentException after the superclass constructor
 * has already run.
 */
package unnamed;

import android.app.Activity;

import com.tealium.internal.listeners.ActivityPauseListener;

public class ActivityPauseDispatcher extends ListenerDispatcher<ActivityPauseListener> {
    private final Activity activity;

    public ActivityPauseDispatcher(Activity activity) {
        super(ActivityPauseListener.class);
        this.activity = activity;
        if (activity == null) {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void dispatch(ActivityPauseListener listener) {
        listener.onActivityPause(activity);
    }
}
