package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber

/**
 * The web view client of the app's web screens: SSL errors follow [sslErrorProceedHandler]; web
 * addresses load in the web view, other schemes (tel:, mailto:, app links...) go to the system; a loaded page hides the
 * screen's loader.
 * [callback] is the screen the page talks to, [urlParser] reads addresses for the subclasses.
 */
open class BaseWebViewClient(
    private val context: Context,
    val callback: WebViewCallback,
    private val sslErrorProceedHandler: SslErrorPolicy,
    protected val urlParser: UrlUtils
) : WebViewClient() {

    /** The page has loaded: the screen's loader, shown while it loaded, gives way to it. */
    override fun onPageFinished(view: WebView?, url: String?) = callback.displayLoader(false)

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
        sslErrorProceedHandler.proceedOnSslError(handler)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        request?.url?.let { handleUrl(it) } ?: false

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
        url?.let { handleUrl(Uri.parse(it)) } ?: false

    /** True when the address is handled here instead of being loaded by the web view. */
    private fun handleUrl(uri: Uri): Boolean = when (uri.scheme?.lowercase()) {
        null, "http", "https", "about", "data", "javascript", "file", "blob" -> false
        else -> {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: ActivityNotFoundException) {
                Timber.w(e, "No application for $uri")
            }
            true
        }
    }
}
