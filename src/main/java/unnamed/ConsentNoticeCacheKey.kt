package unnamed

/**
 * Where the consent notices are cached.
 */
enum class ConsentNoticeCacheKey : SessionState {
    CONSENTNOTICES_SEARCH
}
