package unnamed

/**
 * Emits a loading state followed by the interstitials to show, when interstitials are enabled.
 */
class OnboardingInterstitialTrigger(
    private val interstitialManager: NotificationManager2,
    private val pulsarConf: AppConfiguration) : Refreshable5 {

    override val id: String = "ONBOARDING_INTERSTITIAL"

    override fun observeState(): vx5<PrivateConstructorBase> {
        return vx5.y { buildTriggerSource() }
    }

    private fun buildTriggerSource(): vx5<PrivateConstructorBase> {

        // When interstitials are disabled, no loading state is built and the M result stands in
        // for the whole sequence.
        return if (InterstitialConfigs.isInterstitialsEnabled(pulsarConf)) {
            vx5.k(
                vx5.l0(LoadingState3),
                vx5.y { showInterstitials() })
        } else {
            vx5.M()
        }
    }

    private fun showInterstitials(): vx5<PrivateConstructorBase> {
        return interstitialManager.notification
            .m0(NotificationMapper(this))
    }

    /**
     * Holds the trigger so the mapper can reach its private interstitialManager.
     */
    private class NotificationMapper(private val trigger: OnboardingInterstitialTrigger) :
        qi3<Notification, Interstitial> {

        override fun apply(notification: Notification) =
            Interstitial(notification, trigger.interstitialManager::getInterstitialScreen)
    }
}
