/*
 * Makes the read-only value of ValueProvider2 writable, so holders can both read and set it.
 */
package unnamed

interface MutableValueState<T>: ValueProvider2<T> {
    override var value: T
}
