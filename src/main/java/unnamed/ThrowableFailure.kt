/*
 * Two failures count as equal when their throwables have exactly the same class.
 */
package unnamed

open class ThrowableFailure(val throwable: Throwable) : UiResult {

    override fun equals(other: Any?): Boolean {
        return other is ThrowableFailure && other.throwable.javaClass == throwable.javaClass
    }

    /**
     * A constant hash stays consistent with the class-based equals.
     */
    override fun hashCode(): Int {
        return 0
    }
}
