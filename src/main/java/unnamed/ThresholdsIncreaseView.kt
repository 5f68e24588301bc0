package unnamed

/**
 * The thresholds increase screen, as its presenter drives it.
 */
interface ThresholdsIncreaseView : PresenterHolder<ThresholdsIncreasePresenterContract> {

    fun showNewThresholds(entries: List<ThresholdsModel>, newThresholdsValidity: String, change: Boolean)

    fun showAvailabilityMessage(msgAvailable: Message)

    fun showRemainingMessage(msgLeft: Message)

    fun showLoading()

    fun showDetails(entries: ArrayList<ThresholdsModel>, isCompanionCard: Boolean)

    fun finishWithSuccess()

    /** The request failed with [error]. */
    fun showError(error: Throwable)
}
