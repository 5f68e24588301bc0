/*
 * Declares a suspending sink that receives values of type T through emit.
 */
package unnamed

interface ValueSink<T> {
    suspend fun emit(value: T)
}
