package unnamed

/**
 * View contract of the coach home screen (CoachMainActivity), driven by [PfmSynchronizationPresenter].
 */
interface AccountAmountModel {
    val isHomeMode: Boolean

    fun showEntries(entries: List<HomeSection>)

    fun onContentReady()

    fun getToolbarTitle(): Int
}
