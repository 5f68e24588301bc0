package unnamed

/** The smart withdrawal subscription screen, as its presenter drives it: go on once the offer is accepted. */
interface SmartWithdrawalSubscriptionView : PresenterHolder<ConfirmView2> {
    fun proceed()
}
