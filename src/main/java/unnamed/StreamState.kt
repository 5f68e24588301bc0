package unnamed

/**
 * A ViewPresenter whose state type is always StreamState.
 */
interface ValueStream : ViewPresenter<StreamState>
