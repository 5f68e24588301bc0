/* Stand-in for a Tealium library listener (not served by any registry). */
package com.tealium.internal.listeners;

import android.app.Activity;

public interface ActivityPauseListener {
    void onActivityPause(Activity activity);
}
