/*
 * Offers two ways out after a session expiry: reconnect with the current account, or go back to
 * the login home screen.
 */
package fr.lantabex.pulsar.appcommon.ui

import android.app.Activity
import unnamed.AppConfiguration
import unnamed.MajorMinor
import unnamed.Strings
import unnamed.LoginNavigation
import unnamed.createConfirmDialog
import unnamed.startLogin

/**
 * Shows a warning dialog when the session has timed out.
 *
 * @param activity The activity showing the dialog.
 * @param configuration The configuration.
 */
fun showSessionTimeoutDialog(activity: Activity, configuration: AppConfiguration) {
    // Only the reconnect button starts a login for the current account; the close button and
    // cancelling the dialog (back press or outside tap) both open the login home. Each button
    // dismisses the dialog itself after navigating.
    createConfirmDialog(
        activity,
        title = Strings.session_timeout_dialog_title,
        description = Strings.session_timeout_dialog_subtitle,
        dialogButtons = MajorMinor(
            majorTitle = activity.getString(Strings.session_time_out_reconnect),
            majorAction = { dialog ->
                activity.startLogin(configuration.currentAccount())
                dialog.dismiss()
            },
            minorTitle = activity.getString(Strings.dialog_generic_button_close),
            minorAction = { dialog ->
                LoginNavigation.openLoginHome(activity, configuration)
                dialog.dismiss()
            }
        ),
        onCancel = { LoginNavigation.openLoginHome(activity, configuration) }
    ).show()
}
