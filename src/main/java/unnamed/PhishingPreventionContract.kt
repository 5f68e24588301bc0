package unnamed

/**
 * What the phishing prevention screen asks of its presenter.
 */
interface PhishingPreventionContract : BaseView<PhishingPreventionView> {

    fun setPhishingPreventionEnabled(isActivated: Boolean)

    fun refreshDisplay()
}
