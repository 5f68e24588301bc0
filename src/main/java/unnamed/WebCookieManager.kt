/*
 * WebViewBridge that forwards cookie reads, writes, third-party acceptance, cookie acceptance and
 * removal to Android's CookieManager. The manager is fetched again on each call. If getInstance
 * throws, the getter yields null and every operation does nothing, with resolveUrl returning null.
 */
package unnamed

import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebView

class WebCookieManager : WebViewBridge {

    override fun resolveUrl(url: String): String? {
        return cookieManager?.getCookie(url)
    }

    override fun setCookie(url: String, value: String?) {
        cookieManager?.setCookie(url, value)
    }

    override fun configureWebView(webView: WebView, value: Boolean) {
        cookieManager?.setAcceptThirdPartyCookies(webView, value)
    }

    /**
     * The elvis to Unit keeps this expression-bodied override typed as Unit when the manager is
     * null.
     */
    override fun setCacheEnabled(enabled: Boolean) = cookieManager?.setAcceptCookie(enabled) ?: Unit

    override fun removeCookies(callback: ValueCallback<Boolean>?) {
        cookieManager?.removeAllCookies(callback)
    }

    private val cookieManager: CookieManager?
        get() = try { CookieManager.getInstance() } catch (ignored: Exception) { null }
}
