/*
 * Adds each map entry as a query parameter to a Uri builder and returns the same builder for
 * chaining.
 */
package unnamed

import android.net.Uri

private fun Uri.Builder.appendAllParams(
    queryParams: Map<String, String>
): Uri.Builder = apply {
    queryParams.forEach { (key, value) ->
        appendQueryParameter(key, value)
    }
}
