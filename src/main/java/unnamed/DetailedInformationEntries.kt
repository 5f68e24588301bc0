/*
 * Pairs a title message with its content message as one entry.
 */
package unnamed

data class DetailedInformationEntries(
    val title: Message,
    val content: Message
)
