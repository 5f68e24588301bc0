package unnamed

/**
 * Each constant is one ResourceKey; adding constants adds keys.
 */
enum class CardFraudAlertKey : ResourceKey {
    CARD_FRAUD_ALERT_OLDEST
}
