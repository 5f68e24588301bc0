/*
 * Session state whose defaults are session scope, zero expiry, `toString` serialization and no
 * children.
 */
package unnamed

interface SessionState {

    fun getScope(): CacheScope = TrackingScope.SESSION

    fun getExpires(): Long = 0L

    fun serialize(): String = toString()

    fun getChildId(child: Any?): SessionState? = null
}
