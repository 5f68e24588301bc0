package unnamed

import android.os.PowerManager
import java.util.WeakHashMap

/**
 * Tags of wake locks, held weakly so that released wake locks can be collected.
 */
object WakeLockRegistry {
    /**
     * A value that referenced its own key would keep that entry from ever being collected.
     */
    val wakeLockTags: WeakHashMap<PowerManager.WakeLock, String> = WeakHashMap()
}
