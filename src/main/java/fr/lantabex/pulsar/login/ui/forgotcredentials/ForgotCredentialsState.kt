/*
 * Models each step of the forgot-credentials flow as a sealed family of UiResult states. Singleton
 * states mark steps with no data, while the input states hold the user's entries and, in the data
 * classes, a LoaderState. AccountInput keeps its form fields in var properties outside the
 * constructor, so a fresh instance for the UI must come from copy(), which rebuilds it and then
 * carries each field over.
 */
package fr.lantabex.pulsar.login.ui.forgotcredentials

import java.time.LocalDate
import unnamed.formatDayMonthYearWithSlashes
import unnamed.FieldState
import unnamed.InputUserData
import unnamed.LoaderState
import androidx.compose.ui.text.input.TextFieldValue
import unnamed.UiResult
import fr.lantabex.pulsar.ui.widget.country.Country

sealed class ForgotCredentialsState : UiResult {
    object Start : ForgotCredentialsState()
    class AccountInput(
        val bankList: List<String>,
        val countryCodeList: Map<String, String>,
        val defaultCountryCodeIndex: Int = 0,
        val userId: String = "",
        var showNext: Boolean = false
    ) : ForgotCredentialsState() {
        /**
         * Takes the entry at defaultCountryCodeIndex in the map's iteration order; an empty map or
         * an out-of-range index throws while the state is built.
         */
        val defaultCountryCode = countryCodeList.values.elementAt(defaultCountryCodeIndex)

        var userIdField = FieldState()
        var passwordField = FieldState()
        var birthDate: String = ""
        var dateOfBirthField = FieldState()
        var emailField = FieldState()
        var countryCodeField = FieldState(defaultCountryCodeIndex, defaultCountryCode)
        var numberField = FieldState()
        var establishmentField = FieldState()
        var userNumberField = FieldState()

        /**
         * The constructor alone would reset every field to a blank FieldState, so the also block
         * reassigns them; old and new instances then share the same FieldState objects.
         */
        fun copy() = AccountInput(
            bankList,
            countryCodeList,
            defaultCountryCodeIndex,
            userId,
            showNext
        )
            .also {
                it.userIdField = userIdField
                it.birthDate = birthDate
                it.passwordField = passwordField
                it.dateOfBirthField = dateOfBirthField
                it.emailField = emailField
                it.countryCodeField = countryCodeField
                it.numberField = numberField
                it.establishmentField = establishmentField
                it.userNumberField = userNumberField
            }
        
        // Only French numbers are length-checked (9 or 10 digits)
        fun isValid(): Boolean {
            // When the displayed code equals the plus-prefixed French code, an 8-digit number
            // fails and a 10-digit one passes; any other code passes even with an empty number.
            val inputNumber = numberField.text.text
            val length = inputNumber.length
            return (countryCodeField.text.text != Country.addPlusPrefix(Country.FRANCE.phoneCode)
                    || length == 9 || length == 10)
        }

        fun updateBirthDate(newBirthDate: LocalDate) {
            // The same formatted date goes into birthDate and becomes the password field's text.
            birthDate = newBirthDate.formatDayMonthYearWithSlashes()
            passwordField.update(TextFieldValue(newBirthDate.formatDayMonthYearWithSlashes()))
        }
    }

    object Login : ForgotCredentialsState()
    data class InputPassword(
        val userData: InputUserData,
        val password: String = "",
        val showValidate: Boolean = false,
        val loaderState: LoaderState = LoaderState.IDLE
    ) : ForgotCredentialsState()

    object Password : ForgotCredentialsState()

    data class InputPanCard(
        val userData: InputUserData,
        val input: String = "",
        val showValidate: Boolean = false,
        val loaderState: LoaderState = LoaderState.IDLE
    ) : ForgotCredentialsState()

    data class InputSiren(
        val userData: InputUserData,
        var showValidate: Boolean = false,
        val loaderState: LoaderState = LoaderState.IDLE
    ) : ForgotCredentialsState() {
        /**
         * Declared in the body, so the generated copy resets it to a blank FieldState and equals
         * ignores it.
         */
        var sirenField = FieldState()
    }

    object Success : ForgotCredentialsState()
}
