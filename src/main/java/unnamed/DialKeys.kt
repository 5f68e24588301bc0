package unnamed

/**
 * Keys of the numeric virtual keyboard when the server sends no layout of its own.
 */
object DialKeys {
    val KEYS = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "0")
}
