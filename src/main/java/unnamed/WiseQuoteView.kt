package unnamed

/**
 * Wise quote calculator screen: currencies, both amounts with their errors and loaders, the
 * conversion details, the continue dialog and the screens it opens.
 */
interface WiseQuoteView : PresenterHolder<WiseQuoteContract> {

    fun showLoading()
    fun hideLoading()
    fun showCurrencies(debtorCurrency: CurrencyItem, creditorCurrency: CurrencyItem)
    fun showCreditorCurrency(currencyUI: CurrencyItem)
    fun setDebtorAmount(amount: String)
    fun clearDebtorAmount()
    fun setCreditorAmount(amount: String)
    fun clearCreditorAmount()
    fun showDebtorError(message: Message)
    fun clearDebtorError()
    fun showCreditorError(message: Message)
    fun clearCreditorError()
    fun showDebtorLoader(visible: Boolean)
    fun showCreditorLoader(visible: Boolean)
    fun showConversionDetails(feeAmount: Message, convertedAmount: Message, changeRate: Message)
    fun hideConversionDetails()
    fun navigateToCurrencyList()
    fun showContinueDialog()
    fun showCurrencyListEmpty()
    fun setConfirmEnabled(enabled: Boolean)
    fun openFaq()
    fun openExternalUrl(url: String)
    fun restoreAmountWatchers()
}
