package unnamed

import fr.lantabex.pulsar.login.ui.login.bankselection.AdvancedBankingPresenter

/**
 * View contract for login bank selection, driven by LoginBankSelectionPresenter.
 */
interface LoginBankSelectionView : PresenterHolder<LoginBankSelectionPresenter>{
    fun showBankName(bankName: String)
    fun showBankSelection(presenter: AdvancedBankingPresenter)
}
