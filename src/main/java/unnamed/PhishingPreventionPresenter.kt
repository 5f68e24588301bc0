package unnamed

/**
 * Presentation for Phishing Prevention View
 */
class PhishingPreventionPresenter(
    scheduler: SchedulerProvider,
    private val userPrefs: FeatureDisplayStore
) : BasePresenter<PhishingPreventionView>(scheduler), PhishingPreventionContract {

    companion object {
        private const val PREFERENCES_INDEX = "FRAUD_ALERT_PHISHING_PREVENTION_DISPLAY"
    }

    /**
     * Activate or deactivate the phishing preference.
     *
     * @param isActivated The new state of the preference.
     */
    override fun setPhishingPreventionEnabled(isActivated: Boolean) {
        // The new flag is stored, then loading is always shown, whatever value was passed.
        userPrefs.setFeatureEnabled(PREFERENCES_INDEX, isActivated)
        view.showLoading()
    }

    /**
     * Fetch phishing activated value and update the view accordingly.
     */
    override fun refreshDisplay() {
        // Loading is shown only while the stored flag is enabled and hidden otherwise.
        if (!userPrefs.isFeatureEnabled(PREFERENCES_INDEX)) {
            view.hideLoading()
        } else {
            view.showLoading()
        }
    }
}
