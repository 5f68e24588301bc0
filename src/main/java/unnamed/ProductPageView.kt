package unnamed

/**
 * What the categorization modal asks of its presenter: show the categorization of a transaction,
 * and step back or close.
 */
interface ProductPageView : ViewPresenter<PaymentView> {
    fun showPage(transactionId: Int)

    fun dismiss()
}
