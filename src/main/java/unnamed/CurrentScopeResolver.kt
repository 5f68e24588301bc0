/*
 * Exposes the current value of any LocalKey through an extension property.
 */
package unnamed

interface CurrentScopeResolver {

    val <T> LocalKey<T>.current: T
}
