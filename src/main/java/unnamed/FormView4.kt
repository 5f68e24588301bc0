package unnamed

/**
 * Presenter contract of EmailOtpView, declaring only retry and message display.
 */
interface FormView4 : ViewPresenter<EmailOtpView> {

  fun onRetry()
  fun showMessage(message: String)

}
