package unnamed

/**
 * Sealed, so implementers live in this module and package. Only selected may be null.
 */
internal sealed interface StateSource3 {
    val fallback: Message
    val default: Message
    val selected: Message?
    val isActive: Boolean
    val isEnabled: Boolean
}
