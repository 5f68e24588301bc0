package unnamed

import android.app.Activity
import android.content.Intent

/**
 * Each interface is delegated to its own object built from the constructor arguments:
 * configuration feeds two delegates and deepLinkHandler feeds the activity launcher.
 */
internal class DeepLinkNavigator(
    configuration: AppConfiguration,
    deepLinkHandler: DeepLinkParser
) : CompositeService,
    IntentFactory by ForgotCredentialsNavigator(configuration),
    AuthenticationIntentFactory by AuthenticationIntentProvider(configuration),
    QueryParamsProvider by EmptyHeadersProvider(),
    ActivityLauncher by DeepLinkNavigator2(deepLinkHandler),
    FeatureProvider by FallbackRouter()
