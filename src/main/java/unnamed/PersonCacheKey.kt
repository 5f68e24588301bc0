package unnamed

// All members rely on the default implementations of SessionState
public sealed interface PersonCacheKey : SessionState {

    data class UnscopedCacheKey(val personId: String, val organisationType: String) : PersonCacheKey

    data class GlobalCacheKey(val personId: String) : PersonCacheKey

    /**
     * Keys are equal when both bank code and person id match, so one person under two banks gets
     * two entries.
     */
    data class PersonMedia(val bankCode: String, val personId: String) : PersonCacheKey

    data class InterPersonRelationShipsKey(val personId: String) : PersonCacheKey
}
