/*
 * A content state carrying one flag, isAction, compared by value. hashCode is just 1 or 0, so
 * states with equal flags always hash equal.
 */
package unnamed

class LoadingState8(
        val isAction: Boolean = false
) : ContentState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadingState8) return false

        if (isAction != other.isAction) return false

        return true
    }

    override fun hashCode(): Int {
        return if (isAction) 1 else 0
    }

    override fun toString(): String {
        return "Loading(isAction=$isAction)"
    }
}
