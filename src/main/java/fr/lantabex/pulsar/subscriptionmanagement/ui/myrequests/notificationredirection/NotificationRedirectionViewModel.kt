package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.notificationredirection

import fr.lantabex.pulsar.subscriptionmanagement.domain.myrequests.useCase.MyRequestsUseCase
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.EmptyViewState
import unnamed.ModelSource
import unnamed.MyRequestDetailType
import unnamed.GoToHomeLoanActivity
import unnamed.GoToMyRequestsDetailActivity
import unnamed.NavigateToSubscriptionManagement

class NotificationRedirectionViewModel(
    dispatcherProvider: ModelSource,
    private val myRequestsUseCase: MyRequestsUseCase,
    private val myRequestId: String
) : BaseViewModel(dispatcherProvider, EmptyViewState) {

    fun start() {
        action {
            // Reset runs before every lookup, so repeated starts all begin from the same reset
            // state.
            myRequestsUseCase.reset()
            val myRequest = myRequestsUseCase.getDirectMyRequestById(myRequestId)

            // If no request is found for the id, the app falls back to the subscription management
            // main screen.
            val effect = when {
                myRequest != null -> {
                    if (myRequest.detailType == MyRequestDetailType.HOME_LOAN) {
                        // A missing folder detail gives an empty timeline title rather than null.
                        GoToHomeLoanActivity(
                            myRequestId = myRequestId,
                            timelineTitle = myRequest.homeLoanFoldersDetail?.title.orEmpty(),
                            homeLoanFolderId = myRequestsUseCase.getProductCode(myRequestId)
                        )
                    } else {
                        GoToMyRequestsDetailActivity(myRequestId)
                    }
                }

                else -> NavigateToSubscriptionManagement
            }

            sendEffect(effect)
        }
    }
}
