package unnamed

import fr.lantabex.pulsar.accounts.ui.aggregation.bank.authentication.AuthenticationScreen
import java.time.LocalDate

/**
 * Presenter of a bank's login form ([AuthenticationScreen]): opens the form for a bank, keeps the
 * values entered, submits them, and resumes after the bank's own web authentication.
 */
interface BankAuthenticationPresenter : ViewPresenter<AuthenticationScreen> {
    fun selectBank(name: String, icon: Int)

    fun selectBankWithId(bankId: Int, name: String, icon: Int)

    fun onConnectionReturned(connectionId: String, sessionToken: String)

    fun startConnection()

    fun onFieldChanged(fieldName: String, fieldValue: String)

    fun onDateChanged(fieldName: String, fieldValue: LocalDate)
}
