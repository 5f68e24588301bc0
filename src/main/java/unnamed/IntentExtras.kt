package unnamed

import android.content.Intent

/**
 * Returns null when the extra is absent; otherwise toList returns a separate list.
 */
fun Intent.getStringListExtra(): List<String>? =
    getStringArrayListExtra("smartwithdrawal.keys.extra")?.toList()
