/*
 * Wraps OkHttp's HttpUrl parsing to pull hosts and query parameters out of URL strings. A null or
 * unparseable input yields null, an empty map or an empty string.
 */
package unnamed

import android.net.Uri
import kotlin.collections.joinToString
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class UrlUtils {
    fun getQueryParameter(url: String?, queryParam: String): String? {
        url?.let {
            return url.toHttpUrlOrNull()?.queryParameter(queryParam)
        }
        return null
    }

    /**
     * When a name repeats, queryParameter keeps only its first value, and names with no value or
     * an empty value are dropped.
     */
    fun getQueryParameters(url: String): Map<String, String> {
        return url.toHttpUrlOrNull()?.let { httpUrl ->
            return httpUrl.queryParameterNames.map {
                it to (httpUrl.queryParameter(it) ?: "")
            }.toMap().filter { entry ->
                entry.value.isNotEmpty()
            }
        } ?: emptyMap()
    }

    // Last two labels of the host with a leading dot, e.g. ".example.com"
    fun getHostSuffix(url: String): String {
        // A single-label host such as "localhost" gives ".localhost".
        return getHost(url)?.split('.')?.takeLast(2)?.joinToString(".", ".")
                ?: ""
    }

    fun replaceDeepLinkScheme(deepLinkUrl: String) = deepLinkUrl.replaceBefore("://", "http")

    fun getHost(url: String?): String? {
        url?.let {
            return url.toHttpUrlOrNull()?.host
        }
        return null
    }

    fun toUrlString(url: Uri?): String? {
        return url?.toString()
    }
}
