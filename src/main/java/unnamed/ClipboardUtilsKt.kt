/*
 * Writes plain text to the system clipboard. For sensitive values, it first flags the key in user
 * preferences, then schedules a background worker to clean the clipboard four minutes later.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.work.Data
import androidx.work.WorkManager
import fr.lantabex.pulsar.sdk.ui.utils.clipboard.ClipboardCleaning
import fr.lantabex.pulsar.sdk.utils.extension.android.getPreferences
import java.util.concurrent.TimeUnit
import androidx.work.OneTimeWorkRequest

/**
 * Overwrites the primary clip instead of removing it; the as? cast makes this a no-op when the
 * service is not a ClipboardManager.
 */
fun Context.clearClipboard() {
    val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    val clip = ClipData.newPlainText("", "")
    clipboard?.setPrimaryClip(clip)
}

fun Context.copyToClipboard(label: String, value: String) {
    val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    val clip = ClipData.newPlainText(label, value)
    clipboard?.setPrimaryClip(clip)
}

fun Context.copySensitiveData(label: String, value: String, sensibleDataKey: String) {
    // Records the key as true in the user preference file before the value reaches the clipboard.
    this.getPreferences("USER_SHARED_PREFERENCE").edit().apply {
        putBoolean(sensibleDataKey, true)
        apply()
    }.apply()

    copyToClipboard(label = label, value = value)

    // Clipboard cleaning is scheduled to run 4 minutes after the copy.
    val inputData = Data.Builder()
        .putString("SENSIBLE_DATA_KEY", sensibleDataKey)
        .build()
    // The key reaches the worker as input data under SENSIBLE_DATA_KEY, and the one-shot request
    // starts no earlier than four minutes after it is enqueued.
    val workRequest = OneTimeWorkRequest.Builder(ClipboardCleaning::class.java)
        .setInputData(inputData)
        .setInitialDelay(4L, TimeUnit.MINUTES)
        .build()
    // Work handed to WorkManager is persisted, so the cleanup does not depend on this context
    // staying alive.
    WorkManager.getInstance(this)
        .enqueue(workRequest)
}
