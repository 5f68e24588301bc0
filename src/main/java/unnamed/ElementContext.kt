/*
 * Keyed context of elements that supports lookup, folding and key removal, where plus merges two
 * contexts so that later elements replace same-keyed ones and an Interceptor2 element ends up
 * last; DispatchersHolder stands for the empty result.
 */
package unnamed

interface ElementContext {
    operator fun <E : Element> get(key: Key2<E>): E?

    fun <R> fold(initial: R, operation: (R, Element) -> R): R

    fun minusKey(key: Key2<*>): ElementContext

    interface Element : ElementContext {
        val key: Key2<*>

        override operator fun <E : Element> get(key: Key2<E>) = @Suppress("UNCHECKED_CAST")
            if (this.key == key) this as E else null

        override fun <R> fold(initial: R, operation: (R, Element) -> R) =
            operation(initial, this)

        override fun minusKey(key: Key2<*>) = if (this.key == key) DispatchersHolder else this
    }

    interface Key2<E : Element>

    operator fun plus(context: ElementContext): ElementContext =
        if (context === DispatchersHolder) this else context.fold(this) { acc, element ->
            val removed = acc.minusKey(element.key)
            if (removed === DispatchersHolder) element else {
                // make sure interceptor is always last in the context
                val interceptor = removed[Interceptor2.KEY]
                if (interceptor == null) kotlin.coroutines.a(removed, element) else {
                    val left = removed.minusKey(Interceptor2.KEY)
                    // Example: if this holds A and interceptor I, adding B gives removed = {A, I}
                    // and left = A, so the result is a(a(A, B), I).
                    if (left === DispatchersHolder) kotlin.coroutines.a(
                        element,
                        interceptor
                    ) else kotlin.coroutines.a(kotlin.coroutines.a(left, element), interceptor)
                }
            }
        }

}
