/*
 * Read-only description of a playable item: title, optional subtitle, live flag and duration.
 */
package unnamed

import java.time.Duration

interface MediaItem {
    fun getTitle(): String
    fun getSubtitle(): String?
    fun isLive(): Boolean
    fun getDuration(): Duration
}
