package unnamed

/**
 * The withdrawal codes history tab, as its presenter drives it: the codes, the empty state and the
 * way to a code's detail.
 */
interface HistoryTokenView : PresenterHolder<HistoryTokenPresenterContract> {
    fun showTokens(tokens: List<SmartWithdrawalTokenModel>)

    fun setEmptyState(hasTokens: Boolean)

    fun openTokenDetails()

    fun onRefresh()
}
