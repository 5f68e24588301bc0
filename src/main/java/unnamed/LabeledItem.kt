package unnamed

/**
 * Exposes a label holder, a text holder and an integer length.
 */
interface LabeledItem {
    val label: Message
    val text: Message
    val length: Int
}
