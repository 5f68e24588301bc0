/*
 * Contract for registering listeners and for querying string ids.
 */
package unnamed

interface IdRegistry {
    fun register(listener: IdListener)
    fun isRegistered(id: String): Boolean
    fun hasId(id: String): Boolean
    fun getIdsFor(id: String): List<String>
}
