package unnamed

private fun throwMissingUrl(): Nothing {
    error("An url is mandatory")
}

/**
 * A deep link takes priority; with no deep link and a null adUrl this throws
 * IllegalStateException.
 */
fun PromoNativeAd.toRequest(): PromoAction = when {
    !deepLinkId.isNullOrEmpty() -> DeepLinkAction(action = action, deepLink = deepLinkId ?: "")
    isInternalLink -> InternalWebAction(action, adUrl ?: throwMissingUrl(), webviewTitle)
    else -> ExternalWebAction(action, adUrl ?: throwMissingUrl())
}

/**
 * Never throws: a null or empty url without a deep link gives an external action with "".
 */
fun PromoEntityNews.toRequest(): PromoAction = when {
    !deepLinkId.isNullOrEmpty() -> DeepLinkAction(action = primaryButton, deepLink = deepLinkId ?: "")
    isInternalLink && !url.isNullOrEmpty() -> InternalWebAction(primaryButton, url ?: "", titlePopin)
    else -> ExternalWebAction(primaryButton, url ?: "")
}

fun PromoNewsAndTipsEntity.toRequest(): PromoAction = when {
    !deepLinkId.isNullOrEmpty() -> DeepLinkAction(action, deepLinkId ?: "")
    isInternalLink && !url.isNullOrEmpty() -> InternalWebAction(action, url ?: "", webviewTitle)
    else -> ExternalWebAction(action, url ?: "")
}
