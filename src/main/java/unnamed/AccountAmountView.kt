/*
 * Operations a settings screen exposes to show a threshold amount, an empty state, an error or a
 * message, end loading and navigate back.
 */
package unnamed

import fr.lantabex.pulsar.coach.ui.notifications.accountamount.CoachNotificationsAccountAmountSettingsView

interface AccountAmountView : BaseView<CoachNotificationsAccountAmountSettingsView> {
    fun showEmptyState()

    fun showAmount(amount: ThresholdType)

    fun showError()

    fun showMessage(message: String)

    fun navigateBack()

    fun hideLoading()
}
