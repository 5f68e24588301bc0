/*
 * invoke and onCancel both dispose the handle; invoke forwards the cause, which onCancel ignores.
 */
package unnamed

/**
 * Disposes [handle] when invoked.
 */
public class DisposeOnCancel(private val handle: DisposableHandle) : CoroutineScopedComponent() {
    override fun invoke(cause: Throwable?) {
        onCancel(cause)
    }

    override fun onCancel(cause: Throwable?) = handle.dispose()
}
