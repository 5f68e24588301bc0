package unnamed

/**
 * A mocked network failure: the type of the exception to throw and its message.
 */
data class NetworkError2(
    val exceptionType: String,
    val message: String? = null
) : Descriptor()
