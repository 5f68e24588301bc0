package unnamed

/**
 * Presenter of the Wise quote calculator: the amount queries, the currency choice, the
 * continue confirmation and the FAQ.
 */
interface WiseQuoteContract : ViewPresenter<WiseQuoteView> {
    fun onPageLoad()
    fun onContinueClick()
    fun onDebtorUpdated()
    fun onQuoteQuery(quoteQuery: WiseQuoteQuery)
    fun onBackClick()
    fun onInfoClick()
}
