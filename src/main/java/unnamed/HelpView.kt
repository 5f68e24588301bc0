package unnamed

/**
 * Help screen shown before the mobile number is changed.
 */
interface HelpView : PresenterHolder<HelpPresenterContract> {
    fun showLoader()
    fun showTitleAndMessage(title: Message, message: Message)
    fun openMainScreen()
    fun close()
}
