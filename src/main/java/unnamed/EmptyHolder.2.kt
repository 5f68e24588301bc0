package unnamed

/**
 * Has no state or members; instances differ only by identity.
 */
internal class EmptyHolder
