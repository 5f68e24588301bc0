package unnamed

/**
 * Implementers expose their title as an Message rather than plain text.
 */
interface HasTitle {
    val title: Message
}
