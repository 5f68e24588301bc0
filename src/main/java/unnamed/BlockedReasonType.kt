package unnamed

/**
 * Why a card is blocked (opposed), sent to and read from the card service under [code].
 */
enum class BlockedReasonType(val code: String) {
    THEFT("THEFT"),
    LOSS("LOSS"),
    FRAUD("FRAUD"),
    NOT_RECEIVED("NOT_RECEIVED"),
}
