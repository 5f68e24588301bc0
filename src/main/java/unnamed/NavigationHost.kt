package unnamed

interface NavigationHost : EventListenerBase {
    /**
     * Returns the current NavigationHostState of this host.
     */
    fun hostState(): NavigationHostState
}
