package unnamed

/**
 * View of the standing transfers tab of the transfer history: opens a transfer's detail.
 */
interface TransferHistoryStandingListView : PresenterHolder<TransferHistoryStandingListPresenter> {
    fun openStandingTransferDetail(transferId: String)
}
