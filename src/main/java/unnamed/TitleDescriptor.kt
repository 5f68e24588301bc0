package unnamed

/**
 * Implementers without an icon can omit iconResId, since it defaults to null.
 */
interface TitleDescriptor {
    val title: AbstractUtilityHolder
    val description: AbstractUtilityHolder?
    val iconResId: Int? get() = null
}
