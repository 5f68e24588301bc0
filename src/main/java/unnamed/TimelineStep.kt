package unnamed

/**
 * One step of a home loan timeline: the request step it shows, where the folder stands on it, and
 * for the current step its actions and an optional sticker (a deadline or a cosigner notice).
 */
data class TimelineStep(
    val step: ImmoPopinStep,
    val status: TimelineStatus,
    val isStart: Boolean = false,
    val isEnd: Boolean = false,
    val sticker: Message? = null,
    val actions: List<UserActionItem>? = null
)
