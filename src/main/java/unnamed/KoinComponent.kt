package unnamed

/**
 * Each read of koin fetches the holder's current context again; nothing is cached.
 */
interface KoinComponent {
    /**
     * Get the current Koin instance
     * @return [ScopeFactory]
     */
    public val koin: ScopeFactory
        get() = KoinContextHolder.context().get()
}
