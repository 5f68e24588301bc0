/*
 * Keeps a RoomDatabase and a set of LiveData instances compared by identity, so two LiveData
 * objects that are equal still count as separate entries.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import java.util.Collections
import java.util.IdentityHashMap

@Suppress("unused")
class LiveDataTracker constructor(
    private val database: RoomDatabase
) {
    // no getter
    private val observedLiveData = Collections.newSetFromMap(IdentityHashMap<LiveData<*>, Boolean>())
}
