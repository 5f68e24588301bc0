package unnamed

import android.net.Uri
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import fr.lantabex.pulsar.sdk.ui.webview.WebViewContract

/**
 * The presenter of a web screen ([WebViewContract]): it loads the page and answers what the page
 * asks through the bridge ([WebViewCallback]) and the chrome client ([WebChromeCallbacks]). The
 * bridge, the chrome client and the screen call some jobs under other names; those forward here.
 */
interface WebViewPresenterContract : ViewPresenter<WebViewContract>, WebViewCallback, WebChromeCallbacks {
    fun loadConfig(webViewConfig: WebViewConfig, postParams: String?)
    fun loadUrl(url: String)
    fun onSecurPassRequest(requestID: String, fallbackAvailable: Boolean)
    fun onRequestStatusReceived(requestID: String, enabled: Boolean)
    fun onBridgeEvent(name: String, data: String)
    fun downloadFile(name: String, type: String, data: String)
    fun onFileChooserResult(result: Array<Uri>)
    fun onPermissionsGranted(id: Int, granted: Boolean)
    fun onDeepLink(deepLink: String)
    fun onCameraPermissionChanged(granted: Boolean)
    fun onPageVisibilityChanged(isPageVisible: Boolean)
    fun closeView()
    fun onFileChooserCancelled()
    fun onGeolocationPermissionResult(origin: String?, callback: GeolocationPermissions.Callback?, allow: Boolean)
    fun onBackPressed()
    fun refreshAuthToken()
    fun showError(message: String)
    fun onHideLoader()
    fun handleGeolocationPermission(origin: String?, callback: GeolocationPermissions.Callback?)
    fun onShowFileChooser(callback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?)
    fun saveDataToFile(data: String, encoding: String?, extension: String?)
    fun onPermissionsRequested(id: Int, permissions: List<String>)

    // The bridge's names ([WebAppBridge]).
    override fun requestCameraAndReadFilePermission() = onHideLoader()
    override fun requestPermissions(id: Int, permissions: List<String>) = onPermissionsRequested(id, permissions)
    override fun saveBlob(data: String, mediaType: String?, extension: String?) = saveDataToFile(data, mediaType, extension)
    override fun startRequest(requestId: String, fallbackAvailable: Boolean) = onSecurPassRequest(requestId, fallbackAvailable)
    override fun openFeature(deepLink: String) = onDeepLink(deepLink)
    override fun openPdf(name: String, data: String) = onBridgeEvent(name, data)
    override fun openUrl(url: String) = loadUrl(url)
    override fun shareFile(name: String, type: String, data: String) = downloadFile(name, type, data)
    override fun displayLoader(show: Boolean) = onPageVisibilityChanged(show)
    override fun exitWebapp() = closeView()
    override val accessToken: Unit get() = refreshAuthToken()

    // The chrome client's names.
    override fun showGeolocationPrompt(origin: String?, callback: GeolocationPermissions.Callback?) =
        handleGeolocationPermission(origin, callback)
    override fun showFileChooser(filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?) =
        onShowFileChooser(filePathCallback, fileChooserParams)

    // The screen's names (GenericWebViewFragment).
    fun sendRequestStatus(requestID: String, enabled: Boolean) = onRequestStatusReceived(requestID, enabled)
    fun onCameraPermissionResult(granted: Boolean) = onCameraPermissionChanged(granted)
    fun onWebPermissionResult(id: Int, granted: Boolean) = onPermissionsGranted(id, granted)
    fun onFilesChosen(result: Array<Uri>) = onFileChooserResult(result)
}
