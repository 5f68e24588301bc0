/*
 * Contract for testing two values for equivalence, with an optional merge whose default returns
 * null.
 */
package unnamed

interface ValueReconciler<T> {
    @Suppress("UNUSED_PARAMETER")
    fun merge(previous: T?, current: T, applied: T): T? = null

    fun areEquivalent(left: T, right: T): Boolean
}
