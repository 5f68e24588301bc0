package unnamed

/**
 * Presenter for a ScreenView, told of changes through onChanged.
 */
interface ChangeListener : ViewPresenter<ScreenView> {

    fun onChanged()
}
