package fr.belritec.httpmocker.jackson.model

/**
 * Stand-in for the HTTP mocker's Jackson model RequestDescriptor (not served by any registry).
 */
data class RequestDescriptor(
    val exactMatch: Boolean? = null,
    val protocol: String? = null,
    val method: String? = null,
    val host: String? = null,
    val port: Int? = null,
    val path: String? = null,
    val headers: List<Header> = emptyList(),
    val params: Map<String, String> = emptyMap(),
    val body: String? = null
)
