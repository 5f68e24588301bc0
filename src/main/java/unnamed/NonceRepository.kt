/*
 * Returns a Single with a signed form of the given nonce, taking the scheduler to use.
 */
package unnamed

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

interface NonceRepository {
    fun fetchSignedNonce(
        nonce: String,
        scheduler: Scheduler
    ): Single<String>
}
