package unnamed

/**
 * View bound to a SmartWithdrawalSubscriptionView. reload is the only operation it adds.
 */
interface ConfirmView2 : ViewPresenter<SmartWithdrawalSubscriptionView> {
    fun reload()
}
