package unnamed

/**
 * The offers hub once loaded: its categories and footnote.
 */
data class OffersCategoriesModel(val entity: OffersEntity) : ContentState
