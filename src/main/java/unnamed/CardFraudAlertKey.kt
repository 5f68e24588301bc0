/*
 * Enum of text keys that keeps the TextSource default getText, which returns null.
 */
package unnamed

enum class CardFraudAlertKey : TextSource {
    CARD_FRAUD_ALERT_OLDEST
}
