/*
 * Presents the bank choice and starts the login flow for the chosen bank. start shows a loader and
 * then picks a path: with no banks it reports an error, with one bank it continues at once, and
 * with more it shows the list. selectBank records the choice in selectedBank and rebuilds the
 * list. onContinue reads that choice and either opens the bank's URL or hands its codes to the
 * login use case.
 */
package fr.lantabex.pulsar.login.ui.login.bankselection

import fr.lantabex.pulsar.login.ui.login.bankselection.adapters.BankSelectionEntry
import unnamed.AppConfiguration
import unnamed.BankSelectionPresenter
import unnamed.BasePresenter
import unnamed.Bank
import unnamed.LoginBankSelectionView
import unnamed.LoginPlurals
import unnamed.LoginStrings
import unnamed.LoginUseCase
import unnamed.SchedulerProvider
import unnamed.StringResources
import unnamed.UserSessionManager

class BankSelectionViewModel(
    scheduler: SchedulerProvider,
    private val configuration: AppConfiguration,
    private val loginUseCase: LoginUseCase,
    loginUserManager: UserSessionManager
) : BasePresenter<LoginBankSelectionView>(scheduler), BankSelectionPresenter {

    private var selectedBank: Bank? = null
    /**
     * Read once when the presenter is built; banks memorized later do not show in that group until
     * a new instance is created.
     */
    private val memorizedBankCodes = loginUserManager.getBankCodes()
    /**
     * A getter, so each access reads the configuration again.
     */
    private val banks: List<Bank> get() = configuration.banks

    private fun selectDefaultBank() {
        when {
            banks.isEmpty() -> loginUseCase.handleError(IllegalStateException("No available bank to select"))
            banks.size == 1 -> {
                // With a single bank no list is shown: it is selected and continue runs at once.
                selectedBank = banks[0]
                onContinue()
            }
            else -> showBankSelection()
        }
    }

    private fun showBankSelection() {
        val entries = banks.map { BankSelectionEntry.Bank(it.entityCode, it.name, it == selectedBank) }
        // partition keeps configuration order. For banks A, B and C with B memorized, the list is
        // the title, a memorized header, B, the other header, A and C.
        val (memorized, other) = entries.partition { memorizedBankCodes.contains(it.id) }
        val content = emptyList<BankSelectionEntry>().toMutableList()
        content += BankSelectionEntry.Headline(StringResources.getString(LoginStrings.bankSelectionTitle))
        if (memorized.isNotEmpty()) {
            content += BankSelectionEntry.Header(StringResources.fromPlurals(LoginPlurals.memorizedBanks, memorized.size, memorized.size))
            content += memorized
        }
        // The other-banks header is always added, even when every bank is memorized and none
        // follow it.
        content += BankSelectionEntry.Header(StringResources.getString(LoginStrings.otherBanks))
        content += other
        view.showBankSelection(BankSelectionState.Content(content, selectedBank != null))
    }

    override fun onContinue() {
        val bank = selectedBank
        if (bank != null) {
            // Banks marked for redirect open their anonymous URL in the browser; the rest go on to
            // login with their short and full entity codes.
            if (bank.isRedirectToBrowser) {
                val url = bank.anonymousBaseUrl
                if (url != null) {
                    view.showBankName(url)
                } else {
                    loginUseCase.handleError(IllegalStateException("No anonymous url defined"))
                }
            } else {
                loginUseCase.onBankSelected(bank.shortEntityCode, bank.entityCode)
            }
        } else {
            loginUseCase.handleError(IllegalStateException("No selected bank"))
        }
    }

    override fun selectBank(bankCode: String) {
        // An unknown code clears the selection, so the rebuilt list has no bank checked and
        // continue is disabled.
        selectedBank = banks.firstOrNull { it.entityCode == bankCode }
        showBankSelection()
    }

    override fun start() {
        view.showBankSelection(BankSelectionState.BankSelectionLoading)
        selectDefaultBank()
    }

}
