package unnamed

/**
 * Presenter of the one-off transfers tab of the transfer history: a tapped transfer opens its detail.
 */
class TransferHistoryListPresenter(scheduler: SchedulerProvider) : BasePresenter<TransferHistoryListView>(scheduler) {
    fun transferClicked(transferId: String) = view.openTransferDetail(transferId)
}
