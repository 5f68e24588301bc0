/*
 * Presenter for a web view screen. loadConfig dismisses any dialog and writes the consent, single
 * sign-on and tag cookies for the target host. It then zips a session token, or an empty one, with
 * the SecurPass inband status into WebViewData and loads a URL built from query parameters plus,
 * when a token is needed, an access_token fragment. The other overrides pass bridge, permission,
 * file chooser and navigation events on to the view. Shared state is the pending file chooser
 * callback, the title and header flag of the last successful remote load, and a visibility flag
 * that stop clears.
 */
package fr.lantabex.pulsar.sdk.ui.webview

import android.net.Uri
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

import java.util.UUID

import okhttp3.HttpUrl

import timber.log.Timber

import unnamed.AccessToken
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.CookieConsentManager
import unnamed.FeatureFlag
import unnamed.Labelled
import unnamed.PermissionType
import unnamed.WebViewPresenterContract
import unnamed.SchedulerProvider
import unnamed.SecurPassStatusRepository
import unnamed.ServerBand
import unnamed.SessionManager
import unnamed.SingleSignOnManager
import unnamed.StringResources
import unnamed.TextKeys
import unnamed.UrlUtils
import unnamed.WebViewBridge
import unnamed.WebViewConfig
import unnamed.WebViewData
import unnamed.WebViewType
import unnamed.hasFeature
import io.reactivex.rxjava3.core.Single
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

