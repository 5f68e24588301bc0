/*
 * Wraps an ElementContext, delegating every member to it, and adds the thrown exception.
 */
package unnamed

class ErrorContext(
    @JvmField val exception: Throwable,
    originalContext: ElementContext,
) : ElementContext by originalContext
