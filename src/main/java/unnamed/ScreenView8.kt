package unnamed

/**
 * showLoader and showLoading are separate methods; implementations must handle both.
 */
interface ScreenView8: PresenterHolder<ScreenState> {


    fun close()
    fun showLoader()
    fun showError(action: ScreenAction)
    fun showEmptyState()
    fun showSettings(isOfferBoardEnabled: Boolean, isBadgingEnabled: Boolean, languageKey: Int)
    fun showLoading()
    fun showItems(badgeCounterDisplay: Boolean, allListItem: List<ListItem>)
    fun showItem(it: Message)
    fun showSuccess()


}
