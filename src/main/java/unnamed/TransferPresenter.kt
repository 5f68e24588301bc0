/*
 * Presenter that forwards showMessage calls with the transfer id to its view.
 */
package unnamed

class TransferPresenter(scheduler: SchedulerProvider) : BasePresenter<MessageView3>(scheduler), MessageView2 {

    private var transferItems = arrayListOf<Transfer>()

    override fun showMessage(transferId: String) {
        view.showMessage(transferId)
    }
}
