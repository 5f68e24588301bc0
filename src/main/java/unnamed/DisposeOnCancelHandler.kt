/*
 * Invoking this handler with any cause, including null, goes through j to the wrapped handle's a,
 * and the cause is ignored.
 */
package unnamed

import kotlinx.coroutines.DisposableHandle

internal class DisposeOnCancelHandler(
    private val handle: DisposableHandle
) : qo0() {
    override operator fun invoke(cause: Throwable?) = j(cause)
    override fun j(cause: Throwable?) {
        handle.a()
    }
    override fun toString() = "DisposeOnCancel[$handle]"
}
