package unnamed

import fr.lantabex.pulsar.login.ui.login.bankselection.BankSelectionState

/**
 * View contract for login bank selection, driven by BankSelectionPresenter.
 */
interface LoginBankSelectionView : PresenterHolder<BankSelectionPresenter>{
    fun showBankName(bankName: String)
    fun showBankSelection(presenter: BankSelectionState)
}
