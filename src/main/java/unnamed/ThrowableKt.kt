package unnamed

inline fun Throwable.suppressException(exception: Throwable): Unit {
    // A throwable cannot suppress itself, so the same instance is ignored.
    if (this !== exception) {
        ThrowableSuppressor.addSuppressed(this, exception)
    }
}
