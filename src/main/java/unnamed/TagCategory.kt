package unnamed

/**
 * The cards module's technical parameters (remote configuration), each read under its parameter
 * path, a group and a name joined by a slash.
 */
enum class TagCategory(private val paramKey: String) : TextProvider {
    CARD_BENEFITS_IMAGES("cards/benefitsImagesUrl"),
    CARD_COMPANION_ACTIVATION_CGU("cards/companionActivationCguUrl"),
    CARD_FRAUD_DECLARATION("cards/fraudDeclarationUrl"),
    CARD_MINI_VISUAL("cards/miniVisualUrl"),
    CARD_NEW_PRICING_CONDITION("cards/newPricingConditionUrl"),
    CARD_PRISME_DELAY("cards/prismeDelay"),
    CARD_THRESHOLD_LIST_MODE("cards/thresholdListMode"),
    CARD_VISUAL("cards/visualUrl"),
    CARD_XOX_PRODUCT_ID("cards/xoxProductId");

    override fun getText(): String = paramKey
}
