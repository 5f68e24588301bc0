/*
 * Shows the quick balance activation confirmation dialog. Its accept button runs the caller's
 * callback and then dismisses the dialog, and the refuse button gets no callback here.
 */
package fr.lantabex.pulsar.login.ui.quickbalance

import android.content.Context
import unnamed.MajorMinor
import unnamed.R
import unnamed.createConfirmDialog

class ActionDialog {

    fun show(context: Context, accept: () -> Unit) {
        createConfirmDialog(
            context,
            R.string.quick_balance_activation_title,
            R.string.quick_balance_activation_message,
            MajorMinor(
                context.getString(R.string.default_action_accept),
                {
                    // The caller's action runs first, so any work it starts happens before the
                    // dialog is closed.
                    accept()
                    it.dismiss()
                },
                context.getString(R.string.default_action_refuse)
            ),
            false
        ).show()
    }
}
