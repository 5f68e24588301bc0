/*
 * Runs the user logout flow. showLogoutAlert asks for confirmation, and on confirm it calls
 * logoutWithProgress, which shows a loading message and then starts logout. logout runs the
 * session logout on the IO scheduler and delivers the action on the main scheduler. Unless another
 * action is given, the action opens the login home with EXTRA_USER_DISCONNECTED set to true.
 */
package fr.lantabex.pulsar.sdk.ui.controller.navigation

import android.app.Activity
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar
import unnamed.AppConfiguration
import unnamed.SchedulerProvider
import unnamed.SessionManager
import unnamed.TextKeys
import unnamed.ViewIds
import unnamed.LoginNavigation.openLoginHome

/**
 * Handles the logout user case
 */
class LogoutController(

    private val schedulers: SchedulerProvider,

    private val sessionManager: SessionManager,

    private val logoutAlertBuilder: LogoutAlert,

    private val configuration: AppConfiguration
) {
    private fun logout(action: () -> Unit) {
        // onErrorComplete turns a failed logout into completion, so the action still runs when the
        // session call errors.
        sessionManager.logout()
            .onErrorComplete()
            .observeOn(schedulers.mainScheduler())
            .subscribeOn(schedulers.ioScheduler())
            .subscribe {
                action()
            }
    }

    fun logoutWithProgress(
        activity: Activity,
        action: () -> Unit = {
            openLoginHome(activity, configuration, bundleOf("EXTRA_USER_DISCONNECTED" to true))
        }
    ) {
        // findViewById returns null when the layout has no such bar; the safe call then skips the
        // message and logout still proceeds.
        activity.findViewById<ToasterLoadingProgressBar>(ViewIds.toaster_loading_progress_bar)
            ?.showResourceMessage(TextKeys.disconnect_loading)
        logout(action)
    }

    fun showLogoutAlert(activity: Activity) {
        logoutAlertBuilder.show(activity) { logoutWithProgress(activity) }
    }
}
