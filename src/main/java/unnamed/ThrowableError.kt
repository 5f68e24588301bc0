/*
 * Wraps a throwable as a UI result whose equality and hash follow the wrapped throwable, so two
 * wrappers of one exception are equal.
 */
package unnamed

class ThrowableError(val throwable: Throwable) : UiResult {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThrowableError) return false

        if (throwable != other.throwable) return false

        return true
    }

    override fun hashCode(): Int {
        return throwable.hashCode()
    }

    override fun toString(): String {
        return "Error(throwable=$throwable)"
    }
}
