package unnamed

/**
 * What the subscription details screen asks of its presenter beyond the paging.
 */
interface SubscriptionsDetailsPresenter : BaseView<SubscriptionsDetailsView> {
    fun onTransactionClicked(transactionUIModel: TransactionUIModel)
}
