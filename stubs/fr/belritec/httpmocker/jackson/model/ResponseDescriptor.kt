package fr.belritec.httpmocker.jackson.model

/**
 * Stand-in for the HTTP mocker's Jackson model ResponseDescriptor (not served by any registry).
 */
data class ResponseDescriptor(
    val delay: Long = 0L,
    val code: Int = 200,
    val mediaType: String = "text/plain",
    val headers: List<Header> = emptyList(),
    val body: String = "",
    val bodyFile: String? = null
)
