package unnamed

/**
 * The phishing prevention screen, as its presenter drives it.
 */
interface PhishingPreventionView : PresenterHolder<PhishingPreventionContract> {

    fun showLoading()

    fun hideLoading()
}
