/*
 * Wraps an Int as an inline value class, usually unboxed at runtime, and predefines codes 1, 2 and
 * 3.
 */
package unnamed

@JvmInline
value class ActionCode(val value: Int) {
    companion object {
        val FIRST: ActionCode = ActionCode(value = 1)
        val SECOND: ActionCode = ActionCode(value = 2)
        val THIRD: ActionCode = ActionCode(value = 3)
    }
}
