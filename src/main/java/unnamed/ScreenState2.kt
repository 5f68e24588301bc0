package unnamed

/**
 * Every subtype has to supply the message it displays.
 */
sealed class ScreenState2 {
    abstract val content: Message
}
