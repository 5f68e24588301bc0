/*
 * Contract between the payee creation presenter and its screen. The presenter calls it to set
 * labels and visibility, to check the IBAN, to switch between the loader, error and success
 * states, and to finish with a reference.
 */
package fr.lantabex.pulsar.transfer.ui.common.payeenew

import androidx.annotation.StringRes

import unnamed.Message
import unnamed.IbanScore
import unnamed.PayeeNewLabels
import fr.lantabex.pulsar.transfer.ui.common.payeenew.PayeeNewPresenter
import unnamed.PresenterHolder
import unnamed.ResourceStrings

interface PayeeNewView : PresenterHolder<PayeeNewPresenter> {

    fun setLoading(loading: Boolean)

    fun setLabels(transferPayeeNew: PayeeNewLabels)

    fun setCountry(country: String)

    fun setCountryVisible(visibility: Boolean)

    fun setSubmitEnabled(enabled: Boolean)

    fun showIbanScore(ibanScore: IbanScore)

    /**
     * With no arguments, the activity's implementation shows the generic invalid-IBAN error and
     * sends no analytics event. It returns whether the IBAN passed.
     */
    fun checkIfIbanIsValid(
        @StringRes errorMessage: Int = ResourceStrings.ibanInvalidError,
        isInitCheck: Boolean = false
    ): Boolean

    /**
     * In the activity, this also installs the field listeners, so it must be called before user
     * input is handled.
     */
    fun setIbanAllowedCountryCodes(ibanAllowedCountryCodes: List<String>)

    fun showLoader()

    fun hideLoader()

    fun pickPayeeContact(countryCode: String?)

    fun showError(error: String)

    fun showLoaderWithMessage(@StringRes labelId: Int)

    fun showActivationConfirmation(
        payeeName: String,
        activationDate: String,
        activationTime: String,
        isAccountHolder: Boolean,
        buttonAction: () -> Unit
    )

    fun showSuccessMessage(
        title: Message,
        subtitle: Message?,
        isAccountHolder: Boolean,
        buttonAction: () -> Unit
    )

    fun hideSwitch()

    /**
     * Ends the screen and returns the created payee's reference to the caller.
     */
    fun finishWithReference(reference: String)
}
