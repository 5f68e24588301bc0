/*
 * A collection base whose final size property calls computeSize on every read, so subclasses
 * supply only that method.
 */
package unnamed

abstract class AbstractSizedCollection<E> protected constructor() : java.util.AbstractCollection<E>() {

    final override val size
        get() = computeSize()

    abstract fun computeSize(): Int
}
