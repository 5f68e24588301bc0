/*
 * Declares the view side of a web view screen as driven by its WebViewPresenterContract. It covers
 * page loading, results, permissions, downloads, cookies, dialogs and closing.
 */
package fr.lantabex.pulsar.sdk.ui.webview

import android.webkit.GeolocationPermissions
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import unnamed.Message
import unnamed.PermissionType
import unnamed.PresenterHolder
import unnamed.WebViewPresenterContract

/**
 * Only loadContent, onResult, hideLoader, refresh and finish must be implemented. The other members
 * default to doing nothing.
 */
interface WebViewContract : PresenterHolder<WebViewPresenterContract> {
    /**
     * Callers may pass just the URL, token and bearer flag, because the POST body defaults to
     * empty and the headers to an empty map.
     */
    fun loadContent(url: String, token: String, shouldAddBearer: Boolean, postParams: String = "", headers: Map<String,String> = emptyMap())
    fun onResult(result: Message)
    fun onUserUpdated(user: UserParameters) {}
    fun setAcceptedMimeTypes(mimeTypes: Array<String>?) {}
    /**
     * Both the origin and the callback are nullable, so implementations must handle either one
     * being absent.
     */
    fun handleGeolocationPermission(origin: String?, callback: GeolocationPermissions.Callback?) {}
    fun onRequestResult(requestID: String, success: Boolean) {}
    fun loadUrl(url: String) {}
    fun goBack() {}
    fun hideLoader()
    fun setWebPermissions(id: Int, webPermissions: List<PermissionType>) {}
    fun handleDeepLink(deepLink: String) {}
    fun setAuthToken(url: String?, token: String) {}
    fun downloadFile(name: String, fileType: String, data: String) {}
    fun refresh()
    fun setCookie(name: String, data: String) {}
    fun showDialog(name: String, data: String, myButton: String?) {}
    fun onRequestStatus(requestID: String, success: Boolean) {}
    fun dismissDialog() {}
    fun finish()
}
