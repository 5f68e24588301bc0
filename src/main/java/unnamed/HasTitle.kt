package unnamed

/**
 * Implementers expose their title as an AbstractUtilityHolder rather than plain text.
 */
interface HasTitle {
    val title: AbstractUtilityHolder
}
