/*
 * Exposes methods to the page's JavaScript through @JavascriptInterface and hands each call to
 * WebViewCallback. The WebView runs these calls on its own background thread, not on the UI
 * thread. Most methods pass their arguments on unchanged. handleBlobData first parses a data URL,
 * and launchSecurPass checks a configuration switch before acting.
 */
package unnamed

import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import timber.log.Timber

/**
 * Interface for the JS -> WebView bridge.
 */
class WebAppBridge(
    private val callback: WebViewCallback,
    private val configuration: AppConfiguration,
    private val tagManager: AnalyticsTagger
) {

    /**
     * The deprecation notice is logged at error level each time the page calls this method.
     */
    @JavascriptInterface
    fun getCameraAndReadFilePermission() {
        Timber.e("getCameraAndReadFilePermission() will be soon deprecated")
        callback.requestCameraAndReadFilePermission()
    }

    @JavascriptInterface
    @SuppressWarnings("WeakerAccess", "unused")
    fun getPermissions(id: Int, permissions: Array<String>) {
        Timber.d("WV - Bridge called getPermissins on $permissions with id = $id")
        callback.requestPermissions(id, permissions.toList())
    }

    /**
     * Receive data from the WebView and process it depending on the received type.
     *
     * @param data Blob data in base 64
     */
    @JavascriptInterface
    @SuppressWarnings("WeakerAccess", "unused")
    fun handleBlobData(data: String) {
        // Takes the text between "data:" and the first semicolon. When "data:" is missing,
        // substringAfter keeps the whole string. For example, "data:image/png;base64,AAAA" gives
        // "image/png".
        val mediaType = data.substringAfter("data:").substringBefore(";").let {
            // Any media type mentioning "jpg" is handled as "image/jpeg"
            if (it.contains("jpg")) "image/jpeg" else it
        }
        // This may be null for a type the platform does not know, and that null is passed on to
        // saveBlob.
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mediaType)
        // Strips the data-URL header up to ";base64,", so the example above leaves "AAAA". A
        // header that does not match leaves the data unchanged.
        val raw = data.replace(Regex("^data:*[a-z0-9.+-]*/*[a-z0-9.+-]*;base64,"), "")

        callback.saveBlob(raw, mediaType, ext)
    }

    @JavascriptInterface
    @SuppressWarnings("WeakerAccess", "unused")
    fun launchCloudCard(requestId: String) {
        // A cloud card request always starts with the SecurPass flag set to false.
        callback.startRequest(requestId, false)
    }

    @JavascriptInterface
    @SuppressWarnings("WeakerAccess", "unused")
    fun launchSecurPass(requestId: String, isSecurPass: Boolean) {
        // When the SecurPass bridge is disabled in the configuration, the call is dropped without
        // any notice to the page.
        if (configuration.isSecurpassBridgeEnabled()) {
            callback.startRequest(requestId, isSecurPass)
        }
    }

    @JavascriptInterface
    @SuppressWarnings("WeakerAccess", "unused")
    fun openFeature(deepLink: String) {
        callback.openFeature(deepLink)
    }

    @JavascriptInterface
    @SuppressWarnings("WeakerAccess", "unused")
    fun openPdf(name: String, data: String) {
        callback.openPdf(name, data)
    }

    @JavascriptInterface
    @SuppressWarnings("WeakerAccess", "unused")
    fun openUrl(url: String) {
        callback.openUrl(url)
    }

    @JavascriptInterface
    @SuppressWarnings("WeakerAccess", "unused")
    fun shareFile(name: String, type: String, data: String) {
        callback.shareFile(name, type, data)
    }

    @JavascriptInterface
    @SuppressWarnings("WeakerAccess", "unused")
    fun disconnect() {
        callback.disconnect()
    }

    @JavascriptInterface
    @SuppressWarnings("WeakerAccess", "unused")
    fun displayLoader(show: Boolean) {
        callback.displayLoader(show)
    }

    @JavascriptInterface
    @SuppressWarnings("WeakerAccess", "unused")
    fun exitWebapp() {
        callback.exitWebapp()
    }

    @JavascriptInterface
    fun getAccessToken() {
        callback.accessToken
    }
}
