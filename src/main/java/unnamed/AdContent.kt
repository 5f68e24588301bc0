package unnamed

/**
 * An advertising row: an image, an optional title, a description and the text of its link.
 */
interface AdContent {
    val image: Int
    val title: Int?
    val description: Int
    val clickableText: Int
}
