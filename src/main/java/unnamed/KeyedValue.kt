/*
 * Pairs a value of type T with a LazyDefault key, extending androidx.compose.ui.d.b.
 */
package unnamed

interface KeyedValue<T> : androidx.compose.ui.d.b {

    val key: LazyDefault<T>

    val value: T
}
