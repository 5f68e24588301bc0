package unnamed

object CacheKeyPolicy : SessionState {
    override val scope: KeyScope = TrackingScope.GLOBAL
    /**
     * A single shared policy with global scope and an expiry of 30000.
     */
    override val expires: Long = 30000
}
