/*
 * Both operations default to an already completed Completable, so implementations override only
 * the ones with work to do.
 */
package unnamed

import io.reactivex.rxjava3.core.Completable

interface SyncAccountsService {

    fun syncAccounts(userId: String, secondaryIdentifier: String?): Completable = Completable.complete()

    fun refresh(): Completable = Completable.complete()
}
