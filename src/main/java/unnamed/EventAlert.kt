package unnamed

/**
 * One setting of a coach notification (a threshold, a frequency, the chosen accounts...) under
 * its server key [id].
 */
data class EventAlert(val id: String, val value: String)
