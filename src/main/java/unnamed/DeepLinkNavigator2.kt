/*
 * Turns a deep-link string into in-app navigation. The handler parses the string, and the parsed
 * link and parameters are matched to a destination. If nothing matches, the caller's fallback runs
 * instead. When a destination is found, the parameters are packed into a bundle and passed to the
 * configuration's navigate call.
 */
package unnamed

import androidx.core.os.bundleOf
import android.app.Activity

class DeepLinkNavigator2(private val deepLinkHandler: DeepLinkParser) : ActivityLauncher {

    override fun launch(
        pulsarConf: AppConfiguration,
        activity: Activity,
        deepLink: String,
        fallback: () -> Unit
    ) {
        val parsed = deepLinkHandler.parseDeepLink(deepLink)
        DeeplinkDestination.findDeeplink(parsed.deeplink, parsed.parameters)?.let { destination ->
            val destinationKey = when (destination) {
                // When the subscription-management feature is enabled, both simulator hubs go to
                // the subscription-management screen; otherwise each keeps its own key.
                DeeplinkDestination.CREDIT_SUBSCRIPTION_SIMULATORS_HUB,
                DeeplinkDestination.INSURANCES_SUBSCRIPTION_SIMULATORS_HUB -> {
                    when {
                        pulsarConf.isFeatureEnabled(ExtraMenuFeature.EXTRA_MENU_FEATURE_SUBSCRIPTION_MANAGEMENT) -> NavigationKey.SUBSCRIPTION_MANAGEMENT_MAIN
                        else -> destination.key
                    }
                }
                else -> destination.key
            }
            // The stack is added only when this activity is the task root, so a link opened from
            // an empty task still leaves a screen to return to.
            pulsarConf.navigate(
                activity, destinationKey, NavigationParameters(
                    bundle = bundleOf(*parsed.parameters.toTypedArray()),
                    bundleExtraName = "EXTRA_DEEPLINK_BUNDLE",
                    isAddStack = activity.isTaskRoot
                )
            )
        } ?: fallback.invoke()
    }
}
