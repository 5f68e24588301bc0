package unnamed

/**
 * Every holder is also an ErrorView and a StepUpView.
 */
interface PresenterHolder<T : BaseView<*>> : ErrorView, StepUpView {
  val presenter: T
}
