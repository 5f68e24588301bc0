/*
 * Converts a string-keyed map into a query string or an Android Bundle.
 */
package unnamed

import androidx.core.os.bundleOf
import android.os.Bundle

/**
 * Values are not URL-encoded, and a null value is written as the text "null".
 */
fun Map<String, Any?>.toQueryString(): String = entries.joinToString("&") { (key, value) -> "$key=$value" }
fun Map<String, Any?>.toBundle(): Bundle {
    // Spreads the entries as pairs into bundleOf, which picks the Bundle put method from each
    // value's type.
    val keyValuePairs = toList().toTypedArray()
    return bundleOf(*keyValuePairs)
}
