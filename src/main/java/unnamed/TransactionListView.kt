package unnamed

/**
 * Contract (presenter part) for the e-document interstitial screen.
 */
interface TransactionListView : BaseView<ProcessView> {
    fun onSettingsClick()
    fun onPrimaryClick()
    fun onSecondaryClick()
    fun onFinishResult(result: ActivationResult)
}
