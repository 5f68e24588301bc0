/*
 * Declares WebView operations: URL resolution, cookie setting and removal, cache toggling, and
 * WebView configuration.
 */
package unnamed

import android.webkit.ValueCallback
import android.webkit.WebView

interface WebViewBridge {
    fun resolveUrl(url: String): String?

    fun setCookie(url: String, cookie: String?)

    fun configureWebView(webView: WebView, force: Boolean)

    fun setCacheEnabled(enabled: Boolean)

    fun removeCookies(force: ValueCallback<Boolean>?)
}
