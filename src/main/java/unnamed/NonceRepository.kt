package unnamed

/**
 * Signs the given nonce. The caller chooses the scheduler for the work.
 */
interface NonceRepository {
    fun fetchSignedNonce(
        nonce: String,
        scheduler: Scheduler
    ): Single<String>
}
