package unnamed

/**
 * Default completion callback that does nothing and returns UnitResult.
 */
object NoOpAction : Producer<UnitResult> {
    override fun invoke() = UnitResult
}
