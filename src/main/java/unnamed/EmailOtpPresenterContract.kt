package unnamed

/**
 * Presenter contract of EmailOtpView, declaring only retry and message display.
 */
interface EmailOtpPresenterContract : ViewPresenter<EmailOtpView> {

  fun onRetry()
  fun showMessage(message: String)

}
