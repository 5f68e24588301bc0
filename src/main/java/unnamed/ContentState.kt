package unnamed

/**
 * A state of a screen that shows content: loading, empty, failed, or the screen's own states.
 */
interface ContentState : UiResult {
    object Loading : ContentState
    object Empty : ContentState
    class ThrowableFailure(throwable: Throwable) : unnamed.ThrowableFailure(throwable), ContentState
}
