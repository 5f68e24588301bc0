/*
 * Chooses where a request notification should lead. start() resets the use case, fetches the
 * request by id and sends one navigation effect built from the result.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.notificationredirection

import fr.lantabex.pulsar.subscriptionmanagement.domain.myrequests.useCase.MyRequestsUseCase
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.InitialState
import unnamed.ModelSource
import unnamed.DetailType
import unnamed.GoToHomeLoanActivity
import unnamed.GoToMyRequestsDetailActivity
import unnamed.NavigateToSubscriptionManagement

class NotificationRedirectionViewModel(
    dispatcherProvider: ModelSource,
    private val myRequestsUseCase: MyRequestsUseCase,
    private val myRequestId: String
) : BaseViewModel(dispatcherProvider, InitialState) {

    fun start() {
        action {
            myRequestsUseCase.reset()
            val myRequest = myRequestsUseCase.getDirectMyRequestById(myRequestId)

            // Example: a null lookup gives NavigateToSubscriptionManagement. A detailType of
            // HOME_LOAN gives GoToHomeLoanActivity, with the folder reference and the product code
            // as timeline title. Any other type gives GoToMyRequestsDetailActivity.
            val effect = when {
                myRequest != null -> {
                    if (myRequest.detailType == DetailType.HOME_LOAN) {
                        // A missing folder detail gives an empty folder id rather than null.
                        GoToHomeLoanActivity(
                            myRequestId = myRequestId,
                            homeLoanFolderId = myRequest.homeLoanFoldersDetail?.detailReference.orEmpty(),
                            timelineTitle = myRequestsUseCase.getProductCode(myRequestId)
                        )
                    } else {
                        GoToMyRequestsDetailActivity(myRequestId)
                    }
                }

                else -> NavigateToSubscriptionManagement
            }

            // Exactly one effect is sent per start() call, and the activity turns it into a single
            // navigation.
            sendEffect(effect)
        }
    }
}
