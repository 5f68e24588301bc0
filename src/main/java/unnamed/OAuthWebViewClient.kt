/*
 * Watches WebView navigation for an OAuth flow. When an authorize URL loads, it records that URL's
 * redirect_uri query value. A later URL that contains this value is reported to the callback and
 * not loaded. Every other URL goes to the base client.
 */
package unnamed

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView

class OAuthWebViewClient(context: Context,
                         callback: WebViewCallback,
                         sslErrorProceedHandler: SslErrorPolicy,
                         urlParser: UrlUtils) :
    BaseWebViewClient(context, callback, sslErrorProceedHandler, urlParser) {

    /**
     * Stays null until an authorize URL carries redirect_uri; a later authorize URL without the
     * parameter keeps the old value.
     */
    private var redirectUri: String? = null

    private fun extractRedirectUri(request: WebResourceRequest) {
        val queryParameterNames = request.url.queryParameterNames
        val uriParamName = queryParameterNames.firstOrNull { it == "redirect_uri" }
        if (uriParamName != null) {
            redirectUri = request.url.getQueryParameter(uriParamName)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

        if (request != null && request.url != null) {
            val strUrl = request.url.toString()
            // This check runs first, so an authorize URL that also contains the redirect URI is
            // never intercepted.
            if (strUrl.contains("oauth/authorize")) {
                extractRedirectUri(request)
            }
            else if (redirectUri != null && strUrl.contains(redirectUri!!)) {
                callback.onRedirectUrlIntercepted(strUrl)
                callback.onRedirectHandled()
                // Returning true stops the WebView from loading the redirect URL.
                return true
            }
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
