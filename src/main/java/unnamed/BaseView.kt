package unnamed

/**
 * The presenter side of a screen contract: a [ViewPresenter] of the screen's view.
 */
interface BaseView<T> : ViewPresenter<T>
