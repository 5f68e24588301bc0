package unnamed

class SecurPassCacheResetter(
    private val securPassStateRepository: SecurPassStateRepository,
    private val securPassRepository: SecurPassRepository,
    private val securPassOutbandCache: SecurPassOutbandCache
) {
    /**
     * Clears every SecurPass store held here: repository caches, state and the out-of-band cache.
     */
    fun reset() {
        securPassRepository.clearCaches()
        securPassStateRepository.reset()
        securPassOutbandCache.clear()
    }
}
