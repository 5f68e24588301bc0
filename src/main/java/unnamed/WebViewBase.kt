package unnamed

import android.webkit.GeolocationPermissions
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.ui.webview.WebViewContract

/**
 * Every contract method here only forwards to the inherited implementation. Subclasses get the
 * inherited behaviour for the whole WebViewContract, and override a method only to change it;
 * hideLoader and refresh have none and stay for each screen to implement.
 */
abstract class WebViewBase : MvpActivity<WebViewContract, WebViewPresenterContract>(), WebViewContract {

    override fun showDialog(title: String, message: String, buttonLabel: String?) =
        super<WebViewContract>.showDialog(title, message, buttonLabel)

    override fun setCookie(url: String, cookie: String) = super.setCookie(url, cookie)

    override fun handleDeepLink(url: String) = super.handleDeepLink(url)

    override fun onRequestStatus(requestId: String, success: Boolean) = super<WebViewContract>.onRequestStatus(requestId, success)

    override fun setAuthToken(userId: String?, token: String) = super<WebViewContract>.setAuthToken(userId, token)

    override fun setAcceptedMimeTypes(mimeTypes: Array<String>?) = super.setAcceptedMimeTypes(mimeTypes)

    override fun downloadFile(url: String, fileName: String, mimeType: String) =
        super.downloadFile(url, fileName, mimeType)

    override fun onRequestResult(requestId: String, success: Boolean) = super.onRequestResult(requestId, success)

    override fun loadUrl(url: String) = super.loadUrl(url)

    /**
     * The request code and permission list go through as given.
     */
    override fun setWebPermissions(requestCode: Int, permissions: List<PermissionType>) =
        super.setWebPermissions(requestCode, permissions)

    override fun onUserUpdated(parameters: UserParameters) = super.onUserUpdated(parameters)

    /**
     * Origin and callback may both be null; they are passed on unchanged.
     */
    override fun handleGeolocationPermission(origin: String?, callback: GeolocationPermissions.Callback?) =
        super.handleGeolocationPermission(origin, callback)
}
