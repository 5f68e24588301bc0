/*
 * Reads a DocUploadData from a fragment's arguments under a key, to serve as a lazy initializer.
 * It falls back to defaultValue and throws when neither gives a value.
 */
package fr.lantabex.pulsar.docupload.ui.error

import android.os.Build
import androidx.fragment.app.Fragment
import unnamed.DocUploadData

internal class DataArgumentProvider(
    private val fragment: Fragment,
    private val key: String = "DATA",
    private val defaultValue: DocUploadData? = null,
) : () -> DocUploadData {

    override fun invoke(): DocUploadData {
        // Absent arguments or an absent key give null, which falls to defaultValue and then to the
        // IllegalStateException thrown by error.
        return fragment.arguments?.let {
            when {
                // The typed getter only exists from API 33 on
                Build.VERSION.SDK_INT >= 33 -> it.getParcelable(
                    key,
                    DocUploadData::class.java
                )

                else -> {
                    @Suppress("DEPRECATION")
                    it[key] as? DocUploadData
                }
            }
        } ?: defaultValue
        ?: error("Missing intent parameter for key: $key")
    }
}
