/*
 * Configures WebViews for web content: it enables JavaScript and storage, installs chrome and page
 * clients, exposes a WebAppBridge to JavaScript as androidBridge, and routes downloads through
 * blobManager back into the same WebView. The first setupWebView builds its own clients and bridge
 * from constructor state. The second takes a ready client and a configuration and also enables the
 * database. Both hand the view to cookieManager with caching enabled and set remote debugging from
 * infoProvider.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.appdynamics.eumagent.runtime.b
import timber.log.Timber

class WebViewConfigurator(
    private val cookieManager: WebViewBridge,
    private val tagManager: AnalyticsTagger,

    val sslErrorProceedHandler: SslErrorPolicy,
    private val infoProvider: DisplayableAccount,
    private val urlParser: UrlUtils,
    private val blobManager: BlobManager,
    private val pulsarConfiguration: AppConfiguration
) {

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    fun setupWebView(
        context: Context, webView: WebView,
        callback: WebViewCallback,
        genericWebChromeClientCallback: WebChromeCallbacks,
        baseClient: BaseWebViewClient?,
        additionalJavascriptService: List<Pair<Any, String>>?
    ) = webView.run {

        // The bridge reports to the caller's callback and uses the injected configuration and
        // analytics tagger.
        val webAppBridge = WebAppBridge(callback, pulsarConfiguration, tagManager)

        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            setSupportMultipleWindows(true)
            javaScriptCanOpenWindowsAutomatically = true
        }
        webChromeClient =
            GenericWebChromeClient(context, sslErrorProceedHandler, genericWebChromeClientCallback)
        // A supplied client wins; otherwise a default BaseWebViewClient shares the callback, the
        // SSL policy and the URL parser.
        webViewClient = baseClient ?: BaseWebViewClient(
            context,
            callback,
            sslErrorProceedHandler = sslErrorProceedHandler,
            urlParser = urlParser
        )
        addJavascriptInterface(webAppBridge, "androidBridge")
        // Each pair is registered with the object first and its JavaScript name second, after
        // androidBridge has been added.
        additionalJavascriptService?.forEach { (service, name) ->
            addJavascriptInterface(service, name)
        }
        setDownloadListener { s, s2, s3, s4, l -> handleEtnaDownload(s, s2, s3, s4, l) }
        cookieManager.apply {
            configureWebView(webView, true)
            setCacheEnabled(true)
        }
        // This static switch applies to every WebView in the process, not just this one.
        WebView.setWebContentsDebuggingEnabled(!infoProvider.isSelected())
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView(webView: WebView, webViewClient: BaseWebViewClient, configuration: AppConfiguration) =
        webView.run {
            // Unlike the first overload, the bridge takes the client's callback and the passed
            // configuration rather than the constructor's.
            val webAppBridge = WebAppBridge(webViewClient.callback, configuration, tagManager)
            settings.apply {
                javaScriptEnabled = true
                setSupportMultipleWindows(true)
                javaScriptCanOpenWindowsAutomatically = true
                domStorageEnabled = true
                databaseEnabled = true
            }
            // A plain WebChromeClient is used here, so none of the GenericWebChromeClient
            // callbacks are involved.
            webChromeClient = WebChromeClient()
            this.webViewClient = webViewClient
            cookieManager.apply {
                configureWebView(webView, true)
                setCacheEnabled(true)
            }
            WebView.setWebContentsDebuggingEnabled(!infoProvider.isSelected())
            addJavascriptInterface(webAppBridge, "androidBridge")
            setDownloadListener { s, s2, s3, s4, l -> handleDownload(s, s2, s3, s4, l) }
        }

    private fun WebView.handleDownload(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimeType: String,
        contentLength: Long,
    ) {
        Timber.d("WebView PDF : $url")
        // The download URL is converted by blobManager and then loaded in this same WebView,
        // replacing the current page.
        val newUrl = blobManager.toLoadableUrl(url)
        b.d(this@handleDownload)
        loadUrl(newUrl)
    }

    private fun WebView.handleEtnaDownload(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimeType: String,
        contentLength: Long,
    ) {
        Timber.d("WebView ETNA PDF : $url")
        val newUrl = blobManager.toLoadableUrl(url)
        b.d(this@handleEtnaDownload)
        loadUrl(newUrl)
    }

    companion object
}
