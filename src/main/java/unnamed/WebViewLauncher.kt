package unnamed

import android.app.Activity
import fr.lantabex.pulsar.sdk.ui.BaseActivity

internal fun BaseActivity.openWebView(
    url: String,
    title: String
) {
    // Uses this activity's own configuration, with the default web view type.
    startWebView(this, configuration, url, title)
}

/**
 * Title defaults to empty. The config is stored under one key and the bundle under another, so the
 * receiving screen must read both keys exactly.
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
        navigationKey = NavigationKey.GREEN_COACH_WEB_VIEW,
        navigationParameters = NavigationParameters(
            bundle = BundleFactory.createBundle(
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
