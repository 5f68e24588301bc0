/*
 * Builds a four-digit code one digit at a time and submits it once it is complete. Digits arrive
 * through showError, hideLoading drops the last one and showLoading clears the code. After each
 * change the view gets the current code to display. Submission disables the keypad. Success
 * re-enables it and moves on, while failure plays an error and then clears the code.
 */
package fr.lantabex.pulsar.smartwithdrawal.ui.subscription.password

import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.LoadingView6
import unnamed.SchedulerProvider
import unnamed.SmartWithdrawalViewModel
import unnamed.WithdrawalView

class CreationPasswordPresenter(
    schedulerProvider: SchedulerProvider,
    private val useCase: SmartWithdrawalViewModel,
    private val tagManager: AnalyticsTagger
) : BasePresenter<WithdrawalView>(schedulerProvider), LoadingView6 {

    private var pin = ""

    private fun submitPin() {
        view.setButtonEnabled(isEnabled = false)
        useCase.validatePin(pin).handleSubscription(onSuccess = {
            view.setButtonEnabled(isEnabled = true)
            view.setLoading(loading = false)
            view.hideProgress()
        }, onError = {
            view.setLoading(loading = true)
            view.showDialog {
                resetPin()
                view.setButtonEnabled(isEnabled = true)
            }
        })
    }

    private fun resetPin() {
        pin = ""
        useCase.currentPin = ""
        view.showError(pin)
    }

    override fun showError(value: String) {
        if (pin.length < 4) {
            pin += value
            // The code is submitted exactly when the fourth digit lands, and later digits are
            // ignored until a reset. For example, "123" plus "4" submits "1234", and then "5"
            // leaves it unchanged.
            if (pin.length == 4) submitPin()
        }
        view.showError(pin)
    }

    override fun hideLoading() {
        view.setLoading(loading = false)
        pin = pin.dropLast(1)
        view.showError(pin)
    }

    override fun showLoading() { resetPin() }

    override fun start() {
        tagManager.tag(tagKey = "smartretrait_application_Pageload_creercoderetrait")
    }

    companion object
}
