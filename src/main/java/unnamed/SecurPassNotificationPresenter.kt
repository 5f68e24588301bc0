/*
 * Drives the SecurPass notification-activation step. start tags the page load. showLoader tags the
 * click, opens the system notification settings and then runs hideLoader. hideLoader shows the
 * view's loading state outside onboarding and refreshes the onboarding flow inside it. showError
 * always ends in hideLoader, while showContent does so only once notifications are enabled.
 */
package unnamed

class SecurPassNotificationPresenter(
        scheduler: SchedulerProvider,
        private val notificationController: NotificationSettingsHelper,
        private val onBoardingSecurPass: SecurPassOnboarding,
        private val isFromOnBoarding: Boolean,
        private val tagManager: AnalyticsTagger
) : BasePresenter<ScreenView7>(scheduler),
        NotificationOnboardingPresenterContract {

    override fun showError() {
        proceed()
    }

    override fun showLoader() {
        tagManager.tag(
                "securpass_application_Clickevent_activationnotification_activer",
                "typeNotification" to "securpass : operation"
        )
        notificationController.openNotificationSettings()
        hideLoader()
    }

    override fun hideLoader() {
        if (!isFromOnBoarding) {
            view.showLoading()

        } else {
            onBoardingSecurPass.refresh()
        }
    }

    override fun showContent() {
        // When notifications are still disabled, nothing happens and the screen stays as it is.
        if (notificationController.isNotificationsEnabled()) {
            proceed()

        }
    }

    override fun start() {
        tagManager.tagEvent("securpass_application_Pageload_activationnotification")
    }

    private fun proceed() {
        hideLoader()
    }

}
