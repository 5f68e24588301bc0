/*
 * Lists the calls the presenter makes to drive the account amount settings screen: amount and type
 * choices, save and delete controls, loaders, progress and toast messages, errors, and the account
 * choice flow.
 */
package fr.lantabex.pulsar.coach.ui.notifications.accountamount

import unnamed.Message
import unnamed.AccountAmountView
import unnamed.PresenterHolder
import unnamed.ThresholdType

interface CoachNotificationsAccountAmountSettingsView : PresenterHolder<AccountAmountView> {

    fun showAmount(amount: Int?)

    fun showAccountTypes(selectedType: ThresholdType?, typeList: List<ThresholdType>)

    /**
     * Because showMessage defaults to false, calling with only enable also hides the error
     * message.
     */
    fun enableSaveButton(
        enable: Boolean,
        showMessage: Boolean = false,
    )

    fun closeScreen()

    fun showLoader()

    fun showSettingsUpdateProgress(message: Int)

    fun hideLoader()

    fun showChoiceAccountDetail(choiceAccountDetail: Message)

    fun launchForResult()

    fun showGenericError()

    fun showUpdateToast(message: Int)

    fun setDeleteButtonVisible(isVisible: Boolean)

}
