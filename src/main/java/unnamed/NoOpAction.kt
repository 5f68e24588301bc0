package unnamed

/**
 * Default completion callback that does nothing and returns Unit.
 */
object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
