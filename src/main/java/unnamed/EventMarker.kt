package unnamed

/**
 * Adds no members; it only fixes ViewPresenter's type argument to Any.
 */
interface EventMarker : ViewPresenter<Any>
