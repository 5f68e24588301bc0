/*
 * Base for context elements whose key is fixed at construction.
 */
package unnamed

public abstract class AbstractContextElement(public override val key: ElementContext.Key<*>) : ElementContext.Element
