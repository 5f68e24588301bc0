package fr.lantabex.pulsar.profilesdk.ui.interstitial.generic

import unnamed.BasePresenter
import unnamed.InterstitialActionType
import unnamed.InterstitialNotificationManager
import unnamed.PaginatedView
import unnamed.SchedulerProvider
import unnamed.SyncView

/**
 * Presenter of the generic interstitial: its button acknowledges the notification that opened it,
 * when there is one, then does the interstitial's action; back does the action alone.
 */
internal class GenericInterstitialPresenter(
    scheduler: SchedulerProvider,
    private val interstitialManager: InterstitialNotificationManager,
    private val notificationId: String,
    private val actionType: InterstitialActionType
) : BasePresenter<SyncView>(scheduler), PaginatedView {

    override fun showError() {
        if (notificationId.isNotEmpty()) {
            interstitialManager.acknowledge(notificationId)
        }
        showContent()
    }

    override fun showContent() {
        when (actionType) {
            InterstitialActionType.CLOSE_PARENT -> view.hideLoading()
        }
    }
}
