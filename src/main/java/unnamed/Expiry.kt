package unnamed

/**
 * Check if the given state has an expiry date.
 *
 * @return true if the given state has an expiry date, false otherwise
 */
fun SessionState.hasExpiry(): Boolean = isExpiring()

/**
 * Check if the given state is time-limited.
 *
 * @return true if the given state is time-limited, false otherwise
 */
private fun SessionState.isExpiring(): Boolean = getExpires() != 0L
