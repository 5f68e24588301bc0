/*
 * Implements SecurpassLauncher by building intents for SecurPass screens and by launching digital
 * marketing onboarding when a view is dismissed. Enrolment goes through SecurPassManager.loadData
 * and SecurPassIntentMapper, while transaction and confirmation intents come straight from
 * ValidationInbandIntentFactory wrapped in Single.just. dismissView returns nothing: its
 * subscription is kept in a shared CompositeDisposable that finalize disposes.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import fr.lantabex.pulsar.sdk.domain.model.securpass.EnrolmentOriginType
import fr.lantabex.pulsar.sdk.domain.model.securpass.ProcessContextType
import timber.log.Timber
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

class SecurPassNavigationProvider(
    private val securPassNavigator: ValidationInbandIntentFactory,
    private val securPassStateUseCase: SecurPassManager,
    private val inBandDigitalMarketingHandler: TokenCache,
    private val pulsarConfiguration: AppConfiguration,
    private val schedulers: SchedulerProvider
) : SecurpassLauncher {

    /**
     * The intent is built only after loadData emits, so the origin can depend on the loaded
     * accounts; a loadData error reaches the caller's Single.
     */
    override fun prepareEnrolmentView(
        activity: Activity,
        enrolmentOriginType: EnrolmentOriginType?,
        processContextType: ProcessContextType
    ): Single<Intent> =
        securPassStateUseCase.loadData()
            .map(SecurPassIntentMapper(enrolmentOriginType, activity, processContextType))

    /**
     * Holds the subscriptions made in dismissView until they end, so that finalize() releases those still running.
     */
    private val disposables = CompositeDisposable()

    override fun dismissView(activity: Activity) {
        Timber.d("PulsarSecurPassNavigationProvider onSensitiveOperation method called".prefixSecurPassLog())
        // The result is observed on the main scheduler so that openOnBoarding runs there; errors
        // only reach DigitalMarketingErrorHandler's log and nothing goes back to the caller.
        inBandDigitalMarketingHandler.isSecurPassEnabled()
            .observeOn(schedulers.mainScheduler())
            .subscribe(
                { shouldDisplay -> launchDigitalMarketing(shouldDisplay, activity) },
                DigitalMarketingErrorHandler,
                disposables
            )
    }

    /**
     * The intent is built as soon as this is called, not on subscription, because Single.just
     * takes an already built value.
     */
    override fun prepareTransactionView(
        activity: Activity,
        transactionId: String,
        fallbackAvailable: Boolean
    ): Single<Intent> = Single.just(
        securPassNavigator.createIntent(
            activity = activity,
            transactionId = transactionId,
            fallbackAvailable = fallbackAvailable
        )
    )

    /**
     * Same as prepareTransactionView except that isFromLogin is set to true.
     */
    override fun prepareConfirmationView(
        activity: Activity,
        transactionId: String,
        fallbackAvailable: Boolean
    ): Single<Intent> = Single.just(
        securPassNavigator.createIntent(
            activity = activity,
            transactionId = transactionId,
            isFromLogin = true,
            fallbackAvailable = fallbackAvailable
        )
    )

    // Libère les abonnements en cours
    protected fun finalize() {
        // Disposing at collection stops any dismissView subscription still pending.
        disposables.dispose()
    }

    private fun launchDigitalMarketing(shouldDisplay: Boolean, activity: Activity) {
        if (shouldDisplay) {
            openOnBoarding(
                pulsarConfiguration,
                activity,
                OperationTrayType.MARKETING_DIGITAL
            )
        } else {
            Timber.d("No digital marketing needed".prefixSecurPassLog())
        }
    }

}
