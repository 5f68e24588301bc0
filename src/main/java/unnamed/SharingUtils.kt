/*
 * Prints or shares Message content from a Context. printHtml loads the resolved HTML into a
 * WebView that is never attached to a layout. Once the page finishes, it passes that WebView's
 * print adapter to the system PrintManager under the resolved job name. shareText opens a chooser
 * for a plain-text ACTION_SEND intent.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

private fun printWebView(context: Context, webView: WebView, jobName: String) {
    val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
    val adapter = webView.createPrintDocumentAdapter(jobName)
    printManager.print(jobName, adapter, PrintAttributes.Builder().build())
}

fun Context.printHtml(jobName: Message, htmlToPrint: Message) {
    // The WebView is kept in a var captured by the client and set to null after printing starts.
    var webView: WebView? = WebView(this)
    webView?.webViewClient = object : WebViewClient() {
        // Printing starts only after the HTML has finished loading.
        override fun onPageFinished(view: WebView, url: String) {
            printWebView(this@printHtml, view, jobName.resolveToString(this@printHtml))
            webView = null
        }

        // Returning false keeps any navigation inside this WebView.
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return false
        }
    }
    webView?.apply {
        loadDataWithBaseURL(null, htmlToPrint.resolveToString(this@printHtml), "text/HTML", "UTF-8", null)
    }
}

fun Context.shareText(intentTitle: Message, subject: Message, text: Message) {
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text.resolveToString(this@shareText))
        putExtra(Intent.EXTRA_SUBJECT, subject.resolveToString(this@shareText))
    }

    startActivity(Intent.createChooser(shareIntent, intentTitle.resolveToString(this)))
}