open class WebViewPresenter(
    scheduler: SchedulerProvider,
    private val sessionManager: SessionManager,
    private val securPassRepository: SecurPassStatusRepository,
    private val terminalIdProvider: Labelled,
    private val pulsarConf: AppConfiguration,
    private val tagManager: AnalyticsTagger,
    private val consentManager: CookieConsentManager,
    private val cookieManager: WebViewBridge,
    private val singleSignOnManager: SingleSignOnManager,
    private val urlParser: UrlUtils,
) : BasePresenter<WebViewContract>(scheduler), WebViewPresenterContract {

    /**
     * Set by onShowFileChooser; both onFileChooserResult and onFileChooserCancelled deliver to
     * whichever callback was stored last.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Header flag of the last successful remote load, passed back to loadContent when a permission
     * result is replayed.
     */
    private var lastRequestFlag = false
    /**
     * Only stop writes this field, and it sets it to false, so after stop the presenter ignores
     * back presses and visibility changes.
     */
    private var pageVisible = true
    /**
     * Holds config.title of the last successful remote load, not a URL; it stays empty until such
     * a load happens.
     */
    private var lastLoadedUrl = ""

    override fun loadConfig(webViewConfig: WebViewConfig, postParams: String?) {
        view.dismissDialog()
        // Cookies are written synchronously before the fetch starts, so they are already set when
        // the asynchronous load handler runs.
        setCookies(webViewConfig.url)
        fetchTokenAndLoad(webViewConfig.url, webViewConfig.type, webViewConfig, postParams)
    }

    override fun loadUrl(url: String) = view.loadUrl(url)
    override fun onSecurPassRequest(requestID: String, fallbackAvailable: Boolean) {
        // Only a locally active enrolment answers the request; otherwise the view goes back, and a
        // failed status lookup shows the SecurPass error text.
        subscribeSingle(securPassRepository.getFullStatus(), {
            if (it.isUserEnrolledLocallyActive) view.onRequestResult(requestID, fallbackAvailable)
            else view.goBack()
        }, { view.onResult(StringResources.getText(TextKeys.securPassStatusError)) })
    }

    override fun onRequestStatusReceived(requestID: String, enabled: Boolean) =
        view.onRequestStatus(requestID, enabled)

    override fun onBridgeEvent(name: String, data: String) = view.setCookie(name, data)

    override fun downloadFile(name: String, type: String, data: String) =
        view.downloadFile(name, type, data)

    override fun onFileChooserResult(result: Array<Uri>) {
        fileChooserCallback?.onReceiveValue(result)
    }

    override fun onPermissionsGranted(id: Int, granted: Boolean) {
        Timber.d("WV - onPermissionsGranted $granted with id = $id")
        // Sends the grant into the page through BridgeHandler.setPermissions, reusing the title
        // and header flag stored by the last remote load.
        view.loadContent(
            "javascript:BridgeHandler.setPermissions($id, $granted)", lastLoadedUrl,
            lastRequestFlag
        )
    }

    override fun onDeepLink(deepLink: String) = view.handleDeepLink(deepLink)
    override fun onCameraPermissionChanged(granted: Boolean) {
        view.loadContent("javascript:setCameraAndReadFilePermission($granted)", "", false)
    }

    override fun onPageVisibilityChanged(isPageVisible: Boolean) {
        // Acts only before stop; a visible page dismisses the dialog and a hidden one makes the
        // view go back.
        if (pageVisible) {
            if (isPageVisible) view.dismissDialog() else view.goBack()
        }
    }

    override fun closeView() {
        view.finish()
    }

    override fun onFileChooserCancelled() {
        fileChooserCallback?.onReceiveValue(null)
    }

    override fun onGeolocationPermissionResult(
        origin: String?,
        callback: GeolocationPermissions.Callback?,
        allow: Boolean,
    ) {
        callback?.invoke(origin, allow, false)
    }

    override fun onBackPressed() {
        if (pageVisible) {
            view.goBack()
        }
    }

    override fun refreshAuthToken() {
        // Pushes the session token to the view together with the configured redirect URL; any
        // failure shows a fixed error message.
        subscribeSingle(sessionManager.stateUpdates, {
            view.setAuthToken(pulsarConf.authenticationConfig.redirectUrl, it.token)
        }, {
            showError("Unable to get Access Token")
        })
    }

    override fun showError(message: String) = view.onResult(StringResources.fromMessage(message))
    override fun disconnect() {
        // onErrorComplete swallows logout errors, so the view receives the user parameters whether
        // or not logout succeeded.
        subscribeCompletable(sessionManager.logout().onErrorComplete(), {
            view.onUserUpdated(pulsarConf.userParameters)
        })
    }

    override fun stop() {
        super.stop()
        pageVisible = false
    }

    override fun onHideLoader() = view.hideLoader()
    override fun handleGeolocationPermission(
        origin: String?,
        callback: GeolocationPermissions.Callback?,
    ) = view.handleGeolocationPermission(origin, callback)

    override fun onShowFileChooser(
        callback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?,
    ) {
        // The callback is stored before branching. With capture enabled the view is refreshed;
        // otherwise it gets the accepted types, which are null when the params are null.
        fileChooserCallback = callback
        val isCaptureEnable = fileChooserParams?.isCaptureEnabled ?: false
        Timber.d("WV - On show file chooser with capture enable : $isCaptureEnable")
        if (isCaptureEnable) {
            view.refresh()
        } else {
            view.setAcceptedMimeTypes(fileChooserParams?.acceptTypes)
        }
    }

    override fun saveDataToFile(data: String, encoding: String?, extension: String?) {
        // The name is "tmp_" plus a random UUID plus ".ext" when an extension is given. For
        // example, extension "pdf" gives tmp_<uuid>.pdf, and a null extension gives no suffix.
        view.showDialog("tmp_" + UUID.randomUUID() + (extension?.let { ".$it" } ?: ""), data, encoding)
    }

    override fun onPermissionsRequested(id: Int, permissions: List<String>) {
        Timber.d("WV - Webview asked for permissions : $permissions")
        // Each web permission name is matched against a PermissionType webName. An unknown name
        // throws IllegalStateException, so one unsupported entry stops the whole list from
        // reaching the view.
        return view.setWebPermissions(id, permissions.map {
            when (it) {
                PermissionType.FILES.webName -> PermissionType.FILES
                PermissionType.CAMERA.webName -> PermissionType.CAMERA
                PermissionType.CONTACT.webName -> PermissionType.CONTACT
                PermissionType.GEOLOCATION.webName -> PermissionType.GEOLOCATION
                else -> throw IllegalStateException("unsuported permission")
            }
        })
    }

    /**
     * Every error from the zipped token and status request ends here with one fixed message; the
     * throwable itself is ignored.
     */
    private fun createErrorHandler(): (Throwable) -> Unit =
        { view.onResult(StringResources.fromMessage("Error while getting sessions token")) }

    private fun createLoadHandler(
        url: String,
        type: WebViewType,
        config: WebViewConfig,
        postParams: String?,
    ): (WebViewData) -> Unit =
        { model ->
            try {
                // Remote path: the string must be non-empty and parse as an HTTP or HTTPS URL with
                // OkHttp.
                if (url.isNotEmpty() && url.toHttpUrlOrNull() != null) {
                    val realtUrl = buildUrl(
                        type,
                        url,
                        model.accessToken,
                        model.securPassInbandStatus,
                        model.terminalId,
                        model.visitorId
                    )
                    view.loadContent(
                        realtUrl,
                        config.title,
                        type.showHeader,
                        postParams ?: "",
                        config.headersParams
                    )
                    // Recorded only on this path, so local file loads leave the state replayed by
                    // onPermissionsGranted unchanged.
                    lastLoadedUrl = config.title
                    lastRequestFlag = type.showHeader
                } else if (isAuthorizedLocalFile(url, config.authorizeLocalFileUrl)) {
                    view.loadContent(url, config.title, type.showHeader)
                } else {
                    view.onResult(StringResources.fromMessage("Malformed url"))
                }
            } catch (e: IllegalArgumentException) {
                view.onResult(
                    StringResources.fromMessage("Wrong usage of the webview, you should not use a fragment with a bapi webview")
                )
            }
        }

    // Falls back to OTHER when the SecurPass inband status cannot be fetched
    private fun defaultSecurPassType(it: Throwable) = ServerBand.OTHER

    // Function to append the query parameters to the url
    private fun appendQueryParameters(
        url: String,
        visitorId: String?,
        securPassInbandStatus: ServerBand,
        terminalId: String,
    ): String {
        // Without a visitor id the URL is returned as it is, with no SecurPass, terminal or pro
        // parameters.
        return if (visitorId != null) {
            url.toHttpUrlOrNull()?.newBuilder()?.let {
                it.addQueryParameter("idwebview", visitorId)
                it.addQueryParameter("securpass_type", securPassInbandStatus.serverStatus)
                it.addQueryParameter("terminal_id", terminalId)
                it.addQueryParameter(
                    "applicationPro",
                    pulsarConf.hasFeature(FeatureFlag.IS_PRO_APP).toString()
                )
            }.toString()
        } else {
            url
        }
    }

    private fun fetchTokenAndLoad(
        url: String,
        webViewType: WebViewType,
        webViewConfig: WebViewConfig,
        postParams: String?,
    ) {
        // Types that don't need the BAPI token skip the session and use an empty AccessToken;
        // buildUrl then adds no fragment either.
        val request = if (webViewType.needBapiToken) {
            sessionManager.stateUpdates
        } else {
            Single.just(AccessToken("", ""))
        }
        // The load handler runs only after both sources emit; a token failure fails the zip and
        // goes to the error handler.
        subscribeSingle(
            Single.zip(
                request,
                securPassRepository.getInbandStatus().onErrorReturn(::defaultSecurPassType),
                {
                        accessToken: AccessToken, securpassType: ServerBand ->
                    WebViewData(
                        accessToken.token,
                        securpassType,
                        terminalIdProvider.label,
                        tagManager.eventName
                    )
                }
            ), createLoadHandler(url, webViewType, webViewConfig, postParams), createErrorHandler()
        )
    }

    // Function to append the access token as fragment to the url
    private fun appendAccessTokenFragment(
        url: String,
        tokenSession: String,
    ): String {
        // Throws IllegalArgumentException when the URL doesn't parse or already has a fragment;
        // the load handler catches it.
        val builder = url.toHttpUrlOrNull()?.takeIf { it.fragment == null }?.newBuilder()
            ?: throw IllegalArgumentException("An url can only contains one fragment")
        // The "Bearer " prefix is removed, so a token "Bearer abc" becomes the fragment
        // #access_token=abc.
        return builder.fragment(
            "access_token=${
            tokenSession.replace("Bearer ", "")
            }"
        ).toString()
    }

    private fun buildUrl(
        webViewType: WebViewType,
        url: String,
        tokenSession: String,
        securPassInbandStatus: ServerBand,
        terminalId: String,
        visitorId: String?,
    ): String {
        // Query parameters are added first and the fragment last, because a fragment must end the
        // URL.
        val queryUrl = appendQueryParameters(url, visitorId, securPassInbandStatus, terminalId)
        return if (webViewType.needBapiToken) {
            appendAccessTokenFragment(queryUrl, tokenSession)
        } else queryUrl
    }

    /**
     * Each cookie is set on the host suffix that urlParser derives from the target URL.
     */
    private fun setCookies(url: String) {
        setConsentCookie(url)
        setSingleSignOnCookie(url)
        setTealiumCookie(url)
    }

    private fun setConsentCookie(url: String?) {
        // Written only when the COOKIE_CONSENT feature is on; the value is built from the last
        // consent time.
        if (pulsarConf.hasFeature(FeatureFlag.COOKIE_CONSENT) && url != null) {
            consentManager.getLastConsentTime().let {
                cookieManager.setCookie(
                    urlParser.getHostSuffix(url),
                    consentManager.buildConsentString(it)
                )
            }
        }
    }

    private fun setSingleSignOnCookie(url: String?) {
        // Written only when a single sign-on token exists.
        val cookie = singleSignOnManager.singleSignOnToken
        if (url != null && cookie != null) {
            cookieManager.setCookie(urlParser.getHostSuffix(url), cookie)
        }
    }

    private fun setTealiumCookie(url: String?) {
        // Written only when the TEALIUM feature is on; the value is the tagger's tagKey.
        if (pulsarConf.hasFeature(FeatureFlag.TEALIUM) && url != null) {
            cookieManager.setCookie(urlParser.getHostSuffix(url), tagManager.tagKey)
        }
    }

    private fun isAuthorizedLocalFile(
        url: String,
        authorizeLocalFileUrl: Boolean,
    ) = authorizeLocalFileUrl && url.startsWith("file:///")
}
