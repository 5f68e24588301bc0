/*
 * Declares the calls a presenter for OperationTraysView5 must handle: showing content or the
 * loader, selecting tabs, and the retry and close actions.
 */
package unnamed

import com.google.android.material.tabs.TabLayout

/**
 * Contract between the view and its presenter.
 */
interface OperationTraysViewDetailPresenterContract : ViewPresenter<OperationTraysView5> {

    fun showContent()
    fun onTabSelected(tab: TabLayout.Tab, tabVisible: Boolean)
    fun onRetry()
    fun onClose()
    fun showLoader()
    fun selectTab(tabId: Int)
}
