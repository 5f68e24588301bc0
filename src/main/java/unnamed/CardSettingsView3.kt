/*
 * Declares the card settings screen that a presenter drives: one on/off setter per card option, a
 * spending limit, a close callback and two forms of error display.
 */
package unnamed

import kotlin.Unit

interface CardSettingsView3 : PresenterHolder<ContractDialogView> {

    fun setOnlinePaymentEnabled(enabled: Boolean)
    fun setNotificationsEnabled(enabled: Boolean)
    fun setAbroadEnabled(enabled: Boolean)
    fun setContactlessEnabled(enabled: Boolean)
    /**
     * Sets the toggle and its amount together, while setSpendingLimit changes only the value.
     */
    fun setLimitEnabled(enabled: Boolean, amount: Int)
    fun setSpendingLimit(newValue: Int)
    fun setEmailEnabled(enabled: Boolean)
    fun setSmsEnabled(enabled: Boolean)
    fun setFreezeEnabled(enabled: Boolean)
    fun setReplacementEnabled(enabled: Boolean)
    fun setPinEnabled(enabled: Boolean)
    fun setOnCloseAction(onHiddenCallback: () -> Unit)
    fun setAlertEnabled(enabled: Boolean)
    fun setStatementEnabled(enabled: Boolean)
    fun showError(error: Throwable)
    fun showGenericError()
}
