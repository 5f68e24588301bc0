/*
 * Lists the calls the presenter makes on the notification detail screen: loading, content and
 * error states, the title and messages, navigation to settings screens, confirm dialogs and list
 * rendering. It extends PresenterHolder with CoachNotificationsView as the presenter type.
 */
package fr.lantabex.pulsar.coach.ui.notifications.detail

import androidx.annotation.StringRes
import unnamed.CoachNotificationsView
import unnamed.Message
import unnamed.NotificationChannelSettings
import unnamed.NotificationItem
import unnamed.PresenterHolder

interface CoachNotificationsDetailView : PresenterHolder<CoachNotificationsView> {
    fun setTitleRes(@StringRes titleRes: Int)
    fun showLoading()
    fun showContent()
    fun showLoadingError()
    fun showMessageRes(@StringRes messageRes: Int)
    fun getErrorRes(@StringRes errorRes: Int)
    fun showRetry()
    fun showNetworkError()
    /**
     * autoChoice defaults to null, so callers may leave it out.
     */
    fun goToCardsForNonEuroInEEEChoice(autoChoice: Boolean? = null)
    fun showNoAccountsMessage()
    fun navigateBack()
    /**
     * col goes with the list so the view can set the list decoration before showing the items.
     */
    fun showMenuItems(adapterMenuList: List<NotificationItem>, col: Int)
    fun showMessage(message: Message)
    fun openEmailUpdate()
    fun showAddEmailPrompt(notificationChannel: NotificationChannelSettings)
    fun showRemoveChannelWarning(notificationChannel: NotificationChannelSettings)
    fun showChannelUpdated(channel: NotificationChannelSettings)
    fun hideChannelUpdateLoader()
}
