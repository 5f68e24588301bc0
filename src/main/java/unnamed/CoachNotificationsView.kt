/*
 * Declares what the coach notifications detail screen must do for its presenter: show details,
 * actions or messages for a channel setting, toggle the loading and empty states, and move between
 * tabs and pages.
 */
package unnamed

import fr.lantabex.pulsar.coach.ui.notifications.detail.CoachNotificationsDetailView

interface CoachNotificationsView : ViewPresenter<CoachNotificationsDetailView> {

	fun showDetailsFor(settings: NotificationChannelSettings)

	fun showActionsFor(settings: NotificationChannelSettings)

	fun showEmptyState()

	fun hideEmptyState()

	fun showLoading()

	fun hideLoading()

	fun selectTab(index: Int)

	fun showMessage(settings: NotificationChannelSettings, errorMessage: String)

	fun showPage(page: Int)

	fun onResume()

	fun showNotificationDetail(settings: NotificationChannelSettings)

	fun scrollToPage(index: Int)

}
