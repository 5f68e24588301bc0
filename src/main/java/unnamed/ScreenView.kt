package unnamed

/**
 * Contract the presenter drives for loading, showing error codes and leaving the screen.
 */
interface ScreenView : PresenterHolder<ChangeListener> {

    fun showLoading()

    fun showErrorCode(errorCode: Int)

    fun dismiss()

    fun close()
}
