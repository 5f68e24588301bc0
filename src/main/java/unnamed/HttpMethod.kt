package unnamed

/**
 * Enum class representing a list of Http methods.
 */
enum class HttpMethod {
    /**
     * Only these four verbs can be represented.
     */
    GET,
    POST,
    PUT,
    DELETE
}
