package unnamed

import fr.lantabex.pulsar.transfer.ui.common.payeenew.PayeeNewView

/**
 * What the new-payee screen asks of its presenter: form edits, country and contact picking, and
 * submission.
 */
interface PayeeNewActions : ViewPresenter<PayeeNewView> {
    fun onSubmit()
    fun showLoader()
    fun setSaveButtonEnabled(prefillIban: Boolean)
    fun goBack()
    fun showNameError(countryCode: String?)
    fun showPayeeName(iban: String)
    fun showError(name: String)
    fun setLoading(isOwner: Boolean)
}
