package unnamed

/**
 * A cache key whose children (the items of a cached list) are keyed by keys of the same kind.
 */
interface ScopedCacheKey : SessionState {
    override fun getChildId(child: Any?): ScopedCacheKey? = null
}
