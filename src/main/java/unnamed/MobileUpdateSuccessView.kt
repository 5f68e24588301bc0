package unnamed

/**
 * View contract of the mobile update success screen, driven by its MobileUpdateSuccessPresenterContract presenter.
 */
interface MobileUpdateSuccessView : PresenterHolder<MobileUpdateSuccessPresenterContract> {

    /** Shows the loader while the button's label is worked out. */
    fun displayLoader()

    /** Stops the loader and labels the button. */
    fun showErrorCode(errorCode: Int)

    /** Opens the newsletter incitement, then leaves. */
    fun showLoading()

    fun close()
}
