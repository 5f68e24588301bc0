/*
 * Clears SecurPass data held in three stores: repository caches, screen state and the outband
 * transaction queue.
 */
package unnamed

class SecurPassCacheResetter internal constructor(
    private val securPassStateRepository: ScreenContract,
    private val securPassRepository: SecurPassStatusRepository,
    private val securPassOutbandCache: TransactionQueue
) {
    fun reset() {
        securPassRepository.clearCaches()
        securPassStateRepository.reset()
        securPassOutbandCache.clear()
    }
}
