package unnamed

/**
 * What a web page asks of its screen, through [WebAppBridge] (the names the page calls) and the
 * web view clients.
 */
interface WebViewCallback {
    fun requestCameraAndReadFilePermission()
    fun requestPermissions(id: Int, permissions: List<String>)
    fun saveBlob(data: String, mediaType: String?, extension: String?)
    fun startRequest(requestId: String, fallbackAvailable: Boolean)
    fun openFeature(deepLink: String)
    fun openPdf(name: String, data: String)
    fun openUrl(url: String)
    fun shareFile(name: String, type: String, data: String)
    fun disconnect()
    fun displayLoader(show: Boolean)
    fun exitWebapp()

    /** Reading it asks for a fresh token, which is handed to the page. */
    val accessToken: Unit

    /** The redirection of an authorization flow was caught before the web view loaded it. */
    fun onRedirectUrlIntercepted(url: String) {}

    fun onRedirectHandled() {}
}
