package unnamed

/**
 * Result paired with the callback to invoke for it on cancellation.
 */
data class CompletedWithCancellation(
    @JvmField val result: Any?, @JvmField val onCancellation: (cause: Throwable) -> UnitResult
)
