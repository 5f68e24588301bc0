package unnamed

/**
 * Presenter of the Wise currency list ([StreamState]): a click selects a currency, a search filters
 * the list.
 */
interface ValueStream : ViewPresenter<StreamState> {
    fun onCurrencyClicked(currencyUI: CurrencyItem)

    fun onSearchCurrency(searchQuery: String?)
}

/**
 * The Wise currency list screen, driven by its [ValueStream] presenter.
 */
interface StreamState : PresenterHolder<ValueStream> {
    fun showNoContent()

    fun closeWithSuccess()

    fun showCurrencies(adapterList: List<BaseItem<Any>>)
}
