package unnamed

/**
 * Receives a message payload through onResult and plain text through onMessage.
 */
interface MessageListener {
    fun onResult(remoteMessage: PayloadProvider)
    fun onMessage(message: String)
}
