/*
 * Chooses what the requests screen shows from state kept on the shared MyRequestsUseCase, and
 * turns a request tap into the matching detail navigation. start branches on isInitial, on
 * isError, or otherwise on loaded data. With loaded data, loadRequests shows either the cards or
 * the empty state. When the screen was opened from a notification, it also opens that one request
 * a single time and then finishes the screen.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.main.fragment.myrequests

import fr.lantabex.pulsar.subscriptionmanagement.domain.myrequests.useCase.MyRequestsUseCase
import unnamed.BasePresenter
import unnamed.DetailType
import unnamed.MyRequestPresenter
import unnamed.MyRequestView
import unnamed.SchedulerProvider

class MyRequestsPresenter(
    scheduler: SchedulerProvider,
    private val myRequestsUseCase: MyRequestsUseCase,
    private val myRequestId: String,
    private val isFromNotification: Boolean
) : BasePresenter<MyRequestView>(scheduler),
    MyRequestPresenter {

    /**
     * Limits the notification-driven opening to the first loadRequests call, so later starts with
     * data do not open the request again.
     */
    private var firstLoad = true

    override fun start() {
        with(myRequestsUseCase) {
            when {
                isInitial -> refreshNotificationDetail()
                isError -> view.refresh()
                else -> loadRequests()
            }
        }
    }

    private fun refreshNotificationDetail() {
        if (isFromNotification) {
            view.showError()
        } else {
            view.showProgress()
        }
    }

    private fun openRequestFromNotification() {
        // When the id matches no proposal, nothing is opened and the screen stays open.
        val item = myRequestsUseCase.findProposal(myRequestId)
        if (item != null) {
            navigateToRequest(
                myRequestId = myRequestId,
                detailType = item.detailType,
                signatureFolderId = item.homeLoanFoldersDetail?.detailReference.orEmpty()
            )
            view.finish()
        }
    }

    private fun loadRequests() {
        if (myRequestsUseCase.isPurchaseListEmpty) {
            view.hideProgress()
        } else {
            view.showCards(
                myRequestsUseCase.buildPurchaseItems { myRequestId, loanType, signatureFolderId ->
                    navigateToRequest(
                        myRequestId = myRequestId,
                        detailType = loanType,
                        signatureFolderId = signatureFolderId
                    )
                }
            )
        }
        // Stops the swipe spinner, whichever branch ran above.
        view.showEmpty()
        if (isFromNotification && firstLoad) {
            firstLoad = false
            openRequestFromNotification()
        }
    }

    private fun navigateToRequest(
        myRequestId: String,
        detailType: DetailType,
        signatureFolderId: String
    ) {
        // Home loans open their detail with a product code and folder id; every other detail type
        // opens by request id alone.
        if (detailType == DetailType.HOME_LOAN) {
            val productCode: Int = myRequestsUseCase.getProductCode(myRequestId)
            view.showDialog(myRequestId, signatureFolderId, productCode)
        } else {
            view.showTitle(myRequestId = myRequestId)
        }
    }
}
