package unnamed

/**
 * Presenter of the mobile update success screen, told of the button through onChanged.
 */
interface MobileUpdateSuccessPresenterContract : ViewPresenter<MobileUpdateSuccessView> {

    fun onChanged()
}
