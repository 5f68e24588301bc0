package unnamed

/**
 * Presenter contract fixed to StateListenerModel; it declares no members of its own.
 */
interface StateListener : ViewPresenter<StateListenerModel>
