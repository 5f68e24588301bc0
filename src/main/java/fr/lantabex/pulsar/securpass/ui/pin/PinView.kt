/*
 * Screen operations a PinPresenter drives: reading or clearing the entered PIN, showing errors,
 * and handling submit, back and forgot-PIN.
 */
package fr.lantabex.pulsar.securpass.ui.pin

import unnamed.BaseView
import unnamed.PinPresenter

interface PinView : BaseView<PinPresenter> {
    fun showError(message: String)

    fun getPin(): String

    fun clearPin()

    fun onErrorPromptedToUser(flag: Boolean = false)

    fun hideKeyboard()

    fun onBack()

    fun onSubmit()

    fun onForgotPin()
}
