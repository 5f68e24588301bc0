package unnamed

/**
 * A row telling that a content is not available: a message under an illustration.
 */
interface Indexed2 {
    val message: Message
    val illustration: Int
}
