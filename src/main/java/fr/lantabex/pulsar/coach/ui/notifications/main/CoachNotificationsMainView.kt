/*
 * Lists the calls the presenter uses to drive the screen: placeholders, the menu, the error state
 * and two navigations. showError defaults to the generic unavailable texts, so callers pass only
 * what differs.
 */
package fr.lantabex.pulsar.coach.ui.notifications.main

import androidx.annotation.StringRes
import unnamed.CoachNotificationItem
import unnamed.CoachNotificationsPresenter
import unnamed.R
import unnamed.PresenterHolder

interface CoachNotificationsMainView : PresenterHolder<CoachNotificationsPresenter> {
    fun openNotificationSettings()
    fun openWebView()
    fun showMenu(adapterMenuList: List<CoachNotificationItem>)
    fun showPlaceholders()
    fun showError(
        @StringRes errorTitle: Int = R.string.error_generic_service_unavailable_title,
        @StringRes errorMessage: Int = R.string.error_generic_service_unavailable_message
    )
}
