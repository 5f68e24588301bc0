/*
 * Turns promo entities into navigation requests: a non-empty deepLinkId wins, then an internal web
 * link, otherwise an external web link.
 */
package unnamed

private fun throwMissingUrl(): kotlin.Nothing {
    error("An url is mandatory")
}

/**
 * Unlike the other two mappers, a null adUrl throws IllegalStateException instead of falling back
 * to an empty URL.
 */
fun PromoNativeAd.toRequest(): DescribedParcelable = when {
    !deepLinkId.isNullOrEmpty() -> DeepLinkAction(action, deepLinkId ?: "")
    isInternalLink -> InternalWebAction(action, adUrl ?: throwMissingUrl(), webviewTitle)
    else -> ExternalWebAction(action, adUrl ?: throwMissingUrl())
}

fun PromoEntityNews.toRequest(): DescribedParcelable = when {
    !deepLinkId.isNullOrEmpty() -> DeepLinkAction(primaryButton, deepLinkId ?: "")
    // An internal link whose url is null or empty falls through to ExternalWebAction with an empty
    // URL.
    isInternalLink && !url.isNullOrEmpty() -> InternalWebAction(primaryButton, url ?: "", titlePopin)
    else -> ExternalWebAction(primaryButton, url ?: "")
}

fun PromoNewsAndTipsEntity.toRequest(): DescribedParcelable = when {
    !deepLinkId.isNullOrEmpty() -> DeepLinkAction(action, deepLinkId ?: "")
    isInternalLink && !url.isNullOrEmpty() -> InternalWebAction(action, url ?: "", webviewTitle)
    else -> ExternalWebAction(action, url ?: "")
}
