package unnamed

/**
 * Receives a ResultState through onResult and plain text through onMessage.
 */
internal interface MessageListener {
    fun onResult(resultState: ResultState)
    fun onMessage(message: String)
}
