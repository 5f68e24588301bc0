/*
 * Two SessionState constants whose overrides all delegate to the interface defaults, so they can
 * be passed to evictKey.
 */
package unnamed

enum class DataCategory2 : SessionState {
    INFORMATION,
    TOKENS;

    override fun getChildId(data: Any?): SessionState? {
        return super.getChildId(data)
    }

    override fun getExpires(): Long {
        return super.getExpires()
    }

    override fun getScope(): CacheScope {
        return super.getScope()
    }

    override fun serialize(): String {
        return super.serialize()
    }
}
