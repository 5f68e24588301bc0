/*
 * Stand-in for the activity monitor of the Urban Airship SDK, under the name its callers use (the
 * Airship SDK is not served by any registry): the activities currently resumed, in resume order.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public class ResumedActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static ResumedActivityTracker instance;
    private final List<Activity> resumed = new ArrayList<>();

    public static synchronized ResumedActivityTracker shared(Context context) {
        if (instance == null) {
            instance = new ResumedActivityTracker();
            Context app = context.getApplicationContext();
            if (app instanceof Application) ((Application) app).registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public List<Activity> getResumedActivities() { return new ArrayList<>(resumed); }

    @Override public void onActivityResumed(Activity activity) { resumed.remove(activity); resumed.add(0, activity); }

    @Override public void onActivityPaused(Activity activity) { resumed.remove(activity); }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override public void onActivityStarted(Activity activity) {}

    @Override public void onActivityStopped(Activity activity) {}

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override public void onActivityDestroyed(Activity activity) { resumed.remove(activity); }
}
