/*
 * Chrome client that dismisses its dialog when the page asks to close its window.
 */
package unnamed

import android.app.Dialog
import android.webkit.WebChromeClient
import android.webkit.WebView

internal class DialogWebChromeClient(
    private val dialog: Dialog
) : WebChromeClient() {

    override fun onCloseWindow(view: WebView?) {
        dialog.dismiss()
    }
}
