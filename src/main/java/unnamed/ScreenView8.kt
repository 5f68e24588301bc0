package unnamed

/**
 * The accounts synthesis screen: header title and icons, the pages of synthesis views, the
 * coach and notification-center entries.
 */
internal interface ScreenView8: PresenterHolder<ReportView> {


    fun close()
    fun showError(type: SettingsSection)
    fun showEmptyState()
    fun showSettings(isCoachEnabled: Boolean, isNotificationEnabled: Boolean, icon: Int)
    fun showLoading()
    fun showItems(isFullSynthesis: Boolean, items: List<TabPagerItem>)
    fun showItem(title: Message)
    fun showSuccess()
    fun hideLoader()


}
