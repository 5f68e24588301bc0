/*
 * Shows a logout confirmation dialog. Only its confirm action calls the supplied onDisconnection
 * callback.
 */
package fr.lantabex.pulsar.sdk.ui.controller.navigation

import android.app.Activity
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.MajorMinor
import unnamed.TextKeys
import unnamed.createConfirmDialog

class LogoutAlert {

    fun show(activity: Activity, onDisconnection: () -> Unit) {
        val title = TextKeys.disconnect_title
        val positiveText = activity.getString(TextKeys.disconnect_negative_button)
        val negativeText = activity.getString(TextKeys.dialog_generic_button_cancel)
        // The lambda receives the dialog as it, runs onDisconnection, then dismisses the dialog;
        // the cancel entry carries only its label here.
        createConfirmDialog(
            activity,
            title,
            dialogButtons = MajorMinor(positiveText, {
                onDisconnection()
                it.dismiss()
            }, negativeText)
        ).show()
    }

}
