package unnamed

/**
 * A row telling that a content is not available: a message under an illustration.
 */
interface IllustratedMessage {
    val message: Message
    val illustration: Int
}
