/*
 * Acts as an onboarding step whose state stream is built anew for each subscriber. The enabled
 * flag is read at subscription time. Notifications are fetched only after the loading state has
 * been emitted. Each notification is wrapped together with a reference to the manager's fragment
 * factory.
 */
package unnamed

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Emits a loading state followed by the interstitials to show, when interstitials are enabled.
 */
internal class OnboardingInterstitialTrigger(
    private val interstitialManager: InterstitialNotificationManager,
    private val pulsarConf: AppConfiguration) : OnboardingFlowStep {

    override val id: String = "ONBOARDING_INTERSTITIAL"

    override fun observeState(): Observable<PrivateConstructorBase> {
        // defer re-reads the configuration for every subscriber rather than once, when
        // observeState is called.
        return Observable.defer { buildTriggerSource() }
    }

    private fun buildTriggerSource(): Observable<PrivateConstructorBase> {

        return if (pulsarConf.isInterstitialsEnabled()) {
            Observable.concat(
                Observable.just(OnboardingStepLoading),
                Observable.defer { showInterstitials() })
        } else {
            // When interstitials are disabled, the stream completes without emitting anything, not
            // even the loading state.
            Observable.empty()
        }
    }

    private fun showInterstitials(): Observable<PrivateConstructorBase> {
        return interstitialManager.getNotification()
            .map(NotificationMapper(this))
    }

    private class NotificationMapper(private val trigger: OnboardingInterstitialTrigger) :
        Function<InterstitialNotification, PrivateConstructorBase> {

        override fun apply(notification: InterstitialNotification): PrivateConstructorBase =
            Interstitial(notification, trigger.interstitialManager::createFragment)
    }
}
