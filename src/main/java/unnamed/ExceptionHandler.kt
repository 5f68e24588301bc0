/*
 * Context element, found through its companion Key, that receives exceptions with their context.
 */
package unnamed

interface ExceptionHandler : ElementContext.Element {
	companion object Key : ElementContext.Key2<ExceptionHandler>

	fun handleException(context: ElementContext, exception: Throwable)
}
