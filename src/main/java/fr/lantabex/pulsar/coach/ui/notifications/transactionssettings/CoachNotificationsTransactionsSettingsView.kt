/*
 * Calls the presenter makes on the transaction alert settings screen: it fills in the title, name,
 * amount, income and payment-type choices, switches save and delete on or off, and shows loading,
 * progress and error states.
 */
package fr.lantabex.pulsar.coach.ui.notifications.transactionssettings

import androidx.annotation.StringRes
import unnamed.Income
import unnamed.Message
import unnamed.PaymentType
import unnamed.PresenterHolder

interface CoachNotificationsTransactionsSettingsView : PresenterHolder<CoachNotificationsTransactionsSettingsPresenter> {

    fun showTitle(title: Message)

    fun initializeName(title: String, focus: Boolean)

    fun initializeAmount(amount: Int?)

    fun showIncomeOptions(selectedIncome: Income?, incomeList: List<Income>)

    fun showTypes(currentTypeList: List<PaymentType>, typeList: List<PaymentType>)

    /**
     * showInfo defaults to false, so callers pass it only when the information label should
     * appear.
     */
    fun enableSaveButton(enabled: Boolean, showInfo: Boolean = false)

    fun showLoading()

    fun hideLoading()

    fun showToasterProgress(@StringRes progress: Int)

    fun updateToasterProgress(progress: Int)

    fun onToasterDismissed()

    fun showDeleteButton(visible: Boolean)

    fun showServiceUnavailable()
}
