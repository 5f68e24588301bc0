/*
 * Declares the screen contract that a TransactionDetailsPresenter drives: loading, retry, error
 * and empty states, the summary header, the DetailItem rows, map data, remittance, web views and
 * navigation home.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.details

import androidx.annotation.StringRes
import unnamed.Message
import unnamed.GlobalCardPaymentInput
import unnamed.MapLocation
import unnamed.PresenterHolder
import unnamed.ColorSource
import unnamed.TransactionCategory
import unnamed.TransactionDetailHeader
import fr.lantabex.pulsar.accounts.ui.transaction.details.TransactionDetailsPresenter
import unnamed.WebViewType
import unnamed.emptyText

interface TransactionDetailsView : PresenterHolder<TransactionDetailsPresenter> {

    fun showLoading()
    fun hideContent()
    fun hideProgress()
    fun showRetry()
    fun showError(error: Throwable)
    fun showTransaction(
        transactionCategory: TransactionCategory
    )

    fun showMap(
        latitude: String,
        longitude: String,
        primaryColor: ColorSource,
        addressHideable: Boolean,
        detailTransactionData: MapLocation?
    )

    fun showCoordinates(coordinates: MapLocation)
    /**
     * title defaults to emptyText(), so callers may omit it.
     */
    fun openWebView(url: String, webViewType: WebViewType, title: Message = emptyText())

    fun showRemittance(
        input: GlobalCardPaymentInput
    )

    fun showAccentColor(color: ColorSource)
    fun showErrorMessage(@StringRes labelRes: Int)
    fun showEmptyState()
    fun showSummary(transactionDetailHeader: TransactionDetailHeader)
    /**
     * Receives the ordered rows, such as the list DetailsBuilder.getItems returns.
     */
    fun showDetails(details: List<DetailItem>)
    fun navigateHome()
}
