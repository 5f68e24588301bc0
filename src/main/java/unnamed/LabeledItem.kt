package unnamed

/**
 * Exposes a text holder, a subtext holder and a picto resource.
 */
interface LabeledItem {
    val text: Message
    val subtext: Message
    val pictoRes: Int
}
