package unnamed

/**
 * Presenter of the standing transfers tab of the transfer history: a tapped transfer opens its detail.
 */
class TransferHistoryStandingListPresenter(scheduler: SchedulerProvider) : BasePresenter<TransferHistoryStandingListView>(scheduler) {
    fun standingTransferClicked(transferId: String) = view.openStandingTransferDetail(transferId)
}
