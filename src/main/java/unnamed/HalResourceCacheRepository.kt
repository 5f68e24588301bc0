package unnamed

/**
 * Holds the HalResourceCache it is built with, as ApiFacadeHolder holds HalResourceCache2 and
 * HalResourceCache3Holder holds HalResourceCache3; it declares no members of its own.
 */
class HalResourceCacheRepository(
    private val apiFacade: HalResourceCache
)
