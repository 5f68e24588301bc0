package unnamed

import androidx.activity.result.ActivityResultRegistry

/**
 * Provides an [ActivityResultRegistry].
 */
interface xb {

    /**
     * Returns the registry instance.
     */
    fun E(): ActivityResultRegistry
}
