package unnamed

/**
 * The customer's answer to a fraud alert, sent to the fraud centre under [code]: the operations
 * are theirs, or they are not, with or without the card's opposition.
 */
enum class FraudAlertDecisionType(val code: String) {
    NOT_CONFIRMED_ALERT("NOT_CONFIRMED_ALERT"),
    CONFIRMED_ALERT_WITHOUT_OPPOSITION("CONFIRMED_ALERT_WITHOUT_OPPOSITION"),
    CONFIRMED_ALERT_WITH_OPPOSITION("CONFIRMED_ALERT_WITH_OPPOSITION"),
}
