/*
 * Describes a response with defaults: no delay, status 200, an empty plain-text body, no headers
 * and no body file.
 */
package unnamed

data class ResponseDescriptor2(
    val delay: Long = 0L,
    val code: Int = 200,
    val mediaType: String = "text/plain",
    val headers: List<Header2> = emptyList(),
    val body: String = "",
    val bodyFile: String? = null
) : Descriptor()
