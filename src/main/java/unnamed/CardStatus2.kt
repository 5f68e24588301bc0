package unnamed

/**
 * Only two card states: active or blocked.
 */
enum class CardStatus2 {
    ACTIVE_CARD,
    BLOCKED_CARD;
}
