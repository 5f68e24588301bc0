package unnamed

/**
 * Every holder is also an ErrorView and a StepUpView.
 */
interface PresenterHolder<T : ViewPresenter<*>> : ErrorView, StepUpView {
  val presenter: T
}
