package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Runs login and logout over the registered callbacks on the io scheduler, so one failing callback
 * does not stop the others.
 */
class AuthenticationManager(private val schedulers: SchedulerProvider) {

    /**
     * Null until setProvider; until then both getters fall back to an already completed
     * Completable.
     */
    private var ssoProvider: NavigationSources? = null
    private var authenticationCallbacks: List<CompletableProvider> = emptyList()

    /**
     * The completable of the SSO provider, or a completed one when no provider is set.
     */
    val loginCompletable: Completable
        get() {
            return ssoProvider?.primaryFlow ?: Completable.complete()
        }

    /**
     * Revokes the token of the SSO provider, ignoring its errors.
     */
    val revokeCompletable: Completable
        get() = ssoProvider?.secondaryFlow?.onErrorComplete() ?: Completable.complete()

    fun setCallbacks(callbacks: List<CompletableProvider>) {
        this.authenticationCallbacks = callbacks
    }

    fun setProvider(provider: NavigationSources) {
        this.ssoProvider = provider
    }

    /**
     * Runs the login of every authentication callback; their errors are logged and ignored.
     */
    val loginObservable: Completable
        get() {
            // flatMapCompletable subscribes to every callback at once; errors each callback emits
            // are logged and dropped, so none fails the whole login.
            return observables().flatMapCompletable { x ->
                x.loadCompletable()
                    .subscribeOn(schedulers.ioScheduler())
                    .applyErrorHandling()
            }
        }

    fun getLogoutObservable(): Completable {
        return observables().flatMapCompletable { x ->
            x.prepareCompletable()
                .subscribeOn(schedulers.ioScheduler())
                .applyErrorHandling()
        }
    }

    /**
     * Reads the list when called; setCallbacks replaces the list instead of adding to it.
     */
    private fun observables() = Observable.fromIterable(authenticationCallbacks)

    private fun Completable.applyErrorHandling(): Completable =
        doOnError(ErrorLogger).onErrorComplete()
}

internal object ErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable, "Error in authentication callback")
    }
}
