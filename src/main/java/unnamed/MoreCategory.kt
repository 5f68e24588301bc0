package unnamed

/**
 * Category entry leading to more categories, with an optional [message].
 */
data class MoreCategory(val message: Message? = null) : ScreenBase()
