package unnamed

/**
 * Holders shown one after the other.
 */
data class ListMessage(val items: List<Message>) : Message()
