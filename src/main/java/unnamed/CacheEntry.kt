package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * A cached resource: the shared request, the ids it holds once loaded, and when it was stored
 * (epoch milliseconds).
 */
internal class CacheEntry(
    val single: Single<*>,
    val value: Any? = null,
    val timestamp: Long = 0L
)
