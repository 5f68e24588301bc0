package fr.lantabex.pulsar.cards.ui.model.card

/**
 * Enumeration that lists the possible UserFunctionServiceCode returned by the card service.
 * [code] Code of user function service
 */
enum class UserFunctionServiceCode(val code: String) {
    LOCKING("VER"),
    BLOCKING("OPP"),
    ECOMBLOCKING("VAD"),
    GEOBLOCKING("VAE"),
    MOBPAY("EPM"),
    THRESHOLDS("LIR"),
    INCREASE("LIU"),
    PIN("PIN"),
    DOUBT_REMOVAL("LDD"),
    CODES_VISUALIZATION("CVV"),
    DIGITAL_CARD_ACTIVATION("ACT"), UNKNOWN("");

    companion object {
        /**
         * Null or unrecognised codes fall back to UNKNOWN instead of throwing; the first entry
         * whose code matches wins.
         */
        fun fromString(serviceCode: String?): UserFunctionServiceCode =
            values().firstOrNull { it.code == serviceCode } ?: UNKNOWN
    }
}
