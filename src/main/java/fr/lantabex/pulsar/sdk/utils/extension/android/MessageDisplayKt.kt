package fr.lantabex.pulsar.sdk.utils.extension.android

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a message handed to the screen (e.g. the last-connection message after login) at the
 * bottom of [view].
 */
fun Activity.resolveMessageDisplay(view: View, message: String) {
    Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
}
