/*
 * Supplies a value of type T on demand and is covariant in T.
 */
package unnamed

interface ValueProvider2<out T> {
    fun getValue(): T
}
