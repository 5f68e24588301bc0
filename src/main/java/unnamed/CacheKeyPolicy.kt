/*
 * Supplies a fixed SessionState: the global TrackingScope and an expiry value of 30000.
 */
package unnamed

object CacheKeyPolicy : SessionState {
    override fun getScope(): CacheScope = TrackingScope.GLOBAL
    override fun getExpires(): Long = 30000
}
