/*
 * View contract a presenter drives to show loading, empty, error or account detail states.
 */
package unnamed

import fr.lantabex.pulsar.accountsblueb2b.ui.home.AccountsBlueIntradayView

interface HomeView : ViewPresenter<AccountsBlueIntradayView> {
  fun showLoading()
  fun onWelcomeClosed()
  fun showEmptyState()
  fun showError()
  fun onSettingsChanged()
  fun showAccountDetails()
}
