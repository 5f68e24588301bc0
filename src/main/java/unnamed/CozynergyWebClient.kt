package unnamed

import android.app.Activity
import android.webkit.WebView

/**
 * Custom implementation of an android [WebViewClient] with Cozynergy's support
 *
 * @param context [Activity] context
 */
class CozynergyWebClient(
    context: Activity,
    callback: WebViewCallback,
    sslErrorProceedHandler: SslErrorPolicy
) : BaseWebViewClient(context, callback, sslErrorProceedHandler, UrlUtils()) {

    companion object

    /**
     * True until a page whose url contains cozynergy.com has been visited.
     */
    private var awaitingCozynergyPage = true

    /**
     * Switches [awaitingCozynergyPage] off once the current url of the view is a Cozynergy page,
     * then defers to the BaseWebViewClient implementation.
     *
     * @param view The [WebView]
     * @param visitedUrl The [String] url of the visited page
     * @param isReload Whether this is a reloading process or not
     */
    override fun doUpdateVisitedHistory(view: WebView?, visitedUrl: String?, isReload: Boolean) {
        // This reads view.url rather than visitedUrl, so the check follows the page the WebView
        // reports as current.
        val currentUrl = view?.url
        // This is a substring match, so cozynergy.com anywhere in the url flips the flag. The flag
        // never returns to true.
        if (awaitingCozynergyPage == true && currentUrl?.contains("cozynergy.com") == true) {
            awaitingCozynergyPage = false
        }

        // The base handling runs on every call, whether or not the flag changed.
        super.doUpdateVisitedHistory(view, visitedUrl, isReload)
    }
}
