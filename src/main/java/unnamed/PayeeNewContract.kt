package unnamed

import fr.lantabex.pulsar.transfer.ui.common.payeenew.PayeeNewView

/**
 * Operations for the new-payee screen, tied to PayeeNewView through ViewPresenter: name display
 * and errors, save button, loading, going back and submitting.
 */
internal interface PayeeNewContract : ViewPresenter<PayeeNewView> {
    fun showPayeeName(payeeData: String)

    fun showNameError(errorMessage: String?)

    fun setSaveButtonEnabled(enabled: Boolean)

    fun setLoading(isLoading: Boolean)

    fun showError(errorMesssage: String)

    fun goBack()

    fun showLoader()

    fun onSubmit()
}
