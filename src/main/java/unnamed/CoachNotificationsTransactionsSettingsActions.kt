package unnamed

import fr.lantabex.pulsar.coach.ui.notifications.transactionssettings.CoachNotificationsTransactionsSettingsView

/**
 * What the transaction alert settings screen asks of its presenter: the edits of the alert's name,
 * amount, types and income, the save and the deletion.
 */
interface CoachNotificationsTransactionsSettingsActions : ViewPresenter<CoachNotificationsTransactionsSettingsView> {
    fun refresh()

    fun onDeleteClicked()

    fun onAmountChanged(amount: String)

    fun onTitleChanged(title: String)

    fun onTypeChanged(type: PaymentType)

    fun onIncomeChanged(income: Income)
}
