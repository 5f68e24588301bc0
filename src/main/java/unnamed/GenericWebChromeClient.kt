package unnamed

import android.content.Context
import android.net.Uri
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * The chrome client of the app's web views: geolocation prompts and file choosers go to the screen
 * (callbacks). The context and SSL policy its callers pass are not needed for that.
 */
class GenericWebChromeClient(
    context: Context,
    sslErrorProceedHandler: SslErrorPolicy,
    private val callbacks: WebChromeCallbacks
) : WebChromeClient() {

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        callbacks.showGeolocationPrompt(origin, callback)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        callbacks.showFileChooser(filePathCallback, fileChooserParams)
        return true
    }
}
