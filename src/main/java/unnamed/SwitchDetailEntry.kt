package unnamed

/**
 * configured is mutable yet still part of equals and hashCode.
 */
data class SwitchDetailEntry(
    val available: Boolean,
    var configured: Boolean,
    val title: AbstractUtilityHolder,
    val subtitle: AbstractUtilityHolder,
    val type: SwitchType
) : SwitchItem
