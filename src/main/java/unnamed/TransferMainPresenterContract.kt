package unnamed

/**
 * Presenter of the transfer home: its tabs (P2P, Wise, life insurance), the P2P enrollment and the
 * onboarding.
 */
interface TransferMainPresenterContract : BaseView<TransferMainView> {
    fun onStart()

    fun setStarted(status: Boolean)

    fun loadSubproducts()

    fun onPtopVisibilityChanged(visible: Boolean)

    fun onWiseVisibilityChanged(visible: Boolean)

    fun startEnrollment()

    fun openOnboarding()

    fun onDetach()

    /** The items are laid out: the promotional interstitial may show. */
    fun onResumed()
}
