/*
 * Backs a form that creates a company direct-debit mandate. Each validator returns an error
 * message for one field, or null when the input passes, and allFieldsValid folds the callers'
 * pass/fail flags into one answer. start loads the selectable accounts into a content state.
 * onDatePickerClicked opens a calendar seeded with the date kept in selectedDate. createMandate
 * shows loading, awaits the use case, then signals success; on failure it either sends an effect
 * or shows a toaster.
 */
package fr.lantabex.pulsar.directdebit.ui.companymandatecreate

import unnamed.ModelSource
import fr.lantabex.pulsar.directdebit.domain.usecase.DirectDebitUseCase
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import java.time.LocalDate
import java.util.regex.Pattern
import kotlinx.coroutines.rx3.await
import unnamed.AccountType
import unnamed.CompanyMandateCreate
import unnamed.CompanyMandateCreateState
import unnamed.DateManager
import unnamed.Message
import unnamed.NoOpHolder
import unnamed.NoOpState
import unnamed.NoneBehavior
import unnamed.OpenDateCalendarModel
import unnamed.StringResource
import unnamed.ToasterError
import unnamed.AnalyticsTagger
import unnamed.messageOf

class CompanyMandateCreateViewModel(
    dispatcherProvider: ModelSource,
    private val directDebitUseCase: DirectDebitUseCase,
    private val tagManager: AnalyticsTagger,
    private val dateManager: DateManager
) : BaseViewModel(
    dispatcherProvider,
    NoOpHolder
) {
    /**
     * Set to today once, at construction; the date property only reads and writes this field.
     */
    private var selectedDate: LocalDate = dateManager.today()

    companion object {
        // Each pattern matches exactly one character, so validators test every character on its
        // own and check length separately; because all() is true for an empty string, the length
        // range is what rejects empty input.
        private val RUM_PATTERN: Pattern = Pattern.compile("[a-zA-Z\\d.(),|/?:`'+* -]")
        private val NAME_PATTERN: Pattern = Pattern.compile("[a-zA-Z\\d*_.() |/?:,'+-]")
        private val ICS_PATTERN: Pattern = Pattern.compile("[a-zA-Z\\d]")
    }

    var date: LocalDate
        set(value) { selectedDate = value }
        get() = selectedDate

    var iban: String = ""

    fun validateDate(date: String): Message? {
        val message = messageOf(StringResource.dateError)
        // takeUnless yields null when its condition holds, so any non-empty text passes; the
        // string is never parsed as a date.
        return message.takeUnless { date.isNotEmpty() }
    }

    fun validateIban(iban: String): Message? {
        val message = messageOf(StringResource.ibanError)
        return message.takeUnless { iban.isNotEmpty() }
    }

    fun validateIcs(ics: String): Message? {
        val message = messageOf(StringResource.icsError)
        // "AB12" passes (4 alphanumerics), while "AB-12" returns icsError because '-' fails the
        // pattern.
        return message.takeUnless { (ics.length in 1..35) && ics.all { ICS_PATTERN.matcher(it.toString()).matches() } }
    }

    fun validateName(name: String): Message? {
        val message = messageOf(StringResource.nameError)
        return message.takeUnless { (name.length in 1..50) && name.all { NAME_PATTERN.matcher(it.toString()).matches() } }
    }

    fun validateRum(rum: String): Message? {
        val message = messageOf(StringResource.rumError)
        // "AB" is rejected by the 3..35 range even though both characters match.
        return message.takeUnless { (rum.length in 3..35) && rum.all { RUM_PATTERN.matcher(it.toString()).matches() } }
    }

    fun createMandate(
        companyMandateCreate: CompanyMandateCreate,
        fromSensitiveOperation: Boolean = false
    ) {
        tagManager.tag("moyensdepaiement_application_Clickevent_moyensdepaiement_prelevements_declarermandatinterentreprise")
        // A failure with a null message still produces a toaster, carrying an empty string.
        actionWithErrorHandler(
            action = {
                setState(CompanyMandateCreateState.Loading)
                directDebitUseCase.createCompanyMandate(companyMandateCreate = companyMandateCreate).await()
                sendEffect(NoOpState)
            },
            onError = {
                if (fromSensitiveOperation) sendEffect(NoneBehavior)
                else setState(ToasterError(it.message ?: ""))
            }
        )
    }

    /**
     * An empty list counts as valid.
     */
    fun allFieldsValid(checkFields: List<Boolean>): Boolean = checkFields.all { it }

    fun start() {
        tagManager.tag("moyensdepaiement_application_Pageload_moyensdepaiement_prelevements_declarermandatinterentreprise")
        action {
            // Keep only current accounts
            val accounts = directDebitUseCase.getDirectDebitAccounts().filter {
                AccountType.from(it.accountNumber) == AccountType.COMPTE_COURANT
            }
            setState(CompanyMandateCreateState.ShowContent(accounts))
        }
    }

    fun onDatePickerClicked() {
        action {
            // Dates after today cannot be picked.
            sendEffect(OpenDateCalendarModel(maximumDate = dateManager.today(), currentPickedDate = date))
        }
    }
}
