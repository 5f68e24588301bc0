package unnamed

/**
 * Single-constant enum used as the SessionState key for pending tray info.
 */
internal enum class PendingTrayKey: SessionState {
    PENDING_TRAY_INFO
}
