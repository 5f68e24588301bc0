/*
 * Context element state that can merge an overwriting element into a new context and can be
 * copied.
 */
package unnamed

interface MergeableState<S> : StatefulContextElement<S> {
    fun merge(overwritingElement: ElementContext.Element): ElementContext

    fun copy(): MergeableState<S>
}
