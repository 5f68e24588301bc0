/*
 * Key for an element subtype E that stands in for a base key. It matches by identity with itself
 * or the innermost unwrapped base key, and casts through the given safe-cast function.
 */
package unnamed

abstract class ElementKey<B : ElementContext.Element, E : B>(
    baseKey: ElementContext.Key<B>,
    private val safeCast: (ElementContext.Element) -> E?
) : ElementContext.Key<E> {
    // unwrap the actual key instance if delegated
    private val key: ElementContext.Key<*> =
        if (baseKey is ElementKey<*, *>) baseKey.key else baseKey

    fun matchesKey(key: ElementContext.Key<*>): Boolean {
        return key === this || this.key === key
    }

    fun castElement(element: ElementContext.Element): E? {
        return safeCast(element)
    }
}
