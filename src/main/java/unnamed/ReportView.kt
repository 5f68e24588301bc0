package unnamed

/**
 * Presenter of the accounts synthesis: refreshes, page selection, coach and notification-center
 * clicks.
 */
internal interface ReportView : BaseView<ScreenView8> {

    fun showLoading()

    fun hideLoading()

    fun showSummary(summary: TabPagerItem)

    fun onCoachClick()

    fun onNotificationClick()
}
