/*
 * Base for the validation and revocation view models, starting from InitialState; the activity
 * calls loadMandate after subscribing to states, and calls confirm on a tap or a retry.
 */
package fr.lantabex.pulsar.directdebit.ui.companymandateconfirmation

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.InitialState
import unnamed.ModelSource

/**
 * Dedicated VM for [DirectDebitCompanyMandateConfirmationActivity]
 * @constructor Creates the [BaseConfirmationViewModel]
 */
abstract class BaseConfirmationViewModel(
    dispatcherProvider: ModelSource
) : BaseViewModel(dispatcherProvider, InitialState) {
    abstract fun loadMandate()

    abstract fun confirm()
}
