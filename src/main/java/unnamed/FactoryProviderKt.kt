/*
 * Wraps the given default factory lambda in a new LazyDefault.
 */
package unnamed

fun <T> providerOf(defaultFactory: () -> T): LazyDefault<T> {
    return LazyDefault(defaultFactory)
}
