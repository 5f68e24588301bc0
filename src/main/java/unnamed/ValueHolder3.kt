/*
 * Mutable box for one nullable value, null until set.
 */
package unnamed

class ValueHolder3<T> {
    var value: T? = null
}
