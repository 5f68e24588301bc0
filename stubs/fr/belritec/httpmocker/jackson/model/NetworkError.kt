package fr.belritec.httpmocker.jackson.model

/**
 * Stand-in for the HTTP mocker's Jackson model NetworkError (not served by any registry).
 */
data class NetworkError(
    val exceptionType: String,
    val message: String? = null
)
