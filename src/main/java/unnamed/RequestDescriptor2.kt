/*
 * Describes a request to match, where every field defaults to null or empty and exactMatch
 * defaults to false.
 */
package unnamed

data class RequestDescriptor2(
    val exactMatch: Boolean = false,
    val protocol: String? = null,
    val method: String? = null,
    val host: String? = null,
    val port: Int? = null,
    val path: String? = null,
    val headers: List<Header2> = emptyList(),
    val params: Map<String, String> = emptyMap(),
    val body: String? = null,
) {
    /**
     * Prints the name without the trailing 2 and lists all nine fields in declaration order.
     */
    override fun toString(): String =
        "RequestDescriptor(exactMatch=$exactMatch, protocol=$protocol, method=$method, host=$host, port=$port, path=$path, headers=$headers, params=$params, body=$body)"
}
