/*
 * Wraps an Int in five named constants; ERROR is private, so only code inside this class can use
 * it.
 */
package unnamed

@JvmInline
value class CardFlags(private val value: Int) {
    companion object {
        val IDLE = CardFlags(0)
        val BUSY = CardFlags(1)
        val DONE = CardFlags(2)
        private val ERROR = CardFlags(3)
        val CANCELLED = CardFlags(4)
    }
}
