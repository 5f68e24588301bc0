package unnamed

/**
 * Single shared instance with no state and no members.
 */
object SharedInstance4
