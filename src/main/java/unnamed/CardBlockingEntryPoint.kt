/*
 * Enumerates two entry points, ACTIVE_CARD and BLOCKED_CARD, with no data.
 */
package unnamed

enum class CardBlockingEntryPoint {
    ACTIVE_CARD,
    BLOCKED_CARD;
}
