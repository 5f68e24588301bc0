package unnamed

/**
 * A request went through: the title of the step and the message to show.
 */
data class GoToSuccess(val title: Message, val message: Message) : DownloadEvent
