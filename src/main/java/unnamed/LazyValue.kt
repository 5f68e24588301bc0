/*
 * Exposes a value together with whether it has been initialized yet.
 */
package unnamed

interface LazyValue<T> {
    val value: T

    val isInitialized: Boolean
}
