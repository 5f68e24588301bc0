/*
 * Holds the currency list for a currency picker and the euro and selected currencies, filling them
 * from the quote repository's offers. loadCurrencies must run, and be subscribed, before
 * getCurrencies returns anything; until then both currencies keep their built-in defaults. The two
 * filter methods split a list into popular and other items that match a search text, and
 * updateQuote passes a quote straight to the repository.
 */
package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.core.CompletableSource

class CurrencySelectionViewModel(
    private val transferWiseRepository: QuoteRepository,
    private val resourceWrapper: PainterCache
) {
    private var currencies: List<CurrencyItem> = emptyList()
    private var loading = false
    var euroCurrency: CurrencyItem = CurrencyItem(
        label = "Euro",
        code = Currency2.EUROS.getCode(),
        imageRes = Drawables.icEuro,
        isPopular = false
    )
        private set
    var selectedCurrency: CurrencyItem = CurrencyItem(
        label = "Livre sterling",
        code = Currency2.POUND_STERLING.getCode(),
        imageRes = Drawables.icPoundSterling,
        isPopular = true
    )

    var quote: WiseQuote = WiseQuote()

    fun getCurrencies() = currencies
    /**
     * Keeps only non-popular items that match the filter; an empty filter keeps every non-popular
     * item.
     */
    fun filterNotHighlighted(currencyList: List<CurrencyItem>, currencyFilterText: String) =
        currencyList.mapNotNull { currencyItem ->
            val highlight = currencyItem.isPopular
            if (!highlight && matchesFilter(currencyItem, currencyFilterText)) currencyItem else null
        }

    /**
     * Mirror of filterNotHighlighted for popular items, so every matching item lands in exactly
     * one of the two lists.
     */
    fun filterHighlighted(
        currencyList: List<CurrencyItem>,
        currencyFilterText: String
    ) = currencyList.mapNotNull { currencyItem ->
        val highlight = currencyItem.isPopular
        if (highlight && matchesFilter(currencyItem, currencyFilterText)) currencyItem else null
    }

    fun updateQuote(quote: WiseQuote) = transferWiseRepository.updateQuote(quote)

    /**
     * The response is mapped to items and applied as a side effect, then dropped by
     * EmptyCompletionMapper, so callers only learn completion or error.
     */
    fun loadCurrencies(): Completable {
        loading = true
        return transferWiseRepository.getOffers()
            .doOnSuccess(
                Consumer<CurrenciesEntity> { response ->
                    currencies = response.currencies.map {
                        // A code of "USD" gives the resource name "ic_currency_" plus
                        // toLowerFrench("USD"); with no such drawable, the default currency icon
                        // is used.
                        var code = "ic_currency_".plus(it.code.toLowerFrench())

                        CurrencyItem(
                            label = it.label,
                            code = it.code,
                            imageRes = resourceWrapper.getDrawableResId(code)
                                ?: Drawables.icCurrencyDefault,
                            isPopular = it.isPopular

                            )

                    }
                    applyDefaultSelection()
                }
            )
            .flatMapCompletable(EmptyCompletionMapper.instance)
            .doFinally { resetLoading() }
    }

    /**
     * Matches when the filter text is found inside the label or the code, with both sides passed
     * through toLowerFrench.
     */
    private fun matchesFilter(
        currencyItem: CurrencyItem, currencyFilterText: String
    ): Boolean =
        currencyFilterText.isEmpty()
                || currencyItem.label.matchesText(currencyFilterText)
                || currencyItem.code.matchesText(currencyFilterText)

    private fun String.matchesText(filter: String): Boolean = this.toLowerFrench().contains(filter.toLowerFrench())

    /**
     * A currency missing from the loaded list leaves the current value unchanged, while the quote
     * is always reset to a fresh WiseQuote.
     */
    private fun applyDefaultSelection() {
        currencies.firstOrNull { it.code == Currency2.EUROS.getCode() }?.let { euroCurrency = it }
        currencies.firstOrNull { it.code == Currency2.POUND_STERLING.getCode() }
            ?.let { selectedCurrency = it }
        quote = WiseQuote()
    }

    private fun resetLoading() {
        loading = false
    }

    private class EmptyCompletionMapper : Function<CurrenciesEntity, CompletableSource> {
        override fun apply(response: CurrenciesEntity): CompletableSource = Completable.complete()

        companion object {
            val instance = EmptyCompletionMapper()
        }
    }
}
