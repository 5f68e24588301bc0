/*
 * A java.util.AbstractSet whose subclasses supply the size through computeSize, which runs on
 * every read.
 */
package unnamed

import java.util.AbstractSet

abstract class SizedAbstractSet<E> protected constructor() : AbstractSet<E>() {
    final override val size: Int
        get() = this.computeSize()

    abstract fun computeSize(): Int
}
