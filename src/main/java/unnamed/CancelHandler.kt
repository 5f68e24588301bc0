package unnamed

/**
 * Node invoked with an optional [Throwable] cause.
 */
internal abstract class CancelHandler : JobNodeBase(), (Throwable?) -> Unit {
    /**
     * Being a (Throwable?) -> Unit, an instance can be passed directly as a cancellation callback.
     */
    abstract fun onCancel(cause: Throwable?)
}
