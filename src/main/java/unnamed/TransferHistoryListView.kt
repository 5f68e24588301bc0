package unnamed

/**
 * View of the one-off transfers tab of the transfer history: opens a transfer's detail.
 */
interface TransferHistoryListView : PresenterHolder<TransferHistoryListPresenter> {
    fun openTransferDetail(transferId: String)
}
