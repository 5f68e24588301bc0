package unnamed

/**
 * Sealed, so implementers live in this module and package. Only selected may be null.
 */
internal sealed interface StateSource3 {
    val fallback: AbstractUtilityHolder
    val default: AbstractUtilityHolder
    val selected: AbstractUtilityHolder?
    val isActive: Boolean
    val isEnabled: Boolean
}
