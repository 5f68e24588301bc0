package unnamed

import fr.lantabex.pulsar.ui.widget.country.Country

/**
 * Presenter contract of the mobile number update screen, driving a ProviderView.
 */
interface UpdatePresenter : ViewPresenter<ProviderView> {

    /** Each typed number, checked against the selected country's format. */
    fun onPhoneChanged(input: String)

    fun onSubmit(input: String)

    /** The number to submit: sent as is, or given back to the view to strip a country prefix. */
    fun setPhone(input: String)

    fun setCountryCode(code: String)

    fun setCountryPhoneCode(code: String)

    fun setCurrentPhone(input: String)

    fun setProfessional(visible: Boolean)

    fun onStepUpSuccess()

    fun onStepUpCancelled()

    fun onStepUpError(error: UiState.ErrorState)

    fun isFrenchCountry(): Boolean

    fun getDialCodeText(): String

    fun getSelectedCountry(): Country

    fun getCountryCode(): String
}
