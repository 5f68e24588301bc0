/*
 * Extension functions that open a web view screen through AppConfiguration navigation, packing a
 * WebViewConfig under fixed bundle keys. startWebView targets GREEN_COACH_WEB_VIEW with the config
 * alone. The other three launchers target WEBVIEW and share webViewParameters, which adds the
 * authentication flag and the POST body. They differ in how a result comes back: a request code,
 * an ActivityResultLauncher, or none. The BaseActivity and BaseFragment wrappers supply the
 * configuration themselves.
 */
package unnamed

import android.app.Activity
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.sdk.ui.BaseFragment

/**
 * Uses the activity's own configuration and the default STATELESS_WEB_VIEW_HEADER type.
 */
internal fun BaseActivity.openWebView(
    url: String,
    title: String
) {
    startWebView(this, configuration, url, title)
}

/**
 * The bundle here holds only the config, so this screen gets no authentication flag or POST body.
 */
internal fun startWebView(
    activity: Activity,
    configuration: AppConfiguration,
    url: String,
    title: String = "",
    type: WebViewType = WebViewType.STATELESS_WEB_VIEW_HEADER
) {
    configuration.navigate(
        activity = activity,
        key = NavigationKey.GREEN_COACH_WEB_VIEW,
        parameters = NavigationParameters(
            bundle = bundleOf(
                "WEB_VIEW_CONFIG_PARCELABLE_KEY" to WebViewConfig(
                    url = url,
                    title = title,
                    type = type
                )
            ),
            bundleExtraName = "WEB_VIEW_CONFIG_BUNDLE_EXTRA_KEY"
        )
    )
}

/**
 * Result comes back through requestCode; every argument is required here.
 */
fun Activity.launchWebView(
  configuration: AppConfiguration,
  url: String,
  title: String,
  type: WebViewType,
  requestCode: Int,
  authenticated: Boolean,
  postParams: Map<String, Any>?
) {
  configuration.navigateForResult(
    this,
    NavigationKey.WEBVIEW,
    requestCode,
    webViewParameters(url, title, type, authenticated, postParams)
  )
}

/**
 * Result comes back through the given launcher instead of a request code.
 */
fun Activity.launchWebViewForResult(
  configuration: AppConfiguration,
  url: String,
  title: String = "",
  type: WebViewType = WebViewType.STATELESS_WEB_VIEW,
  launcher: ActivityResultLauncher<Intent>,
  authenticated: Boolean = true,
  postParams: Map<String, Any>? = null
) {
  configuration.navigateToForResult(
    this,
    NavigationKey.WEBVIEW,
    launcher,
    webViewParameters(url, title, type, authenticated, postParams)
  )
}

/**
 * Opens the web view without waiting for a result.
 */
fun Activity.launchWebViewNoResult(
  configuration: AppConfiguration,
  url: String,
  title: String = "",
  type: WebViewType = WebViewType.STATELESS_WEB_VIEW,
  authenticated: Boolean = true,
  postParams: Map<String, Any>? = null
) {
  configuration.navigate(
    this,
    NavigationKey.WEBVIEW,
    webViewParameters(url, title, type, authenticated, postParams)
  )
}

/**
 * requestCode has no default and comes last, so a caller who skips the defaulted parameters must
 * pass it by name.
 */
fun BaseActivity.launchWebViewFromScreen(
  url: String,
  title: String = "",
  type: WebViewType = WebViewType.STATELESS_WEB_VIEW,
  authenticated: Boolean = true,
  postParams: Map<String, Any>? = null,
  requestCode: Int
) {
  launchWebView(
    configuration,
    url,
    title,
    type,
    requestCode,
    authenticated,
    postParams,
  )
}

/**
 * As launchWebViewFromScreen, but the result arrives through the launcher.
 */
fun BaseActivity.launchWebViewFromScreenForResult(
  url: String,
  title: String = "",
  type: WebViewType = WebViewType.STATELESS_WEB_VIEW,
  authenticated: Boolean = true,
  postParams: Map<String, Any>? = null,
  launcher: ActivityResultLauncher<Intent>
) {
  launchWebViewForResult(
    configuration,
    url,
    title,
    type,
    launcher,
    authenticated,
    postParams
  )
}

/**
 * stepUpFlow serves as the configuration, and no POST body is passed, so the bundle stores null
 * under the POST key.
 */
fun BaseFragment.launchWebViewFromFragment(
  url: String,
  title: String = "",
  type: WebViewType = WebViewType.STATELESS_WEB_VIEW,
  authenticated: Boolean = true
) {
  requireActivity().launchWebViewNoResult(
    stepUpFlow,
    url,
    title,
    type,
    authenticated,
  )
}

/**
 * The parameters of the three launchers: the config, the authentication flag and the POST body, under
 * the keys the web view screen reads. A null postParams is stored as a null value.
 */
private fun webViewParameters(
  url: String,
  title: String,
  type: WebViewType,
  authenticated: Boolean,
  postParams: Map<String, Any>?
) = NavigationParameters(
  bundle = bundleOf(
    "WEB_VIEW_CONFIG_PARCELABLE_KEY" to WebViewConfig(url, title, type),
    "WEB_VIEW_CONFIG_AUTHENTICATED" to authenticated,
    "WEB_VIEW_POST_PARAMS_KEY" to postParams?.toBundleValue()
  ),
  bundleExtraName = "WEB_VIEW_CONFIG_BUNDLE_EXTRA_KEY"
)

/**
 * The POST body the web view screen sends (it reads a String): form-encoded name=value pairs.
 */
private fun Map<String, Any>.toBundleValue(): String =
  entries.joinToString("&") { (name, value) ->
    "${java.net.URLEncoder.encode(name, "UTF-8")}=${java.net.URLEncoder.encode(value.toString(), "UTF-8")}"
  }
