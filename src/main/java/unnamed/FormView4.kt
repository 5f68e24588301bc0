package unnamed

/**
 * View contract for FormPresenter, declaring only retry and message display.
 */
interface FormView4 : ViewPresenter<FormPresenter> {

  fun onRetry()
  fun showMessage(message: String)

}
