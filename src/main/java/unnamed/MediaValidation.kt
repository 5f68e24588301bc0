package unnamed

/**
 * Class used to store the result of media validation.
 */
data class MediaValidation(
    val isValid: Boolean,
    val error: Int? = null,
    val tag: String? = null
)
