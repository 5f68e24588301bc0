package unnamed

/**
 * Outcome of a withdrawal PIN creation: the status the server answered and its label.
 */
data class PinCodeCreationModel(
    val code: ResponseStatus2,
    val label: String
)
