package unnamed

/**
 * Presenter contract of [HelpView].
 */
interface HelpPresenterContract : BaseView<HelpView> {
    /**
     * Loads the help texts; isFromMajco tells that the mobile operation started the screen.
     */
    fun loadMobileNumber(isFromMajco: Boolean)
}
