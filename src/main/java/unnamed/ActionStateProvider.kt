package unnamed

/**
 * Exposes an action's holder state and whether it is enabled.
 */
interface ActionStateProvider {
    val state: AbstractUtilityHolder
    val isEnabled: Boolean
}
