package unnamed

/**
 * Enum with the different card url keys
 */
internal enum class CardUrlKey(private val paramKey: String?) : TextSource {
    CARD_FAQ_TOPIC("cardFaqUrlKey"),
    CARD_VISA_PROMO_BENEFITS("cardVisaBenefitsUrlKey"),
    CARD_INSURANCE("cardInsuranceUrlKey"),
    DOUBT_REMOVAL("cardContactRelationCenterUrlKey");

    /**
     * Exposes each entry's parameter key string as its text.
     */
    override fun getText(): String? = paramKey
}
