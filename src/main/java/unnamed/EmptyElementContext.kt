/*
 * Provides the empty ElementContext: lookups return null, folds return the initial value, and
 * adding another context yields that context unchanged.
 */
package unnamed

import java.io.Serializable

object EmptyElementContext : ElementContext, Serializable {
    private const val serialVersionUID: Long = 0

    /**
     * Keeps the single instance after deserialization.
     */
    private fun readResolve(): Any = EmptyElementContext

    override fun <E : Element> get(key: Key2<E>): E? = null
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R = initial
    override fun plus(context: ElementContext): ElementContext = context
    override fun minusKey(key: Key2<*>): ElementContext = this
    override fun hashCode(): Int = 0
    override fun toString(): String = "EmptyCoroutineContext"
}
