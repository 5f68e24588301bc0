/*
 * Builds the transfer-summary texts for an execution delay. The title is fixed, the description
 * embeds the given delay, and the subtitle is empty. All three are built once, when the object is
 * constructed.
 */
package unnamed

class ExecutionDelayLabels(executionDelay: String) : TransferSummaryMessage {
    override val title = StringResources.fromResource(ResourceStrings.executionDelayTitle)
    private val executionDelayLabel = StringResources.fromResource(ResourceStrings.executionDelayMessage, executionDelay)
    private val emptyLabel = StringResources.empty()
    override val description: Message
        get() = executionDelayLabel
    override val subtitle: Message
        get() = emptyLabel
}
