/*
 * Adapts a WebViewBridge to java.net.CookieHandler, so code using CookieHandler reads and stores
 * cookies through the bridge.
 */
package unnamed

import java.net.CookieHandler
import java.net.URI

internal class CookieManagerAdapter(
    private val cookieManager: WebViewBridge,
) : CookieHandler() {
    /**
     * Splits the bridge's cookie string on semicolons into one Cookie header list; a null URI or
     * an empty cookie string gives an empty list.
     */
    override fun get(
        uri: URI?,
        requestHeaders: Map<String, List<String>>?
    ): Map<String, List<String>> =
        uri?.let { url ->
            cookiesFor(url).split(";").filter { it.isNotEmpty() }.toMutableList()
                .let { mapOf("Cookie" to it) }
        } ?: mapOf("Cookie" to mutableListOf())

    /**
     * Forwards only Set-Cookie and Set-Cookie2 values, one setCookie call each.
     */
    override fun put(uri: URI?, map: Map<String, List<String>>?) {
        uri?.let {url ->
            map?.entries?.filter { it.key == "Set-Cookie2" || it.key == "Set-Cookie" }
                ?.flatMap { it.value }
                ?.forEach { c -> cookieManager.setCookie(url.toString(), c) }
        }
    }

    private fun cookiesFor(url: URI): String = cookieManager.resolveUrl(url.toString()).orEmpty()
}
