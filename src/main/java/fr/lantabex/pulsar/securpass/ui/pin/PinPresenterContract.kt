package fr.lantabex.pulsar.securpass.ui.pin

import unnamed.BaseView
import unnamed.PinView

/**
 * What the PIN pad (PinFragment) asks of its presenter: the digits typed, the PIN entered so far
 * and the buttons around the pad.
 */
interface PinPresenterContract : BaseView<PinView> {
    /**
     * A digit was typed.
     */
    fun showError(pin: String)

    fun clearPin()

    fun setPinEnabled(enabled: Boolean)

    /**
     * The forgotten PIN help was asked for.
     */
    fun hideKeyboard()

    fun onBack()

    fun getPin(): String

    fun onSubmit()

    /**
     * The last digit is erased.
     */
    fun onForgotPin()
}
