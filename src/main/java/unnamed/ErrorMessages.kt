package unnamed

/**
 * All url maps merged into one; a later map overrides the keys of the earlier ones.
 */
internal val errorMessages: Map<TextSource, String> =
    interstitialUrls +
        getResourcePaths() +
        cardUrls +
        OfferUrls.getOfferUrls()
