/*
 * Coroutine context element that carries a Float scale.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface ScaledKeyedElement : CoroutineContext.Element {
    /**
     * Every implementation returns the shared companion Key, so a context holds at most one such
     * element.
     */
    override val key: CoroutineContext.Key<*>
        get() = Key

    val scale: Float

    companion object Key : CoroutineContext.Key<ScaledKeyedElement>
}
