/*
 * A background work task that clears the clipboard when the preference flag named by the
 * SENSIBLE_DATA_KEY input value is true. It then removes that flag, so a repeat run does nothing,
 * and it reports success on every path.
 */
package fr.lantabex.pulsar.sdk.ui.utils.clipboard

import android.content.Context
import androidx.core.content.edit
import androidx.work.WorkerParameters
import androidx.work.Worker
import unnamed.clearClipboard
import fr.lantabex.pulsar.sdk.utils.extension.android.getPreferences

internal class ClipboardCleaning(
    private val context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        val sharedPreferences = context.getPreferences("USER_SHARED_PREFERENCE")
        // A flag that was never saved reads as false, so the clipboard is left alone.
        val sensibleDataSaved =
            sharedPreferences.getBoolean(inputData.getString("SENSIBLE_DATA_KEY"), false)

        if (sensibleDataSaved) {
            context.clearClipboard()

            sharedPreferences.edit {
                remove(inputData.getString("SENSIBLE_DATA_KEY"))
            }
        }

        return Result.success()
    }

    companion object {
        const val MAX_ENTRIES = 8
    }
}
