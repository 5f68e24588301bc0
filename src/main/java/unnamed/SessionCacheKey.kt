package unnamed

/**
 * Keys for session state entries; each constant identifies one entry, so two entries never share a
 * key.
 */
enum class SessionCacheKey : SessionState {

    /**
     * La liste des comptes courants.
     */
    ACCOUNTS_LIST,

    /**
     * La liste des organisations courantes.
     */
    ORGANIZATION_LIST,

    /**
     * Etat de la synchronisation.
     */
    PFM_SYNCHRONIZATION,

    /**
     * PFM Realm
     */
    SYNC_REALMS,

    /**
     * PFM status
     */
    SYNC_STATUS,

    /**
     * PFM tag popular
     */
    TAGS_POPULAR,

    SYNC_CONFIG,
}
