package unnamed

/**
 * View contract driven by WiseQuotePresenter for loading, error, quote, retry and back.
 */
interface WiseQuoteView : ViewPresenter<WiseQuotePresenter> {

    fun showLoading()
    fun showError()
    fun showQuote(quote: WiseQuoteQuery)
    fun onRetry()
    fun hideLoading()
    fun onBack()

}
