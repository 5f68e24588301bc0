/*
 * Reads an Int from the activity's intent extras under a key, to serve as a lazy initializer. It
 * falls back to defaultValue, 0 for the preview's start index, and otherwise throws
 * IllegalStateException.
 */
package fr.lantabex.pulsar.docupload.ui.previsualization

import android.app.Activity
import android.os.Build

internal class SelectIndexExtraProvider(
    private val activity: Activity,
    private val key: String,
    private val defaultValue: Int? = null,
) : () -> Int {

    override fun invoke(): Int {
        return activity.intent?.extras?.let {
            when {
                // The typed getter only exists from API 33 on
                Build.VERSION.SDK_INT >= 33 -> it.getParcelable(key, Int::class.javaObjectType)

                else -> {
                    // The safe cast gives null both for an absent key and for a value that is not
                    // an Int.
                    @Suppress("DEPRECATION")
                    it[key] as? Int
                }
            }
        } ?: defaultValue
        ?: error("Missing intent parameter for key: $key")
    }
}
