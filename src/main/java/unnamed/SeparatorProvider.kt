package unnamed

/**
 * A decimal separator: the character shown and the code sent to the server.
 */
interface SeparatorProvider {
    fun getValue(): String
    fun getCode(): String
}
