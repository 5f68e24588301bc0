package unnamed

import android.net.Uri

/** Adds every entry of [params] to the query, in the map's order. */
fun Uri.Builder.appendQueryParams(params: Map<String, String>): Uri.Builder {
    for ((name, value) in params) appendQueryParameter(name, value)
    return this
}
