/*
 * Reads a list of ImageDocument from the activity's intent extras under a key, to serve as a lazy
 * initializer. It falls back to defaultValue and otherwise throws IllegalStateException.
 */
package fr.lantabex.pulsar.docupload.ui.previsualization

import android.app.Activity
import android.os.Build
import unnamed.ImageDocument

internal class ImageListExtraProvider(
    private val activity: Activity,
    private val key: String,
    private val defaultValue: List<ImageDocument>? = null,
) : () -> List<ImageDocument> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): List<ImageDocument> {
        // Generic types are erased at runtime, so the cast checks only for a list; an element of
        // another type fails later, where it is used.
        return (activity.intent?.extras?.let {
            when {
                // The typed getter only exists from API 33 on
                Build.VERSION.SDK_INT >= 33 -> it.getParcelable(key, List::class.java)

                else -> {
                    @Suppress("DEPRECATION")
                    it[key] as? List<*>
                }
            }
        } as List<ImageDocument>?) ?: defaultValue
        ?: error("Missing intent parameter for key: $key")
    }
}
