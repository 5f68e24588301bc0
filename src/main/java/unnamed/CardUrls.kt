/*
 * Holds a relative resource path for each card URL key, three of them with a %s placeholder, and
 * builds a fraud declaration URL.
 */
package unnamed

val cardUrls: Map<TextSource, String> = mapOf(
    CardUrlKey.CARD_FAQ_TOPIC to "/resources/plc/faq/ce/android/%s",
    CardUrlKey.CARD_VISA_PROMO_BENEFITS to "resources/plc/benefits/visa/ce/%s",
    CardUrlKey.CARD_INSURANCE to "/resources/plc/assurances/ce/%s",
    CardUrlKey.DOUBT_REMOVAL to "/resources/plc/ldd/crc.json"
)

/**
 * Joins the parts without separators: base "x/", card "12" and bank "7" give "x/12?cdetab=7".
 */
internal fun buildUrl(fraudDeclarationUrl: String, cardId: String, bankCode: String): String {
    return fraudDeclarationUrl + cardId + "?cdetab=" + bankCode
}
