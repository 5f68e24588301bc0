/*
 * Sealed contract for indexed float storage that can be read, written, copied and cleared.
 */
package unnamed

internal sealed class FloatVector2 {
    abstract fun get(index: Int): Float
    abstract fun size(): Int
    abstract fun copy(): FloatVector2
    abstract fun clear()
    abstract fun set(index: Int, element: Float)
}
