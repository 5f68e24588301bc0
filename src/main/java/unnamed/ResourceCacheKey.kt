package unnamed

/**
 * Cache keys of the person resources.
 */
enum class ResourceCacheKey : SessionState {
    PHYSICAL_PERSON
}
