package unnamed

/**
 * Hands out the listeners that receive push tokens and messages.
 */
interface ReceiverProvider {
    val receivers: List<MessageListener>
}
