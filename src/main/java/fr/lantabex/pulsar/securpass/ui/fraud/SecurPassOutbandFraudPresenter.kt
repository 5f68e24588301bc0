/*
 * Drives the out-of-band fraud fragment. close sets the update button's visibility from the
 * password-renewal configuration flag. showMessage tags an analytics click and then, for a
 * non-null keyring id, logs out and updates the user before asking the view to open password
 * renewal.
 */
package fr.lantabex.pulsar.securpass.ui.fraud

import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.ErrorMessageView
import unnamed.SchedulerProvider
import unnamed.ToggleView
import unnamed.UserParametersUpdater
import unnamed.isPasswordRenewalEnabled
import unnamed.tagEvent

internal class SecurPassOutbandFraudPresenter(
    scheduler: SchedulerProvider,
    private val securPassLoggedUserController: UserParametersUpdater,
    private val pulsarConfiguration: AppConfiguration,
    private val tagManager: AnalyticsTagger
) : BasePresenter<ToggleView>(scheduler), ErrorMessageView {

    override fun showMessage(keyringId: String?) {
        tagManager.tagEvent("securpass_application_Clickevent_operationsuspecte_modifierlemotdepasse")
        if(keyringId != null){
            // Completion and error run the same view call, so a failed logout or update still
            // continues to the renewal screen.
            securPassLoggedUserController.logoutAndUpdateUser(keyringId).execute(
                onComplete = {
                    view.showToggleError()
                },
                onError = {
                    view.showToggleError()
                }
            )
        }
        else {
            view.showToggleError()
        }
    }

    override fun close() {
        view.setSwitchChecked(checked = pulsarConfiguration.isPasswordRenewalEnabled)
    }
}
