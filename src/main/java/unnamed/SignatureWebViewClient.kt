package unnamed

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import fr.lantabex.pulsar.sdk.authentication.datasource.response.IcgTransaction
import java.io.ByteArrayInputStream
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Custom implementation of [WebViewClient] that manages the signature navigation
 * and the signature status transmission.
 * @param activity The activity hosting the signature web view
 */
class SignatureWebViewClient(
    private val activity: WebViewBase,
    callback: WebViewCallback,
    sslErrorProceedHandler: SslErrorPolicy,
    private val configuration: AppConfiguration,
    private val okHttpClient: OkHttpClient
) : BaseWebViewClient(
    activity,
    callback,
    sslErrorProceedHandler,
    UrlUtils()
) {

    /**
     * Transmit the success/failure result to the activity that started the navigation.
     * @param resultCode 100 on success, 101 on cancel, 102 on error
     * @param status The status returned from the signature page
     */
    fun finishWithResult(resultCode: Int, status: String?) {
        // A recognised error code is mapped to its canonical code. Any other status, including
        // null, passes through unchanged.
        val incomingStatus = SignatureErrorCode.fromCode(status)?.code ?: status
        val intent = Intent()
        intent.putExtra("SIGNATURES_INTENT_CODE", resultCode)
        intent.putExtra("SIGNATURES_INTENT_STATUS", incomingStatus)
        activity.setResult(resultCode, intent)
        activity.finish()
    }

    /**
     * If the [url] contains a specified back url, we should handle this url instead of opening
     * it in the web view.
     */
    fun isBackUrl(url: String): Boolean = url.contains("signature-en-mobilite-backurl")

    /**
     * If the [url] contains a specified end url, we should handle this url with an error action
     * instead of opening it in the web view.
     */
    fun matchesEndUrl(url: String): Boolean =
        SignatureErrorCode.knownErrors.any { url.contains(it.code) }

    /**
     * The user has cancelled the signature.
     */
    fun isCancelStatus(status: String): Boolean =
        status.contains("CLICK_ON_CANCEL") || status.contains("CANCEL_BY_USER")

    /**
     * The signature has succeeded.
     */
    fun isOkStatus(status: String): Boolean = status == "OK"

    /**
     * The request is fetched here with OkHttp so the body can be inspected before the web view
     * receives it. execute() blocks the calling thread.
     */
    fun interceptTransactionRequest(url: String): WebResourceResponse? {
        val request = Request.Builder()
            .url(url)
            .apply { customize() }
            .build()

        return try {
            // A null body makes this return null, and the web view then loads the URL itself.
            okHttpClient.newCall(request).execute().body?.use {
                val content = it.string()
                val icgTransaction = XmlJsonMapper().deserialize(content, IcgTransaction::class.java)
                val authFactor = icgTransaction.step?.validationUnits?.findFactor()?.component2()
                val type = authFactor?.type
                // The cloud card request is reported to the activity only when the bridge is
                // disabled. The content is returned to the web view in both cases.
                if (type == "CLOUDCARD" && !configuration.isSecurpassBridgeEnabled()) {
                    authFactor?.cloudCardRequestId?.let { requestId ->
                        activity.onRequestStatus(requestId, icgTransaction.step?.phase?.fallbackFactorAvailable == true)
                    }
                }
                // The body was consumed by string(), so a new stream is built from the read text.
                // The encoding is always declared as UTF-8.
                WebResourceResponse(
                    it.contentType()?.let { mediaType -> "${mediaType.type}/${mediaType.subtype}" },
                    "UTF-8",
                    ByteArrayInputStream(content.toByteArray())
                )
            }
        } catch (e: IOException) {
            // The exception message is searched for a known error code, falling back to the
            // internal error code. The activity finishes with 102 and the web view gets null.
            val error = SignatureErrorCode.knownErrors.firstOrNull { e.message?.contains(it.code) == true }?.code
                ?: SignatureErrorCode.INTERNAL_ERROR.code
            finishWithResult(102, error)
            null
        }
    }

    /**
     * We are sure our url matches one of the error url, we finish the activity
     * with the error result.
     */
    fun handleErrorUrl(url: String) {
        // first() throws if no code matches, so this must only be called after matchesEndUrl
        // returned true.
        val errorCode = SignatureErrorCode.knownErrors.first { url.contains(it.code) }
        finishWithResult(102, errorCode.code)
    }

    /**
     * We are sure our url is a back url with a status, we finish the activity
     * with a success, cancel or error result.
     */
    fun handleStatusUrl(url: String) {
        // A missing status becomes an empty string, which is neither OK nor cancel, so it ends as
        // error 102.
        val status = Uri.parse(url)?.getQueryParameter("status") ?: ""
        if (isOkStatus(status)) {
            finishWithResult(100, status)
        } else if (isCancelStatus(status)) {
            finishWithResult(101, status)
        } else {
            finishWithResult(102, status)
        }
    }

    fun isTransactionUrl(url: String): Boolean =
        TRANSACTION_URL_REGEX.containsMatchIn(url)

    fun isAuthnRequestUrl(url: String): Boolean =
        AUTHN_REQUEST_URL_REGEX.containsMatchIn(url)

    /**
     * @param url requested navigation url
     * @return True if we are handling the url with custom action (such as cancel or finish activity).
     */
    fun handleNavigationUrl(url: String): Boolean =
        when {
            // Back URLs are checked before end URLs, so a back URL that also contains an error
            // code is handled as a status.
            isBackUrl(url) -> {
                handleStatusUrl(url)
                true
            }
            matchesEndUrl(url) -> {
                handleErrorUrl(url)
                true
            }
            else -> false
        }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // A null request gives an empty URL, which matches neither pattern and falls through to
        // the default.
        val url = request?.url?.toString().orEmpty()
        val isTransactionRequest = isTransactionUrl(url) || isAuthnRequestUrl(url)
        return if (isTransactionRequest) {
            interceptTransactionRequest(url)
        } else {
            super.shouldInterceptRequest(view, request)
        }
    }

    /**
     * A null request or URL defers to the default. Returning true stops the web view from loading
     * the URL.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        request?.url?.toString()?.let { handleNavigationUrl(it) }
            ?: super.shouldOverrideUrlLoading(view, request)

    companion object {
        // Matches URLs ending in /transaction/ plus word characters. For example,
        // ".../transaction/abc1" matches, while ".../transaction/abc1/step" and
        // ".../transaction/abc1?x=1" do not.
        private val TRANSACTION_URL_REGEX = Regex("^.*/transaction/\\w+(?!/step)\$")
        // Matches any URL containing this path, whatever follows it, including a query.
        private val AUTHN_REQUEST_URL_REGEX = Regex("^.*/dtp/frontoffice/dacs-agent/authnRequest.*\$")
    }
}
