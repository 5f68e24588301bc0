/*
 * Always returns true, and is the default predicate for addClearAction.
 */
package unnamed

internal object TrueSupplier : () -> Boolean {
    override fun invoke(): Boolean = true
}
