/*
 * Caches ImageVector entries by theme and resource id, holding them through weak references so the
 * cache alone never keeps an entry alive. Each entry records its configuration flags so that
 * evictStale can drop it after a matching configuration change.
 */
package unnamed

import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.ui.graphics.vector.ImageVector
import java.lang.ref.WeakReference

internal class ImageVectorCache {
    private val cache = HashMap<Key, WeakReference<ImageVectorEntry>>()

    /**
     * Returns null both for an unknown key and for an entry that has already been collected. Dead
     * references stay in the map until evictStale or clear removes them.
     */
    fun getEntry(key: Key): ImageVectorEntry? {
        val entry = cache[key]
        return entry?.get()
    }

    // Drops entries that were collected or that depend on the changed configuration
    fun evictStale(configChanges: Int) {
        val it = cache.entries.iterator()
        while (it.hasNext()) {
            val entry = it.next().value.get()
            if (entry == null || Configuration.needNewResources(configChanges, entry.configFlags)) {
                it.remove()
            }
        }
    }

    fun putEntry(key: Key, imageVectorEntry: ImageVectorEntry) {
        cache[key] = WeakReference(imageVectorEntry)
    }

    fun clear() {
        cache.clear()
    }

    data class Key(
        val theme: Resources.Theme,
        val id: Int,
    )

    data class ImageVectorEntry(val imageVector: ImageVector, val configFlags: Int)
}
