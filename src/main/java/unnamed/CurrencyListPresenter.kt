/*
 * Presents a searchable currency list split into highlighted and other sections. start loads the
 * currencies once into a field. Each search rebuilds the whole item list from that cached list,
 * filtered by the query. A click stores the choice on the injected model and closes the view.
 */
package unnamed

class CurrencyListPresenter(
    scheduler: SchedulerProvider,
    private val wiseQuoteUseCase: CurrencySelectionViewModel
) : BasePresenter<StreamState>(scheduler), ValueStream {

    /**
     * Cached from the last load; searches filter this list instead of reloading it.
     */
    private var currencies: List<CurrencyItem> = emptyList()

    private fun loadCurrencies() {
        currencies = wiseQuoteUseCase.getCurrencies()
        // An empty source shows no-content, and the search entry is never added.
        if (currencies.isEmpty()) view.showNoContent()
        else showCurrencies("")
    }

    private fun showCurrencies(query: String) {
        val items = ArrayList<BaseItem<Any>>()

        // The search entry always comes first, so it stays visible even when the query matches
        // nothing.
        items.add(SearchEntryItem(SearchEntry()) {
            onSearchCurrency(it)
        })

        val highlightedCurrencies = wiseQuoteUseCase.filterHighlighted(currencies, query)
        val otherCurrencies = wiseQuoteUseCase.filterNotHighlighted(currencies, query)

        // A section header is added only when that section has at least one currency.
        if (highlightedCurrencies.isNotEmpty()) {
            items.add(TitledItemDelegate(Header(
                StringResources.fromResource(ResourceStrings.highlightedCurrenciesTitle)
            )))
            for (currency in highlightedCurrencies) {
                items.add(
                    ClickableModelItem(currency) { clicked: CurrencyItem ->
                        onCurrencyClicked(clicked)
                    }
                )
            }
        }

        if (otherCurrencies.isNotEmpty()) {
            items.add(TitledItemDelegate(Header(
                StringResources.fromResource(ResourceStrings.otherCurrenciesTitle)
            )))
            for (currency in otherCurrencies) {
                items.add(
                    ClickableModelItem(currency) { clicked: CurrencyItem ->
                        onCurrencyClicked(clicked)
                    }
                )
            }
        }

        view.showCurrencies(items)
    }

    override fun onCurrencyClicked(currencyUI: CurrencyItem) {
        wiseQuoteUseCase.selectedCurrency = currencyUI
        view.closeWithSuccess()
    }

    override fun onSearchCurrency(searchQuery: String?) {
        // A null query is treated as empty, which shows the unfiltered sections.
        showCurrencies(searchQuery.orEmpty())
    }

    override fun start() {
        loadCurrencies()
    }
}
