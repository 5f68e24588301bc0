package unnamed

/**
 * Subclasses get forceForward false unless they pass true.
 */
sealed class ForwardNavigationOption(val forceForward: Boolean = false)
