/*
 * Maps a card's network code and range code pair to a visual design with an icon resource. Callers
 * resolve a design through fromNetworkAndRange, which falls back to a default when no pair
 * matches.
 */
package unnamed

enum class CardDesign(
    val icon: Int,
    val network: String,
    val range: String
) {
    VISA_BLUE(CardColorRes.card_visa_blue, "01", "01"),
    VISA_BLACK(CardColorRes.card_visa_black, "01", "02"),
    VISA_PREMIER(CardColorRes.card_visa_premier, "01", "03"),
    VISA_PLATINIUM(CardColorRes.card_visa_platinium, "01", "04"),
    VISA_RED(CardColorRes.card_visa_red, "01", "05"),
    MASTERCARD_BLUE(CardColorRes.card_mastercard_blue, "02", "01"),
    MASTERCARD_BLACK(CardColorRes.card_mastercard_black, "02", "02"),
    MASTERCARD_PREMIER(CardColorRes.card_mastercard_premier, "02", "03"),
    MASTERCARD_PLATINIUM(CardColorRes.card_mastercard_platinium, "02", "04"),
    MASTERCARD_RED(CardColorRes.card_mastercard_red, "02", "05"),
    NEUTRAL_BLUE(CardColorRes.card_neutral_blue, "03", "01"),
    NEUTRAL_BLACK(CardColorRes.card_neutral_black, "03", "02"),
    NEUTRAL_PREMIER(CardColorRes.card_neutral_premier, "03", "03"),
    NEUTRAL_PLATINIUM(CardColorRes.card_neutral_platinium, "03", "04"),
    NEUTRAL_RED(CardColorRes.card_neutral_red, "03", "05");

    companion object {
        /**
         * Scans the entries in declaration order and returns the first whose network and range
         * both equal the arguments. A null or unknown pair, such as ("04", "01"), yields
         * NEUTRAL_BLUE.
         */
        fun fromNetworkAndRange(network: String?, range: String?) =
            CardDesign.values().firstOrNull { it.network == network && it.range == range } ?: NEUTRAL_BLUE
    }
}
