package unnamed

/**
 * The feature part of the app's navigation provider (DeepLinkNavigator): FeatureProvider declares no
 * member, so nothing is delegated.
 */
internal class FallbackRouter : FeatureProvider
