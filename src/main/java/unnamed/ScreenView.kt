/*
 * Declares view calls for loading, numeric error codes, dismissing and closing, backed by a
 * MobileUpdateSuccessPresenterContract presenter.
 */
package unnamed

interface ScreenView : PresenterHolder<MobileUpdateSuccessPresenterContract> {

    fun showLoading()

    fun showErrorCode(errorCode: Int)

    override fun dismiss()

    fun close()
}
