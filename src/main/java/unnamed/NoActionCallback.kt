package unnamed

/**
 * Does nothing when invoked; it is passed as the request body of synchronize().
 */
internal object NoActionCallback : Function0<Unit> {
    override fun invoke() {
    }
}
