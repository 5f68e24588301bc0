package unnamed

/**
 * Every holder is also an ErrorView, a StepUpView and shows the generic error and message dialogs.
 */
interface PresenterHolder<T : ViewPresenter<*>> : ErrorView, StepUpView, GenericMessageDisplay {
  val presenter: T
}
