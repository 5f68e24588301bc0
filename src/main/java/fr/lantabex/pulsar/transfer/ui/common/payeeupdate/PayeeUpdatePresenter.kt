/*
 * Holds a Payee draft that is loaded by IBAN lookup, edited through the view callbacks and sent
 * back as an update. setPhoneNumber looks the payee up, stores it as draft and shows a
 * PayeeUiModel built with isEditable() and the configured default bank name. setButtonEnabled and
 * showError copy the draft with a new isOwner or name and pass isFormValid() to view.setLoading.
 * clearInput submits the draft through updatePayee. Failures go through handleBapiError and
 * showGenericError, which tag analytics and show the generic error; subclasses supply isEditable
 * and isFormValid.
 */
package fr.lantabex.pulsar.transfer.ui.common.payeeupdate

import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.comm.bapi.error.errorRequiresAction
import fr.lantabex.pulsar.comm.bapi.error.hasToBeDisplayedOnly
import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.errorLabelKey
import unnamed.Payee
import unnamed.PayeeRepository
import unnamed.PayeeUiModel
import unnamed.PhoneInputView
import unnamed.SchedulerProvider
import unnamed.SecurPassValidationView
import unnamed.TransferUrlKey
import unnamed.formatParamFromAll

abstract class PayeeUpdatePresenter(scheduler: SchedulerProvider,
                                    protected val configuration: AppConfiguration,
                                    private val payeeUseCase: PayeeRepository,
                                    private val tagManager: AnalyticsTagger) : BasePresenter<SecurPassValidationView>(scheduler), PhoneInputView {
    /**
     * Stays null until findPayeeByIban succeeds; while null, the copy calls keep it null and
     * clearInput does nothing.
     */
    protected var draft: Payee? = null

    /**
     * A BAPIException that requires action or is display-only shows its own message; any other
     * error, BAPI or not, takes the generic dialog and tracking path.
     */
    private fun handleBapiError(throwable: Throwable) {
        if (throwable is BAPIException) {
            when {
                throwable.errorRequiresAction() ||
                        throwable.hasToBeDisplayedOnly() -> view.showMessage(throwable.message)
                else -> showGenericError(throwable)
            }
        } else {
            showGenericError(throwable)
        }
    }

    /**
     * Calls view.showDialog and then trackError, so a generic failure also tags analytics and
     * calls view.displayGenericError.
     */
    private fun showGenericError(throwable: Throwable) {
        view.showDialog()
        trackError(throwable)
    }

    override fun setButtonEnabled(enabled: Boolean) {
        // copy keeps every other draft field; view.setLoading still gets isFormValid() even when
        // the draft is null.
        draft = draft?.copy(isOwner = enabled)
        view.setLoading(isFormValid())
    }

    override fun clearInput() {
        draft?.run {
            tagManager.tag("virements_application_Clickevent_modificationbeneficiairevalider")
            view.finishScreen()
            // The tag and view.finishScreen run before the update is sent. On success the view
            // gets an action whose callback hides the content.
            execute(payeeUseCase.updatePayee(this),
                    {
                        view.showAction { view.hideContent() }
                    },
                    { throwable ->
                        Timber.e(throwable)
                        if (throwable is BAPIException)
                            handleBapiError(throwable)
                        else
                            showGenericError(throwable)
                    }
            )
        }
    }

    abstract fun isEditable(): Boolean

    override fun showError(name: String) {
        draft = draft?.copy(name = name)
        view.setLoading(isFormValid())
    }

    abstract fun isFormValid(): Boolean

    override fun setPhoneNumber(phoneNumber: String?) {
        // A null or empty argument never queries the repository and only tracks a bare Throwable,
        // which tags and shows the generic error.
        if (phoneNumber.isNullOrEmpty()) {
            trackError(Throwable())
        } else {
            subscribe(payeeUseCase.findPayeeByIban(phoneNumber),
                    {
                        draft = it
                        view.showTransaction(PayeeUiModel.create(it, isEditable(),
                                configuration.formatParamFromAll(TransferUrlKey.DEFAULT_BANK_NAME)))
                    },
                    {
                        showGenericError(it)
                    }
            )
        }

    }

    private fun trackError(error: Throwable) {
        // Sends the error's errorLabelKey as the typeErreur tag parameter.
        tagManager.tag("virements_application_Pageload_erreurserveur-generique", "typeErreur" to error.errorLabelKey)
        view.displayGenericError(error)
    }
}
