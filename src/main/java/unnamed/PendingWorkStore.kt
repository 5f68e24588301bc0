/*
 * Guards a map from tna keys to RecordId entries with one lock, so each read, create and remove
 * happens atomically across threads.
 */
package unnamed

class PendingWorkStore {

    private val lock: Any = Any()

    private val pendingWorks =
        mutableMapOf<tna, RecordId>()

    fun contains(id: tna) = synchronized(lock) {
        pendingWorks.containsKey(id)
    }

    fun remove(id: tna): RecordId? = synchronized(lock) {
        pendingWorks.remove(id)
    }

    /**
     * Removes every entry whose key's b() matches, within one lock. Returns their records, or an
     * empty list when none match.
     */
    fun removeByWorkSpecId(workSpecId: String) = synchronized(lock) {
        pendingWorks.filterKeys { it.b() == workSpecId }
            .also { filteredMap -> filteredMap.keys.forEach { pendingWorks.remove(it) } }
            .values.toList()
    }

    fun getOrCreate(id: tna) = synchronized(lock) {
        pendingWorks.getOrPut(id) { RecordId(id) }
    }

    fun getOrCreateForSpec(spec: koa) = getOrCreate(noa.a(spec))
}
