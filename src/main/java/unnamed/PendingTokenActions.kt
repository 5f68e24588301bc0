package unnamed

/** What the pending smart-withdrawal tokens list asks of its presenter. */
interface PendingTokenActions : BaseView<PendingTokenView> {
    fun onCreateToken()
    fun onTokenSelected(token: SmartWithdrawalTokenModel)
    fun checkEligibility()
    fun onRetry()
}
