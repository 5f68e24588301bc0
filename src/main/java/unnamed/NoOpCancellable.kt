/*
 * A single shared cancellable whose cancel does nothing.
 */
package unnamed

private object NoOpCancellable : CancellationSource.Cancellable {
    override fun cancel() = Unit
}
