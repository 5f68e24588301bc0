/*
 * When the trusted device feature is on, gets a token, fetches a signed nonce for it and exchanges
 * that nonce through the repository. If that chain fails, it requests a licence when manual
 * checking is enabled and otherwise passes the error on. The final onErrorComplete swallows any
 * error left over, so the Completable always completes. With the feature off it completes at once.
 */
package unnamed

import android.content.Context
import io.reactivex.rxjava3.core.Completable

/**
 * Login for trusted device
 */
class LoginHandler(private val repository: AuthTokenRepository,
                   private val safetyNet: NonceRepository,
                   private val schedulerProvider: SchedulerProvider,
                   private val conf: AppConfiguration,
                   private val context: Context,
                   private val manualChecker: DeviceSecurityChecker
) : CompletableProvider {
    /**
     * when (true) takes the first branch whose condition is true.
     */
    override fun loadCompletable(): Completable = when (true) {
        this.conf.hasFeature(FeatureFlag.TRUSTED_DEVICE) -> {
            this.repository.getToken().flatMapCompletable {
                this.safetyNet.fetchSignedNonce(it, schedulerProvider.mainScheduler())
                        .flatMapCompletable {
                            this.repository.exchangeToken(it)
                        }
            }.onErrorResumeNext {
                if (conf.hasFeature(FeatureFlag.TRUSTED_DEVICE_MANUAL_CHECK)) {
                    // The argument is true when the manual checker reports the device as not
                    // secure.
                    this.repository.requestLicense(!this.manualChecker.isSecure(this.context))
                } else {
                    Completable.error(it)
                }
            }.onErrorComplete()
        }
        else -> Completable.complete()
    }
}
