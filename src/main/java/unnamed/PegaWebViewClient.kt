/*
 * Watches URLs in the insurance web view of its hosting activity. Links starting with displayPDF
 * or downloadPDF have their url query parameter downloaded and opened as a PDF. Links starting
 * with openBrowser open that parameter outside the app. Both kinds are consumed, and other links
 * fall back to the base client. A request whose URL starts with statutCommunicationAPI=OK or
 * statutCommunicationAPI=erreur has its decoded message logged and finishes the activity with
 * RESULT_OK and extras telling whether to refresh and whether the form was edited.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import fr.lantabex.pulsar.insurancesblue.ui.webview.PegaWebViewActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.makeToast
import fr.lantabex.pulsar.sdk.utils.extension.android.openFile
import fr.lantabex.pulsar.sdk.utils.extension.android.openUrl
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import timber.log.Timber

class PegaWebViewClient(
        private val context: PegaWebViewActivity,
        callback: WebViewCallback,
        sslErrorProceedHandler: SslErrorPolicy,
        private val fileDownloader: FileDownloader,
        private val scheduler: SchedulerProvider
) : BaseWebViewClient(context, callback, sslErrorProceedHandler, UrlUtils()) {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request becomes the string "null", which matches no prefix and so defers to the
        // base class.
        return handleUrl(request?.url.toString()) ?: super.shouldOverrideUrlLoading(view, request)
    }

    @Suppress("deprecation")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Deprecated String overload; it shares handleUrl with the request overload.
        return handleUrl(url.toString()) ?: super.shouldOverrideUrlLoading(view, url)
    }

    private fun handleUrl(url: String): Boolean? {
        // True consumes the link, and null hands the decision to the base client; false is never
        // returned.
        val result: Boolean? = when {
            isPdfUrl(url) -> {
                val fileUrl = extractFileUrl(url)

                if (fileUrl != null) {
                    // Runs on the io scheduler and delivers on the main scheduler, where the file
                    // is opened with the PDF MIME type or a toast reports the failure.
                    downloadInsurancesPdf(fileUrl).subscribe(
                            { file ->
                                context.openFile(file, "application/pdf")
                            },
                            {
                                context.makeToast(StringResources.getString(R.string.pdf_download_error))
                            }
                    )
                }
                // Consumed even without a url parameter, so the web view never navigates to the
                // custom link.
                true
            }
            isOpenBrowserUrl(url) -> {
                val fileUrl = extractFileUrl(url)
                if (fileUrl != null) {
                    context.openUrl(fileUrl)
                }

                true
            }
            else -> null
        }

        return result
    }

    /**
     * Checked for every request; a status URL finishes the activity, but the request still goes on
     * to the base class.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val url = request.url.toString()

        val resultStatus: String? = when {
            isOkStatus(url) -> parseResult(url, "messageOK=", "detailOK=", "emetteurOK=")
            isErrorStatus(url) -> parseResult(url, "messageErreur=", "detailErreur=", "emetteurErreur=")
            else -> null
        }

        if (resultStatus != null) {
            val isEditing = isEditUrl(url)

            // With codeOK=VALD or codeOK=EDIT, refresh is true. With codeOK=ABAN alone it is
            // false. Any URL without ABAN, including error statuses, also refreshes.
            val forceRefresh = isValidateUrl(url) || isEditUrl(url) || !isAbandonUrl(url)

            finishWithResult(resultStatus, forceRefresh, isEditing)
        }

        return super.shouldInterceptRequest(view, request)
    }

    private fun isAbandonUrl(url: String) =
            url.contains("codeOK=ABAN");

    private fun isOpenBrowserUrl(url: String) =
            url.startsWith("openBrowser", ignoreCase = true);

    private fun isEditUrl(url: String) =
            url.contains("codeOK=EDIT")

    private fun isValidateUrl(url: String) =
            url.contains("codeOK=VALD")

    private fun isPdfUrl(url: String) =
            url.startsWith("displayPDF", ignoreCase = true) ||
                    url.startsWith("downloadPDF", ignoreCase = true)

    private fun isErrorStatus(url: String) =
            url.startsWith("statutCommunicationAPI=erreur", ignoreCase = true)

    private fun isOkStatus(url: String) =
            url.startsWith("statutCommunicationAPI=OK", ignoreCase = true)

    /**
     * Always re-downloads to the same relative file, overwriting the previous PDF.
     */
    private fun downloadInsurancesPdf(url: String) =
            fileDownloader.downloadFile(url, "insurances/insurances.pdf", true)
                    .observeOn(scheduler.mainScheduler())
                    .subscribeOn(scheduler.ioScheduler())

    /**
     * Splits on & and finds each parameter by case-insensitive prefix; a missing one becomes "".
     * Example: "statutCommunicationAPI=OK&messageOK=Done%20ok&detailOK=x" returns "Done ok", and
     * only the message is decoded.
     */
    private fun parseResult(url: String, parameterMessage: String, parameterDetail: String, parameterEmitter: String): String {
        val parameters = url.split("&")

        val resultStatus = decodeHtml(findParameter(parameterMessage, parameters))
        val detail = findParameter(parameterDetail, parameters)
        val emitter = findParameter(parameterEmitter, parameters)

        // Error statuses log at error level, everything else at debug.
        if (parameterMessage == "messageErreur=") {
            Timber.e("Insurances session : $resultStatus. Detail: $detail. Emitter:$emitter")
        } else {
            Timber.d("Insurances session : $resultStatus. Detail: $detail. Emitter:$emitter")
        }

        return resultStatus
    }

    private fun extractFileUrl(url: String): String? {
        // Null when the link has no url query parameter.
        return Uri.parse(url)?.getQueryParameter("url")
    }

    private fun findParameter(parameter: String, parameters: List<String>): String {
        return parameters.firstOrNull { it.startsWith(parameter, ignoreCase = true) }?.removePrefix(parameter) ?: ""
    }

    /**
     * Sets RESULT_OK with the message, refresh and signature extras, then finishes the hosting
     * activity; the message extra is skipped only when message is null.
     */
    private fun finishWithResult(message: String?, refresh: Boolean, signature: Boolean) {
        context.apply {
            val result = Intent()

            if (message != null) {
                result.putExtra("INSURANCES_INTENT_END_FORM_MESSAGE", message)
            }

            with(result) {
                putExtra("INSURANCES_INTENT_END_FORM_REFRESH", refresh)
                putExtra("INSURANCES_INTENT_END_FORM_SIGNATURE", signature)
            }

            setResult(Activity.RESULT_OK, result)
            finish()
        }
    }

    private fun decodeHtml(htmlText: String): String {
        // UTF-8 form decoding turns percent escapes into characters and + into spaces; a malformed
        // escape throws IllegalArgumentException.
        return URLDecoder.decode(htmlText, StandardCharsets.UTF_8.name())
    }

    companion object {
    }
}
