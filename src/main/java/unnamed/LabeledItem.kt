package unnamed

/**
 * Exposes a label holder, a text holder and an integer length.
 */
interface LabeledItem {
    val label: AbstractUtilityHolder
    val text: AbstractUtilityHolder
    val length: Int
}
