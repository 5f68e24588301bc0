/*
 * Passes an uncaught coroutine exception to each handler from ServiceRegistry.getServices in turn.
 * A handler that throws ExceptionSuccessfullyProcessed ends the work at once. Any other failure is
 * combined with the original and reported, and the loop goes on. If no handler ends it, the
 * exception is reported once more at the end.
 */
package unnamed

import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed

fun handleCoroutineException(context: ElementContext, exception: Throwable) {
    // Use global exception handlers
    for (handler in ServiceRegistry.getServices()) {
        try {
            handler.handleException(context, exception)
        } catch (processed: ExceptionSuccessfullyProcessed) {
            // This signal means the exception is handled, so no diagnostic is added and no final
            // report is made.
            return
        } catch (t: Throwable) {
            // A failing handler does not stop the loop; its error is joined to the original
            // exception and reported on its own.
            ServiceRegistry.reportUncaught(
                from = exception.combineExceptions(
                    other = t
                )
            )
        }
    }

    try {
        // Attaches the coroutine context as a suppressed diagnostic before the final report.
        exception.appendSuppressed(DiagnosticCoroutineContextException(context))
    } catch (t: Throwable) {
        // Ignored: the diagnostic is optional
    }
    ServiceRegistry.reportUncaught(from = exception)
}
