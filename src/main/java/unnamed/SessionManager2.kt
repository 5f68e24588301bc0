package unnamed

import io.reactivex.rxjava3.core.Completable
import timber.log.Timber

/**
 * Tells the registered [SyncAccountsService]s that a stored user was removed: [logoutSignal] when it
 * was the current user, [loginSignal] with the ids of another one. A failing listener is logged
 * and does not stop the others.
 */
class SessionManager2(private val schedulers: SchedulerProvider) {

    private var listeners: List<SyncAccountsService> = emptyList()

    fun registerListeners(listeners: List<SyncAccountsService>) {
        this.listeners = listeners
    }

    fun logoutSignal(): Completable = notifyAll { it.refresh() }

    fun loginSignal(userId: String, secondaryIdentifier: String?): Completable =
        notifyAll { it.syncAccounts(userId, secondaryIdentifier) }

    private fun notifyAll(signal: (SyncAccountsService) -> Completable): Completable =
        Completable.merge(listeners.map { listener ->
            signal(listener).doOnError { Timber.e(it) }.onErrorComplete()
        }).subscribeOn(schedulers.ioScheduler())
}
