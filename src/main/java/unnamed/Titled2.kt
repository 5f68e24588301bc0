package unnamed

/**
 * Items with a title.
 */
interface Titled2 {
    /**
     * Only a getter is required, so implementers may compute the title on each read.
     */
    val title: Message
    val isEnabled: Boolean
}
