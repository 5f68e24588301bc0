package fr.belritec.httpmocker.jackson.model

/**
 * Stand-in for the HTTP mocker's Jackson model Matcher (not served by any registry).
 */
data class Matcher(
    val request: RequestDescriptor = RequestDescriptor(),
    val response: ResponseDescriptor? = null,
    val error: NetworkError? = null
)
